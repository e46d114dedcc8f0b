package com.app.bluetoothlibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * The static methods log through BaseBleManager.log, which needs a manager to have been
 * constructed first.
 */
public class BzlOptionUtils extends BaseBleManager {
    private static final String TAG = "BzlOptionUtils";

    /**
     * Unpairs every bonded device on the adapter; does nothing when the adapter is null.
     */
    public static void removePairDevice(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter != null) {
            // 移除 bond 设备
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice item : pairedDevices) {
                unpairDevice(item);
            }
        }
    }

    /**
     * Returns false once the device matching tempMac, ignoring case, has been unpaired. Returns
     * true when none matches or the adapter is null. tempMac must not be null while any device is
     * bonded.
     */
    public static boolean removePairDevice(BluetoothAdapter bluetoothAdapter, String tempMac) {
        if (bluetoothAdapter != null) {
            // 移除 bond 设备
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice item : pairedDevices) {
                if (tempMac.equalsIgnoreCase(item.getAddress())) {
                    unpairDevice(item);
                    return false;
                }
            }
        }
        return true;
    }

    //取消用户配对
    public static void unpairDevice(BluetoothDevice device) {
        // Cancels a bond in progress, then re-reads the state so a bond that completed meanwhile
        // is also removed. Hidden methods are called by reflection, and failures are only logged.
        if (device != null) {
            if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                try {
                    Method m = BluetoothDevice.class.getMethod("cancelBondProcess",
                            (Class[]) null);
                    boolean r = (Boolean) m.invoke(device, (Object[]) null);
                    log(TAG, "unpairDevice: " + r);
                } catch (Exception e) {
                    log(TAG, e.getMessage());
                }
            }

            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                try {
                    Method m = BluetoothDevice.class.getMethod("removeBond", (Class[]) null);
                    boolean r = (Boolean) m.invoke(device, (Object[]) null);
                    log(TAG, "(java) unpairDevice: " + r);
                } catch (Exception e) {
                    log(TAG, e.getMessage());
                }
            }
        }
    }

    //与设备配对
    static public boolean setPin(Class<? extends BluetoothDevice> btClass, BluetoothDevice btDevice,
                                 String pin) throws Exception {
        Boolean returnValue;
        // getDeclaredMethod looks only in btClass itself, so pass BluetoothDevice.class. The pin
        // bytes use the platform default charset. Returns true whenever no exception is thrown.
        Method setPinMethod = btClass.getDeclaredMethod("setPin", byte[].class);
        returnValue = (Boolean) setPinMethod.invoke(btDevice, pin.getBytes());
        log(TAG, "(java) set pin: " + returnValue);
        return true;
    }

    //取消配对时的用户输入
    static public boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice device)
            throws Exception {
        Method cancelPairingUserInputMethod = btClass.getMethod("cancelPairingUserInput");
        Boolean returnValue = (Boolean) cancelPairingUserInputMethod.invoke(device);
        return returnValue;
    }

    //cancelBondProcess()
    static public boolean cancelBondProcess(Class<?> btClass, BluetoothDevice device)
            throws Exception {
        Method cancelBondProcessMethod = btClass.getMethod("cancelBondProcess");
        Boolean returnValue = (Boolean) cancelBondProcessMethod.invoke(device);
        return returnValue;
    }

    //setPairingConfirmation()
    static public void setPairingConfirmation(Class<?> btClass, BluetoothDevice device,
                                              boolean confirm) throws Exception {
        Method setPairingConfirmation = btClass.getDeclaredMethod("setPairingConfirmation",
                boolean.class);
        setPairingConfirmation.invoke(device, confirm);
    }

}
