/*
 * Connects to a wearable through the vendor's DataKernelManager and turns its callbacks into
 * string results. setDataKernelManager must run first: it gets the settings, control and data-sync
 * handlers with the three listeners and sends the control init request, which sets up implControl
 * for ecgStart and ecgStop. Settings and sync responses go as text to the result LiveData. During
 * an ECG session, control responses fill three lists, and these go to Callback as JSON with the
 * profile token once a response-1 result finds them all non-empty. Connection events become
 * toasts, the codes "1000" and "9999" on Callback, and a saved DeviceFile.
 */
package com.ixtetro.djx.health.activity.yak;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.app.bluetoothlibrary.BluetoothOperations;
import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.bluetoothlibrary.OnBleConnectStatusListener;
import com.app.yakimplibrary.DataKernelManager;
import com.app.yakimplibrary.DataMode;
import com.app.yakimplibrary.InControlResponse;
import com.app.yakimplibrary.InDataSyncResponse;
import com.app.yakimplibrary.InSettingsResponse;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.control.ConEcgUploadBeanResp;
import com.app.yakimplibrary.beans.control.ControlEcgResp;
import com.app.yakimplibrary.beans.control.EcgRiskInfoBean;
import com.app.yakimplibrary.beans.control.EnControlOption;
import com.app.yakimplibrary.impl.EnRequestMode;
import com.app.yakimplibrary.impl.ImplControl;
import com.app.yakimplibrary.impl.ImplDataSync;
import com.app.yakimplibrary.impl.ImplSetting;
import com.ixtetro.djx.health.model.Profile;

import java.util.ArrayList;
import java.util.List;

import lib.extend.util.ToastUtil;

/**
 * 设备连接管理类
 * 使用说明：
 * 1、setDataKernelManager(dataKernelManager); dataKernelManager为设备类，此方法传入设备类
 * 2、setOnBleConnectStatusListener(); 设置蓝牙连接接口
 * 3、result.observe(); 结果返回值通信结果
 * 4、ecg方法 ecgStart、ecgStop为心电功能
 */
public class DeviceViewModel {
    /**
     * Receives "1000" on deep connection, "9999" on either connection failure, "6" for a
     * response-6 ECG result, and the assembled ECG JSON.
     */
    private Callback callback;
    private EcgCallback ecgCallback;
    private ImplDataSync implDataSync;
    private ImplControl implControl;
    private ImplSetting implSetting;
    /**
     * Passed to openGPS and enableBluetooth in checkGps, so setContext should be called before
     * checkGps.
     */
    private Activity context;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setEcgCallback(EcgCallback ecgCallback) {
        this.ecgCallback = ecgCallback;
    }

    /**
     * 心电返回的结果数据
     */
    public interface EcgCallback{
        public void onEcgCallback(String jsonString);
    }
    public interface Callback {
        void onDataReceived(String data);
    }

    private static final String TAG = "====DeviceViewModel====";
    /**
     * Receives the toString() of settings and data-sync responses; postValue lets these listener
     * callbacks update it from a non-main thread.
     */
    MutableLiveData<String> result = new MutableLiveData<>();
    /**
     * Read by disBleDeviceByMac, so it must be set before that call; checkGps uses its parameter
     * instead.
     */
    protected BzlOperateManager bzlOperateManager;
    protected DataKernelManager dataKernelManager;

    //后台返回的设置项监听器，包括设置初始化与设置指令返回
    private InSettingsResponse inSettingsResponse = new InSettingsResponse() {
        /**
         * 设置系统默认值返回
         * @param defaultsResponse
         */
        @Override
        public void settingDataResponse(DataBeanBase defaultsResponse) {
            result.postValue(defaultsResponse.toString());
        }

        /**
         * 设置开关配置
         * @param settingResponse
         */
        @Override
        public void settingConfigResponse(DataBeanBase settingResponse) {
            result.postValue(settingResponse.toString());
            settingResponse.getCommandType();
        }

        @Override
        public void onSendResponse(Object response) {

        }
    };

    //后台返回的控制项监听器，包括数据文件返回与控制项开关返回
    private InControlResponse inControlResponse = new InControlResponse() {
        /**
         * 控制项数据回复
         * @param controlResponse
         */
        @Override
        public void controlDataResponse(DataBeanBase controlResponse) {
            if (controlResponse instanceof ConEcgUploadBeanResp) {//实时心电文件回复
                // Each packet's values are added as strings: a packet holding 12 and -3 adds "12"
                // and "-3" to valueList.
                ConEcgUploadBeanResp bean = (ConEcgUploadBeanResp) controlResponse;
                if (bean.getValueList() != null) {
                    int length = bean.getValueList().length;
                    for (int i = 0; i < length; i++) {
                        valueList.add(bean.getValueList()[i] + "");
                    }
                }
            } else if (controlResponse instanceof ControlEcgResp) {//实时心电结果文件回复
                // Every result record is kept until ecgStop, including those that arrive after the
                // bundle has been sent.
                controlEcgRespList.add((ControlEcgResp) controlResponse);
                Log.i("====tttttt=====", JSON.toJSONString(controlResponse));
                Log.i("====tttttt=====", "isEnd==>" + isEnd);
                Log.i("====tttttt=====", "controlEcgRespList==>" + controlEcgRespList.size() + "==valueList==>" + valueList.size() + "==ecgRiskInfoBeanList==>" + ecgRiskInfoBeanList.size());
                // Response 6 is passed on as the literal "6" without assembly, and response 1
                // leads to assembly at most once per session because of isEnd.
                if (6 == ((ControlEcgResp) controlResponse).getResponse()) {
                    callback.onDataReceived("6");
                } else if (1 == ((ControlEcgResp) controlResponse).getResponse() && !isEnd) {
                    // All three lists need at least one entry. A response-1 result that arrives
                    // before any samples or risk records is stored but does not finish the
                    // session, and a later response-1 can still finish it.
                    if (controlEcgRespList.size() > 0 && valueList.size() > 0 && ecgRiskInfoBeanList.size() > 0) {
                        // isEnd is set before upEcgInfo, so later response-1 results don't send
                        // the bundle again until ecgStop resets the flag.
                        isEnd = true;
                        upEcgInfo(controlEcgRespList, valueList, ecgRiskInfoBeanList);
                    }
                }
            } else if (controlResponse instanceof EcgRiskInfoBean) {//实时心电风险文件回复
                Log.i("====tttttt=====", "EcgRiskInfoBean==>" + JSON.toJSONString(controlResponse));
                // Risk records are only collected here; they count toward completion when the next
                // response-1 result is checked.
                ecgRiskInfoBeanList.add((EcgRiskInfoBean) controlResponse);
            }
        }

        @Override
        public void controlConfigResponse(DataBeanBase controlResponse) {


        }

        @Override
        public void onSendResponse(Object response) {

        }
    };

    //后台返回的数据同步监听器，同步健康数据与实时心电结果
    private InDataSyncResponse inDataSyncResponse = new InDataSyncResponse() {
        @Override
        public void requestStart() {
            Log.i(TAG, "requestStart: ");
        }

        @Override
        public void dataSyncResponse(DataBeanBase dataSyncResponse) {
            result.postValue(dataSyncResponse.toString());
        }

        @Override
        public void onSendResponse(Object response) {
        }

        @Override
        public void requestEnd() {

        }
    };
    /**
     * True once the current session's ECG bundle has been delivered; only ecgStop sets it back to
     * false.
     */
    private boolean isEnd;
    /**
     * These three per-session buffers are filled by controlDataResponse and emptied only by
     * ecgStop.
     */
    private List<String> valueList = new ArrayList<>();
    private List<ControlEcgResp> controlEcgRespList = new ArrayList<>();
    private List<EcgRiskInfoBean> ecgRiskInfoBeanList = new ArrayList<>();

    //返回组装信息
    private void upEcgInfo(List<ControlEcgResp> controlEcgRespList, List<String> valueList, List<EcgRiskInfoBean> ecgRiskInfoBeanList) {
        Log.i("====tttttt=====", "==ecg结束==> ");
        DataEcgParam param = new DataEcgParam();

        param.setValueList(valueList);
        param.setControlEcgRespList(controlEcgRespList);
        param.setEcgRiskInfoBeanList(ecgRiskInfoBeanList);
        param.setToken(Profile.inst().getToken());

        Log.i("====tttttt=====", "==组装后的参数==> " + valueList.size());
        if (callback != null) {
            callback.onDataReceived(JSON.toJSONString(param));
        }
    }

    /**
     * Passing null stores null but leaves any earlier implSetting, implControl and implDataSync in
     * place.
     */
    public void setDataKernelManager(DataKernelManager dataKernelManager){
        this.dataKernelManager = dataKernelManager;
        if (dataKernelManager != null) {
            //获取设置项与控制项入口
            implSetting = (ImplSetting) dataKernelManager.getDataMode(DataMode.SETTINGS, this.inSettingsResponse);
            implControl = (ImplControl) dataKernelManager.getDataMode(DataMode.CONTROL, this.inControlResponse);
            // CONTROL_INI is sent with value 0 right after the control handler is obtained, before
            // the data-sync handler is requested.
            implControl.controlRequest(EnControlOption.CONTROL_INI, EnRequestMode.DEFAULT, 0);
            //获取数据同步入口
            implDataSync = (ImplDataSync) dataKernelManager.getDataMode(DataMode.DATA_SYNC, this.inDataSyncResponse);

        }
    }

    /**
     * This dereferences dataKernelManager, so setDataKernelManager must have been given a non-null
     * manager first. name is captured and saved as the device name on deep connection.
     */
    public void setOnBleConnectStatusListener(String name) {
        dataKernelManager.setOnBleConnectStatusListener(new OnBleConnectStatusListener() {
            /**
             * 蓝牙深度连接过程中
             */
            @Override
            public void connectPrepare() {
                ToastUtil.makeToast("设备连接准备中");
                Log.i(TAG, "(java) connectPrepare: ");
            }

            /**
             * 在任何连接阶段蓝牙连接断开
             * @param status
             */
            @Override
            public void onBleDisconnect(String status) {
                ToastUtil.makeToast("蓝牙连接断开");
                Log.i(TAG, "onBleDisconnect: " + status);
            }

            /**
             * 在蓝牙连接建立成功
             */
            @Override
            public void onBleConnected(String status, int code) {
                ToastUtil.makeToast("蓝牙连接成功");
            }

            /**
             * 蓝牙深度连接成功
             */
            @Override
            public void onCharacteristicConnected(String status, int code) {
                if (callback != null) {
                    // "1000" is sent before the device info is saved.
                    callback.onDataReceived("1000");
                }
                // The status string is stored as the device address. update() copies only
                // non-empty values into the shared instance, so an empty name keeps the name saved
                // earlier.
                DeviceFile connectedDevice = new DeviceFile();
                connectedDevice.put(DeviceFile.TDeviceFile.deviceName, name);
                connectedDevice.put(DeviceFile.TDeviceFile.deviceAddress, status);
                DeviceFile.inst().update(connectedDevice);
            }

            /**
             * 蓝牙深度连接失败
             */
            @Override
            public void onCharacterConnectFailed(String status, int code) {
                ToastUtil.makeToast("建立通信失败，此通知表示不可以进行数据交换" + status);
                if (callback != null) {
                    // Deep-connection failure and plain connection failure both report "9999", so
                    // the callback receives the same code for either.
                    callback.onDataReceived("9999");
                }
            }

            /**
             * 蓝牙连接失败
             */
            @Override
            public void onBleConnectFailed(int code) {
                ToastUtil.makeToast("蓝牙连接失败");
                if (callback != null) {
                    callback.onDataReceived("9999");
                }
            }
        });
    }

    /**
     * 断开蓝牙设备
     */
    public void disBleDeviceByMac(){
        bzlOperateManager.disBleDeviceByMac();
    }

    /***
     * 开始心电命令
     */
    public void ecgStart(){

        //开始心电命令
        implControl.controlRequest(EnControlOption.CONTROL_ECG_COLLECTION, EnRequestMode.WRITE_DATA, 1);
    }

    //结束心电命令
    public void ecgStop(){
        // The buffers and isEnd are reset before the stop request is sent, so any response that
        // follows goes into empty lists.
        isEnd = false;
        valueList.clear();
        controlEcgRespList.clear();
        ecgRiskInfoBeanList.clear();
        implControl.controlRequest(EnControlOption.CONTROL_ECG_COLLECTION, EnRequestMode.WRITE_DATA, 2);
    }


    /**
     * 打开Gps，打开蓝牙
     */
    public void checkGps(BzlOperateManager bzlOperateManager){
        BluetoothOperations bluetoothOperations = bzlOperateManager.getBluetoothOperations();
        Log.i(TAG, "GPS OPEN: " + bluetoothOperations.isGpsOPen());
        // GPS is requested only when it is off, and Bluetooth is enabled only when it is supported
        // and off.
        if (!bluetoothOperations.isGpsOPen()) {
            bluetoothOperations.openGPS(context);
        }
        if (bluetoothOperations.isSupportBluetooth() && !bluetoothOperations.isBluetoothOpen()) {
            bluetoothOperations.enableBluetooth(context);
        }


    }

}
