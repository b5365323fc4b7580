/*
 * The toolbar's back closes without a result. The clear button subscribes the clearing with a
 * ResultHandler, then sets RESULT_OK and finishes.
 */
package com.norvolor.activity;

import android.os.Bundle;

import app.ui.MultiCallbackHandler;
import app.ui.ResultHandler;

import base.BaseActivity;

import com.norvolor.R;

import databinding.ActivityClearBrowsingDataBinding;

/**
 * Clears the checked kinds of browsing data (history, cache, cookies, site data, form data), says
 * so, and closes with RESULT_OK.
 */
public class ClearBrowsingDataActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public ActivityClearBrowsingDataBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClearBrowsingDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.btClear.setOnClickListener(v -> {
            // Runs here on the main thread, as clearing makes a WebView; completing shows "success".
            new ta.CompletableCreate(new MultiCallbackHandler(this, 0)::clearBrowsingData).subscribe(new ResultHandler(this, 0));
            // The opener gets RESULT_OK whenever Clear was tapped, so the result cannot tell it
            // which kinds were cleared.
            setResult(RESULT_OK);
            finish();
        });
    }
}
