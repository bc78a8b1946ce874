/*
 * Resolves every view of the member information screen from one root view in the constructor and
 * exposes each as a public final field, so screen code reads and wires inputs, buttons and texts
 * without looking them up again. Nothing here attaches listeners or fills in values; that is left
 * to whoever holds the binding. Unlike several sibling bindings it has no static bind, so callers
 * construct it directly.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class MemberInfoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fields typed View are read as plain views. Those typed EditText or TextView are cast on
     * assignment, so a layout whose id points at another widget type fails here with a
     * ClassCastException rather than later.
     */
    public final View addressEditButton;
    public final EditText addressInput;
    public final View addressLine;
    public final View backButton;
    public final View contentLayout;
    public final TextView countryButton;
    /**
     * The password, confirmation and current password inputs are three separate fields; nothing
     * here relates them, so any check that they match belongs to the caller.
     */
    public final EditText currentPasswordInput;
    public final EditText emailInput;
    public final View emailLine;
    public final View emailVerifyButton;
    public final View genderButton;
    public final View linkedAccountLayout;
    public final View logoutButton;
    public final View marketingButton;
    public final View nameClearButton;
    public final EditText nameInput;
    public final View nameLine;
    public final View nicknameCheckButton;
    public final EditText nicknameInput;
    public final EditText passwordConfirmInput;
    public final EditText passwordInput;
    public final View phoneEditButton;
    public final EditText phoneInput;
    public final View phoneLine;
    public final View phoneVerifyButton;
    public final View pushButton;
    public final View saveButton;
    public final TextView termsLinkText;
    public final TextView verifyLinkText;
    public final TextView verifyResultText;
    public final TextView verifyTitleText;
    public final View withdrawButton;

    public MemberInfoBinding(View root) {
        // Each lookup searches the whole tree under root. An id missing from the inflated layout
        // leaves its field null, and since the fields are final, that null stays for the binding's
        // lifetime.
        super(root);
        addressEditButton = root.findViewById(R.id.address_edit_button);
        addressInput = root.findViewById(R.id.address_input);
        addressLine = root.findViewById(R.id.address_line);
        backButton = root.findViewById(R.id.back_button);
        contentLayout = root.findViewById(R.id.content_layout);
        // countryButton is typed TextView, not View, so its label can be set through the field
        // without a cast.
        countryButton = root.findViewById(R.id.country_button);
        currentPasswordInput = root.findViewById(R.id.current_password_input);
        emailInput = root.findViewById(R.id.email_input);
        emailLine = root.findViewById(R.id.email_line);
        emailVerifyButton = root.findViewById(R.id.email_verify_button);
        genderButton = root.findViewById(R.id.gender_button);
        linkedAccountLayout = root.findViewById(R.id.linked_account_layout);
        logoutButton = root.findViewById(R.id.logout_button);
        marketingButton = root.findViewById(R.id.marketing_button);
        nameClearButton = root.findViewById(R.id.name_clear_button);
        nameInput = root.findViewById(R.id.name_input);
        nameLine = root.findViewById(R.id.name_line);
        nicknameCheckButton = root.findViewById(R.id.nickname_check_button);
        nicknameInput = root.findViewById(R.id.nickname_input);
        passwordConfirmInput = root.findViewById(R.id.password_confirm_input);
        passwordInput = root.findViewById(R.id.password_input);
        phoneEditButton = root.findViewById(R.id.phone_edit_button);
        phoneInput = root.findViewById(R.id.phone_input);
        phoneLine = root.findViewById(R.id.phone_line);
        phoneVerifyButton = root.findViewById(R.id.phone_verify_button);
        pushButton = root.findViewById(R.id.push_button);
        saveButton = root.findViewById(R.id.save_button);
        termsLinkText = root.findViewById(R.id.terms_link_text);
        verifyLinkText = root.findViewById(R.id.verify_link_text);
        verifyResultText = root.findViewById(R.id.verify_result_text);
        verifyTitleText = root.findViewById(R.id.verify_title_text);
        withdrawButton = root.findViewById(R.id.withdraw_button);
    }
}
