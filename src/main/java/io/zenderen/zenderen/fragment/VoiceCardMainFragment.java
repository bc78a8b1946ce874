package io.zenderen.zenderen.fragment;

public class VoiceCardMainFragment extends app.listeners.BaseFragment {
}
