/*
 * Screen that only inflates the camera layout through BindingInflater and sets its root as the
 * content view, leaving all other behaviour to BaseActivity.
 */
package io.zenderen.zenderen.activity;

import bindingutil.BindingInflater;

import app.observers.BaseActivity;

import databinding.CameraBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import io.zenderen.zenderen.R;

public class CameraActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        int flags = CameraBinding.DEFAULT_FLAGS;
        this.setContentView(((CameraBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_camera, null, false)).root);
    }
}
