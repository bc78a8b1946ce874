/*
 * Reacts to edits of a tag field, and only afterTextChanged does work. On the edit and upload
 * screens, the suggestion list becomes a single row holding the trimmed text, or is hidden through
 * the screen's reset when the text is blank. On the picker, a trailing space or newline commits
 * the tag.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import io.zenderen.zenderen.activity.ArchiveEditActivity;
import io.zenderen.zenderen.activity.ArchiveTagSelectActivity;
import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import io.zenderen.zenderen.models.UploadItem;

/**
 * Typing in a tag field: 0 (edit screen) and 2 (upload screen) offer the typed tag as a suggestion
 * and hide the list when the field is empty; 1 (tag picker) adds the tag once a space ends it.
 */
public class TagTextWatcher implements TextWatcher {
    public final int type;
    public final Object activity;

    public TagTextWatcher(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        switch (type) {
            case 0: {
                ArchiveEditActivity edit = (ArchiveEditActivity) activity;
                if (text.isEmpty()) {
                    edit.resetInput();
                    return;
                }
                // The list holds just the current text, so each keystroke replaces the previous
                // suggestion rather than adding to it.
                edit.tagItems.clear();
                edit.tagItems.add(new UploadItem(text));
                edit.binding.recyclerSuggestions.setVisibility(View.VISIBLE);
                edit.adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                // The untrimmed text is needed here because trimming removes the very space that
                // ends a tag: typing "red " commits "red".
                String raw = s.toString();
                if (!text.isEmpty() && (raw.endsWith(" ") || raw.endsWith("\n"))) {
                    // Clearing fires this watcher again with empty text, which returns without
                    // adding anything.
                    s.clear();
                    ((ArchiveTagSelectActivity) activity).addTag(new UploadItem(text));
                }
                return;
            }
            default: {
                ArchiveUploadActivity upload = (ArchiveUploadActivity) activity;
                if (text.isEmpty()) {
                    upload.hideSuggestions();
                    return;
                }
                upload.photoList.clear();
                upload.photoList.add(new UploadItem(text));
                upload.binding.recyclerView.setVisibility(View.VISIBLE);
                upload.adapter.notifyDataSetChanged();
            }
        }
    }
}
