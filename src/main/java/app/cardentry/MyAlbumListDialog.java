/*
 * Bottom sheet that lists the user's albums page by page and, when closed after an album was
 * added, opens a CardEntryFragment for the same card number. newInstance packs the card number and
 * album number into arguments, and D reads them back while inflating the layout. D also obtains a
 * DownloadViewModel from the activity's view model store, wires the add button, the adapter and a
 * kind-1 ScrollPaginator, and requests the first page. loadPage sets the loading flag and the page
 * counters that the paginator reads before asking for more.
 */
package app.cardentry;

import app.actions.ConfirmAction;
import app.adapter.AlbumAdapter;
import app.clicks.ViewClickListener;
import app.databinding.MyAlbumListBinding;
import app.observers.ResultObserver;
import config.AppPreferences;
import app.viewmodel.DownloadViewModel;

import io.zenderen.zenderen.models.PageInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import io.zenderen.zenderen.R;

public class MyAlbumListDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public Activity activity;
    public DownloadViewModel viewModel;
    public MyAlbumListBinding binding;
    public AlbumAdapter adapter;
    /**
     * Backing list handed to AlbumAdapter; the paginator compares its size with pageInfo.total to
     * decide whether more pages exist.
     */
    public final ArrayList items = new ArrayList<>();
    public String cardNo;
    /**
     * When greater than zero, the paginator subtracts one from items.size() before comparing with
     * pageInfo.total, so one entry is not counted against the total.
     */
    public int albumNo;
    /**
     * Read only in onDismiss, where true triggers the follow-up CardEntryFragment.
     */
    public boolean albumAdded = false;
    public boolean loading = false;
    public PageInfo pageInfo;
    /**
     * currentPage is the page to request next; loadPage sends a request only while lastLoadedPage
     * is below it.
     */
    public int currentPage = 1, lastLoadedPage = 0;

    public MyAlbumListDialog() { }

    /**
     * The arguments stored here are read back in D under the same keys, listCardNo and myAlbumNo.
     */
    public static MyAlbumListDialog newInstance(int myAlbumNo, String listCardNo) {
        Bundle args = new Bundle();
        args.putString("listCardNo", listCardNo);
        args.putInt("myAlbumNo", myAlbumNo);
        MyAlbumListDialog fragment = new MyAlbumListDialog();
        fragment.W(args);
        return fragment;
    }

    @Override
    public final void B(androidx.appcompat.app.AppCompatActivity context) {
        super.B(context);
        // Keeps the context only when it is non-null; D casts this field to the view model owner,
        // so a non-null context must have arrived before D runs.
        if (context != null) activity = context;
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        g0();
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (MyAlbumListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_album_list, container, false);
        // Without arguments, cardNo stays null and albumNo stays 0, so the paginator compares the
        // full item count with the total.
        BaseBundle arguments = A;
        if (arguments != null) {
            cardNo = arguments.getString("listCardNo");
            albumNo = arguments.getInt("myAlbumNo");
        }
        g0_2 owner = (g0_2) activity;
        ViewModelStore store = owner.g();
        // An owner implementing androidx.lifecycle.j supplies its own factory and extras;
        // otherwise the AndroidViewModelFactory default and empty extras are used.
        boolean hasDefaults = owner instanceof androidx.lifecycle.j;
        ViewModelProvider.Factory factory;
        if (hasDefaults) {
            factory = ((androidx.lifecycle.j) owner).c();
        } else {
            factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.a;
        }
        androidx.lifecycle.viewmodel.CreationExtras extras;
        if (hasDefaults) {
            extras = ((androidx.lifecycle.j) owner).d();
        } else {
            extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        v6.p_2 provider = new v6.p_2(store, factory, extras);
        j8.d_2 modelClass = j8.q_2.a(DownloadViewModel.class);
        String className = modelClass.b();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key joins a fixed prefix with the class name, so every lookup of DownloadViewModel
        // from this activity uses the same key.
        viewModel = (DownloadViewModel) provider.g(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        binding.addButton.setOnClickListener(new ViewClickListener(11, this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        adapter = new AlbumAdapter(activity, items, this, true);
        binding.recyclerView.setAdapter(adapter);
        adapter.listener = new ConfirmAction(4, this);
        // Kind 1 makes the paginator treat this dialog as a MyAlbumListDialog and advance
        // currentPage near the end of the list.
        binding.recyclerView.j(new ScrollPaginator(1, this));
        // reset=true sets page 1 with nothing loaded, so this first call always sends a request,
        // because 0 >= 1 is false.
        loadPage(true);
        return binding.y;
    }

    @Override
    public final Dialog e0(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.e0(savedInstanceState);
        bottomSheetDialog.setOnShowListener(new SheetShowListener(5, this));
        return bottomSheetDialog;
    }

    public final int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) p()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 75 percent of the display height in pixels, truncated by integer division; for example,
        // 2400 gives 1800 and 2001 gives 1500.
        return (displayMetrics.heightPixels * 75) / 100;
    }

    public final void loadPage(boolean reset) {
        if (reset) {
            currentPage = 1;
            lastLoadedPage = 0;
        }
        // With lastLoadedPage 2 and currentPage 2 the call returns at once and leaves loading
        // unchanged.
        if (lastLoadedPage >= currentPage) return;
        // While this is true, the kind-1 paginator ignores scrolling, so a second page request
        // cannot start during a load.
        loading = true;
        AppPreferences.getInstance();
        viewModel.fetchAlbums(currentPage, activity, AppPreferences.userId)
                .e(t(), new ResultObserver(5, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The follow-up CardEntryFragment receives only the card number, under the same listCardNo
        // key, and is shown with the tag myAlbumAddDialog.
        if (albumAdded) {
            String cardNo = this.cardNo;
            Bundle bundle = new Bundle();
            bundle.putString("listCardNo", cardNo);
            CardEntryFragment cardEntry = new CardEntryFragment();
            cardEntry.W(bundle);
            cardEntry.show(r(), "myAlbumAddDialog");
        }
    }
}
