/*
 * Adapts one host object to three callback interfaces. Each method casts host to the type its
 * callback expects: a CallbackRouter for accept, a MakeDefaultBrowserFragment for activity results
 * and a WebOptionsSheet for item clicks. The creator must pass a host of the matching type for
 * whichever callback it registers, or the cast throws a ClassCastException.
 */
package app.browser.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvolor.R;
import com.google.android.material.textview.MaterialTextView;

import app.browser.CallbackRouter;
import app.ui2.LayoutAdapter;

public final class RateOptionCallbacks implements LayoutAdapter.OnItemClickListener, ActivityResultCallback, pa.Consumer {
    public final Object host;

    public RateOptionCallbacks(Object host) {
        this.host = host;
    }

    /**
     * A null host passes the cast and is ignored.
     */
    @Override public void accept(Object item) {
        CallbackRouter router = (CallbackRouter) host;
        if (router != null) router.onValue(item);
    }

    /**
     * Ignores the result value; any result simply calls proceed.
     */
    @Override public void onActivityResult(Object result) {
        final MakeDefaultBrowserFragment instance = (MakeDefaultBrowserFragment) host;
        instance.proceed();
    }

    /**
     * Binds the option's icon and label into the row and makes the whole row clickable with its
     * position. If the icon or title view is missing, i holds the id of the absent one, and that
     * id is named in the thrown exception.
     */
    @Override public void onItemClick(View view, Object item, int position) {
        final WebOptionsSheet instance = (WebOptionsSheet) host;
        WebOptionsSheet.WebOption option = (WebOptionsSheet.WebOption) item;

        int i = R.id.ivIcon;
        final AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (imageView != null) {
            i = R.id.tvTitle;
            final TextView textView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (textView != null) {
                final LinearLayout linearLayout;
                linearLayout = (LinearLayout) view;
                imageView.setImageResource(option.iconRes);
                textView.setText(option.label);
                linearLayout.setOnClickListener(new WebOptionClickListener(instance, position));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
