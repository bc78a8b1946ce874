/*
 * Click listener shared by the card entry dialog's buttons: type 0 closes the dialog, and any
 * other type sends the card registration.
 */
package app.cardentry;

import android.view.View;

import app.observers.ResponseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final CardEntryFragment fragment;

    public ClickHandler(CardEntryFragment fmt, int type) {
        this.type = type;
        this.fragment = fmt;
    }

    public final void onClick(View view) {
        switch (type) {
            case 0:
                this.fragment.dismiss();
                return;
            default:
                CardEntryFragment cardFmt = this.fragment;
                // Both inputs are trimmed before sending, and requireNonNull throws if an input
                // has no Editable. The request is subscribed on the io scheduler.
                Single single = cardFmt.viewModel.registerCard(Objects.requireNonNull(cardFmt.binding.cardNumberInput.getText()).toString().trim(), Objects.requireNonNull(cardFmt.binding.codeInput.getText()).toString().trim()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a());
                ResponseObserver responseObserver = new ResponseObserver(10, cardFmt);
                single.subscribe(responseObserver);
                // Kept on the fragment so onDestroyView can dispose it; each tap replaces the
                // stored reference.
                cardFmt.observer = responseObserver;
                return;
        }
    }
}
