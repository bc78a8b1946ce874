/*
 * Builds one of five dialog layouts chosen by the type given at construction: a confirm prompt
 * (0), a guide message (1), a popup notice (2), a two-checkbox consent form (3), or a QR scan
 * result (4 and any other value). The constructor decides what the untyped arg and payload fields
 * hold, and onCreate reads them back with casts that must match. Types 0 to 3 need a Context or
 * Activity in arg. The result view needs a result code string in arg and, for entrance results, a
 * customer JSONObject in payload. Buttons are wired to listeners built with this dialog and an
 * index. updateConsentState serves the consent layout and bindCustomerInfo the result layout.
 */
package app.cardentry;

import app.callbacks.DialogCallback;
import app.clicks.ViewClickListener;
import core.CacheHelper;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ConsentDialogBinding;
import app.databinding.GuideDialogBinding;
import app.databinding.PopupDialogBinding;
import app.databinding.QrResultBinding;
import app.tasks.HandlerTask;
import utils.AppUtils;

import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import io.zenderen.zenderen.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class QrResultDialog extends Dialog {

    /**
     * Holds the Context for types 0 to 3 or the result code string for the result view; onCreate
     * casts it to whichever its type expects.
     */
    public Object arg;
    /**
     * Set in onCreate and cast back to the concrete binding of the type's layout; null before the
     * dialog is created.
     */
    public ViewDataBinding binding;
    /**
     * Either the DialogCallback from the three-argument constructor or the customer JSONObject for
     * the result view; null when the constructor supplies neither.
     */
    public Object payload;
    /**
     * 0 confirm, 1 guide, 2 popup, 3 consent; every other value builds the QR result layout.
     */
    public final int type;

    public QrResultDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Only valid after onCreate for type 3, since it casts binding to ConsentDialogBinding and arg
     * to Activity; any other type throws ClassCastException.
     */
    public void updateConsentState() {
        // Both boxes must be checked, so unchecking either one disables the confirm button again.
        boolean allChecked = ((ConsentDialogBinding) this.binding).termsCheckBox.isChecked() && ((ConsentDialogBinding) this.binding).privacyCheckBox.isChecked();
        AppUtils.setButtonEnabled((Activity) this.arg, ((ConsentDialogBinding) this.binding).confirmButton, allChecked);
    }

    /**
     * Fills name, masked phone and ticket count; only valid once the result layout is bound.
     */
    public void bindCustomerInfo(JSONObject customer) {
        try {
            // Spaces and hyphens are stripped before masking, so "012-3456-7890" becomes
            // "01234567890" and is shown as "012-****-7890"; fewer than 7 digits throws
            // StringIndexOutOfBoundsException, which the catch does not handle.
            String phone = customer.getString("phone").replace(" ", "").replace("-", "");
            // The count may arrive as a decimal string: "3.0" becomes 3 and is shown with the 장
            // suffix; a value that is still not an integer throws NumberFormatException, which is
            // not caught here.
            int ticketCount = Integer.parseInt(customer.getString("ticket_count").replace(".0", ""));
            ((QrResultBinding) this.binding).nameText.setText(customer.getString("name"));
            ((QrResultBinding) this.binding).phoneText.setText(phone.substring(0, 3) + "-****-" + phone.substring(7));
            ((QrResultBinding) this.binding).ticketCountText.setText(ticketCount + "장");
        } catch (JSONException e) {
            // A missing name, phone or ticket_count key is rethrown unchecked and aborts the
            // caller.
            throw new RuntimeException(e);
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        // Each branch calls super.onCreate itself, inflates its own layout without a parent and
        // clears the window background to transparent before wiring listeners.
        switch (this.type) {
            case 0:
                super.onCreate(bundle);
                this.binding = (ConfirmDialogBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_confirm, null, false);
                setContentView(this.binding.y);
                Window confirmWindow = getWindow();
                // requireNonNull throws if the dialog has no window; the other branches repeat
                // this check.
                Objects.requireNonNull(confirmWindow);
                confirmWindow.setBackgroundDrawable(new ColorDrawable(0));
                TextView confirmText = ((ConfirmDialogBinding) this.binding).confirmText;
                CacheHelper helper = CacheHelper.getInstance();
                // arg must be a Context here, as the three-argument constructor sets it.
                String confirmLabel = ((Context) this.arg).getResources().getString(R.string.btn_ok);
                helper.getClass();
                confirmText.setText(CacheHelper.styleText(confirmLabel));
                ((ConfirmDialogBinding) this.binding).closeButton.setOnClickListener(new ConfirmDialogClickListener(this, 0));
                ((ConfirmDialogBinding) this.binding).retryButton.setOnClickListener(new ConfirmDialogClickListener(this, 1));
                ((ConfirmDialogBinding) this.binding).confirmText.setOnClickListener(new ConfirmDialogClickListener(this, 2));
                return;
            case 1:
                super.onCreate(bundle);
                this.binding = (GuideDialogBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_guide, null, false);
                setContentView(this.binding.y);
                Window guideWindow = getWindow();
                Objects.requireNonNull(guideWindow);
                guideWindow.setBackgroundDrawable(new ColorDrawable(0));
                TextView messageText = ((GuideDialogBinding) this.binding).messageText;
                Context context = (Context) this.arg;
                String message = context.getResources().getString(R.string.bottom_search);
                // Cast to Activity, so for this type arg must be an Activity, not just a Context.
                messageText.setText(AppUtils.colorize(R.color.black, (Activity) context, message));
                ((GuideDialogBinding) this.binding).closeButton.setOnClickListener(new DialogClickListener(this, 0));
                ((GuideDialogBinding) this.binding).cancelButton.setOnClickListener(new DialogClickListener(this, 1));
                ((GuideDialogBinding) this.binding).okButton.setOnClickListener(new DialogClickListener(this, 2));
                return;
            case 2:
                super.onCreate(bundle);
                this.binding = (PopupDialogBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_popup_notice, null, false);
                setContentView(this.binding.y);
                Window popupWindow = getWindow();
                Objects.requireNonNull(popupWindow);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                // new Handler() binds to the calling thread's looper, so the posted HandlerTask
                // runs on that thread only after onCreate returns; the task also receives the
                // handler.
                Handler handler = new Handler();
                handler.post(new HandlerTask(this, handler));
                ((PopupDialogBinding) this.binding).closeButton.setOnClickListener(new PopupCloseListener(this, 0));
                ((PopupDialogBinding) this.binding).hideButton.setOnClickListener(new PopupCloseListener(this, 1));
                return;
            case 3:
                super.onCreate(bundle);
                this.binding = (ConsentDialogBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_consent, null, false);
                setContentView(this.binding.y);
                Window consentWindow = getWindow();
                Objects.requireNonNull(consentWindow);
                consentWindow.setBackgroundDrawable(new ColorDrawable(0));
                // The confirm button starts disabled; updateConsentState re-enables it only when
                // both checkboxes are checked.
                AppUtils.setButtonEnabled((Activity) this.arg, ((ConsentDialogBinding) this.binding).confirmButton, false);
                ((ConsentDialogBinding) this.binding).termsLabel.setOnClickListener(new ActionClickListener(this, 0));
                ((ConsentDialogBinding) this.binding).termsCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
                ((ConsentDialogBinding) this.binding).privacyLabel.setOnClickListener(new ActionClickListener(this, 1));
                ((ConsentDialogBinding) this.binding).privacyCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
                ((ConsentDialogBinding) this.binding).termsDetailButton.setOnClickListener(new ActionClickListener(this, 2));
                ((ConsentDialogBinding) this.binding).privacyDetailButton.setOnClickListener(new ActionClickListener(this, 3));
                ((ConsentDialogBinding) this.binding).confirmButton.setOnClickListener(new ActionClickListener(this, 4));
                ((ConsentDialogBinding) this.binding).closeButton.setOnClickListener(new ActionClickListener(this, 5));
                return;
            // Type 4 and any other type: every result section is hidden first, so only those the
            // result code picks below become visible.
            default:
                super.onCreate(bundle);
                this.binding = (QrResultBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_qr_result, null, false);
                setContentView(this.binding.y);
                Window resultWindow = getWindow();
                Objects.requireNonNull(resultWindow);
                resultWindow.setBackgroundDrawable(new ColorDrawable(0));
                ((QrResultBinding) this.binding).firstEntranceLayout.setVisibility(View.GONE);
                ((QrResultBinding) this.binding).reEntranceLayout.setVisibility(View.GONE);
                ((QrResultBinding) this.binding).entranceTimeText.setVisibility(View.GONE);
                ((QrResultBinding) this.binding).messageText.setVisibility(View.GONE);
                ((QrResultBinding) this.binding).customerLayout.setVisibility(View.GONE);
                ((QrResultBinding) this.binding).closeButton.setOnClickListener(new ViewClickListener(12, this));
                String resultCode = (String) this.arg;
                // Throws NullPointerException on a null code, since the constructors that take a
                // code do not check it.
                resultCode.getClass();
                JSONObject customer = (JSONObject) this.payload;
                // Starts at 3 so FIRST_ENTRANCE, which assigns nothing, keeps 3; unrecognized
                // codes get -1 and show none of the sections.
                int resultIndex = 3;
                switch (resultCode) {
                    case "INVALID_QR":
                        resultIndex = 0;
                        break;
                    case "NOT_EXIST_QR":
                        resultIndex = 1;
                        break;
                    case "RE_ENTRANCE":
                        resultIndex = 2;
                        break;
                    case "FIRST_ENTRANCE":
                        break;
                    default:
                        resultIndex = -1;
                        break;
                }
                switch (resultIndex) {
                    // Invalid and unissued QR codes only show a message and never read the
                    // customer, so payload may be null for them.
                    case 0:
                        ((QrResultBinding) this.binding).messageText.setVisibility(View.VISIBLE);
                        ((QrResultBinding) this.binding).messageText.setText("잘못된 QR입니다.\n명단에 없는 고객입니다.");
                        return;
                    case 1:
                        ((QrResultBinding) this.binding).messageText.setVisibility(View.VISIBLE);
                        ((QrResultBinding) this.binding).messageText.setText("주최 측에서 발행하지 않은\nQR 입니다.");
                        return;
                    // Re-entrance shows the customer, the re-entrance block and the first entrance
                    // time taken from last_scan_time.
                    case 2:
                        ((QrResultBinding) this.binding).customerLayout.setVisibility(View.VISIBLE);
                        ((QrResultBinding) this.binding).reEntranceLayout.setVisibility(View.VISIBLE);
                        ((QrResultBinding) this.binding).entranceTimeText.setVisibility(View.VISIBLE);
                        bindCustomerInfo(customer);
                        // Every path in this try returns or throws, so control never falls through
                        // into case 3.
                        try {
                            // Input is a 24-hour timestamp; output uses 12-hour hh with the Korean
                            // AM/PM marker from pattern letter a.
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy년 MM월 dd일 a hh:mm", Locale.KOREA);
                            Date scanTime = inputFormat.parse(customer.getString("last_scan_time"));
                            TextView timeText = ((QrResultBinding) this.binding).entranceTimeText;
                            Locale locale = Locale.ROOT;
                            Objects.requireNonNull(scanTime);
                            timeText.setText("첫 입장 시간 : " + outputFormat.format(scanTime));
                            return;
                        } catch (JSONException | ParseException e) {
                            // A missing last_scan_time or a timestamp that does not match the
                            // input pattern is rethrown unchecked.
                            throw new RuntimeException(e);
                        }
                    // First entrance shows the customer and the first-entrance block, with no
                    // time.
                    case 3:
                        ((QrResultBinding) this.binding).customerLayout.setVisibility(View.VISIBLE);
                        ((QrResultBinding) this.binding).firstEntranceLayout.setVisibility(View.VISIBLE);
                        bindCustomerInfo(customer);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Used for types 0 to 3: arg gets the context and payload the callback.
     */
    public QrResultDialog(Context context, DialogCallback callback, int type) {
        super(context);
        this.type = type;
        this.arg = context;
        this.payload = callback;
    }

    /**
     * Result view without customer data: payload stays null, so only codes that read no customer
     * can render.
     */
    public QrResultDialog(Context context, String resultCode) {
        super(context);
        this.type = 4;
        this.arg = resultCode;
    }

    /**
     * Result view with customer data, which RE_ENTRANCE and FIRST_ENTRANCE read through
     * bindCustomerInfo.
     */
    public QrResultDialog(Context context, String resultCode, JSONObject customer) {
        super(context);
        this.type = 4;
        this.arg = resultCode;
        this.payload = customer;
    }
}
