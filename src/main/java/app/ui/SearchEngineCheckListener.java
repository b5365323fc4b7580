package app.ui;

import android.widget.CompoundButton;

import app.browser.util.BrowserUtils;
import app.model.SearchEngineItem;

import com.norvolor.R;
import com.norvolor.activity.ToggleGroupSearchActivity;

public final class SearchEngineCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ToggleGroupSearchActivity activity;
    public final SearchEngineItem engineItem;

    public SearchEngineCheckListener(ToggleGroupSearchActivity activity, SearchEngineItem engineItem) {
        this.activity = activity;
        this.engineItem = engineItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ToggleGroupSearchActivity a = activity;
        SearchEngineItem item = engineItem;

        // -1 is Activity.RESULT_OK. It is set on every change, even one reverted below.
        a.setResult(-1);
        item.setEnabled(isChecked);

        // Check if all search engines are disabled
        boolean allDisabled = true;
        // With an empty engines list, allDisabled stays true.
        for (SearchEngineItem engine : a.engines) {
            if (engine.isEnabled()) {
                allDisabled = false;
                break;
            }
        }

        if (allDisabled) {
            buttonView.setChecked(true);
            BrowserUtils.showToast(a, R.string.one_search_engine_must_be_required);
        }

        if (allDisabled) item.setEnabled(true);
    }
}
