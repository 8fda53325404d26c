/*
 * The app object sets a static instance, opens the greenDAO database and keeps one DaoSession for
 * the whole app. It also holds the robot link as public fields that screens and the BLE service
 * read and write. displayConnectState asks for an A2DP proxy, and a listener receives it later.
 * disconnect and close act on the BluetoothGatt that BleService stores here.
 */
package com.by.puppygo.activity;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;

import com.by.puppygo.bean.BeanDaoMaster;
import com.by.puppygo.bean.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: opens the database, tracks the open activities and holds the state of the
 * link to the robot (its device, name, gatt and whether it is connected).
 */
public class BaseApplication extends Application {

    /**
     * This is set in onCreate, so getInstance returns null until the application has been created.
     */
    private static BaseApplication instance;

    public BluetoothDevice bluetoothDevice;
    public DaoSession daoSession;
    public boolean connected;
    public String deviceName;
    public boolean programmePlaying;
    /**
     * addActivity appends to this list without checking for duplicates.
     */
    public List<Activity> activityList = new ArrayList<>();
    public String connectedName;
    public BluetoothGatt bluetoothGatt;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // With version 1 and the file name given here, onCreate runs only when "puppygo.db" does
        // not exist yet, and it creates every table through BeanDaoMaster.
        DatabaseOpenHelper helper = new DatabaseOpenHelper(this, "puppygo.db", 1) {
            @Override
            public void onCreate(Database db) {
                BeanDaoMaster.createAllTables(db);
            }
        };
        // getWritableDatabase opens the file, or creates it on first launch and runs the onCreate
        // above. The session is built only after that.
        daoSession = new BeanDaoMaster(helper.getWritableDatabase()).createSession();
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger(this));
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /** Asks the A2DP profile for its connected devices; BleProfileListener checks them. */
    public void displayConnectState() {
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter != null && adapter.isEnabled()) {
            // getProfileProxy answers asynchronously, so BleProfileListener gets the proxy after
            // this method has returned. When Bluetooth is off or missing, nothing is asked.
            adapter.getProfileProxy(this, new BleProfileListener(this), BluetoothProfile.A2DP);
        }
    }

    public void disconnect() {
        if (bluetoothGatt != null) {
            // This only drops the connection and keeps the object. close releases it and nulls the
            // field, so calling close a second time does nothing.
            bluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }
}
