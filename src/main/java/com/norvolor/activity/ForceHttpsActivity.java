/*
 * Shows the FORCE_HTTP_MODE switch with its stored value and hands each change to
 * ForceHttpToggleListener. A tap on the whole row calls toggle through ClickDispatcher.
 */
package com.norvolor.activity;

import android.os.Bundle;
import android.widget.Toolbar;

import app.browser.util.Prefs;
import app.ui.ClickDispatcher;
import app.ui.ForceHttpToggleListener;

import base.BaseActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvolor.R;

/** Force HTTPS: one switch, stored as FORCE_HTTP_MODE; a tap anywhere on its row flips it. */
public class ForceHttpsActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    private SwitchMaterial swForceHttp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_https);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        swForceHttp = findViewById(R.id.swForceHttp);
        // The stored value, false when none is stored, is set before the listener is attached, so
        // showing it fires no change.
        swForceHttp.setChecked(Prefs.getBoolean("FORCE_HTTP_MODE", false));
        swForceHttp.setOnCheckedChangeListener(ForceHttpToggleListener.INSTANCE);
        findViewById(R.id.llForceHttp).setOnClickListener(new ClickDispatcher(this, 0));
    }

    public void toggle() {
        // toggle goes through the switch itself, so a row tap reaches the same checked-change
        // listener as a tap on the switch.
        swForceHttp.toggle();
    }
}
