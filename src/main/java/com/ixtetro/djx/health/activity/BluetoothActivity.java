/*
 * Lets the user scan for Bluetooth Low Energy devices, pick one from a list, connect to it with a
 * fixed service and characteristic set, send typed text and see sent and received bytes as hex.
 * Two sources of events feed the screen: the BLEManager listeners and a system broadcast receiver
 * for discovery and adapter state. Both wrap each event in a Message, and mHandler turns it into
 * view updates and the shared fields curConnState and curBluetoothDevice. onClick reads those
 * fields to decide whether connect, disconnect or send may go ahead, so the buttons only act on
 * state the handler has already recorded.
 */
package com.ixtetro.djx.health.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.BluetoothDevicesAdapter;
import com.ixtetro.djx.health.utils.androidble.ble.BLEManager;
import com.ixtetro.djx.health.utils.androidble.ble.OnBleConnectListener;
import com.ixtetro.djx.health.utils.androidble.ble.OnDeviceSearchListener;
import com.ixtetro.djx.health.utils.androidble.model.BLEDevice;
import com.ixtetro.djx.health.utils.androidble.permission.PermissionListener;
import com.ixtetro.djx.health.utils.androidble.permission.PermissionRequest;
import com.ixtetro.djx.health.utils.androidble.util.TypeConversion;

import java.util.ArrayList;
import java.util.List;

import lib.extend.util.TextUtil;
import lib.network.model.NetworkResponse;

/**
 * Fills in the BaseActivity hooks; the network hooks are left empty or return null, and the
 * Bluetooth setup lives in setViewsValue.
 */
public class BluetoothActivity extends BaseActivity {
    private static final String TAG = "BluetoothActivity";
    /**
     * Passed with READ_UUID and WRITE_UUID to connectBleDevice to pick the GATT service and the
     * characteristics used for reading and writing; all three use the 128-bit form built on the
     * Bluetooth base UUID.
     */
    public static final String SERVICE_UUID = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static final String READ_UUID = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_UUID = "0000ff02-0000-1000-8000-00805f9b34fb";

    public static final String SET_TIME_CMD = "070505";
    public static final String SET_TIME_RES = "06";

    public static final String GET_DATA_CMD = "07010A12";
    public static final String GET_DATA_RES = "07020B0014";

    public static final String SET_TIMER_CMD = "07103000";
    public static final String SET_TIMER_RES = "31";

    //查询设备信息
    public static final String DEV_INFO_RES = "04";

    public static final String DEV_DATA_RES = "32";

    /**
     * Message codes for mHandler; each callback sets one as msg.what and the switch in
     * handleMessage dispatches on it, so every value must stay distinct.
     */
    private static final int CONNECT_SUCCESS = 1;
    private static final int CONNECT_FAILURE = 2;
    private static final int DISCONNECT_SUCCESS = 3;
    private static final int SEND_SUCCESS = 4;
    private static final int SEND_FAILURE = 5;
    private static final int RECEIVE_SUCCESS = 6;
    private static final int RECEIVE_FAILURE = 7;
    private static final int START_DISCOVERY = 8;
    private static final int STOP_DISCOVERY = 9;
    private static final int DISCOVERY_DEVICE = 10;
    private static final int DISCOVERY_OUT_TIME = 11;
    private static final int SELECT_DEVICE = 12;
    private static final int BT_OPENED = 13;
    private static final int BT_CLOSED = 14;

    /**
     * Assigned in initData; setViewsValue and the connect button pass it to BLEManager, so
     * initData has to run before either.
     */
    private Context mContext;
    private BLEManager bleManager;

    private String title;
    private TextView mTvTitle;
    private Button btSearch;
    private TextView tvCurConState;
    private Button btConnect;
    private Button btDisconnect;
    private TextView tvName;
    private TextView tvAddress;
    private EditText etSendMsg;
    private Button btSend;
    private TextView tvSendResult;
    private TextView tvReceive;

    private LinearLayout llDeviceList;
    private LinearLayout llDataSendReceive;
    private ListView lvDevices;
    private BluetoothDevicesAdapter lvDevicesAdapter;

    /**
     * Location permissions requested by initPermissions when the views are set up.
     */
    private String[] requestPermissionArray = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,//精确位置
            Manifest.permission.ACCESS_COARSE_LOCATION//大概位置
    };

    /**
     * Replaced by the list passed to onDenied; it is only logged.
     */
    private List<String> deniedPermissionList = new ArrayList<>();

    private BLEBroadcastReceiver bleBroadcastReceiver;

    /**
     * Starts false and is written only by mHandler: true on CONNECT_SUCCESS, false on
     * CONNECT_FAILURE and DISCONNECT_SUCCESS, and onClick reads it to gate connect, disconnect and
     * send.
     */
    private boolean curConnState = false;
    /**
     * Null until a list row is tapped and SELECT_DEVICE is handled; the connect button passes it
     * to connectBleDevice as it is.
     */
    private BluetoothDevice curBluetoothDevice;

    @Override
    public void initTitleBar() {

    }

    @Override
    public Object onNetworkResponse(int jsonParserType, NetworkResponse response)  throws Exception {
        return null;
    }

    @Override
    public void onNetworkSuccess(int jsonParserType, Object jsonObject) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        mContext = this;
        // May be null when the starter sent no "title" extra; setViewsValue only shows it when it
        // is not empty.
        title = getIntent().getStringExtra("title");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bluetooth;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findView(R.id.tv_title);
        btSearch = (Button) findView(R.id.bt_search);
        tvCurConState = (TextView) findView(R.id.tv_cur_con_state);
        btConnect = (Button) findView(R.id.bt_connect);
        btDisconnect = (Button) findView(R.id.bt_disconnect);
        tvName = (TextView) findView(R.id.tv_name);
        tvAddress = (TextView) findView(R.id.tv_address);
        etSendMsg = (EditText) findView(R.id.et_send_msg);
        btSend = (Button) findView(R.id.bt_to_send);
        tvSendResult = (TextView) findView(R.id.tv_send_result);
        tvReceive = (TextView) findView(R.id.tv_receive_result);

        llDeviceList = (LinearLayout) findView(R.id.ll_device_list);
        llDataSendReceive = (LinearLayout) findView(R.id.ll_data_send_receive);
        lvDevices = (ListView) findView(R.id.lv_devices);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.bt_search);
        setOnClickListener(R.id.bt_connect);
        setOnClickListener(R.id.bt_disconnect);
        setOnClickListener(R.id.bt_to_send);

        if(TextUtil.isNotEmpty2(title)) {
            mTvTitle.setText(title);
        }

        lvDevicesAdapter = new BluetoothDevicesAdapter(this);
        lvDevices.setAdapter(lvDevicesAdapter);
        // A tapped row ends any running scan before the device is handed on, because a connection
        // is not made while searching.
        lvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are BLEDevice objects; only the wrapped BluetoothDevice is
                // passed on.
                BLEDevice bleDevice = (BLEDevice) lvDevicesAdapter.getItem(position);
                BluetoothDevice dev = bleDevice.getBluetoothDevice();
                if(bleManager != null) {//连接设备时需要停止搜索设备
                    bleManager.stopDiscoveryDevice();
                }

                //handler UI线程添加设备地址数据
                Message msg = new Message();
                msg.what = SELECT_DEVICE;
                msg.obj = dev;
                // The field update goes through SELECT_DEVICE so curBluetoothDevice and the name
                // and address views are set in one place in handleMessage.
                mHandler.sendMessage(msg);
            }
        });

        // Permissions and the broadcast receiver are set up before the manager, so adapter-state
        // broadcasts caused by openBluetooth below already have a receiver.
        initPermissions();

        initBLEBroadcastReceiver();

        bleManager = new BLEManager();
        // When initBle reports no Low Energy support, the user gets a toast and the method returns
        // before trying to switch Bluetooth on.
        if(bleManager.initBle(mContext) == false){
            Log.d(TAG, "该设备不支持低功耗蓝牙");

            Toast.makeText(mContext, "该设备不支持低功耗蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }

        if(bleManager.isEnable() == false){ //如果蓝牙未打开，则打开
            bleManager.openBluetooth(mContext, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A running scan is stopped before the disconnect so no search callbacks arrive for a
        // destroyed screen.
        if(bleManager != null) {
            if(bleManager.isDiscovery() == true) {
                bleManager.stopDiscoveryDevice();
            }
            bleManager.disConnectDevice();
        }

        // Pairs with registerReceiver in initBLEBroadcastReceiver; it runs unconditionally, so
        // setViewsValue must have registered the receiver first.
        unregisterReceiver(bleBroadcastReceiver);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onClick(View v) {
        // Dispatches on the ids registered with setOnClickListener in setViewsValue.
        int vId = v.getId();

        if(vId == R.id.iv_back) {
            this.finish();
        } else if(vId == R.id.bt_search) {
            // Searching hides the send and receive panel and shows the device list;
            // CONNECT_SUCCESS swaps them back.
            llDataSendReceive.setVisibility(View.GONE);
            llDeviceList.setVisibility(View.VISIBLE);
            searchBtDevice();
        } else if(vId == R.id.bt_connect) {
            // Connect is refused while curConnState is true; that flag only turns true once
            // services are discovered, so a second tap during a pending connection is not refused.
            if(curConnState == true) {
                Toast.makeText(this, "当前设备已连接", Toast.LENGTH_SHORT).show();
                return;
            }

            if(bleManager != null) {
                BluetoothDevice dev = curBluetoothDevice;
                //连接选中的蓝牙设备
                bleManager.connectBleDevice(mContext, dev, 15*1000, SERVICE_UUID, READ_UUID, WRITE_UUID, onBleConnectListener);
            }
        } else if(vId == R.id.bt_disconnect) {
            // Disconnect is refused while not connected; the disconnect callback then posts
            // DISCONNECT_SUCCESS, which clears curConnState.
            if(curConnState == false) {
                Toast.makeText(this, "当前设备未连接", Toast.LENGTH_SHORT).show();
                return;
            }

            if(bleManager != null) {
                bleManager.disConnectDevice();
            }
        } else if(vId == R.id.bt_to_send) {
            if(curConnState == true) {
                String sendMsg = etSendMsg.getText().toString();
                // Only a zero-length string is refused; text made of spaces is passed on to
                // BLEManager.sendMessage unchanged.
                if(sendMsg.isEmpty()) {
                    Toast.makeText(this, "发送数据为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(bleManager != null) {
                    bleManager.sendMessage(sendMsg);
                }

            } else {
                Toast.makeText(this, "请先连接当前设备", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initPermissions() {
        // The result arrives through the listener: onGranted only logs, onDenied stores and logs
        // the denied names.
        new PermissionRequest().requestRuntimePermission(this, requestPermissionArray, new PermissionListener() {
            @Override
            public void onGranted() {
                Log.d(TAG, "所有权限已被授予");
            }

            @Override
            public void onDenied(List<String> permissionList) {
                deniedPermissionList = permissionList;

                for(String per : deniedPermissionList) {
                    Log.e(TAG, "被拒绝权限：" + per);
                }
            }
        });
    }

    /**
     * Listens for scan start, scan end and adapter on/off changes; onDestroy unregisters the same
     * receiver.
     */
    private void initBLEBroadcastReceiver() {
        bleBroadcastReceiver = new BLEBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        registerReceiver(bleBroadcastReceiver, intentFilter);
    }

    private class BLEBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "BLEBroadcastReceiver-->action:" + action);

            // System scan start and end show and dismiss the loading dialog, besides posting
            // START_DISCOVERY or STOP_DISCOVERY.
            if(TextUtils.equals(action, BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {//开始搜索设备
                Message msg = new Message();
                msg.what = START_DISCOVERY;
                mHandler.sendMessage(msg);
                showLoadingDialog();
            } else if(TextUtils.equals(action, BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) { //搜索设备结束
                Message msg = new Message();
                msg.what = STOP_DISCOVERY;
                mHandler.sendMessage(msg);
                dismissLoadingDialog();
            } else if(TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {//蓝牙状态变化
                // Defaults to 0 when the extra is missing; only STATE_OFF and STATE_ON are
                // forwarded, so the turning-on and turning-off states are ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if(state == BluetoothAdapter.STATE_OFF) { //手机蓝牙关闭
                    Message msg = new Message();
                    msg.what = BT_CLOSED;
                    mHandler.sendMessage(msg);
                } else if(state == BluetoothAdapter.STATE_ON) { //手机蓝牙打开
                    Message msg = new Message();
                    msg.what = BT_OPENED;
                    mHandler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * 搜索蓝牙设备
     */
    @SuppressLint("MissingPermission")
    private void searchBtDevice() {
        // Stops a scan already in progress and clears the list so each search starts from an empty
        // list, then shows the loading dialog and starts a new scan with onDeviceSearchListener.
        if(bleManager == null) {
            Log.d(TAG, "searchBtDevice()-->bleManager == null");
            return;
        }

        // Restarting a running scan would otherwise leave two searches feeding the same list.
        if(bleManager.isDiscovery() == true) {
            bleManager.stopDiscoveryDevice();
        }

        if(lvDevicesAdapter != null) {
            lvDevicesAdapter.clear();
        }

        Message msg = new Message();
        msg.what = START_DISCOVERY;
        mHandler.sendMessage(msg);

        // Dismissed again by onDeviceSearchListener.stopDiscovery or by the
        // ACTION_DISCOVERY_FINISHED broadcast.
        showLoadingDialog();

        //开始搜索设备 handler UI线程设置View
        bleManager.startDiscoveryDevice(onDeviceSearchListener, 15*1000);
    }

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that creates the
     * activity, and every view and field change below runs on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_DISCOVERY: //开始扫描
                    Log.d(TAG, "开始搜索设备...");
                    break;
                case STOP_DISCOVERY: //结束扫描
                    Log.d(TAG, "停止搜索设备...");
                    break;
                case SELECT_DEVICE:
                    // msg.obj must match what each sender put there: a BluetoothDevice here, a
                    // BLEDevice for DISCOVERY_DEVICE, byte arrays for send and receive results.
                    BluetoothDevice btDe = (BluetoothDevice) msg.obj;
                    tvName.setText(btDe.getName());
                    tvAddress.setText(btDe.getAddress());

                    curBluetoothDevice = btDe;
                    break;
                case DISCOVERY_DEVICE: //发现新设备
                    BLEDevice dev = (BLEDevice) msg.obj;
                    // The label shows the adapter count after the add, so it reflects whatever
                    // addDevice kept.
                    lvDevicesAdapter.addDevice(dev);
                    tvCurConState.setText("已搜索到设备数量：" + lvDevicesAdapter.getCount());
                    break;
                case SEND_SUCCESS:
                    byte[] sendTempMsg = (byte[]) msg.obj;

                    // The whole array is converted, so the text shows every byte that was written;
                    // for example two bytes give a length of 2 and their hex form.
                    String sendMsgRes = TypeConversion.bytes2HexString(sendTempMsg, sendTempMsg.length);
                    tvSendResult.setText("发送数据成功，长度" + sendTempMsg.length  + "--> " +sendMsgRes);
                    break;
                case SEND_FAILURE:
                    byte[] sendTempMsg2 = (byte[]) msg.obj;

                    String sendFailMsgRes = TypeConversion.bytes2HexString(sendTempMsg2, sendTempMsg2.length);
                    tvSendResult.setText("发送数据失败，长度" + sendTempMsg2.length  + "--> " +sendFailMsgRes);
                    break;
                case RECEIVE_SUCCESS:
                    byte[] receiveTempMsg = (byte[]) msg.obj;

                    String res = TypeConversion.bytes2HexString(receiveTempMsg, receiveTempMsg.length);
                    tvReceive.setText("接收数据成功，长度" + receiveTempMsg.length  + "--> " +res);
                    break;
                case RECEIVE_FAILURE:
                    // Unlike the other data codes this one carries a String, the error text from
                    // onReceiveError, shown as it is.
                    String receiveTempMsg2 = (String) msg.obj;
                    tvReceive.setText(receiveTempMsg2);
                    break;
                // Sent only after service discovery succeeds, not on the bare link, so sending is
                // enabled only once the characteristics are found.
                case CONNECT_SUCCESS: //连接成功
                    Log.d(TAG, "连接成功");
                    tvCurConState.setText("连接成功");

                    curConnState = true;

                    llDataSendReceive.setVisibility(View.VISIBLE);
                    llDeviceList.setVisibility(View.GONE);
                    break;
                case CONNECT_FAILURE: //连接失败
                    Log.d(TAG, "连接失败");
                    tvCurConState.setText("连接失败");
                    // Failure covers both a failed link and failed service discovery, since both
                    // callbacks post this code.
                    curConnState = false;
                    break;
                case DISCONNECT_SUCCESS: //设备断开
                    Log.d(TAG, "断开成功");
                    tvCurConState.setText("断开成功");
                    curConnState = false;
                    break;
                case BT_OPENED:
                    Log.d(TAG, "系统蓝牙已打开");
                    break;
                case BT_CLOSED:
                    Log.d(TAG, "系统蓝牙已关闭");
                    break;
            }
        }
    };

    /**
     * Runs the search callbacks through mHandler so the list and counter are only touched on the
     * handler's thread.
     */
    private OnDeviceSearchListener onDeviceSearchListener = new OnDeviceSearchListener() {
        @Override
        public void onDeviceFound(BLEDevice bleDevice) {
            //handler UI线程添加设备地址数据
            Message msg = new Message();
            msg.what = DISCOVERY_DEVICE;
            msg.obj = bleDevice;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onDiscoveryOutTime() {//扫描超时
            Message msg = new Message();
            msg.what = DISCOVERY_OUT_TIME;
            mHandler.sendMessage(msg);
        }

        @Override
        public void stopDiscovery() {//停止扫描
            Message msg = new Message();
            msg.what = STOP_DISCOVERY;
            mHandler.sendMessage(msg);
            // Ends the loading dialog shown by searchBtDevice when the manager reports the scan
            // has stopped.
            dismissLoadingDialog();
        }
    };

    /**
     * Only failure, disconnect, service discovery, receive, write and receive-error callbacks post
     * messages; the connecting, bare-connect, RSSI and MTU callbacks do nothing.
     */
    private OnBleConnectListener onBleConnectListener = new OnBleConnectListener() {
        @Override
        public void onConnecting(BluetoothGatt gatt, BluetoothDevice device) {
            //连接过程中

        }

        @Override
        public void onConnectSuccess(BluetoothGatt gatt, BluetoothDevice device, int status) {
            //连接成功

        }

        @Override
        public void onConnectFailure(BluetoothGatt gatt, BluetoothDevice device, String exception, int errorCode) {
            //连接异常
            Log.d(TAG, "OnBleConnectListener-->onConnectFailure-->exception:" + exception + ";status:" + errorCode);

            //handler UI线程设置View
            Message msg = new Message();
            msg.what = CONNECT_FAILURE;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onDisConnecting(BluetoothGatt gatt, BluetoothDevice device) {
            //断开连接中

        }

        @Override
        public void onDisConnectSuccess(BluetoothGatt gatt, BluetoothDevice device, int status) {
            //断开成功

            Message msg = new Message();
            msg.what = DISCONNECT_SUCCESS;
            // The status is boxed into an Integer; the handler sets the state text without reading
            // it.
            msg.obj = status;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onServiceDiscoverySucceed(BluetoothGatt gatt, BluetoothDevice device, int status) {
            //发现设备可用服务和特征值成功

            Message msg = new Message();
            msg.what = CONNECT_SUCCESS;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onServiceDiscoveryFailed(BluetoothGatt gatt, BluetoothDevice device, String failMsg) {
            //发现设备可用服务和特征值失败
            Log.d(TAG, "OnBleConnectListener-->onServiceDiscoveryFailed-->failMsg:" + failMsg);

            //handler UI线程设置View
            Message msg = new Message();
            msg.what = CONNECT_FAILURE;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onReceiveMessage(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] msg) {
            //接收到数据 处理

            Message dataMsg = new Message();
            dataMsg.what = RECEIVE_SUCCESS;
            // The raw bytes are handed over and shown as hex by the RECEIVE_SUCCESS case.
            dataMsg.obj = msg;
            mHandler.sendMessage(dataMsg);
        }

        @Override
        public void onWriteSuccess(BluetoothGatt gatt, BluetoothDevice device, byte[] msg) {
            Message msgData = new Message();
            msgData.what = SEND_SUCCESS;
            msgData.obj = msg;
            mHandler.sendMessage(msgData);
        }

        @Override
        public void onWriteFailure(BluetoothGatt gatt, BluetoothDevice device, byte[] msg, String errorMsg) {
            // The error text is only logged; the handler shows the bytes that failed to write.
            Log.d(TAG, "OnBleConnectListener-->onWriteFailure-->errorMsg:" + errorMsg);

            Message msgData = new Message();
            msgData.what = SEND_FAILURE;
            msgData.obj = msg;
            mHandler.sendMessage(msgData);
        }

        @Override
        public void onReadRssi(BluetoothGatt gatt, int rssi, int status) {

        }

        @Override
        public void onMTUSetSuccess(String successMTU, int gattStatus) {

        }

        @Override
        public void onMTUSetFailure(String failMTU) {

        }

        @Override
        public void onReceiveError(String msg) {
            //接收数据错误

            Message msgData = new Message();
            msgData.what = RECEIVE_FAILURE;
            // The String error message travels as msg.obj and is shown in place of the receive
            // result.
            msgData.obj = msg;
            mHandler.sendMessage(msgData);
        }
    };

}
