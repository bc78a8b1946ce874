/*
 * Bottom-sheet dialog where the user types a card number and a code and registers the card.
 * onAttach stores the host activity, which onCreateView needs as the owner of a DownloadViewModel
 * shared at activity scope. onCreateView wires the close and register buttons to ClickHandler,
 * both inputs to FocusHandler and the card number to TextChangeWatcher. A register tap subscribes
 * a ResponseObserver kept in observer, which onDestroyView disposes.
 */
package app.cardentry;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.listeners.CardAdapter;
import app.observers.ResponseObserver;
import app.tasks.SwitchTask;
import app.viewmodel.DownloadViewModel;

import bindingutil.BindingInflater;
import app.base.AppCompatActivityBase;
import databinding.CardEntryBinding;
import extras.EmptyExtras;
import extras.ViewModelExtras;
import factories.DefaultFactory;
import kotlinsupport.ClassRef;
import kotlin.jvm.internal.Intrinsics;
import kotlinsupport.ReflectionHelper;
import provider.ViewModelStoreProvider;
import sheet.BaseDialogFragment;
import io.zenderen.zenderen.R;

public class CardEntryFragment extends BaseDialogFragment {
    public CardEntryBinding binding;
    public ResponseObserver observer;
    public DownloadViewModel viewModel;
    public String cardNo;
    public CardAdapter adapter;
    public Activity activity;
    @Override
    public void onAttach(AppCompatActivityBase activityBase) {
        super.onAttach(activityBase);
        // A null argument leaves activity unchanged, so it stays null if no earlier attach set it,
        // and the owner check in onCreateView then throws.
        if (activityBase != null) {
            activity = activityBase;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CardEntryBinding) BindingInflater.inflate(inflater, R.layout.fragment_card_entry, container, false);
        // cardNo stays null when there are no arguments, and Bundle.getString also gives null when
        // the listCardNo key is absent.
        if (arguments != null) {
            cardNo = arguments.getString("listCardNo");
        }
        // View model scoped to the host activity
        ViewModelStoreOwner owner = (ViewModelStoreOwner) activity;
        // The host must implement ViewModelStoreOwner or the cast throws ClassCastException; this
        // check throws if activity was never set.
        Intrinsics.checkNotNullParameter(owner, "owner");

        ViewModelStore store = owner.getViewModelStore();

        ViewModelProvider.Factory defaultFactory;
        // The activity's own default factory and creation extras are used when it offers them;
        // otherwise the DefaultFactory and EmptyExtras singletons are the fallbacks.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        } else {
            defaultFactory = DefaultFactory.INSTANCE;
        }

        ViewModelExtras extras;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = EmptyExtras.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(defaultFactory, "factory");
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        ViewModelStoreProvider provider = new ViewModelStoreProvider(store, defaultFactory, extras);
        ClassRef classRef = ReflectionHelper.classOf(DownloadViewModel.class);
        String className = classRef.getQualifiedName();
        // getQualifiedName yields null for local and anonymous classes, which cannot be keyed.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key has the same form as the androidx ViewModelProvider default key, a fixed prefix
        // plus the qualified class name, so each class maps to a single key in the activity's
        // store.
        viewModel = (DownloadViewModel) provider.getViewModel(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
        // Type 0 dismisses the dialog; the register button below uses type 1, which sends the
        // registration.
        binding.closeButton.setOnClickListener(new ClickHandler(this, 0));

        // Types 0 and 1 recolor the card number and code underlines as focus moves.
        binding.cardNumberInput.setOnFocusChangeListener(new FocusHandler(this, 0));

        binding.codeInput.setOnFocusChangeListener(new FocusHandler(this, 1));


        binding.cardNumberInput.addTextChangedListener(new TextChangeWatcher(0, this));

        // Focus goes to the card number first; the SwitchTask runs 150 ms later from that view's
        // message queue.
        binding.cardNumberInput.requestFocus();
        binding.cardNumberInput.postDelayed(new SwitchTask(14,this), 150);
        binding.registerButton.setOnClickListener(new ClickHandler(this, 1));
        return binding.root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // observer is null until the register button is tapped, so there may be nothing to
        // dispose.
        if (observer != null) {
            observer.dispose();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener(4,this));
        return dialog;
    }
    /**
     * Returns 75% of the display height in pixels, multiplying before dividing in integer math:
     * 2001 px gives 150075 / 100 = 1500. getContext must be an Activity, or the cast throws.
     */
    public final int getSheetHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels * 75 / 100;
    }
}
