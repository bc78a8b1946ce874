/*
 * Bundles several unrelated callbacks into one class whose owner, extra, payload and tag fields
 * change meaning with each role. It acts as a track item factory that marks which formats fit a
 * viewport, and as an Rx Function that saves a list of items as numbered device entries. It is
 * also the click listener for the registered-device dialog, and a listener that turns a deep-link
 * result into a Bundle for a SingleEmitter. kind steers only apply; the other methods rely on the
 * constructor that filled the fields, so each instance must be used in the role it was built for.
 */
package app.observers;

import android.content.DialogInterface;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import api.ZenderenApi;
import collect.TrackList;
import collect.TrackListBuilder;
import collect.TrackLists;
import com.google.gson.internal.sql.AppHelper;
import config.AppConstants;
import core.AppUtil;
import core.Format;
import core.TrackGroup;
import repository.TrackRepositoryProvider;
import deeplink.LinkResult;
import handlers.DeviceDeleteObserver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.DeviceEntry;
import io.zenderen.zenderen.models.DeviceItem;
import io.zenderen.zenderen.models.ToggleSetting;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.fuseable.FuseToObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleToObservable;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jobs.DeviceSaveTask;
import linkdata.Link;
import listeners.ConfirmDialogListener;
import app.callbacks.LogoutObserver;
import app.zenderen.callbacks.BundleSingleObserver;
import app.zenderen.callbacks.FragmentNavigator;
import numbers.MathUtil;
import results.ResultListener;
import selection.Candidate;
import selection.ItemFactory;
import selection.Parameters;
import app.tasks.ListenerAdapter;
import app.viewmodel.DeviceViewModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class DeviceDialogCallback implements ConfirmDialogListener, ResultListener, Function, ItemFactory {
    /**
     * kind is read only by apply: 2 maps a whole list and any other value maps one item. The
     * remaining fields change type with the role and are cast at the point of use.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object payload;
    public final String tag;

    /**
     * Deep-link role for onSuccess. The navigator supplies the disposables and the album lookup,
     * the bundle is filled and emitted through the emitter, and albumId is used when there is no
     * link result.
     */
    public DeviceDialogCallback(FragmentNavigator navigator, Bundle bundle, SingleEmitter emitter, String albumId) {
        this.kind = 1;
        this.owner = navigator;
        this.extra = bundle;
        this.payload = emitter;
        this.tag = albumId;
    }

    @Override
    public TrackList createItems(int rendererIndex, TrackGroup group, int[] supportedFormats) {
        // extra is an int array of renderer types indexed by rendererIndex, and owner is the
        // selection Parameters. payload is an optional viewport Point that, when present,
        // overrides the parameters' maximum width and height.
        int rendererType = ((int[]) this.extra)[rendererIndex];
        Parameters params = (Parameters) this.owner;
        Point viewportSize = (Point) this.payload;
        int maxVideoWidth = viewportSize != null ? viewportSize.x : params.maxWidth;
        int maxVideoHeight = viewportSize != null ? viewportSize.y : params.maxHeight;
        boolean orientationMayChange = params.orientationFlag;
        // Stays Integer.MAX_VALUE, meaning no pixel limit, when either bound is unbounded or no
        // format qualifies. Otherwise it becomes the pixel count of the smallest format that still
        // fills the viewport.
        int maxPixelsToRetain = Integer.MAX_VALUE;
        if (maxVideoWidth != Integer.MAX_VALUE && maxVideoHeight != Integer.MAX_VALUE) {
            for (int index = 0; index < group.length; index++) {
                Format format = group.formats[index];
                int formatWidth = format.width;
                // Formats with a non-positive width or height take no part in the limit search.
                if (formatWidth > 0) {
                    int formatHeight = format.height;
                    if (formatHeight > 0) {
                        int viewportWidth;
                        int viewportHeight;
                        // Swap the viewport sides when it may rotate to match the video's orientation
                        if (orientationMayChange && (formatWidth > formatHeight) != (maxVideoWidth > maxVideoHeight)) {
                            viewportWidth = maxVideoHeight;
                            viewportHeight = maxVideoWidth;
                        } else {
                            viewportHeight = maxVideoHeight;
                            viewportWidth = maxVideoWidth;
                        }
                        // Cross-multiplying compares aspect ratios without division, to find which
                        // side of the viewport binds. Example: a 1920x1080 viewport and a
                        // 1920x1080 format give 2,073,600 on both sides, so the first branch
                        // yields 1920 by 2,073,600 / 1920 = 1080.
                        int scaledByHeight = formatWidth * viewportHeight;
                        int scaledByWidth = formatHeight * viewportWidth;
                        Point maxVideoSizeInViewport;
                        if (scaledByHeight >= scaledByWidth) {
                            maxVideoSizeInViewport = new Point(viewportWidth, MathUtil.divide(scaledByWidth, formatWidth));
                        } else {
                            maxVideoSizeInViewport = new Point(MathUtil.divide(scaledByHeight, formatHeight), viewportHeight);
                        }
                        int width = format.width;
                        int videoPixels = width * formatHeight;
                        // A format fills the viewport when both of its sides reach 98% of the
                        // fitted size, truncated to int. Continuing the example, 1920 >= 1881 and
                        // 1080 >= 1058, so the limit becomes 2,073,600; a 1280x720 format fails
                        // here because 1280 < 1881.
                        if (width >= (int) (maxVideoSizeInViewport.x * 0.98F) && formatHeight >= (int) (maxVideoSizeInViewport.y * 0.98F) && videoPixels < maxPixelsToRetain) {
                            maxPixelsToRetain = videoPixels;
                        }
                    }
                }
            }
        }
        TrackListBuilder builder = TrackLists.builder();
        for (int i = 0; i < group.length; i++) {
            Format format = group.formats[i];
            int width = format.width;
            int height;
            int pixelCount;
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // With no limit, every format is within constraints. With a limit, a format of unknown
            // size (-1) is not, and the rest compare by pixels. Under a 2,073,600 limit a 1280x720
            // format (921,600) is within and a 3840x2160 one (8,294,400) is not.
            boolean withinMaxConstraints = maxPixelsToRetain == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelsToRetain;
            // One Candidate per format in group order, taking its support flag from
            // supportedFormats at the same index.
            builder.add(new Candidate(rendererIndex, group, i, params, supportedFormats[i], this.tag, rendererType, withinMaxConstraints));
        }
        return builder.build();
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 2:
                {
                    // Numbering starts one past the incoming value, and a single counter is shared
                    // by every per-item mapper. Example: value 4 numbers the items 5, 6, 7 in list
                    // order.
                    int n2 = ((Integer) value).intValue() + 1;
                    AtomicInteger atomicInteger = new AtomicInteger(n2);
                    ArrayList items = (ArrayList) this.owner;
                    Objects.requireNonNull(items, "source is null");
                    ObservableFromIterable observableFromIterable = new ObservableFromIterable<>(items);
                    String tag = this.tag;
                    String targetDeviceId = (String) this.extra;
                    DeviceViewModel viewModel = (DeviceViewModel) this.payload;
                    // The per-item mapper is a kind 3 instance whose owner is the shared counter,
                    // with tag, target device id and view model carried over.
                    DeviceDialogCallback mapper = new DeviceDialogCallback(atomicInteger, tag, targetDeviceId, viewModel, 3);
                    ObjectHelper.verifyPositive(2, "bufferSize");
                    Observable concatenated;
                    if ((Object) observableFromIterable instanceof ScalarSupplier) {
                        ScalarSupplier supplier = (ScalarSupplier) (Object) observableFromIterable;
                        concatenated = ObservableEmpty.INSTANCE;
                    } else {
                        // concatMap subscribes to each item's save only after the previous one
                        // completes, so numbering and save order follow list order. 2 is the
                        // prefetch count checked just above.
                        concatenated = observableFromIterable.concatMap(mapper, 2);
                    }
                    // toList gathers the mapped results into a Single of a list, which emits once
                    // every save has finished.
                    return concatenated.toList();
                }
            default:
                {
                    DeviceItem item = (DeviceItem) value;
                    // getAndIncrement hands out the current number and advances the shared
                    // counter, so no two items of one list get the same number.
                    int n = ((AtomicInteger) this.owner).getAndIncrement();
                    // tag also picks the URL: "VIDEO" takes the item's video URL and any other tag
                    // the audio URL. The timestamp uses Locale.ROOT so its digits and pattern do
                    // not vary with the device locale.
                    DeviceEntry entry = new DeviceEntry(
                            AppUtil.getMemberNo(),
                            this.tag,
                            item.albumNo,
                            (String) this.extra,
                            item.cardNo,
                            item.trackNo,
                            item.title,
                            item.artist,
                            item.albumTitle,
                            (this.tag.equals("VIDEO") ? item.videoUrl : item.audioUrl),
                            item.imageUrl,
                            item.playTime,
                            item.sortOrder,
                            item.lyrics,
                            item.locked,
                            item.hidden,
                            item.adult,
                            item.downloadable,
                            item.description,
                            false,
                            n,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                    TrackRepositoryProvider trackRepositoryProvider = ((DeviceViewModel) this.payload).repository;
                    // SingleFromCallable defers the save until subscription, which concatMap
                    // controls. The Single is adapted to an Observable so concatMap can take it,
                    // and its result is mapped through a LogoutObserver built with the entry.
                    SingleFromCallable callable = new SingleFromCallable<>(new DeviceSaveTask(8, trackRepositoryProvider, entry));
                    Observable observable = (Object) callable instanceof FuseToObservable
                            ? ((FuseToObservable) (Object) callable).fuseToObservable() : new SingleToObservable<>(callable);
                    LogoutObserver logoutObserver = new LogoutObserver(19, entry);
                    return new ObservableMap<>(observable, logoutObserver);
                }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // owner is the LoginResultObserver that showed the dialog, and that observer's own owner
        // is the MainActivity. extra and payload are the email and password it passed in.
        LoginResultObserver parentObserver = (LoginResultObserver) this.owner;
        String tag = this.tag;
        // Throws NullPointerException at once if tag is null, before any branch runs.
        tag.getClass();
        final MainActivity theActivity = (MainActivity) parentObserver.owner;
        // Only the two registered-device tags are handled; any other tag returns without action.
        if (!tag.equals("REGISTERED_DEVICE_LIST_RADIO_N")) {
            if (!tag.equals("REGISTERED_DEVICE_LIST_RADIO_Y")) {
                return;
            }
            AppHelper.logButtonClick(theActivity, "\uD31D\uC5C5_\uB4F1\uB85D\uAE30\uAE30", "\uD655\uC778");
            // Choice 0 only shows the store message. Any other which value is passed straight to
            // the delete call along with the email and password.
            if (which == 0) {
                AppHelper.showToast(theActivity, theActivity.getResources().getString(R.string.register_device_message_store));
                return;
            }
            // DeviceDeleteObserver receives the parent observer, the dialog and the credentials,
            // so all of them are still at hand when the reply arrives.
            String email = (String) this.extra;
            String password = (String) this.payload;
            ((ZenderenApi) theActivity.container.repository.api).deleteMemberDeviceByPassword("FANDING", "a", "1.3.9",
                    AppConstants.platform, AppConstants.appKey, AppConstants.appSecret, AppHelper.networkType(), which, email, password)
                    .enqueue(new DeviceDeleteObserver(parentObserver, dialog, email, password));
            return;
        }
        AppHelper.logButtonClick(theActivity, "\uD31D\uC5C5_\uB4F1\uB85D\uAE30\uAE30", "\uBB38\uC758\uD558\uAE30");
        dialog.dismiss();
        theActivity.translationViewModel.setModelLiveData(new ToggleSetting(false));
        FragmentNavigator.getInstance().navigate(R.id.action_intro_load, null);
    }

    @Override
    public void onSuccess(Object value) {
        LinkResult result = (LinkResult) value;
        FragmentNavigator navigator = (FragmentNavigator) this.owner;
        boolean loggedIn = AppUtil.isLoggedIn();
        Bundle bundle = (Bundle) this.extra;
        SingleEmitter emitter = (SingleEmitter) this.payload;

        // There are three outcomes. A link result while logged in and verified fills the bundle
        // from the link URL. No result while logged in and verified loads album info
        // asynchronously. A logged-out user gets logged_in set to false.
        if (loggedIn && AppUtil.isVerified() && result != null) {
            Uri uri = null;
            Link link = result.link;
            if (link != null) {
                String url = link.url;
                if (url != null) {
                    uri = Uri.parse(url);
                }
            }
            // A result whose link or URL is null leaves uri null, and requireNonNull then throws
            // here.
            Objects.requireNonNull(uri);
            String type = uri.getLastPathSegment();
            // "serial" stores the number parameter and "demo" stores the album and serial numbers.
            // Any other segment emits the bundle unchanged, and so does a null segment, below.
            if (type != null) {
                if (!type.equals("serial")) {
                    if (type.equals("demo")) {
                        bundle.putString("target_album_no", uri.getQueryParameter("album_no"));
                        bundle.putString("target_serialnumber_no", uri.getQueryParameter("serialnumber_no"));
                    }
                } else {
                    bundle.putString("target_serialnumber", uri.getQueryParameter("number"));
                }
                emitter.onSuccess(bundle);
                return;
            }
        } else {
            if (AppUtil.isLoggedIn() && AppUtil.isVerified() && result == null) {
                String albumId = this.tag;
                Log.d("TAG_ZENDEREN", "subscribeToAlbumInfo : ".concat(albumId));
                // The album lookup for tag runs on the io scheduler and reports on the main
                // thread. The BundleSingleObserver completes the same emitter, so the return skips
                // the emitter.onSuccess call below.
                Single s = new SingleCreate<>(new ListenerAdapter(17, navigator, albumId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                BundleSingleObserver singleObserver = new BundleSingleObserver(emitter, 0);
                // Adding the observer to the navigator's CompositeDisposable lets it be disposed
                // together with the navigator's other subscriptions.
                s.subscribe(singleObserver);
                ((CompositeDisposable) navigator.disposables).add(singleObserver);
                return;
            }
            if (!AppUtil.isLoggedIn()) {
                bundle.putBoolean("logged_in", false);
            }
        }
        // A logged-in user who is not verified, or a link with no last path segment, gets the
        // bundle unchanged.
        emitter.onSuccess(bundle);
    }

    /**
     * Generic constructor: LoginResultObserver builds kind 0 for the dialog click, and apply
     * builds kind 3 for the per-item mapper.
     */
    public DeviceDialogCallback(Object owner, String tag, Serializable extra, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.tag = tag;
        this.extra = extra;
        this.payload = payload;
    }
}
