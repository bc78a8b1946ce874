package io.zenderen.zenderen.fragment;

public class VoiceArtistHomeFragment extends app.listeners.BaseFragment {
}
