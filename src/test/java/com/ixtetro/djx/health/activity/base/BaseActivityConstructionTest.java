package com.ixtetro.djx.health.activity.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.app.DeviceJobs;
import com.app.yakimplibrary.DataKernelManager;
import com.ixtetro.djx.health.activity.*;
import com.ixtetro.djx.health.activity.photo.PhotoPickActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.device.DeviceStack;

/** Every BaseActivity builds the device stack in its constructor; each one can be constructed here. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityConstructionTest {
    private static final List<Class<? extends Activity>> SUBCLASSES = Arrays.asList(
            BindDeviceActivity.class, BloodOxygenDataActivity.class, BloodPressureDataActivity.class,
            BluetoothActivity.class, CallHelpActivity.class, EditUserInfoActivity.class,
            EmergencyContactActivity.class, FeedbackActivity.class, HealthAbnormalActivity.class,
            HealthAbnormalMoreActivity.class, HealthMonitorActivity.class, HeartDataActivity.class,
            LoginActivity.class, MedicalReportActivity.class, MedicalReportInterpretActivity.class,
            MedicalReportListActivity.class, MedicalReportMoreActivity.class, MedicalReportOldActivity.class,
            MyIdentityActivity.class, MyOrderListActivity.class, MyServiceListActivity.class,
            QuickLoginActivity.class, RegisterActivity.class, SplashActivity.class,
            TemperatureDataActivity.class, TestActivity.class, PhotoPickActivity.class);

    @After
    public void tearDown() {
        DeviceStack.reset();
    }

    @Test
    public void everySubclassConstructsTheDeviceStackAndSavesItsLog() throws Exception {
        for (Class<? extends Activity> c : SUBCLASSES) {
            assertNotNull(c.getSimpleName(), Robolectric.buildActivity(c).get());
        }
        DeviceJobs.waitFor(() -> !DataKernelManager.getInstance().getBzlOperateManager().getLogFiles().isEmpty(), 5000);
        assertFalse(DataKernelManager.getInstance().getBzlOperateManager().isConnected());
    }
}
