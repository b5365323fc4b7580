/*
 * Holds the views of the page options sheet: the share targets, the certificate row with its icon
 * and texts, the ad-block and popup-block rows with their switches, and a RecyclerView. The caller
 * hands the views in, and nothing is inflated here. adBlockSwitch and popupBlockSwitch hold the
 * same objects as swAdBlock and swPopupBlock, so checking a switch through one name changes what
 * the other reports.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_bottom_sheet, the web page's options sheet. The confirm dialogs read
 * swAdBlock and swPopupBlock as adBlockSwitch and popupBlockSwitch.
 */
public final class FragmentBottomSheetBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView ivCertificateIcon;
    public final AppCompatImageView ivFacebook;
    public final AppCompatImageView ivMail;
    public final AppCompatImageView ivMessage;
    public final AppCompatImageView ivShare;
    public final LinearLayout llAdBlock;
    public final LinearLayout llBlockPopup;
    public final LinearLayout llCertificate;
    public final RecyclerView recyclerView;
    public final SwitchMaterial swAdBlock;
    public final SwitchMaterial swPopupBlock;
    public final MaterialTextView tvCertificateDomain;
    public final MaterialTextView tvCertificateStatus;
    public final SwitchMaterial adBlockSwitch;
    public final SwitchMaterial popupBlockSwitch;

    /**
     * The fourteen views are stored in parameter order. The two alias fields are not passed in but
     * derived from swAdBlock and swPopupBlock, so they always match them.
     */
    public FragmentBottomSheetBinding(LinearLayout rootView, AppCompatImageView ivCertificateIcon,
            AppCompatImageView ivFacebook, AppCompatImageView ivMail, AppCompatImageView ivMessage,
            AppCompatImageView ivShare, LinearLayout llAdBlock, LinearLayout llBlockPopup, LinearLayout llCertificate,
            RecyclerView recyclerView, SwitchMaterial swAdBlock, SwitchMaterial swPopupBlock,
            MaterialTextView tvCertificateDomain, MaterialTextView tvCertificateStatus) {
        this.rootView = rootView;
        this.ivCertificateIcon = ivCertificateIcon;
        this.ivFacebook = ivFacebook;
        this.ivMail = ivMail;
        this.ivMessage = ivMessage;
        this.ivShare = ivShare;
        this.llAdBlock = llAdBlock;
        this.llBlockPopup = llBlockPopup;
        this.llCertificate = llCertificate;
        this.recyclerView = recyclerView;
        this.swAdBlock = swAdBlock;
        this.swPopupBlock = swPopupBlock;
        this.tvCertificateDomain = tvCertificateDomain;
        this.tvCertificateStatus = tvCertificateStatus;
        // Both alias assignments read the constructor parameters rather than the fields, so their
        // place in the sequence does not matter.
        this.adBlockSwitch = swAdBlock;
        this.popupBlockSwitch = swPopupBlock;
    }
}
