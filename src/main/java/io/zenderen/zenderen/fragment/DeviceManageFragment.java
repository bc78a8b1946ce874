/*
 * Lists the devices registered to the signed-in member and lets one be chosen with a radio button.
 * viewCreated requests the device list with the session token. The reply lands in a live data
 * object paired with the view owner and a ResultObserver built with this fragment. bindDeviceItem
 * fills one row from devices at a given position and wires its row click and radio change
 * listeners, while the action button gets a ViewClickListener built with this fragment.
 */
package io.zenderen.zenderen.fragment;

import session.DeviceInfo;

import app.clicks.ViewClickListener;

import widgets.DeviceCheckListener;
import widgets.RadioToggleListener;

import app.observers.ResultObserver;

import app.listeners.BaseFragment;

import databinding.DeviceManageBinding;

import api.ZenderenApi;

import repository.AccountRepository;
import repository.ResultCallback;

import bindingutil.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.MemberDevice;

import java.util.ArrayList;

import utils.AppUtils;
import strings.StringUtils;

public class DeviceManageFragment extends BaseFragment {
    public DeviceManageBinding binding;
    public ArrayList<MemberDevice> devices = new ArrayList<>();
    public MemberDevice selectedDevice;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "등록기기관리", "DeviceManage");

        binding = (DeviceManageBinding) BindingInflater.inflate(inflater, R.layout.fragment_device_manage, container, false);
        return binding.root;
    }

    @Override
    public final void destroyView() {
        called = true;

        binding = null;
    }

    @Override
    public final void viewCreated(View view, Bundle savedInstanceState) {
        // The live data here is created directly rather than through DeviceInfo.newLiveData as in
        // the album screen.
        String token = DeviceInfo.getToken();
        AccountRepository repository = memberViewModel.repository;
        MutableLiveData liveData = new MutableLiveData();
        ((ZenderenApi) repository.api).getMemberDevices(token).enqueue(new ResultCallback(liveData, 1));
        liveData.e(getViewOwner(), new ResultObserver(10, this));

        // The title string resource is passed through AppUtils.formatTitle before display.
        binding.titleTextView.setText(AppUtils.formatTitle(activity, resources().getString(R.string.device_title_text)));

        binding.actionButton.setOnClickListener(new ViewClickListener(14, this));
    }

    /**
     * position must be a valid index into devices. A name containing "iPhone" (case-sensitive)
     * gets the phone icon and any other name the tablet icon, so "iPad Air" shows the tablet.
     */
    public final void bindDeviceItem(ConstraintLayout parentView, AppCompatImageView deviceIcon, TextView deviceName, TextView currentDeviceText, TextView deviceIdText, RadioButton radioButton, RadioButton otherRadioButton, int position) {
        MemberDevice device = devices.get(position);

        deviceIcon.setImageResource(device.deviceName.contains("iPhone") ? R.drawable.ic_phone : R.drawable.ic_tablet);
        deviceName.setText(device.deviceName);

        // The current-device label is shown only for the device flagged isCurrent.
        currentDeviceText.setVisibility(device.isCurrent ? View.VISIBLE : View.GONE);
        // Builds the text as the device id label, then " : ", then deviceId.
        deviceIdText.setText(StringUtils.concat(resources().getString(R.string.device_id_text), " : ").append(device.deviceId).toString());

        // Tapping anywhere in the row toggles its radio button. A change in its checked state goes
        // to DeviceCheckListener together with otherRadioButton and this device.
        parentView.setOnClickListener(new RadioToggleListener(radioButton, 1));
        radioButton.setOnCheckedChangeListener(new DeviceCheckListener(this, otherRadioButton, device, 1));
    }
}
