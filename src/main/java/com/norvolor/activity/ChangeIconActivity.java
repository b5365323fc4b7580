/*
 * A thin host. onCreate places ChangeIconFragment in the content view once and points it back at
 * this activity, and onFragmentDone ends the activity.
 */
package com.norvolor.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.callbacks.FragmentCallback;

import base.BaseActivity;

import com.norvolor.fragment.other.ChangeIconFragment;

/** Hosts the launcher icon picker (ChangeIconFragment) and closes when it is done, applied or not. */
public class ChangeIconActivity extends BaseActivity implements FragmentCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreation restores the picker under the "icons" tag, so this lookup prevents a
        // duplicate. The callback is assigned either way, since a restored fragment is a new
        // instance with the field unset.
        ChangeIconFragment fragment = (ChangeIconFragment) getSupportFragmentManager().findFragmentByTag("icons");
        if (fragment == null) {
            fragment = new ChangeIconFragment();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(getSupportFragmentManager());
            transaction.g(android.R.id.content, fragment, "icons", 1);
            transaction.commit();
        }
        fragment.fragmentCallback = this;
    }

    @Override
    public void onFragmentDone(Fragment fragment) {
        finish();
    }
}
