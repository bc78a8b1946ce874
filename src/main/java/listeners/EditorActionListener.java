/*
 * Turns the keyboard's action on a tag field into a new tag on one of three screens. The screen is
 * chosen by the integer given at construction, and the stored object is cast to that screen's
 * type.
 */
package listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import io.zenderen.zenderen.activity.ArchiveEditActivity;
import io.zenderen.zenderen.activity.ArchiveTagSelectActivity;
import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import io.zenderen.zenderen.models.UploadItem;

/** The keyboard's action on a tag field adds the typed tag: 0 edit screen, 1 tag picker, 2 upload screen. */
public class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Cast in onEditorAction to the screen type that type selects, so the pair must match or a
     * ClassCastException is thrown.
     */
    public final Object activity;
    public final int type;

    public EditorActionListener(Object activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String text = view.getText().toString().trim();
        // Blank or all-space text adds nothing, yet returning true still consumes the action so
        // the keyboard's default handling does not run.
        if (text.isEmpty()) return true;
        UploadItem tag = new UploadItem(text);
        switch (type) {
            case 0:
                ((ArchiveEditActivity) activity).addTag(tag, true);
                break;
            case 1:
                // Only the picker clears the field here, before the tag is added.
                view.setText("");
                ((ArchiveTagSelectActivity) activity).addTag(tag);
                break;
            default:
                ((ArchiveUploadActivity) activity).addItem(tag);
                break;
        }
        return true;
    }
}
