package com.app.bluetoothlibrary;

import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public final class BluetoothOperations implements InBluetoothOperation {
    private static final int REQUEST_ENABLE_BT = 0x1000;
    BluetoothAdapter bluetoothAdapter;
    private final Context mContext;

    public BluetoothOperations(Context context) {
        mContext = context;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    //蓝牙是否存在
    @Override
    public boolean isSupportBluetooth() {
        return (bluetoothAdapter != null);
    }

    //开启蓝牙
    @Override
    public void enableBluetooth(Context context) {
        // Throws rather than returning when the device has no Bluetooth adapter; disableBluetooth
        // does the same.
        if (bluetoothAdapter == null) {
            throw new UnsupportedOperationException("The device does not support this operation");
        }

        if (!bluetoothAdapter.isEnabled()) {
            // Above API 28 the user is asked through a system dialog, and context must be an
            // Activity or the cast throws; the result comes to its onActivityResult with
            // REQUEST_ENABLE_BT. Older systems switch the adapter directly, and the change
            // completes asynchronously.
            if (Build.VERSION.SDK_INT > 28) {
                // 新系统需通过系统界面请求开启蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ((Activity) context).startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                bluetoothAdapter.enable();
            }

        }
    }

    //停用蓝牙
    @Override
    public void disableBluetooth() {
        if (bluetoothAdapter == null) {
            throw new UnsupportedOperationException("The device does not support this operation");
        }

        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }
    }

    //请求让本设备可被发现
    @Override
    public void deviceDiscoverable() {
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        // Discoverable window in seconds. NEW_TASK is required because mContext need not be an
        // Activity.
        final int duration = 200;
        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, duration);
        discoverableIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(discoverableIntent);
    }

    //蓝牙是否开启
    @Override
    public boolean isBluetoothOpen() {
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    //gps 是否打开
    public boolean isGpsOPen() {
        LocationManager locationManager
                = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS或网络定位是否开启
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean net = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either GPS or network location counts as open.
        if (gps || net) {
            return true;
        }
        return false;
    }

    //打开GPS定位功能
    public void openGPS(Context context) {
        // Above API 28 this only opens the location settings screen; the user must switch location
        // on.
        if (Build.VERSION.SDK_INT > 28) {

            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // TODO 此功能老android 是否有效未知 !
            Intent GPSIntent = new Intent();
            GPSIntent.setClassName("com.android.settings",
                    "com.android.settings.widget.SettingsAppWidgetProvider");
            GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
            GPSIntent.setData(Uri.parse("custom:3"));
            try {
                PendingIntent.getBroadcast(mContext, 0, GPSIntent, PendingIntent.FLAG_ONE_SHOT);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
