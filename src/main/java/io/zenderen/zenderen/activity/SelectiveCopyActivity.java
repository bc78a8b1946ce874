package io.zenderen.zenderen.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.observers.BaseActivity;

/** Shows the "text" extra as selectable text, so a part of it can be copied. */
public class SelectiveCopyActivity extends BaseActivity {
    public TextView contentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentText = new TextView(this);
        contentText.setTextIsSelectable(true);
        contentText.setText(getIntent().getStringExtra("text"));
        setContentView(contentText);
    }
}
