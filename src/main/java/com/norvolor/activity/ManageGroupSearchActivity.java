package com.norvolor.activity;

/** The name SettingsActivity starts the search engine screen under: ToggleGroupSearchActivity. */
public final class ManageGroupSearchActivity extends ToggleGroupSearchActivity {
}
