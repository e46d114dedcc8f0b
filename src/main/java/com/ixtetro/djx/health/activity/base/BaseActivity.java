/*
 * Base for the app's full-screen activities. It holds the Bluetooth SDK managers and registers
 * with Notifier from onCreate until onDestroy. Every context it attaches to has the font scale
 * fixed at 1.0. It provides title-bar helpers and a single tracked waiting dialog. On destroy it
 * dismisses that dialog, unregisters from Notifier and disconnects the BLE device by MAC.
 */
package com.ixtetro.djx.health.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.yakimplibrary.DataKernelManager;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.ixtetro.djx.health.dialog.DialogTool;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.utils.UIUtil;

import lib.extend.activity.ActivityEx;

public abstract class BaseActivity extends ActivityEx implements Notifier.OnNotify {

    //	<editor-fold desc="ble sdk">
    protected DataKernelManager dataKernelManager = DataKernelManager.getInstance();
    /**
     * Taken from dataKernelManager. Field initializers run in order and before the constructor
     * body, so both managers are set when the constructor uses them.
     */
    protected BzlOperateManager bzlOperateManager = dataKernelManager.getBzlOperateManager();

    public BaseActivity() {
        // Runs for every subclass instance: it turns off the Bluetooth library's log output and
        // switches on the SDK's saveLog.
        BluetoothLog.boolBluetoothShowLog = false;
        bzlOperateManager.saveLog(true);
    }
//	</editor-fold>

    //	<editor-fold desc="title">
    protected void addTitleBackIcon() {
        UIUtil.addBackIconLight(getTitleBar(), this);
    }

    protected TextView addTitleMid(int title) {
        return UIUtil.addTitleMid(getTitleBar(), title);
    }

    protected TextView addTitleMid(int title, int contentId) {
        return UIUtil.addTitleMid(getTitleBar(), title, contentId);
    }

    protected TextView addTitleMid(String title) {
        return UIUtil.addTitleMid(getTitleBar(), title);
    }

    protected TextView addTitleMid(String title, int contentId) {
        return UIUtil.addTitleMid(getTitleBar(), title, contentId);
    }

    protected void addTextRight(int title, View.OnClickListener listener) {
        UIUtil.addTextRight(getTitleBar(), title, listener);
    }

    //	</editor-fold>
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Notifier.inst().add(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before it reaches super, so resources resolved through this
        // activity use the fixed font scale.
        super.attachBaseContext(getConfigurationContext(newBase));
    }

    // 固定字体缩放为 1.0, 不跟随系统字体大小
    private static Context getConfigurationContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed before super.onDestroy so it does not outlive the
        // activity's window.
        stopWaitingLoading();
        super.onDestroy();
        Notifier.inst().remove(this);
        // Every destroyed subclass asks the SDK to disconnect the device, whatever screen comes
        // next.
        disconnectDevice();
    }

    /**
     * Empty by default. Subclasses override it to react to broadcasts, which arrive because
     * onCreate registered this instance.
     */
    @Override
    public void onNotify(int id, Object data) {

    }

    /**
     * notify for later
     *
     * @param id
     * @param data
     */
    protected void notify(int id, Object data) {
        Notifier.inst().notify(id, data);
    }

    /**
     * notify for later
     *
     * @param id
     */
    protected void notify(int id) {
        Notifier.inst().notify(id);
    }


    /*
     *显示等待框
     */
    Dialog mWaitingProgress;
    /**
     * Any dialog already shown is dismissed first, so mWaitingProgress refers to at most one
     * dialog.
     */
    public void showWaitingLoading(boolean cancelable) {
        if (mWaitingProgress != null) {
            stopWaitingLoading();
        }
        mWaitingProgress = DialogTool.showProgressDialog(this, cancelable);
    }

    /**
     * 停止等待框
     */
    public void stopWaitingLoading() {
        if (null != mWaitingProgress) {
            mWaitingProgress.dismiss();
            mWaitingProgress = null;
        }
    }

    /**
     * 是否正在显示等待框
     * @return
     */
    protected boolean isWaiting() {
        // True from showWaitingLoading until stopWaitingLoading clears the field.
        return mWaitingProgress != null;
    }

    public void disconnectDevice() {
        bzlOperateManager.disBleDeviceByMac();
    }

}
