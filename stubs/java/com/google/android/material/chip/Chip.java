// Stand-in for com.google.android.material.chip.Chip (C = its check listener).
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A plain CheckBox here, drawn without chip styling.
 */
public class Chip extends CheckBox {
    public OnCheckedChangeListener C;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        C = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
