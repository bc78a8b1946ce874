package manager;

import java.util.function.Consumer;

import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

/** The account-link dialog's answer: once accepted, the album is registered. */
public final class ResultCallback implements Consumer<Boolean> {
    public final AlbumRegisterFragment fragment;

    public ResultCallback(int kind, AlbumRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean accepted) {
        if (accepted) {
            fragment.fandingAccepted = true;
            fragment.requestRegister();
        }
    }
}
