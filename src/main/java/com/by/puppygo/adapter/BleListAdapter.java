/*
 * Shows Bluetooth devices by name, with the name view registered for child clicks so the host can
 * react to the chosen device.
 */
package com.by.puppygo.adapter;

import android.bluetooth.BluetoothDevice;

import com.by.puppygo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BleListAdapter extends BaseQuickAdapter {


    protected BleListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        helper.setText(R.id.action_name, ((BluetoothDevice) item).getName()).addOnClickListener(R.id.action_name);
    }
}
