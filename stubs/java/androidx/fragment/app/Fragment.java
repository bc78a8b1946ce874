// Stand-in for androidx.fragment.app.Fragment over android.app.Fragment: the platform FragmentManager drives it and each callback goes on to the shrunk name the code overrides.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import androidx.activity.result.ActivityResultLauncher;

public class Fragment extends android.app.Fragment implements LifecycleOwner, androidx.lifecycle.g0_2, androidx.lifecycle.j {
    /** The arguments. */
    public Bundle A;
    /** Set by each callback's base body ("super was called"). */
    public boolean a0;
    /** The flag under its readable name, set by the readable-named callbacks. */
    public boolean called;
    /** The fragment's view while it has one. */
    public View c0;
    /** The fragment's lifecycle. */
    public final Lifecycle k0 = new Lifecycle();
    public final ViewModelStore viewModelStore = new ViewModelStore();
    final ArrayList<androidx.activity.result.ActivityResultLauncher> launchers = new ArrayList<>();
    Lifecycle viewLifecycle;
    /**
     * With no view, this owner reports the fragment's own lifecycle, whereas the library's
     * getViewLifecycleOwner throws IllegalStateException.
     */
    final LifecycleOwner viewOwner = () -> viewLifecycle != null ? viewLifecycle : k0;

    @Override
    public Lifecycle getLifecycle() {
        return k0;
    }

    /** getViewModelStore */
    @Override
    public ViewModelStore g() {
        return viewModelStore;
    }

    /** getDefaultViewModelProviderFactory */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory c() {
        // A new AndroidViewModelFactory on every call, whereas the library's fragment gives a
        // SavedStateViewModelFactory.
        return new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(S().getApplication());
    }

    /** getDefaultViewModelCreationExtras */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras d() {
        // Always empty here, whereas the library's extras carry the application and the
        // saved-state owner.
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    /** startActivity */
    public final void Z(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        A = args;
    }

    /** setArguments */
    public void W(Bundle args) {
        setArguments(args);
    }

    /** getContext */
    public final Context p() {
        return getContext();
    }

    /** getActivity */
    public final androidx.appcompat.app.AppCompatActivity n() {
        return (androidx.appcompat.app.AppCompatActivity) getActivity();
    }

    public final Activity hostActivity() {
        return getActivity();
    }

    public final Context hostContext() {
        return getContext();
    }

    public final Activity requireHost() {
        return S();
    }

    public final Context requireHostContext() {
        return S();
    }

    public final boolean isAttached() {
        return isAdded();
    }

    /** requireContext */
    public final Context T() {
        // Needs an AppCompatActivity host, since n() casts to it; the library's requireContext
        // accepts any host context.
        return S();
    }

    /** isAdded */
    public final boolean w() {
        return isAdded();
    }

    /** requireActivity */
    public final androidx.appcompat.app.AppCompatActivity S() {
        androidx.appcompat.app.AppCompatActivity activity = n();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    /** getResources */
    public final Resources s() {
        return S().getResources();
    }

    public final Resources resources() {
        return s();
    }

    public final Resources requireResources() {
        return s();
    }

    /** getViewLifecycleOwner */
    public final LifecycleOwner t() {
        return viewOwner;
    }

    public final LifecycleOwner getViewOwner() {
        return viewOwner;
    }

    public final LifecycleOwner u() {
        return viewOwner;
    }

    public final LifecycleOwner getViewLifecycleOwner() {
        return viewOwner;
    }

    /** getParentFragmentManager */
    public final FragmentManager r() {
        // Makes a fresh wrapper over the platform fragment manager on every call.
        return new FragmentManager(getFragmentManager());
    }

    /**
     * The child fragments as they stood when the activity began to be destroyed: the platform tears
     * fragments down before the activity's onDestroy, AndroidX only in its super.onDestroy.
     */
    FragmentManager childrenAtDestroy;

    /** getChildFragmentManager */
    public final FragmentManager o() {
        return childrenAtDestroy != null ? childrenAtDestroy : new FragmentManager(getChildFragmentManager());
    }

    public final ActivityResultLauncher registerForActivityResult(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        // The callback comes before the contract, the reverse of the library's order, and late
        // registration is not rejected as the library does.
        return new ActivityResultLauncher(this, launchers, callback, contract);
    }

    // Platform callbacks, each passed on under its shrunk name.

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        A = getArguments();
        B(context instanceof androidx.appcompat.app.AppCompatActivity ? (androidx.appcompat.app.AppCompatActivity) context : null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        C(savedInstanceState);
        k0.moveTo(Lifecycle.CREATED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return D(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated(view);
        O(view, savedInstanceState);
    }

    void viewCreated(View view) {
        c0 = view;
        viewLifecycle = new Lifecycle();
        viewLifecycle.moveTo(Lifecycle.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subclasses that override onViewCreated itself skip viewCreated there.
        if (getView() != null && c0 != getView()) viewCreated(getView());
        k0.moveTo(Lifecycle.STARTED);
        if (viewLifecycle != null) viewLifecycle.moveTo(Lifecycle.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        K();
        k0.moveTo(Lifecycle.RESUMED);
        if (viewLifecycle != null) viewLifecycle.moveTo(Lifecycle.RESUMED);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        L(outState);
    }

    @Override
    public void onPause() {
        if (viewLifecycle != null) viewLifecycle.moveTo(Lifecycle.STARTED);
        k0.moveTo(Lifecycle.STARTED);
        J();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (viewLifecycle != null) viewLifecycle.moveTo(Lifecycle.CREATED);
        k0.moveTo(Lifecycle.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null && getActivity().isDestroyed()) childrenAtDestroy = o();
        if (viewLifecycle != null) viewLifecycle.moveTo(Lifecycle.DESTROYED);
        viewLifecycle = null;
        F();
        c0 = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        k0.moveTo(Lifecycle.DESTROYED);
        E();
        // Cleared on every destroy, a configuration change included, whereas the library keeps a
        // fragment's view models across one.
        viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        G();
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!androidx.activity.result.ActivityResultLauncher.deliver(launchers, requestCode, resultCode, data, null)) B(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        androidx.activity.result.ActivityResultLauncher.deliver(launchers, requestCode, 0, null, grantResults);
    }

    // The names the code overrides. Three naming schemes are in use: D/O/F for
    // onCreateView/onViewCreated/onDestroyView, F/Q/H for the same, and readable names
    // (createView, viewCreated, destroyView, resume, attach); each base body falls through to the
    // next scheme's name.

    /** onAttach */
    public void B(androidx.appcompat.app.AppCompatActivity context) {
        // The library throws SuperNotCalledException when an override leaves its flag unset; this
        // stub never checks a0.
        a0 = true;
        attach(context);
    }

    public void attach(androidx.appcompat.app.AppCompatActivity activity) {
        called = true;
    }

    /** onActivityResult */
    public void B(int requestCode, int resultCode, Intent data) {
    }

    /** onCreate */
    public void C(Bundle savedInstanceState) {
        a0 = true;
    }

    /** onCreateView */
    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container, savedInstanceState);
    }

    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDestroy */
    public void E() {
        a0 = true;
    }

    /** onDestroyView */
    public void F() {
        H();
    }

    public void H() {
        a0 = true;
        destroyView();
    }

    public void destroyView() {
        called = true;
    }

    /** onDetach */
    public void G() {
        a0 = true;
    }

    /** onPause */
    public void J() {
        a0 = true;
    }

    /** onResume */
    public void K() {
        a0 = true;
        resume();
    }

    public void resume() {
        called = true;
    }

    /** onSaveInstanceState */
    public void L(Bundle outState) {
    }

    /** onViewCreated */
    public void O(View view, Bundle savedInstanceState) {
        Q(view, savedInstanceState);
    }

    public void Q(View view, Bundle savedInstanceState) {
        viewCreated(view, savedInstanceState);
    }

    public void viewCreated(View view, Bundle savedInstanceState) {
    }
}
