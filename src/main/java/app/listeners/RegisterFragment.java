package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapter.MultiActionClickListener;
import app.observers.ResponseObserver;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.VoiceCard;

/**
 * The voice card player, where a card is registered to the member. The register request's
 * answer goes to the ResponseObserver given to continueRegister.
 */
public abstract class RegisterFragment extends BaseFragment {
    /** The views the register answer updates. */
    public static final class Binding {
        public View registerButton;
        public ProgressBar progressBar;
    }

    public Binding binding;
    public VoiceCard voiceCard;

    public abstract void reload();

    /** Sends the register request; observer gets the answer. */
    public abstract void continueRegister(ResponseObserver observer);

    public final void finishRegister(ResponseObserver observer) {
        continueRegister(observer);
    }

    /**
     * The first registration first explains voice cards; the sheet's box stops it from showing
     * again, and its button goes on with the registration (MultiActionClickListener kind 5).
     */
    public static void openVoiceRegister(RegisterFragment fragment, ResponseObserver observer) {
        W4.h_2 sheet = new W4.h_2(fragment.activity, R.style.BottomSheetDialog);
        LinearLayout layout = new LinearLayout(fragment.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(fragment.activity);
        message.setText(R.string.voice_register_message);
        CheckBox dontShow = new CheckBox(fragment.activity);
        dontShow.setText(R.string.voice_register_hide);
        Button confirm = new Button(fragment.activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new MultiActionClickListener(fragment, dontShow, sheet, observer, 5));
        layout.addView(message);
        layout.addView(dontShow);
        layout.addView(confirm);
        sheet.setContentView(layout);
        sheet.show();
    }
}
