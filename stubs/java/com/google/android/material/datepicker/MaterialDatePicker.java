// Stand-in for com.google.android.material.datepicker.MaterialDatePicker (x0 = input mode, c0 = switch mode).
package com.google.android.material.datepicker;

public class MaterialDatePicker extends androidx.fragment.app.Fragment {
    public int x0 = 1;

    public void c0(int inputMode) {
        x0 = inputMode;
    }
}
