/*
 * A bottom sheet of page actions for the current web page. It holds per-site ad and popup blocking
 * switches, a certificate row, four share icons and a horizontal list of eight options.
 * onCreateView builds the binding. onViewCreated reads the "requestUrl" argument, looks up the
 * site's SiteConfig and fills the views. Switch changes are written back to that record, which is
 * created on the first change if missing. The certificate and pageFragment fields are read here
 * but never assigned by the sheet itself.
 */
package app.browser.dialogs;

import android.net.http.SslCertificate;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.LayoutAdapter;
import z7.MaterialAlertDialogBuilder;
import app.browser.WebViewFragment;
import callbacks.ViewStateListener;
import collections.CollectionUtils;
import common.OptionalValue;
import app.browser.data.SiteConfig;
import databinding.FragmentBottomSheetBinding;
import app.browser.util.BrowserUtils;
import app.browser.util.Dialogs;
import app.browser.util.Prefs;

import com.norvolor.R;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.other.LeakHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public class WebOptionsSheet extends BottomSheetDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * certificateName holds the certificate's issued-to common name, and pageUrl comes from the
     * "requestUrl" argument.
     */
    public String certificateName, pageUrl;
    public FragmentBottomSheetBinding binding;
    /**
     * This is cast to WebViewFragment when a share-row action is forwarded.
     */
    public ViewStateListener pageFragment;
    public SslCertificate certificate;
    /**
     * The flag is computed in onViewCreated and passed to the certificate dialog.
     */
    public boolean insecure;
    /**
     * The value is null when the host is empty or when SiteConfig.find returns null.
     */
    public SiteConfig siteSettings;
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        // Missing arguments are treated as an empty bundle, so pageUrl can be null.
        final Bundle bundle = OptionalValue.ofNullable(getArguments()).orElse(new Bundle());
        final String host = BrowserUtils.getUrlHost(pageUrl = bundle.getString("requestUrl"));
        siteSettings = TextUtils.isEmpty(host) ? null : SiteConfig.find(host);
        if (savedInstanceState != null) {
            // A recreated sheet, whose certificate and pageFragment fields start empty, closes
            // instead of being rebuilt.
            dismiss();
        } else {
            // A switch starts checked only when its global mode is on and the site record is
            // absent or allows blocking. For example, with global ad blocking on and the site's
            // adBlock false, the switch starts off.
            binding.swAdBlock.setChecked(Prefs.getBoolean("AD_BLOCK_MODE", true) && (siteSettings == null || siteSettings.adBlock));
            binding.swPopupBlock.setChecked(Prefs.getBoolean("POPUP_BLOCK_MODE", true) && (siteSettings == null || siteSettings.popupBlock));
            // The listeners are attached after the initial setChecked calls, so filling in the
            // state does not write anything back.
            binding.swAdBlock.setOnCheckedChangeListener(this);
            binding.swPopupBlock.setOnCheckedChangeListener(this);
            binding.llCertificate.setOnClickListener(this);
            binding.llAdBlock.setOnClickListener(this);
            binding.llBlockPopup.setOnClickListener(this);
            binding.ivMessage.setOnClickListener(this);
            binding.ivMail.setOnClickListener(this);
            binding.ivFacebook.setOnClickListener(this);
            binding.ivShare.setOnClickListener(this);
            var webOptions = CollectionUtils.arrayListOf(new WebOption(R.drawable.ic_star, getString(R.string.add_to_favorites)),
                    new WebOption(R.drawable.ic_bookmark_fillled, getString(R.string.add_to_collection)),
                    new WebOption(R.drawable.ic_copy_fill, getString(R.string.copy_url)),
                    new WebOption(R.drawable.ic_desktop, getString(R.string.request_desktop_site)),
                    new WebOption(R.drawable.ic_search_tab, getString(R.string.find_in_page)),
                    new WebOption(R.drawable.ic_history_filled, getString(R.string.history)),
                    new WebOption(R.drawable.ic_file, getString(R.string.save_to_pdf)),
                    new WebOption(R.drawable.ic_print, getString(R.string.print)));
            ListAdapter adapter = new LayoutAdapter<>(requireContext(), R.layout.raw_item_web_option, new RateOptionCallbacks(this));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(adapter);
            adapter.submitList(webOptions);
            // The certificate row is hidden when there is no certificate.
            binding.llCertificate.setVisibility(certificate == null ? View.GONE : View.VISIBLE);
            // without a certificate, or over plain http, the page counts as insecure
            insecure = !(certificate != null && !TextUtils.isEmpty(pageUrl) && !pageUrl.startsWith("http://"));
            binding.ivCertificateIcon.setImageResource(insecure ? R.drawable.ic_invalid_cert : R.drawable.ic_valid_cert);
            binding.tvCertificateStatus.setText(insecure ? R.string.invalid_certificate : R.string.secure_connection);
            try {
                // When the certificate or its issued-to name is missing, the exception is caught,
                // the domain text is hidden and certificateName stays unset.
                binding.tvCertificateDomain.setText(certificateName = certificate.getIssuedTo().getCName());
            } catch (Exception ignored) {
                binding.tvCertificateDomain.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (siteSettings == null) {
            // The first toggle on a site without a record creates one for the page's host with
            // both blocks on, and keeps the id the database returns.
            siteSettings = new SiteConfig(BrowserUtils.getUrlHost(pageUrl), true, true);
            siteSettings.id = BrowserDatabase.getInstance().insertSiteConfig(siteSettings);
        }

        // Any other button is treated as the popup switch.
        if (buttonView.getId() == R.id.swAdBlock) {
            // With global ad blocking off, the switch starts off, so this branch runs when the
            // user turns it on. It is flipped back, nothing is saved for the site, and a dialog
            // offers to turn the global mode on.
            if (!Prefs.getBoolean("AD_BLOCK_MODE", true)) {
                buttonView.setChecked(false);
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setTitle(R.string.ad_blocking_is_currently_off);
                builder.setMessage(R.string.would_you_like_to_turn_ad_blocking_on);
                builder.setPositiveButton(R.string.turn_on, new ConfirmClickListener(this, 0));
                builder.setNegativeButton(R.string.no, null);
                LeakHelper.bindDialog(this, builder.show());
            } else {
                // With global blocking on, the new per-site value is saved to the database.
                siteSettings.adBlock = isChecked;
                BrowserDatabase.getInstance().updateSiteConfig(siteSettings);
            }
        } else {
            // This mirrors the ad block branch for popups, using POPUP_BLOCK_MODE and
            // PopupDialogClickListener.
            if (!Prefs.getBoolean("POPUP_BLOCK_MODE", true)) {
                buttonView.setChecked(false);
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setTitle(R.string.popup_blocking_is_currently_off);
                builder.setMessage(R.string.would_you_like_to_turn_pop_up_blocking_on);
                builder.setPositiveButton(R.string.turn_on, new PopupDialogClickListener(this, 0));
                builder.setNegativeButton(R.string.no, null);
                LeakHelper.bindDialog(this, builder.show());
            } else {
                siteSettings.popupBlock = isChecked;
                BrowserDatabase.getInstance().updateSiteConfig(siteSettings);
            }
        }
    }
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // The variable i follows whichever view is being looked up, so the exception names the
        // missing one.
        int i = R.id.ivCertificateIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCertificateIcon);
        if (appCompatImageView != null) {
            i = R.id.ivFacebook;
            AppCompatImageView facebookImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivFacebook);
            if (facebookImageView != null) {
                i = R.id.ivMail;
                AppCompatImageView mailImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivMail);
                if (mailImageView != null) {
                    i = R.id.ivMessage;
                    AppCompatImageView messageMailImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivMessage);
                    if (messageMailImageView != null) {
                        i = R.id.ivShare;
                        AppCompatImageView shareImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivShare);
                        if (shareImageView != null) {
                            i = R.id.llAdBlock;
                            LinearLayout adBlockLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llAdBlock);
                            if (adBlockLayout != null) {
                                i = R.id.llBlockPopup;
                                LinearLayout blockPopupLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llBlockPopup);
                                if (blockPopupLayout != null) {
                                    i = R.id.llCertificate;
                                    LinearLayout certificateLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llCertificate);
                                    if (certificateLayout != null) {
                                        i = R.id.recyclerView;
                                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
                                        if (recyclerView != null) {
                                            i = R.id.swAdBlock;
                                            SwitchMaterial adBlockSwitchMaterial = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swAdBlock);
                                            if (adBlockSwitchMaterial != null) {
                                                i = R.id.swPopupBlock;
                                                SwitchMaterial popupBlockSwitchMaterial = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swPopupBlock);
                                                if (popupBlockSwitchMaterial != null) {
                                                    i = R.id.tvCertificateDomain;
                                                    MaterialTextView certificateDomainMaterialTextView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCertificateDomain);
                                                    if (certificateDomainMaterialTextView != null) {
                                                        i = R.id.tvCertificateStatus;
                                                        MaterialTextView certificateStatusMaterialTextView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCertificateStatus);
                                                        if (certificateStatusMaterialTextView != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            // The binding is built only when all thirteen child
                                                            // views were found, with the root LinearLayout as
                                                            // its root.
                                                            binding = new FragmentBottomSheetBinding(root, appCompatImageView, facebookImageView, mailImageView, messageMailImageView, shareImageView, adBlockLayout, blockPopupLayout, certificateLayout, recyclerView, adBlockSwitchMaterial, popupBlockSwitchMaterial, certificateDomainMaterialTextView, certificateStatusMaterialTextView);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The four share-row icons close the sheet and forward their id. The rows handled here
        // toggle a switch or open the certificate details.
        if (id != R.id.ivMessage && id != R.id.ivMail && id != R.id.ivFacebook && id != R.id.ivShare) {
            if (id == R.id.llAdBlock) {
                // Flipping the switch from its row runs the same onCheckedChanged logic as tapping
                // the switch.
                binding.swAdBlock.setChecked(!binding.swAdBlock.isChecked());
            } else if (id == R.id.llBlockPopup) {
                binding.swPopupBlock.setChecked(!binding.swPopupBlock.isChecked());
            } else if (id == R.id.llCertificate) {
                // The dialog receives the issued-to name, which may be null, and the insecure
                // flag, and then the sheet closes.
                Dialogs.showCertificateInfo(requireContext(), certificateName, insecure);
                dismiss();
            }
        } else {
            dismiss();
            // The action is forwarded only when pageFragment is set, and it must be a
            // WebViewFragment for the cast to succeed.
            if (pageFragment != null) ((WebViewFragment) pageFragment).handleMenuAction(view.getId());
        }
    }

    /**
     * Icon resource and label for one entry in the sheet's horizontal option list.
     */
    public static final class WebOption {
        public String label;
        public int iconRes;
        public WebOption(int iconRes, String label) {
            this.iconRes = iconRes;
            this.label = label;
        }
    }
}
