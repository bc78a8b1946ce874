package io.zenderen.zenderen.fragment;

public class VoiceBookFragment extends app.listeners.BaseFragment {
}
