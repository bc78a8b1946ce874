/*
 * Handles every click on the join screen, with the branch chosen by the kind number fixed at
 * construction. The branches cover back navigation, clearing or toggling the text inputs, keeping
 * the four agreement boxes and the agree-all box consistent, opening terms pages in
 * WebviewActivity, and building a bottom-sheet list of options. Any other kind submits the form:
 * it clears the fragment's error fields, copies trimmed input into joinForm, and starts an RxJava
 * chain that checks the email and then runs three JoinStepFunction steps. JoinResultObserver
 * receives the outcome on the main thread. All state read or written lives on the JoinFragment01,
 * so the listener itself holds only the kind and the fragment.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import core.CacheHelper;
import app.helpers.ServerConfig;
import api.ZenderenApi;
import app.observers.ActionClickListener;
import app.observers.DialogDismissListener;
import app.util.InputUtils;
import app.viewmodel.AuthViewModel;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.models.SelectOption;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

/**
 * The kind selects the branch of onClick, and a kind outside 0 to 24 falls to the default branch,
 * which submits the form.
 */
public final class JoinClickListener implements View.OnClickListener {
    public final int kind;
    public final JoinFragment01 fragment;

    public JoinClickListener(JoinFragment01 fragment, int kind) {
        this.kind = kind; this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final JoinFragment01 fragment = this.fragment;

        switch (kind) {
            case 0:
                // Back navigation is handed to the host activity, so it behaves like the system
                // back key.
                fragment.activity.onBackPressed();
                break;

            case 1:
                // Cases 1, 2, 3 and 15 share InputUtils.clearInput, each passing one input and its
                // own clear button.
                InputUtils.clearInput(fragment.binding.nicknameInput, fragment.binding.nicknameClearButton);
                break;

            case 2:
                InputUtils.clearInput(fragment.binding.passwordInput, fragment.binding.passwordClearButton);
                break;

            case 3:
                InputUtils.clearInput(fragment.binding.countryInput, fragment.binding.countryClearButton);
                break;

            // Runs checkNicknameDuplicate first, then opens the selection sheet.
            case 4: {
                fragment.checkNicknameDuplicate(v);

                // 팝업 띄우기
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(fragment.activity, R.style.BottomSheetDialog);
                bottomSheet.setContentView(R.layout.bottom_sheet_input_select);
                bottomSheet.show();

                // The views are looked up only after setContentView, because the dialog contains
                // them only once its layout is set; each cast and later call assumes the layout
                // defines that id.
                LinearLayoutCompat itemList = (LinearLayoutCompat) bottomSheet.findViewById(R.id.itemList);
                TextView title = (TextView) bottomSheet.findViewById(R.id.indexTitle);
                AppCompatImageButton closeButton = (AppCompatImageButton) bottomSheet.findViewById(R.id.closeButton);

                title.setText(fragment.getResources().getString(R.string.select_antisns));
                // Passing 0 for all four sides removes any compound drawable from the title.
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // Each pass adds one row, built by CacheHelper.createListItem from the name of the
                // SelectOption at index i of selectedItems.
                for (int i = 0; i < fragment.focusValidators.size(); i++) {
                    // 선택 항목 리스트 view 생성
                    LinearLayoutCompat layout = new LinearLayoutCompat(fragment.activity, null);
                    // A row shows as selected when joinForm.countryCode equals the option's
                    // code. countryCode must not be null here.
                    CacheHelper.getInstance().createListItem(fragment.activity, layout,
                            fragment.joinForm.countryCode.equals(((SelectOption) fragment.selectedItems.get(i)).getCode()),
                            ((SelectOption) fragment.selectedItems.get(i)).getName()
                    );
                    // 선택 항목 리스트 클릭 이벤트 추가
                    int index = i;
                    // ActionClickListener receives the fragment, the sheet and the row index, so a
                    // tap on the row can be tied back to its option in selectedItems.
                    layout.setOnClickListener(new ActionClickListener(fragment, bottomSheet, index, 2));
                    // 선택 항목 리스트 추가
                    itemList.addView(layout);
                }

                // 팝업 닫기 버튼 이벤트 추가
                closeButton.setOnClickListener(new DialogDismissListener(7, bottomSheet));

                break;
            }

            case 5:
                // Cases 5 and 6 use InputUtils.toggleInput, pairing the nickname or password input
                // with its own toggle view.
                InputUtils.toggleInput(fragment.binding.nicknameInput, fragment.binding.nicknameToggle);
                break;

            case 6:
                InputUtils.toggleInput(fragment.binding.passwordInput, fragment.binding.passwordToggle);
                break;

            case 7:
                // Clicking the box through performClick runs its own click handling, as a tap by
                // the user would; cases 16 to 22 do the same for the other boxes, and 12 and 13
                // for agree-all.
                fragment.binding.agreeCheck1.performClick();
                break;

            case 8: {
                // Cases 8 to 11 recompute agree-all from the four boxes: it is checked only if all
                // four are checked, so with box 3 unchecked and the rest checked it becomes
                // unchecked.
                fragment.binding.agreeAllCheck.setChecked(
                    fragment.binding.agreeCheck1.isChecked() && fragment.binding.agreeCheck2.isChecked()
                        && fragment.binding.agreeCheck3.isChecked() && fragment.binding.agreeCheck4.isChecked()
                );
                break;
            }

            case 9: {
                fragment.binding.agreeAllCheck.setChecked(
                    fragment.binding.agreeCheck1.isChecked() && fragment.binding.agreeCheck2.isChecked()
                        && fragment.binding.agreeCheck3.isChecked() && fragment.binding.agreeCheck4.isChecked()
                );
                break;
            }

            case 10: {
                fragment.binding.agreeAllCheck.setChecked(
                    fragment.binding.agreeCheck1.isChecked() && fragment.binding.agreeCheck2.isChecked()
                        && fragment.binding.agreeCheck3.isChecked() && fragment.binding.agreeCheck4.isChecked()
                );
                break;
            }

            case 11: {
                fragment.binding.agreeAllCheck.setChecked(
                    fragment.binding.agreeCheck1.isChecked() && fragment.binding.agreeCheck2.isChecked()
                        && fragment.binding.agreeCheck3.isChecked() && fragment.binding.agreeCheck4.isChecked()
                );
                break;
            }

            case 12:
                fragment.binding.agreeAllCheck.performClick();
                break;

            case 13:
                fragment.binding.agreeAllCheck.performClick();
                break;

            case 14: {
                // The agree-all state is pushed to all four boxes. setChecked fires no click
                // listener, so cases 8 to 11 do not run again in response.
                boolean isChange = fragment.binding.agreeAllCheck.isChecked();
                fragment.binding.agreeCheck1.setChecked(isChange);
                fragment.binding.agreeCheck2.setChecked(isChange);
                fragment.binding.agreeCheck3.setChecked(isChange);
                fragment.binding.agreeCheck4.setChecked(isChange);
                break;
            }

            case 15:
                InputUtils.clearInput(fragment.binding.emailInput, fragment.binding.emailClearButton);
                break;

            case 16:
                fragment.binding.agreeCheck1.performClick();
                break;

            case 17:
                fragment.binding.agreeCheck2.performClick();
                break;

            case 18:
                fragment.binding.agreeCheck2.performClick();
                break;

            case 19:
                fragment.binding.agreeCheck3.performClick();
                break;

            case 20:
                fragment.binding.agreeCheck3.performClick();
                break;

            case 21:
                fragment.binding.agreeCheck4.performClick();
                break;

            case 22:
                fragment.binding.agreeCheck4.performClick();
                break;

            case 23: {
                // Cases 23 and 24 build the same request, with a close button, a localized title
                // and a terms URL from ServerConfig.baseUrl and ServerConfig.language. They differ
                // only in the title and in the type parameter, agreement or privacy.
                Intent i = new Intent(fragment.activity, WebviewActivity.class);
                i.putExtra("show_close", true);
                i.putExtra("title", fragment.getResources().getString(R.string.terms_private));
                i.putExtra(
                    "url",
                    ServerConfig.baseUrl + "customer/terms?app=FANDING&os=a&version=1.3.9&lang=" + ServerConfig.language + "&type=agreement"
                );
                fragment.startActivity(i);
                break;
            }

            case 24: {
                Intent i = new Intent(fragment.activity, WebviewActivity.class);
                i.putExtra("show_close", true);
                i.putExtra("title", fragment.getResources().getString(R.string.terms_collect_privacy));
                i.putExtra(
                    "url",
                    ServerConfig.baseUrl + "customer/terms?app=FANDING&os=a&version=1.3.9&lang=" + ServerConfig.language + "&type=privacy"
                );
                fragment.startActivity(i);
                break;
            }

            default: {
                // The click is logged before any input is read or checked.
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "회원가입_01", "회원가입하기");

                // clear the join field errors
                fragment.passwordConfirmError = null;
                // Clearing the errors first means only problems found in this attempt remain set.
                fragment.passwordError = null;
                fragment.nicknameError = null;
                fragment.nameError = null;

                Editable randomStr = fragment.binding.emailInput.getText();
                // Each field must have a text object, or requireNonNull throws
                // NullPointerException. Values are trimmed before they are stored in joinForm.
                Objects.requireNonNull(randomStr);
                String str = randomStr.toString();
                String trimEmail = str.trim();
                // joinForm holds the trimmed values that the request chain below reads.
                fragment.joinForm.email = trimEmail;

                Editable editable = fragment.binding.nicknameInput.getText();
                Objects.requireNonNull(editable);
                str = editable.toString();
                String nick = str.trim();
                fragment.joinForm.nickname = nick;

                Editable editable1 = fragment.binding.countryInput.getText();
                Objects.requireNonNull(editable1);
                str = editable1.toString();
                String country = str.trim();
                fragment.joinForm.country = country;

                // check the e-mail, then run the join steps and deliver the result on the main thread
                AuthViewModel viewModel = fragment.memberViewModel;
                String email = fragment.joinForm.email.trim();
                // checkJoinEmail subscribes on the io scheduler. Steps 2 to 4 run on whatever thread
                // delivers the previous result, and only the final value is moved to the main
                // thread.
                Single emailCheck = ((ZenderenApi) viewModel.repository.api).checkJoinEmail(email).subscribeOn(Schedulers.io());
                // Each SingleFlatMap subscribes to the previous Single and switches to the Single
                // its JoinStepFunction returns. The last step is a SingleMap that only transforms
                // the value. If any step fails, the later steps are skipped and the error goes
                // straight to the observer.
                SingleFlatMap firstStep = new SingleFlatMap<>(emailCheck, new JoinStepFunction(fragment, 2));
                SingleFlatMap secondStep = new SingleFlatMap<>(firstStep, new JoinStepFunction(fragment, 3));
                Single emailRequestSingle = new SingleMap<>(secondStep, new JoinStepFunction(fragment, 4))
                        .observeOn(AndroidSchedulers.mainThread());
                // JoinResultObserver of kind 0 gets the success or the error. Adding it to
                // fragment.disposables lets the fragment dispose the running chain together with
                // its other subscriptions.
                JoinResultObserver observer = new JoinResultObserver(fragment, 0);
                emailRequestSingle.subscribe(observer);
                fragment.disposables.add(observer);
                break;
            }
        }
    }
}
