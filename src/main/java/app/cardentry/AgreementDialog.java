/*
 * Builds a consent dialog from the layout, with a confirm button that starts disabled, tappable
 * terms and privacy labels, an agree row, an agree checkbox and a close button. Each of these
 * views gets a listener built with this dialog and a distinct index. The brand string then picks
 * the title color. For "SM" it also pre-checks the box and hides its row.
 */
package app.cardentry;

import app.callbacks.DialogCallback;
import core.CacheHelper;
import app.databinding.AgreementDialogBinding;
import app.adapter.CheckListener;
import device.DeviceInfo;
import utils.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import io.zenderen.zenderen.R;

import java.util.Objects;

public final class AgreementDialog extends Dialog {

    public AgreementDialogBinding binding;
    public final Context context;
    public final boolean showSkip;
    public final DialogCallback listener;
    public final String brand;

    /**
     * context must be an Activity because onCreate casts it to one, and brand must be non-null
     * because onCreate switches on it.
     */
    public AgreementDialog(Context context, String brand, boolean showSkip, DialogCallback listener) {
        super(context);
        this.context = context;
        this.brand = brand;
        this.showSkip = showSkip;
        this.listener = listener;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so setContentView below is what attaches the root view to the
        // dialog window.
        this.binding = (AgreementDialogBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_agreement, null, false);
        setContentView(this.binding.y);
        Window window = getWindow();
        Objects.requireNonNull(window);
        // A color of 0 is fully transparent, so only the layout's own background shows around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DeviceInfo.setText(this.context, R.string.confirm, this.binding.titleText);
        DeviceInfo.setText(this.context, R.string.confirm_contents, this.binding.contentText);
        this.binding.confirmButton.setText(this.context.getResources().getString(R.string.privacy_title_1_1));
        TextView termsText = this.binding.termsText;
        CacheHelper termsHelper = CacheHelper.getInstance();
        String termsTitle = this.context.getResources().getString(R.string.service_term_title);
        // getClass() only throws NullPointerException if getInstance() returned null; styleText is
        // called statically and does not use the instance.
        termsHelper.getClass();
        termsText.setText(CacheHelper.styleText(termsTitle));
        TextView privacyText = this.binding.privacyText;
        CacheHelper privacyHelper = CacheHelper.getInstance();
        String privacyTitle = this.context.getResources().getString(R.string.marketing);
        privacyHelper.getClass();
        privacyText.setText(CacheHelper.styleText(privacyTitle));
        // The confirm button starts disabled; the cast throws ClassCastException if the context is
        // not an Activity.
        AppUtils.setButtonEnabled((Activity) this.context, this.binding.confirmButton, false);
        this.binding.termsText.setOnClickListener(new AgreementDialogClickListener(this, 0));
        this.binding.agreeRow.setOnClickListener(new AgreementDialogClickListener(this, 1));
        this.binding.closeButton.setOnClickListener(new AgreementDialogClickListener(this, 2));
        // This listener is attached before the brand switch, so the SM branch's setChecked(true)
        // reaches it when the box was unchecked.
        this.binding.agreeCheckBox.setOnCheckedChangeListener(new CheckListener(3, this));
        this.binding.privacyText.setOnClickListener(new AgreementDialogClickListener(this, 3));
        this.binding.confirmButton.setOnClickListener(new AgreementDialogClickListener(this, 4));
        String brand = this.brand;
        // Fails fast with NullPointerException on a null brand.
        brand.getClass();
        // Any brand other than the three listed stays at -1, matches no case below, and keeps the
        // layout's default title color and checkbox state.
        int brandIndex = -1;
        switch (brand) {
            case "FANDING":
                brandIndex = 0;
                break;
            case "SM":
                brandIndex = 1;
                break;
            case "WAKEONE":
                brandIndex = 2;
                break;
        }
        switch (brandIndex) {
            case 0:
                this.binding.titleText.setTextColor(this.context.getColor(R.color.brand_color_fc_4));
                break;
            case 1:
                this.binding.titleText.setTextColor(this.context.getColor(R.color.brand_color_sm_4));
                this.binding.agreeCheckBox.setChecked(true);
                // For SM the agreement is given in advance and its row hidden, so the user never
                // sees or toggles the checkbox.
                this.binding.agreeLayout.setVisibility(View.GONE);
                break;
            case 2:
                this.binding.titleText.setTextColor(this.context.getColor(R.color.brand_color_we_4));
                break;
        }
        // When showSkip is false the close button keeps whatever visibility the layout gives it.
        if (this.showSkip) {
            this.binding.closeButton.setVisibility(View.VISIBLE);
        }
    }
}
