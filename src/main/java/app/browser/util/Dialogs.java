/*
 * Static helpers that show a certificate bottom sheet, a delete confirmation and a rate prompt.
 * The first two only build UI and hand clicks to listener objects. maybePromptRate keeps a
 * per-location call counter in preferences and shows RateAppDialog when that location's count hits
 * its rule.
 */
package app.browser.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;

import com.norvolor.R;
import com.norvolor.databinding.DialogCertificateInfoBinding;

import app.browser.dialogs.RateAppDialog;
import app.callbacks.ValueConsumer;
import app.collection.MultiActionClickListener;
import app.ui.ConfirmActionListener;
import app.ui.SaveClickListener;

public final class Dialogs {

  public static void showCertificateInfo(Context context, String host, boolean untrusted) {
    final com.google.android.material.bottomsheet.BottomSheetDialog sheet =
        new com.google.android.material.bottomsheet.BottomSheetDialog(context, 0);
    TypedArray attributes = sheet.getContext().getTheme()
        .obtainStyledAttributes(new int[] {R.attr.enableEdgeToEdge});
    // sheet.D takes the theme's enableEdgeToEdge value, false when the theme does not set it, and
    // the TypedArray is recycled right after the read.
    sheet.D = attributes.getBoolean(0, false);
    attributes.recycle();
    DialogCertificateInfoBinding binding = DialogCertificateInfoBinding.inflate(
        LayoutInflater.from(context));
    // The one untrusted flag picks the icon, title and message together, so the three cannot
    // disagree.
    binding.ivConnection.setImageResource(
        untrusted ? R.drawable.ic_invalid_cert : R.drawable.ic_valid_cert);
    binding.tvConnectionInfo.setText(
        untrusted ? R.string.invalid_certificate : R.string.secure_connection);
    binding.tvMessage.setText(
        untrusted ? R.string.invalid_certificate_message : R.string.valid_certificate_message);
    binding.tvHost.setText(host);
    binding.tvLearnMore.setOnClickListener(new MultiActionClickListener(sheet, context, 2));
    binding.tvClose.setOnClickListener(new SaveClickListener(sheet, 2));
    sheet.setContentView(binding.getRoot());
    sheet.show();
  }

  public static void showDeleteConfirm(Context context, ValueConsumer<Boolean> onChoice) {
    z7.MaterialAlertDialogBuilder builder = new z7.MaterialAlertDialogBuilder(context);
    builder.setTitle(R.string.delete);
    builder.setMessage(R.string.are_you_sure_you_want_to_delete);
    // Yes goes through ConfirmActionListener, and No through CancelClickListener, which passes
    // false to onChoice.
    builder.setPositiveButton(R.string.yes, new ConfirmActionListener(onChoice, 1));
    builder.setNegativeButton(R.string.no, new CancelClickListener(onChoice));
    builder.show();
  }

  public static void maybePromptRate(androidx.fragment.app.Fragment fragmentManager, int location) {
    // location must be nonzero. Values 1, 2 and 3 each select a counter; any other value counts
    // nothing and never shows the prompt.
    if (location == 0) throw null;
    boolean shouldShow = false;

    switch (location - 1) {
      case 0:
        // Example: the eighth call for location 1 stores 8 and shows the prompt; the ninth and
        // later calls do not.
        int newsCount = Prefs.getInt("RATE_TRACKER_2", 0) + 1;
        Prefs.putInt("RATE_TRACKER_2", newsCount);
        shouldShow = newsCount == 8;
        break;
      case 1:
        int announceCount = Prefs.getInt("RATE_TRACKER_3", 0) + 1;
        Prefs.putInt("RATE_TRACKER_3", announceCount);
        shouldShow = announceCount == 4;
        break;
      case 2:
        int tabCount = Prefs.getInt("RATE_TRACKER_1", 0) + 1;
        Prefs.putInt("RATE_TRACKER_1", tabCount);
        // Location 3 shows on every fourth call, at 4, 8, 12 and so on, while location 2 shows
        // only at its fourth.
        shouldShow = tabCount % 4 == 0;
        break;
    }

    // The count is stored even when the fragment is detached, so for locations 1 and 2 a prompt
    // skipped at the threshold does not come back.
    if (shouldShow && !BrowserUtils.isFragmentDetached(fragmentManager)) {
      new RateAppDialog().show(fragmentManager.requireActivity().getSupportFragmentManager(), null);
    }
  }

}
