/*
 * Supplies a fragment whose view is just the inflated fragment_blank layout. It loads no data and
 * sets no listeners, and unlike the other screens it extends Fragment directly, not BaseFragment.
 */
package io.zenderen.zenderen.fragment;

import databinding.BlankBinding;

import bindingutil.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import io.zenderen.zenderen.R;

public class BlankFragment extends Fragment {
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ((BlankBinding) BindingInflater.inflate(inflater, R.layout.fragment_blank, container, false)).root;
    }

    @Override
    public final void destroyView() {
        called = true;
    }

    /**
     * Nothing to set up, since the layout has no behaviour attached.
     */
    @Override
    public final void viewCreated(View view, Bundle savedInstanceState){

    }
}
