/*
 * Binds the player menu's close button, its optionContainer (id layout_list) and its title; bind
 * only wraps the constructor, so each call makes a new binding.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class PlayerMenuBinding extends androidx.databinding.ViewDataBinding {
    public final View closeButton;
    public final ViewGroup optionContainer;
    public final TextView title;

    public PlayerMenuBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.button_close);
        optionContainer = root.findViewById(R.id.layout_list);
        title = root.findViewById(R.id.view_list_title);
    }

    public static PlayerMenuBinding bind(View root) {
        return new PlayerMenuBinding(root);
    }
}
