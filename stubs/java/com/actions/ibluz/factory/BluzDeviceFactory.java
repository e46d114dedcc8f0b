package com.actions.ibluz.factory;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for BluzDeviceFactory of the Actions "ibluz" SDK (not served). The device link is not rebuilt:
 * connect() reports the given device connected and disconnect() reports it gone, on the main looper.
 */
public class BluzDeviceFactory {
    /**
     * The stand-in opens no GATT link of its own, so the service UUIDs are not needed.
     */
    public static void setUUID(HashMap<String, UUID> map, boolean ble) {
    }

    public static IBluzDevice getDevice(Context context, String type) {
        return new IBluzDevice() {
            private final Handler main = new Handler(Looper.getMainLooper());
            private OnConnectionListener listener;
            private BluetoothDevice connected;

            @Override
            public void setOnConnectionListener(OnConnectionListener l) {
                listener = l;
            }

            @Override
            public void setAutoConnectDataChanel(boolean auto) {
            }

            @Override
            public void connect(BluetoothDevice device) {
                OnConnectionListener l = listener;
                connected = device;
                if (l != null && device != null) {
                    main.post(() -> l.onConnected(device));
                }
            }

            @Override
            public void disconnect(BluetoothDevice device) {
                OnConnectionListener l = listener;
                if (l != null && connected != null && connected.equals(device)) {
                    connected = null;
                    main.post(() -> l.onDisconnected(device));
                }
            }

            @Override
            public void release() {
                listener = null;
            }

            @Override
            public Object getIO() {
                return this;
            }
        };
    }
}
