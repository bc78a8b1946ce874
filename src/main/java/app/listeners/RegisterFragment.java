/*
 * Shows one voice card, plays its audio, and lets the member collect the card when the screen came
 * with a serial. O reads the card number and serial, then reload sends a Retrofit request with
 * this fragment as its callback. onResponse fills the title and text, sets whether the register
 * button shows, and calls playVoice. A click on the button starts the collection check, with
 * ApiResponseObserver and ResponseObserver bound to this fragment. continueRegister and
 * finishRegister send the collect request to a given observer, and openVoiceRegister builds the
 * sheet whose OK button goes to MultiActionClickListener.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import api.ApiResponse;
import api.ZenderenApi;
import app.adapter.MultiActionClickListener;
import app.observers.ApiResponseObserver;
import app.observers.ResponseObserver;
import com.google.android.gms.internal.measurement.PlaybackHelper;
import config.AppConstants;
import device.DeviceInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.PlayItem;
import io.zenderen.zenderen.models.Track;
import io.zenderen.zenderen.models.VoiceCard;
import io.zenderen.zenderen.models.VoiceItem;
import network.ApiClient;
import network.DataCallback;
import nowplaying.PlaybackDispatcher;
import player.AudioPlayer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The voice card player: the card of the "cardNo" argument with its text, its voice playing on the
 * shared audio player. Opened from a photo
 * card's link ("serialnumber"), a card the member does not hold yet is registered by the register
 * button: the collection check (ApiResponseObserver kind 2), then the collect request, whose answer
 * goes to the ResponseObserver given to continueRegister (kind 20).
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener, Callback<ApiResponse> {
    /** The views the register answer updates. */
    public static final class Binding {
        /**
         * Stays GONE until onResponse sees a card that is not the member's and a serial that is
         * not null.
         */
        public View registerButton;
        public ProgressBar progressBar;
        public TextView titleView;
        public TextView textView;
    }

    /**
     * Null until D builds the views; onResponse drops every answer while it is null.
     */
    public Binding binding;
    /**
     * Set only by a successful onResponse; playVoice and continueRegister read its fields, so both
     * need a loaded card first.
     */
    public VoiceCard voiceCard;
    public int cardNo;
    /**
     * Null when no serial came with the screen; it hides the register button and chooses which
     * collect request is sent.
     */
    public String serialNumber;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The views are built in code, and the addView order below fixes their order from top to
        // bottom.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        binding = new Binding();
        binding.titleView = new TextView(inflater.getContext());
        binding.textView = new TextView(inflater.getContext());
        Button register = new Button(inflater.getContext());
        register.setText(R.string.voice_register_button);
        register.setVisibility(View.GONE);
        register.setOnClickListener(this);
        binding.registerButton = register;
        // A horizontal bar that starts hidden, like the register button.
        binding.progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        binding.progressBar.setVisibility(View.GONE);
        root.addView(binding.titleView);
        root.addView(binding.textView);
        root.addView(register);
        root.addView(binding.progressBar);
        return root;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        // When A is null, the card number falls back to 0 and the serial to null, so no register
        // button can appear.
        cardNo = A != null ? A.getInt("cardNo") : 0;
        serialNumber = A != null ? A.getString("serialnumber") : null;
        reload();
    }

    /** Reads the card again; the answer fills the screen (onResponse). */
    public void reload() {
        // The device's current hour (0 to 23) goes with the request; for example, at 14:30 it
        // sends 14. The fragment is its own Retrofit callback, so the answer comes back to
        // onResponse or onFailure.
        ApiClient.getInstance().create(ZenderenApi.class)
                .getSmartPhotoCard(DeviceInfo.getAccessToken(), cardNo, java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY))
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // Retrofit gives a null body for an unsuccessful HTTP status; such answers, and answers
        // that arrive after the views are gone, are dropped without a message.
        if (binding == null || body == null) return;
        // A refused answer only toasts the server's message, and the screen keeps what it showed
        // before.
        if (!utils.AppUtils.isSuccess(body)) {
            com.google.gson.internal.sql.AppHelper.showToast(activity, body.getMessage());
            return;
        }
        voiceCard = DataCallback.parse(body.getData(), VoiceItem.class);
        binding.titleView.setText(voiceCard.title);
        binding.textView.setText(voiceCard.lyrics);
        // Example: isMine false with a serial present gives VISIBLE; isMine true, or a null
        // serial, gives GONE.
        binding.registerButton.setVisibility(voiceCard.isMine || serialNumber == null ? View.GONE : View.VISIBLE);
        // Every successful load calls playVoice, so each reload plays the voice again.
        playVoice();
    }

    /** The card's voice plays on the shared audio player as a track does, and is the item playing (VOICE). */
    public void playVoice() {
        // The shared player is created once on the app controller, and later calls reuse it.
        if (appController.audioPlayer == null) appController.audioPlayer = new AudioPlayer(appController);
        PlaybackHelper.playAudio(appController, voiceCard.audioUrl);
        // The voice is described as a Track typed "VOICE" and posted in a PlayItem, so listeners
        // of PlaybackDispatcher see it as the current item.
        Track track = new Track();
        track.id = voiceCard.no;
        track.title = voiceCard.title;
        track.type = track.mediaType = "VOICE";
        track.mediaLink = voiceCard.audioUrl;
        PlaybackDispatcher.post(new PlayItem(track, 0L, false, false, false));
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // Any transport failure shows one fixed error text, and nothing is retried.
        com.google.gson.internal.sql.AppHelper.showToast(activity, getString(R.string.error_server_empty));
    }

    /** The register button: the serial is checked first. */
    @Override
    public void onClick(View view) {
        // The check runs on the io scheduler and answers on the main thread. Its observer is given
        // a ResponseObserver of kind 20, bound to this fragment, for the later collect answer.
        ApiClient.getInstance().create(ZenderenApi.class).checkVoiceBookCollection(DeviceInfo.getAccessToken(), serialNumber)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseObserver(2, this, new ResponseObserver(20, this)));
    }

    /** Sends the collect request (with the card's serial when it came from one); observer gets the answer. */
    public void continueRegister(ResponseObserver observer) {
        ZenderenApi api = ApiClient.getInstance().create(ZenderenApi.class);
        // With a serial, the serial variant is sent; otherwise the plain one is. Both carry the
        // app constants, the access token and the card number.
        Single request = serialNumber != null
                ? api.collectVoiceBookSerial(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                        AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), voiceCard.no, serialNumber)
                : api.collectVoiceBook(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                        AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), voiceCard.no);
        // The given observer receives the answer on the main thread.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Sends the same collect request as continueRegister, to the given observer.
     */
    public final void finishRegister(ResponseObserver observer) {
        continueRegister(observer);
    }

    /**
     * The first registration first explains voice cards; the sheet's box stops it from showing
     * again, and its button goes on with the registration (MultiActionClickListener kind 5).
     */
    public static void openVoiceRegister(RegisterFragment fragment, ResponseObserver observer) {
        // Builds the sheet in code: the message, then the box, then OK. The OK listener is given
        // the fragment, the box, the sheet and the observer.
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(fragment.activity, R.style.BottomSheetDialog);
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
