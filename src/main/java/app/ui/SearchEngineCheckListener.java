/*
 * Enables or disables one search engine from its switch, but never leaves every engine in the
 * activity's list disabled.
 */
package app.ui;

import android.widget.CompoundButton;

import app.browser.util.BrowserUtils;
import app.model.SearchEngine;

import com.norvolor.R;
import com.norvolor.activity.ToggleGroupSearchActivity;

public final class SearchEngineCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ToggleGroupSearchActivity activity;
    public final SearchEngine engineItem;

    public SearchEngineCheckListener(ToggleGroupSearchActivity activity, SearchEngine engineItem) {
        this.activity = activity;
        this.engineItem = engineItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ToggleGroupSearchActivity a = activity;
        SearchEngine item = engineItem;

        // -1 is Activity.RESULT_OK, and it is set before any check, so the caller sees a change
        // even when the toggle is undone below.
        a.setResult(-1);
        item.setEnabled(isChecked);

        // Check if all search engines are disabled
        boolean allDisabled = true;
        for (SearchEngine engine : a.engines) {
            if (engine.isEnabled()) {
                allDisabled = false;
                break;
            }
        }

        // If no engine is left on, the switch and the engine are both turned back on. For example,
        // switching off the only enabled engine finds none enabled and reverts it. The setChecked
        // call fires this listener again with true.
        if (allDisabled) {
            buttonView.setChecked(true);
            BrowserUtils.showToast(a, R.string.one_search_engine_must_be_required);
        }

        if (allDisabled) item.setEnabled(true);
    }
}
