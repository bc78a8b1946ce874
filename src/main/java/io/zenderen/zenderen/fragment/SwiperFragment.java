package io.zenderen.zenderen.fragment;

public class SwiperFragment extends app.listeners.BaseFragment {
}
