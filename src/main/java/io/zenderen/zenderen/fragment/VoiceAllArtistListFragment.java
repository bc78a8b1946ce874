package io.zenderen.zenderen.fragment;

public class VoiceAllArtistListFragment extends app.listeners.BaseFragment {
}
