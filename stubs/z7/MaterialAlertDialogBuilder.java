/** Stand-in for Material MaterialAlertDialogBuilder: collects a dialog's title, message, buttons, items or
 * view and builds the AppCompat AlertDialog from them. Callers also write the AlertController params `a`
 * directly (message, neutral button, items, cancelable), so those are read from there.
 */
package z7;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

public class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams a;
    /** The params under the name some callers read them by. */
    public final AlertController.AlertParams params;
    CharSequence title, positiveText, negativeText;
    DialogInterface.OnClickListener positiveListener, negativeListener;
    View view;

    public MaterialAlertDialogBuilder(Context context) {
        a = params = new AlertController.AlertParams(context);
    }

    public MaterialAlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MaterialAlertDialogBuilder setTitle(int titleId) {
        return setTitle(a.mContext.getText(titleId));
    }

    public MaterialAlertDialogBuilder setMessage(CharSequence message) {
        a.mMessage = message;
        return this;
    }

    public MaterialAlertDialogBuilder setMessage(int messageId) {
        return setMessage(a.mContext.getText(messageId));
    }

    public MaterialAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        positiveText = a.mContext.getText(textId);
        positiveListener = listener;
        return this;
    }

    public MaterialAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        negativeText = a.mContext.getText(textId);
        negativeListener = listener;
        return this;
    }

    public MaterialAlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        a.mItems = items;
        a.mOnClickListener = listener;
        return this;
    }

    public MaterialAlertDialogBuilder setCancelable(boolean cancelable) {
        a.m = cancelable;
        return this;
    }

    public MaterialAlertDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    /** Builds the dialog; a tap on an item tells the items listener and closes the dialog. */
    public androidx.appcompat.app.AlertDialog create() {
        Context context = a.mContext;
        // The dialog keeps the plain AppCompat theme of context, unlike Material's builder, which
        // applies a Material theme overlay and its own background and insets.
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog(context);
        dialog.setTitle(title);
        if (a.mMessage != null) dialog.setMessage(a.mMessage);
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        if (a.mNeutralButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, a.mNeutralButtonText, a.mNeutralButtonListener);
        // With items set, a view given to setView is not shown, unlike AlertDialog.Builder, which
        // puts the list and the custom view in separate panels.
        if (a.mItems != null) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, a.mItems));
            list.setOnItemClickListener((parent, item, position, id) -> {
                a.mOnClickListener.onClick(dialog, position);
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (view != null) {
            dialog.setView(view);
        }
        // The params hold cancelable under two names (m and cancelable); either can turn it off.
        dialog.setCancelable(a.m && a.cancelable);
        return dialog;
    }

    /** Builds and shows the dialog. */
    public androidx.appcompat.app.AlertDialog show() {
        androidx.appcompat.app.AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

}
