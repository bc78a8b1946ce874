package io.zenderen.zenderen.fragment;

public class VoiceMyArtistListFragment extends app.listeners.BaseFragment {
}
