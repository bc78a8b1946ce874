/*
 * Detaching and re-attaching in one transaction destroys and rebuilds the fragment's view, so its
 * view setup, including the request, runs again.
 */
package base;

import android.view.View;

import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

/** Kind 0: "retry" on the album register error state builds the screen again, which asks again. */
public final class ClickHandler implements View.OnClickListener {
    public final AlbumRegisterFragment fragment;
    public final int kind;

    public ClickHandler(AlbumRegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // commit is asynchronous: the view is rebuilt when the transaction runs, not during this
        // click.
        fragment.getFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
    }
}
