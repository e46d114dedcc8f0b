/*
 * Manages one Bluetooth device link as a singleton: it scans, connects over BLE, can bond first
 * and open an RFCOMM socket and headset audio, subscribes to notifications, writes data and
 * retries lost links. The private constructor registers a broadcast receiver for ACL, bond,
 * pairing and adapter-state events and for a custom "action.character_changed" action, so those
 * system events drive the same shared flags (connectedBleMac, isConnected, isConnecting,
 * isBinding, connectCount) as the BluetoothClient callbacks. A Timer task rechecks the link every
 * 6 s and posts startConnect to the handler until a connection stops it. Connection runs
 * startConnect, then connBleDevice, then setNotify and an MTU request. Set the status listener and
 * any UUID config before calling connectBleDeviceByMac or connectBleDeviceByMacAndName.
 */
package com.app.bluetoothlibrary;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;
import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.ArrayMap;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * @descripiton :bzl 操作类(包含蓝牙连接、数据收发)，不与 UI 交互
 */
public final class BzlOperateManager extends BaseBleManager implements InBzlOperations {
    private static final String TAG = BzlOperateManager.class.getSimpleName();
    /**
     * Headset profile proxy stored by serviceListener once connected and cleared when the profile
     * disconnects; releaseBleClient hands it to closeProfileProxy.
     */
    private BluetoothHeadset bluetoothHeadset;
    /**
     * RFCOMM socket opened by connectBt; it is only swapped through the synchronized
     * replaceBtSocket, which closes the previous socket.
     */
    private BluetoothSocket btSocket;
    /**
     * 蓝牙状态监听
     */
    private final BroadcastReceiver blueConnReceiver = new BroadcastReceiver() {
        // Turns system Bluetooth broadcasts and the custom data action into state changes,
        // reconnect attempts and listener calls.
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            BaseBleManager.log(TAG, "(java) blueConnReceiver-----action===" + action);
            // Switching on a null String would throw NullPointerException, so intents without an
            // action stop here.
            if (action == null) {
                return;
            }
            BluetoothDevice device;
            // Arrow-form cases do not fall through, so each action runs only its own block.
            switch (action) {
                case "action.character_changed" -> {
                    // Raw bytes delivered by the custom action go to notifyListeners; data from
                    // BLE notifications takes a different path through EventBus in bleNotify.
                    byte[] byteArrayExtra = intent.getByteArrayExtra("extra.byte.value");
                    if (byteArrayExtra != null) {
                        BaseBleManager.log(TAG, "(java) onReceive-> device data size:" + byteArrayExtra.length);
                        notifyListeners(byteArrayExtra);
                    }
                }
                case BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // 蓝牙开关状态改变
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_TURNING_ON:// do nothing, not needed
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // 蓝牙打开
                            bluetoothOn();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            // 蓝牙正在关闭
                            bluetoothOff();
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            break;
                        default:
                            break;
                    }
                }
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    // 蓝牙配对状态
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    switch (bondState) {
                        case BluetoothDevice.BOND_BONDING:
                            // isBinding stops startConnect from calling createBond a second time
                            // while this bond is in progress.
                            isConnecting = true;
                            isBinding = true;
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            BaseBleManager.log(TAG, "(java)-----bond success===" + device.getName());
                            // Only the device that startConnect asked to bond goes on to the BLE
                            // connection; bonds for other devices are just logged.
                            if (pairDevice != null && device.getAddress().equals(pairDevice.getAddress())) {
                                connBleDevice(device.getAddress());
                            }
                            isBinding = false;
                            break;
                        case BluetoothDevice.BOND_NONE:
                            BaseBleManager.log(TAG, "(java)-----bond fail===" + device.getName() + ",current sdk version: " + Build.VERSION.SDK_INT);
                            isConnecting = false;
                            isBinding = false;
                            // A dropped or refused bond for the pairing target is reported as
                            // failure code 10 on API 26 and above; bleConnectFailure also restarts
                            // the retry timer.
                            if (pairDevice != null && device.getAddress().equals(pairDevice.getAddress())) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    bleConnectFailure(10);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    BaseBleManager.log(TAG, "(java) bond state " + bondState + " ,BluetoothDevice==" + device.getName() + "----" + device.getAddress());
                }
                case BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // The ACL link counts only for targetBleMac, which connBleDevice sets just
                    // before it connects.
                    if (null != device && !StringHelper.isEmpty(targetBleMac) && targetBleMac.equals(device.getAddress())) {
                        connectedBleMac = device.getAddress();
                        connectedBleName = device.getName();
                        // 设备已经建立连接
                        connectCount = 0;
                        isConnected = true;
                        stopAutoReconnect();
                        BaseBleManager.log(TAG, "(java)-----conn state----hasConnected==" + isConnected +"----conBleName==" + connectedBleName + "----conBleMac==" + connectedBleMac);
                    }
                }
                case BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // 断开连接
                    if (device.getAddress().equals(connectedBleMac)) {
                        isConnected = false;
                        releaseBleClient();
                        startAutoConnectTimerTask();
                        BaseBleManager.log(TAG, "(java)-----conn state-----hasConnected==" + isConnected);
                    }
                }
                case BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                    //匹配请求
                    BaseBleManager.log(TAG, "(java) paring request ");
                    BluetoothDevice deviceP = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Pairing requests are answered only for the remembered mac, compared ignoring
                    // case.
                    if (deviceP == null || !deviceP.getAddress().equalsIgnoreCase(connectedBleMac)) {
                        return;
                    }
                    try {
                        // Supplies a fixed PIN through BzlOptionUtils.setPin; a failure is only
                        // logged and pairing continues without it.
                        BzlOptionUtils.setPin(deviceP.getClass(), deviceP, "1234");
                    } catch (Exception e) {
                        BaseBleManager.log(TAG, "(java) set pin error: " + e.getMessage());
                    }
                }
                default -> {
                    // do nothing, not needed
                }
            }
        }
    };
    /**
     * ble 连接状态
     */
    private final BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {
        // Receives BluetoothClient status changes; events for any mac other than connectedBleMac
        // are ignored.
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            BaseBleManager.log(TAG, "(java)mac===" + mac + "----status==" + status + "----isConnected==" + isConnected);
            if (!mac.equalsIgnoreCase(connectedBleMac)) {
                return;
            }

            // The last branch also catches a disconnect that arrives while isConnected is already
            // false: for example, STATUS_DISCONNECTED with isConnected false skips the first
            // branch, fails the second, and reaches remoteDisconnect.
            if (status == STATUS_DISCONNECTED && isConnected) {
                // 设备断开连接
                BaseBleManager.log(TAG, "(java)device disconnected");
                isConnected = false;
                isConnecting = false;
                remoteDisconnect();
            } else if (status == STATUS_CONNECTED) {
                // 连接成功
                isConnected = true;
                isConnecting = false;
                // Name and address come from the adapter's device for this mac, so connectedBleMac
                // takes the adapter's formatting of the address.
                connectedBleName = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).getName();
                connectedBleMac = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).getAddress();
                if (mBluetoothAdapter.isDiscovering()) {
                    mBluetoothClient.stopSearch();
                }
                // stopConnectTimer also resets connectCount to 0.
                stopConnectTimer();
            } else if (status != STATUS_CONNECTED) {
                remoteDisconnect();
            }
        }
    };
    /**
     * 搜索蓝牙到的设备集合
     */
    private final ScanCallback scancallback = new ScanCallback() {
        // Each LE scan result is kept in scanResultList for getManuDataByMac, wrapped in a
        // SearchResultBean for the listener, and added to bluetoothDeviceList unless its name is
        // exactly "NULL". An unnamed device has a null name, which does not equal "NULL", so it is
        // still added.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            scanResultList.add(result);
            int manuDataSize = result.getScanRecord().getManufacturerSpecificData().size();
            BaseBleManager.log(TAG, "(java) onScanResult, MAC: " + result.getDevice().getAddress() + "，callbackType:" + callbackType + ",ManufacturerSpecificData size: " + manuDataSize);
            // Logging covers only one or two manufacturer entries; any further ones are not
            // logged.
            if (manuDataSize == 1) {
                BaseBleManager.log(TAG, "(java) ManuData 1:" + StringUtils.bytesToHex(result.getScanRecord().getManufacturerSpecificData().valueAt(0)) + ",\n" + Arrays.toString(result.getScanRecord().getManufacturerSpecificData().valueAt(0)));
            } else if (manuDataSize == 2) {
                BaseBleManager.log(TAG, "(java) ManuData 1:" + StringUtils.bytesToHex(result.getScanRecord().getManufacturerSpecificData().valueAt(0)) + ",\n" + Arrays.toString(result.getScanRecord().getManufacturerSpecificData().valueAt(0)));
                BaseBleManager.log(TAG, "(java) ManuData 2:" + StringUtils.bytesToHex(result.getScanRecord().getManufacturerSpecificData().valueAt(1)));
            }
            SearchResultBean searchResultBean = new SearchResultBean(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            // Only the first manufacturer entry is used; hexToMacString turns its bytes into the
            // mac that getManuDataByMac later compares with connectedBleMac.
            if (manuDataSize > 0) {
                searchResultBean.setMac(StringUtils.hexToMacString(result.getScanRecord().getManufacturerSpecificData().valueAt(0)));
                searchResultBean.setManuData(result.getScanRecord().getManufacturerSpecificData().valueAt(0));
            }
            if (searchListener != null) {
                searchListener.onDeviceFounded(searchResultBean);
            }
            if (Objects.equals(result.getDevice().getName(), "NULL")) {
                return;
            }
            bluetoothDeviceList.add(result.getDevice());
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            BaseBleManager.log(TAG, "(java) onScanFailed:" + errorCode);
            if (searchListener != null) {
                searchListener.onSearchStopped();
            }
        }
    };
    /**
     * 搜索超时任务
     */
    private final Runnable timeOutRunnable = this::stopLeScan;
    /**
     * 蓝牙服务连接监听
     */
    private final BluetoothProfile.ServiceListener serviceListener = new BluetoothProfile.ServiceListener() {
        // connectBt requests this proxy 1.5 s after it starts its socket thread; a HEADSET proxy
        // is stored and SCO audio routing is switched on.
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            BaseBleManager.log(TAG, "onServiceConnected: " + profile);
            if (profile == BluetoothProfile.HEADSET) {
                bluetoothHeadset = (BluetoothHeadset) proxy;
                AudioManager audioManager = (AudioManager) ContextProvider.get().getContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.setBluetoothScoOn(true);
                audioManager.startBluetoothSco();
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            BaseBleManager.log(TAG, "onServiceDisconnected: " + profile);
            if (profile == BluetoothProfile.HEADSET) {
                bluetoothHeadset = null;
            }
        }
    };

    /**
     * 蓝牙是否打开
     *
     * @return true：已打开
     */
    public boolean bluetoothOpen() {
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 打开蓝牙开关
     */
    public void enableBluetooth() {
        mBluetoothAdapter.enable();
    }

    /**
     * 关闭蓝牙开关
     */
    public void disableBluetooth() {
        mBluetoothAdapter.disable();
    }

    /**
     * 打开蓝牙
     *
     * @param activity    Activity
     * @param requestCode 请求码
     */
    public void openBluetooth(Activity activity, int requestCode) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer comes back through the activity's onActivityResult with this
        // requestCode.
        activity.startActivityForResult(enableBtIntent, requestCode);
    }

    /**
     * 获取日志存储目录
     *
     * @return path
     */
    public String getLogDir() {
        return yakLogToFile.getLogDir();
    }

    /**
     * 获取日志文件列表
     *
     * @return ArrayList<File>
     */
    public ArrayList<File> getLogFiles() {
        return yakLogToFile.getLogFiles();
    }

    /**
     * 获取日志压缩包，结果通过回调返回
     *
     * @param callback InLogZipCallback
     */
    public void getLogZipFile(InLogZipCallback callback) {
        yakLogToFile.getLogZip(callback);
    }

    /**
     * 是否保存日志
     *
     * @param flag true：保存，false：不保存
     */
    @Override
    public void saveLog(boolean flag) {
        super.saveLog(flag);
    }

    /**
     * 设置日志保存的天数
     *
     * @param count > 0 time
     */
    @Override
    public void saveLogCount(int count) {
        super.saveLogCount(count);
    }

    /**
     * 设置mtu值
     *
     * @param maxMtu value
     */
    public void setMtuValue(int maxMtu) {
        // Read by connBleDevice, which requests this MTU after the next successful connection.
        maxMtuValue = maxMtu;
    }

    /**
     * 是否连接
     *
     * @return conn state
     */
    public boolean isConnected() {
        return isConnected;
    }


    /**
     * 设置当前连接设备 mac
     *
     * @param connectedBleMac mac
     */
    public void setConnectedBleMac(String connectedBleMac) {
        // Sets the remembered mac without connecting; the retry task, receiver and
        // releaseBleClient all act on this value.
        BzlOperateManager.connectedBleMac = connectedBleMac;
    }

    public boolean isBoolOtaModeOpen() {
        // While true, the retry task skips every tick; connectBleDeviceByMac sets it back to
        // false.
        return boolOtaModeOpen;
    }

    public void setBoolOtaModeOpen(boolean boolOtaModeOpen) {
        this.boolOtaModeOpen = boolOtaModeOpen;
    }

    public void setOpenBoundDeviceOption(boolean openBondDeviceOption) {
        // Decides whether startConnect bonds first and opens the RFCOMM socket;
        // connectBleDeviceByMac saves it per mac, and the retry task reloads it.
        this.openBoundDeviceOption = openBondDeviceOption;
    }

    /**
     * 开启或关闭特征监听
     *
     * @param open     true：open
     * @param bleMac   连接设备的mac
     * @param serUUID  service uuid
     * @param notiUUID notify uuid
     */
    public void appNotify(boolean open, String bleMac, String serUUID, String notiUUID) {
        // Opening clears any existing subscription, waits 600 ms on the calling thread and then
        // subscribes again, so the caller blocks for that time. UUID.fromString throws
        // IllegalArgumentException on a malformed UUID string.
        if (open) {
            bleUnNotify(bleMac, UUID.fromString(serUUID), UUID.fromString(notiUUID));
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            bleNotify(bleMac, UUID.fromString(serUUID), UUID.fromString(notiUUID), false);
        } else {
            bleUnNotify(bleMac, UUID.fromString(serUUID), UUID.fromString(notiUUID));
        }
    }

    public Context getmContext() {
        return ContextProvider.get().getContext();
    }

    /**
     * ble 连接重试
     */
    private void startAutoConnectTimerTask() {
        // The Timer and task are created lazily and reused; scheduling an already scheduled task
        // makes Timer throw IllegalStateException, which is caught and logged, so calling this
        // again while the timer runs adds no second schedule.
        if (autoConnectTimer == null) {
            autoConnectTimer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    BaseBleManager.log(TAG, "run timer task -> isConnected: " + isConnected + " , connectedBleMac: " + connectedBleMac + " , isConnecting： " + isConnecting + ", bluetooth open: " + bleEnable() + ", connect count: " + connectCount + ",boolOtaModeOpen:" + boolOtaModeOpen);
                    // An OTA session or a connection still in progress skips the whole tick.
                    if (!boolOtaModeOpen && !isConnecting) {
                        if (!isConnected && !connectedBleMac.isEmpty() && bleEnable()) {
                            // The bond option saved for this mac by connectBleDeviceByMac is
                            // reloaded, and startConnect runs on the handler rather than on the
                            // timer thread.
                            openBoundDeviceOption = mmkv.decodeBool(connectedBleMac + bondTag);
                            handler.post(() -> startConnect(connectedBleMac));
                        }
                        // The failure notice fires when connectCount is a multiple of
                        // reTryConnectNumber above it: with reTryConnectNumber 3, counts 6, 9 and
                        // 12 notify, but 3 does not.
                        if (connectCount % reTryConnectNumber == 0 && connectCount > reTryConnectNumber) {
                            connectFailureNotice(4);
                        }
                        // An emptied mac, as disBleDeviceByMac leaves it, makes the task cancel
                        // its own timer.
                        if (connectedBleMac.isEmpty()) {
                            stopConnectTimer();
                        }
                    }
                }
            };
        }
        try {
            autoConnectTimer.schedule(timerTask, 1000, 6000);
        } catch (Exception e) {
            log(TAG, "startAutoConnectTimerTask: " + e.getMessage());
        }
        log(TAG, "startAutoConnectTimerTask: ");
    }

    /**
     * ble 连接定时任务取消
     */
    private void stopConnectTimer() {
        // Zeroing connectCount restarts the count toward failure notices. Both references are
        // nulled because a cancelled Timer cannot schedule again, so startAutoConnectTimerTask
        // must build fresh objects.
        connectCount = 0;
        if (autoConnectTimer != null) {
            autoConnectTimer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        autoConnectTimer = null;
        timerTask = null;
        log(TAG, "stopConnectTimer: ");
    }

    /**
     * Creates the single instance lazily with a double null check inside a class lock; the
     * constructor takes its context from ContextProvider.
     */
    public static BzlOperateManager getBzlOperateManagerInstance() {
        if (mBzlOperateManager == null) {
            synchronized (BzlOperateManager.class) {
                if (mBzlOperateManager == null) {
                    mBzlOperateManager = new BzlOperateManager();
                }
            }
        }
        return mBzlOperateManager;
    }

    private BzlOperateManager() {
        log(TAG, "BzlOperateManager:yak sdk version:  1.1.3");
        // MMKV is initialized before defaultMMKV is used; it stores the per-mac bond flag and
        // manufacturer data.
        MMKV.initialize(ContextProvider.get().getContext());
        mmkv = MMKV.defaultMMKV();
        bluetoothOperations = new BluetoothOperations(ContextProvider.get().getContext());
        mBluetoothClient = new BluetoothClient(ContextProvider.get().getContext());
        // Subscribes to exactly the actions that blueConnReceiver handles.
        IntentFilter filter = new IntentFilter();
        //bond state
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        //蓝牙状态
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("action.character_changed");
        // On API 26 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so other
        // apps' broadcasts cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextProvider.get().getContext().registerReceiver(blueConnReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextProvider.get().getContext().registerReceiver(blueConnReceiver, filter);
        }
        BluetoothManager bm = (BluetoothManager) ContextProvider.get().getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bm.getAdapter();
    }

    private void initBleBroadCast() {
        // Starts LE advertising with default settings and an empty payload; both callbacks only
        // call the base implementation, so success or failure triggers no action.
        BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser().startAdvertising(new AdvertiseSettings.Builder().build(), new AdvertiseData.Builder().build(), new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                super.onStartSuccess(settingsInEffect);
            }

            @Override
            public void onStartFailure(int errorCode) {
                super.onStartFailure(errorCode);
            }
        });
    }

    /**
     * 获取宿主app的版本号
     *
     * @return versionCode
     */
    public int getHostAppVersion() {
        PackageManager manager = ContextProvider.get().getContext().getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(ContextProvider.get().getContext().getPackageName(), 0);
            // If the package lookup fails, the previous hostAppVersion value is returned
            // unchanged.
            hostAppVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hostAppVersion;
    }

    @Override
    public BluetoothOperations getBluetoothOperations() {
        return bluetoothOperations;
    }

    private void bluetoothOn() {
        // With no remembered mac, turning Bluetooth on does nothing. Otherwise the retry timer
        // starts and a 5 s scan refills bluetoothDeviceList, which the bond path searches.
        if (connectedBleMac.isEmpty()) {
            return;
        }
        startAutoConnectTimerTask();
        startScanBleDevice(searchListener, 5000);
    }

    private void bluetoothOff() {
        // Sends failure code 3, stops retrying and clears both flags; the client is released only
        // on API 26 and below.
        connectFailureNotice(3);
        stopAutoReconnect();
        isConnecting = false;
        isConnected = false;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            releaseBleClient();
        }
    }

    private void bleConnectFailure(int connectFailedCode) {
        isConnecting = false;
        // The listener call is posted to the handler, while the retry timer restarts at once.
        handler.post(() -> {
            if (bleConnectStatusListener != null) {
                bleConnectStatusListener.onBleConnectFailed(connectFailedCode);
            }
        });
        startAutoConnectTimerTask();
    }

    private void remoteDisconnect() {
        // Failure code 5 is sent only after more than two attempts, that is when connectCount is 3
        // or more.
        if (connectCount > 2) {
            connectFailureNotice(5);
        }
        isConnected = false;
        isConnecting = false;
        releaseBleClient();
        startAutoConnectTimerTask();
    }

    /**
     * 开启自动连接，之前保存有连接成功的mac
     */
    @Override
    public void startAutoReconnect(String autoMac) {
        // An empty mac is ignored; otherwise the first attempt comes about 1 s later, on the
        // timer's initial delay.
        if (!StringHelper.isEmpty(autoMac)) {
            BzlOperateManager.connectedBleMac = autoMac;
            startAutoConnectTimerTask();
        }
    }

    /**
     * 停止自动重连：
     */
    @Override
    public void stopAutoReconnect() {
        stopConnectTimer();
    }

    /**
     * 开始扫描蓝牙，结果回调到 listener
     */
    @Override
    @Deprecated
    public void startScanBleDevice(final SearchListener listener, int searchTime, final int searchTimes) {
        // Searches through BluetoothClient with a request built from searchTime and searchTimes;
        // found devices follow the same "NULL"-name rule as the LE scan.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(searchTime, searchTimes).build();
        mBluetoothClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                // bluetoothDeviceList is cleared only when the search actually starts.
                searchStart(listener);
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                if (listener != null) {
                    listener.onDeviceFounded(new SearchResultBean(device.device, device.rssi, device.scanRecord));
                }
                if (Objects.equals(device.device.getName(), "NULL")) {
                    return;
                }
                bluetoothDeviceList.add(device.device);
            }

            @Override
            public void onSearchStopped() {
                if (listener != null) {
                    listener.onSearchStopped();
                }
            }

            @Override
            public void onSearchCanceled() {
                // A cancelled search is reported to the listener in the same way as a normal stop.
                if (listener != null) {
                    listener.onSearchStopped();
                }
            }
        });
    }

    /**
     * Stores the listener for scancallback and stopLeScan. scanResultList is not cleared here, so
     * getManuDataByMac sees results from every scan so far.
     */
    private void searchStart(SearchListener listener) {
        if (listener != null) {
            listener.onSearchStart();
        }
        this.searchListener = listener;
        // 每次搜索的时候将之前的设备集合清空
        bluetoothDeviceList.clear();
    }

    /**
     * 开始扫描蓝牙，结果回调到 listener
     *
     * @param listener   SearchListener
     * @param searchTime scan time
     */
    @Override
    public void startScanBleDevice(final SearchListener listener, int searchTime) {
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.isEnabled();
        }
        searchStart(listener);
        // Low-latency mode with an empty filter list reports every advertising device.
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        ArrayList<ScanFilter> filters = new ArrayList<>();
        // The scanner is null while the adapter is off; no scan starts, but the timeout is still
        // scheduled.
        if (BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner() != null) {
            BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().startScan(filters, scanSettings, scancallback);
        }
        // Removing a pending timeout first means a new scan gets its full window: with searchTime
        // 5000, stopLeScan runs 5 s after this call.
        handler.removeCallbacks(timeOutRunnable);
        handler.postDelayed(timeOutRunnable, searchTime);
    }

    /**
     * 停止扫描蓝牙
     */
    @Override
    public void stopScan() {
        // Stops only the BluetoothClient search used by the deprecated overload, not the LE
        // scanner.
        if (mBluetoothClient != null) {
            mBluetoothClient.stopSearch();
        }
    }

    /**
     * 停止扫描蓝牙
     */
    @Override
    public void stopLeScan() {
        // Removing the timeout keeps a manual stop and the timed stop from both firing; the
        // listener hears of the stop only when a scanner exists.
        handler.removeCallbacks(timeOutRunnable);
        BluetoothLeScanner bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(scancallback);
            if (searchListener != null) {
                searchListener.onSearchStopped();
            }
        }
    }

    /**
     * 获取当前设备的厂商数据
     *
     * @return byte[]
     */
    @Override
    public byte[] getManuDataByMac() {
        // With no scan results, the bytes stored for the mac are returned, possibly null.
        // Otherwise each result whose first manufacturer entry decodes to connectedBleMac is
        // stored, and the last match wins. With no match the stored bytes are used, and an empty
        // array is returned when nothing was stored.
        if (scanResultList.isEmpty()) {
            return mmkv.decodeBytes(connectedBleMac);
        }
        byte[] deviceManuData = new byte[0];
        for (ScanResult result : scanResultList) {
            if (result.getScanRecord().getManufacturerSpecificData().size() > 0) {
                String manuDataMac = StringUtils.hexToMacString(result.getScanRecord().getManufacturerSpecificData().valueAt(0));
                if (manuDataMac.equalsIgnoreCase(connectedBleMac)) {
                    deviceManuData = result.getScanRecord().getManufacturerSpecificData().valueAt(0);
                    mmkv.encode(connectedBleMac, deviceManuData);
                }
            }
        }
        if (deviceManuData.length == 0) {
            byte[] storedManuData = mmkv.decodeBytes(connectedBleMac);
            if (storedManuData != null) {
                deviceManuData = storedManuData;
            }
        }
        BaseBleManager.log(TAG, "(java) getManuDataByMac size:" + deviceManuData.length);
        return deviceManuData;
    }

    /**
     * 根据蓝牙设备mac连接蓝牙，并主动触发首次连接 ble
     *
     * @param bleMac 连接蓝牙mac
     */
    @Override
    public void connectBleDeviceByMac(String bleMac) {
        // The bond option is saved under mac plus bondTag for the retry task. stopConnectTimer
        // clears any running retry cycle and resets connectCount before the first attempt runs at
        // once.
        this.boolOtaModeOpen = false;
        mmkv.encode(bleMac + bondTag, openBoundDeviceOption);
        stopConnectTimer();
        startConnect(bleMac);
    }

    /**
     * 根据 uuid 配置和蓝牙设备mac连接蓝牙，并主动触发首次连接 ble
     *
     * @param yakConfig uuid 配置
     * @param bleMac    连接设备的mac
     */
    @Override
    public void connectBleDeviceByMacAndName(String yakConfig, String bleMac) {
        // The UUIDs used by setNotify and by writes are updated before connecting, so this
        // connection already uses the new config.
        YakConstantEnum.updateConfig(yakConfig);
        log(TAG, "(java) service: " + YakConstantEnum.YAK_SERVICE_UUID + ", write: " + YakConstantEnum.YAK_WRITE_UUID + ", notify: " + YakConstantEnum.YAK_NOTIFY_UUID);
        connectBleDeviceByMac(bleMac);
    }

    private void startConnect(String bleMac) {
        // An invalid address reports failure code 2, and bleConnectFailure also restarts the retry
        // timer with that same address.
        if (!BluetoothAdapter.checkBluetoothAddress(bleMac)) {
            BaseBleManager.log(TAG, "(java) mac format error");
            bleConnectFailure(2);
            return;
        }
        connectedBleMac = bleMac;
        // The bond path runs on API 26 and above. A bonded device connects BLE and then RFCOMM. An
        // unbonded one with no bond in progress gets createBond, and the receiver's BOND_BONDED
        // event later calls connBleDevice. A device still bonding gets no action here.
        if (openBoundDeviceOption) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pairDevice = getSearchedDeviceByMac(bleMac);
                BaseBleManager.log(TAG, "connectBleDeviceByMac bound state: " + pairDevice.getBondState());
                if (pairDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    connBleDevice(bleMac);
                    if (pairDevice != null) {
                        connectBt(pairDevice);
                    }
                } else if (pairDevice.getBondState() == BluetoothDevice.BOND_NONE && !isBinding) {
                    pairDevice.createBond();
                }
            } else {
                connBleDevice(bleMac);
            }
        } else {
            connBleDevice(bleMac);
        }
    }

    private void connectBt(final BluetoothDevice device) {
        // socket.connect blocks, so the RFCOMM connection, made through a reflected
        // createRfcommSocket on channel 1, runs on its own thread.
        new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                Method method = device.getClass().getMethod("createRfcommSocket", int.class);
                socket = (BluetoothSocket) method.invoke(device, 1);
                socket.connect();
                replaceBtSocket(socket);
            } catch (IOException | InvocationTargetException | NoSuchMethodException |
                     IllegalAccessException e) {
                e.printStackTrace();
            } finally {
                // On failure the new socket is not btSocket and gets closed; after a successful
                // replaceBtSocket it equals btSocket and stays open.
                if (socket != null && socket != btSocket) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        // The headset proxy is requested 1.5 s later on the handler, independent of whether the
        // socket connected.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取 HEADSET Proxy
                mBluetoothAdapter.getProfileProxy(ContextProvider.get().getContext(), serviceListener, BluetoothProfile.HEADSET);
            }
        }, 1500);
    }

    /**
     * Closes the held RFCOMM socket and holds the given one, kept open while the link lives.
     */
    private synchronized void replaceBtSocket(BluetoothSocket socket) {
        // releaseBleClient passes null, which closes the held socket and leaves none;
        // synchronization orders this against the socket thread's own swap.
        if (btSocket != null) {
            try {
                btSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        btSocket = socket;
    }

    /**
     * Prefers a device found by the last search, matched by exact address string; otherwise the
     * adapter's device for the mac, so a valid address always gives a device.
     */
    private BluetoothDevice getSearchedDeviceByMac(String mac) {
        BaseBleManager.log(TAG, "(java) getSearchedDeviceByMac--mac=" + mac + ", search list: " + bluetoothDeviceList.size());
        for (BluetoothDevice device : bluetoothDeviceList) {
            if (Objects.equals(device.getAddress(), mac)) {
                return device;
            }
        }
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    /**
     * ble 连接失败重试次数。
     *
     * @param retryNumber num
     */
    @Override
    public void setReTryConnectNumber(int retryNumber) {
        // Used as the modulus in the retry task's failure-notice check.
        reTryConnectNumber = retryNumber;
    }

    /**
     * 连接 Ble
     */
    private synchronized void connBleDevice(String mac) {
        BaseBleManager.log(TAG, "(java) connBleDevice--mac=" + mac + ", connBleDevice count:" + connectCount);
        // Tests connectedBleMac for six hex pairs separated by colons or dashes; on a mismatch it
        // returns without any listener callback.
        if (!connectedBleMac.matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$")) {
            log(TAG, "connBleDevice: " + new IllegalAccessException("mac does not meet the requirements and the process is aborted").getMessage());
            return;
        }
        //连接准备
        connectPrepareStatus();
        // targetBleMac lets the receiver's ACL_CONNECTED branch recognize this device.
        targetBleMac = mac;
        //注册连接监听
        mBluetoothClient.registerConnectStatusListener(mac, connectStatusListener);
        // Up to 5 connect retries with a 10 s timeout, and up to 100 service-discovery retries
        // with a 10 s timeout.
        BleConnectOptions options = new BleConnectOptions.Builder().setConnectRetry(5).setConnectTimeout(10000).setServiceDiscoverRetry(100).setServiceDiscoverTimeout(10000).build();
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothClient.stopSearch();
        }
        isConnecting = true;
        // One count per attempt. The retry task and remoteDisconnect read it; stopConnectTimer and
        // the ACL_CONNECTED event reset it.
        connectCount = connectCount + 1;
        //连接设备
        mBluetoothClient.connect(mac, options, (code, data) -> {
            BaseBleManager.log(TAG, "(java) connect--onResponse--------code==" + code);
            if (code == REQUEST_SUCCESS) {
                isConnecting = false;
                if (bleConnectStatusListener != null) {
                    bleConnectStatusListener.onBleConnected(mac, code);
                }
                setNotify(mac, YakConstantEnum.YAK_SERVICE_UUID, YakConstantEnum.YAK_NOTIFY_UUID);
                //设置 mtu
                mBluetoothClient.requestMtu(mac, maxMtuValue, (int i, Integer integer) -> {
                    log(TAG, "(java) requestMtu---onResponse---i==" + i + "---integer==" + String.valueOf(integer));
                    deviceConnected(mac, code);
                });
            } else {
                startAutoConnectTimerTask();
            }
        });
    }

    private void connectPrepareStatus() {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.connectPrepare();
        }
    }

    private void bleDisconnect() {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.onBleDisconnect(connectedBleMac);
        }
    }

    private void deviceConnected(String mac, int code) {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.onCharacteristicConnected(mac, code);
        }
    }

    /**
     * 设置 notify
     *
     * @param mac                  mac
     * @param yakServiceUUID       YAK_SERVICE_UUID
     * @param yakCharacterNotifyId YAK_NOTIFY_UUID
     */
    private synchronized void setNotify(String mac, UUID yakServiceUUID, UUID yakCharacterNotifyId) {
        // Clearing before subscribing leaves one fresh subscription on the characteristic.
        bleUnNotify(mac, yakServiceUUID, yakCharacterNotifyId);
        bleNotify(mac, yakServiceUUID, yakCharacterNotifyId, true);
    }

    /**
     * 取消 notify
     *
     * @param mac                  mac
     * @param yakServiceUUID       YAK_SERVICE_UUID
     * @param yakCharacterNotifyId YAK_NOTIFY_UUID
     */
    private void bleUnNotify(String mac, UUID yakServiceUUID, UUID yakCharacterNotifyId) {
        // The unnotify result code is only logged; the subscribe that follows does not wait on it.
        mBluetoothClient.unnotify(mac, yakServiceUUID, yakCharacterNotifyId, code -> BaseBleManager.log(TAG, "(java) setNotify, bleMac: " + mac + ", serUUID：" + yakServiceUUID + ", notiUUID： " + yakCharacterNotifyId));
    }

    /**
     * 激活特征监听
     *
     * @param mac                  mac
     * @param yakServiceUUID       YAK_SERVICE_UUID
     * @param yakCharacterNotifyId YAK_NOTIFY_UUID
     */
    private void bleNotify(String mac, UUID yakServiceUUID, UUID yakCharacterNotifyId, boolean log) {
        // Each notification marks the link connected and posts the bytes to the default EventBus
        // in an ArrayMap under "bluetooth_data"; they do not go to the message listeners.
        // onResponse sets isConnected from the result, and code -1 restarts the retry timer.
        mBluetoothClient.notify(mac, yakServiceUUID, yakCharacterNotifyId, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                BaseBleManager.log(TAG, "(java)onNotify,service: " + service.toString() + " character: " + character.toString() + "\n(java)receive data=" + StringHelper.bytesToHex(value));
                isConnected = true;
                ArrayMap<String, byte[]> eventBusMsgers = new ArrayMap<>();
                eventBusMsgers.put("bluetooth_data", value);
                EventBus.getDefault().post(eventBusMsgers);
            }

            @Override
            public void onResponse(int code) {
                BaseBleManager.log(TAG, "(java)notify--onResponse--------code==" + code);
                isConnected = code == REQUEST_SUCCESS;
                if (code == -1) {
                    startAutoConnectTimerTask();
                }
            }
        });
    }

    private void notifyListeners(byte[] targetData) {
        // The registered list wins over the single listener: with two registered listeners both
        // get the same MsgBean, and the single listener is skipped.
        log(TAG, "(java) notifyListeners:" + (allMsgListeners != null ? allMsgListeners.size() : "null"));
        MsgBean msgBean = new MsgBean(System.currentTimeMillis(), targetData);
        //通知全部添加监听器的对象
        if (allMsgListeners != null && !allMsgListeners.isEmpty()) {
            for (AllMsgListener allMsgListener : allMsgListeners) {
                allMsgListener.receiveMsg(msgBean);
            }
            return;
        }
        //通知单个添加的对象
        if (allMsgListener != null) {
            allMsgListener.receiveMsg(msgBean);
        }

    }

    /**
     * Tears down the headset proxy, RFCOMM socket and BLE link with its listener, queued requests
     * and cache. connectedBleMac is kept, so the retry timer can reconnect to it afterwards.
     */
    private void releaseBleClient() {
        log(TAG, "(java) releaseBleClient.....");
        mBluetoothAdapter.closeProfileProxy(BluetoothHeadset.HEADSET, bluetoothHeadset);
        replaceBtSocket(null);
        if (!StringHelper.isEmpty(connectedBleMac) && mBluetoothClient != null) {
            mBluetoothClient.disconnect(connectedBleMac);
            if (openBoundDeviceOption) {
                // The boolean returned by removePairDevice replaces the flag; the retry task later
                // reloads the saved value from MMKV before it connects.
                openBoundDeviceOption = BzlOptionUtils.removePairDevice(mBluetoothAdapter, connectedBleMac);
            }
        }
        mBluetoothClient.unregisterConnectStatusListener(connectedBleMac, connectStatusListener);
        mBluetoothClient.clearRequest(connectedBleMac, 0);
        mBluetoothClient.refreshCache(connectedBleMac);
        mBluetoothClient.stopSearch();
        isConnected = false;
        pairDevice = null;
    }

    private void connectFailureNotice(int connectFailedCode) {
        // Posted to the handler. Codes sent from this class are 3 when the adapter turns off, 4
        // from the retry count and 5 after repeated remote drops; onBleDisconnect follows with the
        // current mac.
        handler.post(() -> {
            if (bleConnectStatusListener != null) {
                bleConnectStatusListener.onCharacterConnectFailed(connectedBleMac, connectFailedCode);
                bleDisconnect();
            }
        });
    }

    private boolean bleEnable() {
        // Asks BluetoothClient whether Bluetooth is on, not mBluetoothAdapter.
        return mBluetoothClient.isBluetoothOpened();
    }

    /**
     * 断开蓝牙连接，断开连接/退出应用时调用
     */
    @Override
    public void disBleDeviceByMac() {
        //取消通知
        bleUnNotify(connectedBleMac, YakConstantEnum.YAK_SERVICE_UUID, YakConstantEnum.YAK_NOTIFY_UUID);
        //释放蓝牙请求
        releaseBleClient();
        //这里清空 mac
        connectedBleMac = "";
        // releaseBleClient runs before the mac is cleared because it disconnects and unregisters
        // by that mac. With the mac empty, the retry task would also stop itself, and
        // stopAutoReconnect cancels it now.
        connectedBleName = "";
        //停止连接
        stopAutoReconnect();

    }

    /**
     * 获取当前连接设备mac
     *
     * @return String mac
     */
    @Override
    public String getConnectedBleMac() {
        return connectedBleMac;
    }

    /**
     * 获取当前连接设备名称
     *
     * @return String name
     */
    @Override
    public String getConnectedBleName() {
        return connectedBleName;
    }

    /**
     * 获取当前连接设备的 BluetoothDevice
     *
     * @return BluetoothDevice
     */
    @Override
    public BluetoothDevice getConnectDevice() {
        // Returns null when no mac is remembered; otherwise a searched device or the adapter's
        // device for the mac.
        if (StringHelper.isEmpty(connectedBleMac)) {
            return null;
        }
        return getSearchedDeviceByMac(connectedBleMac);
    }

    /**
     * 获取所有设备消息（只保留一个对象，之前的会被覆盖）
     *
     * @param allMsgListener 通知到设备消息对象
     */
    @Override
    public void setAllMsgListener(AllMsgListener allMsgListener) {
        // notifyListeners uses this single listener only when no listeners are registered, but
        // writeDataToDevice always reports sends to it.
        this.allMsgListener = allMsgListener;
    }

    @Override
    public void setBleConnectStatusListener(OnBleConnectStatusListener bleConnectStatusListener) {
        // Gets connect lifecycle callbacks: failure and disconnect notices are posted to the
        // handler, while connect success arrives from the BluetoothClient callback.
        this.bleConnectStatusListener = bleConnectStatusListener;
    }

    /**
     * 向特征写入数据
     *
     * @param data                 byte 数据
     * @param deviceResponseListener callback
     */
    private synchronized void writeDataToDevice(byte[] data, DeviceResponseListener deviceResponseListener) {
        // sendTime is taken before any check, so the echoed SendMsgBean carries the request time.
        // When not connected, the listener gets 5 and the echo carries -999. Otherwise the write
        // goes without response to the configured write UUID; the listener gets 3 on success, 4
        // otherwise, and the echo carries the raw code.
        final long sendTime = System.currentTimeMillis();
        if (!isConnected) {
            log(TAG, "(java)device not connected");
            if (deviceResponseListener != null) {
                deviceResponseListener.onResponse(5);
            }
            if (allMsgListener != null) {
                allMsgListener.sendMsg(new SendMsgBean(sendTime, data, -999));
            }
            return;
        }
        log(TAG, "(java)send data,mac===" + connectedBleMac + "----- 16 data==" + StringHelper.bytesToHex(data) + "-----byte data==" + Arrays.toString(data));
        mBluetoothClient.writeNoRsp(connectedBleMac, YakConstantEnum.YAK_SERVICE_UUID, YakConstantEnum.YAK_WRITE_UUID, data, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                BaseBleManager.log(TAG, "(java)----command send---code===" + code + "---data===" + Arrays.toString(data));
                if (deviceResponseListener != null) {
                    deviceResponseListener.onResponse(code == REQUEST_SUCCESS ? 3 : 4);
                }
                if (allMsgListener != null) {
                    allMsgListener.sendMsg(new SendMsgBean(sendTime, data, code));
                }
            }
        });
    }

    /**
     * 发送数据的方法，所有方法都要通过该方法发送数据给设备
     *
     * @param data     发送的数据
     * @param listener 发送结果通知消息
     */
    @Override
    public void onWriteData(byte[] data, DeviceResponseListener listener) {
        // Null or empty data returns early and the listener gets no callback.
        if (data == null || data.length <= 0) {
            log(TAG, "onWriteData: " + new Exception("no data found to be send to remote device....").getMessage());
            return;
        }
        writeDataToDevice(data, listener);
    }

    /**
     * 注册设备消息监听
     *
     * @param allMsgListener AllMsgListener
     */
    @Override
    public void registerListeners(AllMsgListener allMsgListener) {
        // The list is created on first use; a listener already present, by equals, is not added
        // twice.
        if (allMsgListeners == null) {
            allMsgListeners = new ArrayList<>();
        }
        if (!allMsgListeners.contains(allMsgListener)) {
            allMsgListeners.add(allMsgListener);
        }
    }

}
