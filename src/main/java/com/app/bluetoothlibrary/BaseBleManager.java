package com.app.bluetoothlibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Handler;

import com.app.bluetoothlibrary.log.YakLogToFile;
import com.inuker.bluetooth.library.BluetoothClient;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseBleManager {

    protected static YakLogToFile yakLogToFile;//须是静态变量, 那样才能在多个子类(BLE mananger)中共享同一个

    protected volatile static BzlOperateManager mBzlOperateManager;



    protected BluetoothOperations bluetoothOperations = null;
    protected SearchListener searchListener;
    protected BluetoothClient mBluetoothClient = null;
    protected BluetoothAdapter mBluetoothAdapter = null;
    protected boolean isBinding;
    protected boolean isConnecting;
    /**
     * Static, so the connected state, MAC and name are shared by every manager subclass rather
     * than kept per instance.
     */
    protected static boolean isConnected = false;//是否已经连接
    protected static String connectedBleMac = "";// 当前连接到上的蓝牙地址

    protected static String connectedBleName = "";// 当前连接到上的蓝牙名称

    protected String targetBleMac = "";//蓝牙地址

    /* 数据接收相关*/
    protected OnBleConnectStatusListener bleConnectStatusListener;
    protected AllMsgListener allMsgListener;//发送与接收的信息
    protected List<AllMsgListener> allMsgListeners;
    /**
     * new Handler() binds to the calling thread's Looper, so subclasses must be constructed on a
     * thread that has one, such as the main thread.
     */
    protected final Handler handler = new Handler();
    protected Timer autoConnectTimer;
    protected TimerTask timerTask;
    protected MMKV mmkv;

    protected BluetoothDevice pairDevice = null;

    protected final List<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();
    protected final List<ScanResult> scanResultList = new ArrayList<>();

    protected int hostAppVersion = 0;//客户APP的版本 ( 非 AAR版本 )
    protected int maxMtuValue = 247;//APP设置蓝牙设备最大数据包
    protected int reTryConnectNumber = 10;
    protected boolean boolOtaModeOpen = false;
    protected boolean openBoundDeviceOption = false;//开启绑定设备判断功能
    protected final String bondTag = "_boundOpen:";//key suffix for the bound-device option
    protected int connectCount = 0;//apk 当前重连的次数

    public BaseBleManager() {
        if (yakLogToFile == null) {
            yakLogToFile = new YakLogToFile();
        }
    }

    /**
     * Relies on yakLogToFile being set by the constructor; calling this before any manager has
     * been constructed throws NullPointerException.
     */
    protected static void log(String tag, String message) {
        yakLogToFile.bleLog(tag, message);
    }

    /*是否将log 保存到本地*/
    protected void saveLog(boolean bol) {
        yakLogToFile.setSaveLogToFIle(bol);
    }

    /*保存log*/
    protected void saveLogCount(int count) {
        yakLogToFile.setMaxKeepFileNum(count);
    }
}
