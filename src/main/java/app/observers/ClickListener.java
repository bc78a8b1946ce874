/*
 * On click, passes the album number held by the register screen back to the screen that started
 * it, with card number 0 and result code 9000, then closes the register screen.
 */
package app.observers;

import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;

/** kind 2: the registered album's button returns to the caller to open it (result 9000, card 0). */
public final class ClickListener implements View.OnClickListener {
    public final AlbumRegisterActivity activity;
    public final int kind;

    public ClickListener(AlbumRegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("album_no", activity.albumNoValue);
        intent.putExtra("card_no", 0);
        // The result has to be set before finish so that the caller receives this intent.
        activity.setResult(9000, intent);
        activity.finish();
    }
}
