/*
 * Exposes only one SwitchCompat, found by id at construction; the layout's other views are not
 * bound here.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import io.zenderen.zenderen.R;

public class FullscreenAudioPlayerBinding extends androidx.databinding.ViewDataBinding {
    public final SwitchCompat vocalSwitch;

    public FullscreenAudioPlayerBinding(View root) {
        super(root);
        vocalSwitch = root.findViewById(R.id.vocal_switch);
    }
}
