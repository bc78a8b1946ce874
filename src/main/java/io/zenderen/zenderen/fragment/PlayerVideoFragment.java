package io.zenderen.zenderen.fragment;

public class PlayerVideoFragment extends app.listeners.BaseFragment {
}
