/*
 * Plain dialog that inflates the popup layout through data binding and gives its window a
 * transparent background. Both its cancel and ok buttons only dismiss it through
 * DismissClickListener.
 */
package app.cardentry;

import app.databinding.PopupBinding;
import app.popup.PopupCallback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import java.util.Objects;
import io.zenderen.zenderen.R;

public final class PopupDialog extends Dialog {
    public PopupCallback callback;
    public PopupBinding binding;

    public PopupDialog(Context activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PopupBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_popup, null, false);
        setContentView(binding.y);
        Window window = getWindow();
        // Throws before any styling or wiring when the dialog has no window.
        Objects.requireNonNull(window);
        // With a transparent window background, only the inflated layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        binding.cancelButton.setOnClickListener(new DismissClickListener(this, 0));
        binding.okButton.setOnClickListener(new DismissClickListener(this, 1));
    }
}
