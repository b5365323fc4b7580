/*
 * Shows a non-cancelable dialog that takes a four-character PIN and either creates one or checks
 * it against the value stored under PIN_PASSWORD in Prefs. showPinDialog picks the mode from
 * whether a PIN is stored, and onAttach reads that mode back. onCreateDialog builds the field and
 * registers the fragment as its TextWatcher, so afterTextChanged drives the whole flow. Every exit
 * passes through onDismiss, which reports onCancel unless passwordConfirmed was set first.
 */
package auth2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.norvolor.R;

import z7.MaterialAlertDialogBuilder;

import app.mediation.Optional;

import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;

public class PinDialogFragment extends DialogFragment implements TextWatcher {

	public AlertDialog dialog;
	public AppCompatEditText pinField;
	public PinDialogListener listener;

	public String savedPin;
	/**
	 * During setup this holds the first entry so the second entry can be compared against it.
	 */
	public String firstPin;

	/**
	 * Only becomes true in setup mode, once the first four characters have been taken.
	 */
	public boolean isReentering;
	public boolean passwordConfirmed, isSetup;

	public Context context;

	public interface PinDialogListener {
		void onCancel();

		void onSuccess();
	}

	public static void showPinDialog(FragmentManager fm, PinDialogListener listener) {
		String pin = Prefs.getString("PIN_PASSWORD", null);
		PinDialogFragment fragment = new PinDialogFragment();
		Bundle bundle = new Bundle();
		// A null or empty stored PIN puts the dialog into setup mode.
		bundle.putBoolean("fromSetup", TextUtils.isEmpty(pin));
		fragment.setArguments(bundle);
		// The listener is kept only in this field and not in the arguments, so a recreated
		// fragment has no listener.
		fragment.listener = listener;
		fragment.show(fm, null);
	}

	@Override
	public final void onAttach(Context context) {
		// If there are no arguments, an empty bundle is used, so fromSetup reads false and the
		// dialog asks for an existing PIN.
		Bundle bundle = Optional.fromNullable(mArguments).or(new Bundle());
		isSetup = bundle.getBoolean("fromSetup");
		this.context = context;
		super.onAttach(context);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		setCancelable(false);
		super.onCreate(bundle);
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		try {
			savedPin = Prefs.getString("PIN_PASSWORD", null);

			View view = BrowserUtils.inflateLayout(context, R.layout.layout_confirm_pin);
			pinField = view.findViewById(R.id.etPin);
			pinField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
			pinField.addTextChangedListener(this);

			MaterialAlertDialogBuilder masterPassDialog = new MaterialAlertDialogBuilder(context);
			masterPassDialog.setView(view);
			masterPassDialog.setTitle(isSetup ? R.string.set_unlock_pin : R.string.enter_unlock_pin);
			masterPassDialog.params.cancelable = false;
			masterPassDialog.setNegativeButton(R.string.cancel, new CancelClickListener(this));
			dialog = masterPassDialog.create();
			dialog.setOnShowListener(new DialogShowListener(this));
			return dialog;
		} finally {
			// With no listener there is nobody to report to, so the dialog is dismissed as soon as
			// it is built.
			if (listener == null && dialog != null)
				dialog.dismiss();
		}
	}

	void showKeyboard() {
		pinField.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null)
			inputMethodManager.showSoftInput(pinField, 0);
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null)
			inputMethodManager.hideSoftInputFromWindow(pinField.getWindowToken(), 0);
		super.onDismiss(dialogInterface);
		// Cancelling, or any other dismissal without a confirmed PIN, ends here as onCancel.
		if (!passwordConfirmed && listener != null)
			listener.onCancel();
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

	@Override
	public final void afterTextChanged(Editable editable) {
		// The length filter caps input at four characters, so this branch runs on exactly four.
		// Clearing the field fires this method again with length zero, and that call is ignored.
		if (editable.length() >= 4) {
			if (isSetup) {
				if (!isReentering) {
					isReentering = true;
					dialog.setTitle(R.string.re_enter_password);
					firstPin = editable.toString();
					pinField.setText("");
				} else if (editable.toString().equals(firstPin)) {
					Prefs.putString("PIN_PASSWORD", editable.toString());
					// This is set before dismissing so that onDismiss does not also report
					// onCancel.
					passwordConfirmed = true;
					listener.onSuccess();
					dismissInternal(false, false);
				} else {
					// The text stays and isReentering stays true. For example, 1234 followed by
					// 1243 shows this error, and the next four-character entry is compared with
					// 1234 again.
					pinField.setError(getString(R.string.password_did_not_match));
				}
			} else {
				if (editable.toString().equals(savedPin)) {
					passwordConfirmed = true;
					listener.onSuccess();
					dismissInternal(false, false);
				} else {
					pinField.setError(getString(R.string.password_did_not_match));
				}
			}
		}
	}
}
