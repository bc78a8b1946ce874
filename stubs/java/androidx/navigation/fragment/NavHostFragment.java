// Stand-in for androidx.navigation.fragment.NavHostFragment: hosts the destinations of the graph named by app:navGraph.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NavHostFragment extends androidx.fragment.app.Fragment {
    public int graphId;
    boolean defaultNavHost;
    navigation.IntroNavigator navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("navGraph")) graphId = attrs.getAttributeResourceValue(i, 0);
            if (attrs.getAttributeName(i).equals("defaultNavHost")) defaultNavHost = attrs.getAttributeBooleanValue(i, false);
        }
    }

    /** getNavController */
    public final navigation.IntroNavigator b0() {
        if (navController == null) navController = new navigation.IntroNavigator(this);
        return navController;
    }

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // Saved state is not read here, unlike the real host, which restores its controller's back
        // stack from it.
        if (graphId != 0 && b0().backStack.isEmpty()) b0().setGraph(graphId, A);
        // The default host takes the back key while it has a destination to go back to.
        if (defaultNavHost && getActivity() instanceof androidx.appcompat.app.AppCompatActivity)
            ((androidx.appcompat.app.AppCompatActivity) getActivity()).getOnBackPressedDispatcher().a(this, new androidx.activity.OnBackPressedCallback(true) {
                @Override
                public void a() {
                    if (!b0().popBackStack()) getActivity().finish();
                }
            });
    }

    @Override
    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(getId());
        return view;
    }
}
