package com.app.yakimplibrary;

import static com.app.DeviceJobs.MAC;
import static com.app.DeviceJobs.bind;
import static com.app.DeviceJobs.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;

import com.app.DeviceJobs;
import com.app.DeviceJobs.Recorder;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.control.ConEcgUploadBeanResp;
import com.app.yakimplibrary.beans.control.ControlEcgResp;
import com.app.yakimplibrary.beans.control.EcgRiskInfoBean;
import com.app.yakimplibrary.beans.control.EnControlOption;
import com.app.yakimplibrary.beans.datasync.DataSyncBean;
import com.app.yakimplibrary.beans.datasync.EnDataSyncOption;
import com.app.yakimplibrary.beans.datasync.StepDataBean;
import com.app.yakimplibrary.beans.oximeter.AutoUploadResp;
import com.app.yakimplibrary.beans.oximeter.AutoWaveDataResp;
import com.app.yakimplibrary.beans.oximeter.data.EnOxDataOptions;
import com.app.yakimplibrary.beans.oximeter.oxsetting.EnOxSettingOptions;
import com.app.yakimplibrary.beans.oximeter.oxsetting.OxBatteryResp;
import com.app.yakimplibrary.beans.settings.EnSettingOption;
import com.app.yakimplibrary.beans.settings.LightnessBean;
import com.app.yakimplibrary.beans.settings.NameVersionBean;
import com.app.yakimplibrary.beans.settings.SettingSetRespBean;
import com.app.yakimplibrary.beans.test.EnFactoryTestOption;
import com.app.yakimplibrary.beans.test.TestHeartRateValueBean;
import com.app.yakimplibrary.beans.theme.EnThemeOption;
import com.app.yakimplibrary.beans.theme.FileSendProgressBean;
import com.app.yakimplibrary.beans.theme.TheConfigResponse;
import com.app.yakimplibrary.beans.theme.ThemeInfoBean;
import com.app.yakimplibrary.impl.EnRequestMode;
import com.app.yakimplibrary.impl.ImplControl;
import com.app.yakimplibrary.impl.ImplFactoryTest;
import com.app.yakimplibrary.impl.ImplOximeter;
import com.app.yakimplibrary.impl.ImplWatchTheme;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import standin.device.DeviceStack;
import standin.device.SimDevice;
import standin.device.YakWatch;

/** The SDK's public calls through DataKernelManager against the simulated watch. */
@RunWith(RobolectricTestRunner.class)
public class DataKernelManagerTest {
    private SimDevice sim;
    private YakWatch watch;
    private DataKernelManager dkm;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        sim = DeviceJobs.watch();
        watch = (YakWatch) sim.responder();
        dkm = DataKernelManager.getInstance();
    }

    @After
    public void tearDown() {
        DeviceStack.reset();
    }

    @Test
    public void bindByMacReachesConnectedAndSendsTheHandshake() throws Exception {
        dkm.getDataMode(DataMode.SETTINGS, recorder);
        List<String> events = DeviceJobs.listen(dkm);

        bind(dkm);

        assertEquals(Arrays.asList("prepare", "connected " + MAC, "ready " + MAC), events);
        assertTrue(dkm.getBzlOperateManager().isConnected());
        assertEquals(MAC, dkm.getBzlOperateManager().getConnectedBleMac());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode, watch.appVersion());
        assertEquals("YAK-W1", recorder.data(NameVersionBean.class).get(0).getName());
    }

    @Test
    public void ecgStartDeliversSamplesRiskAndTheMeasuredResult() {
        bind(dkm);
        ImplControl control = dkm.getImplControl(recorder);

        control.controlRequest(EnControlOption.CONTROL_ECG_COLLECTION, EnRequestMode.WRITE_DATA, 1);
        idle();

        List<ConEcgUploadBeanResp> samples = recorder.data(ConEcgUploadBeanResp.class);
        assertTrue(samples.size() > 1 && samples.get(0).getValueList().length > 0);
        assertEquals(1, recorder.data(EcgRiskInfoBean.class).size());
        assertEquals(0, recorder.data(EcgRiskInfoBean.class).get(0).getBradycardia());
        DataBeanBase last = recorder.data.get(recorder.data.size() - 1);
        assertEquals(1, ((ControlEcgResp) last).getResponse());
        assertEquals(watch.heartRate, ((ControlEcgResp) last).getHeartRate(), 1);
        assertEquals(3, recorder.sends.get(0));
    }

    @Test
    public void dataSyncReplyReachesInDataSyncResponse() {
        watch.record(EnDataSyncOption.SYNCHRONIZE_STEP_DATA.getCommandType(), 1200, 800);
        bind(dkm);

        dkm.getImplDataSync(recorder).dataRequest(EnDataSyncOption.SYNCHRONIZE_STEP_DATA, EnRequestMode.READ_DATA);
        idle();

        assertEquals(Arrays.asList("start", "data", "end"), recorder.sync);
        DataSyncBean bean = recorder.data(DataSyncBean.class).get(0);
        assertArrayEquals(new int[]{1200, 800}, bean.getList());
        assertEquals(800, ((StepDataBean) bean.getBeanArrayList().get(1)).getStepValue());
    }

    @Test
    public void settingWriteIsAcknowledgedAndReadBack() {
        bind(dkm);

        dkm.getImplSetting(recorder).settingRequest(EnSettingOption.BRILLIANCE_CONTROL, EnRequestMode.WRITE_DATA, 5);
        idle();
        dkm.getImplSetting(recorder).settingRequest(EnSettingOption.BRILLIANCE_CONTROL, EnRequestMode.READ_DATA);
        idle();

        SettingSetRespBean ack = (SettingSetRespBean) recorder.results.get(0);
        assertEquals(0, ack.getCode());
        assertEquals(EnSettingOption.BRILLIANCE_CONTROL.getCommandType(), ack.getFuncType());
        assertEquals(5, recorder.data(LightnessBean.class).get(0).getLightnessValue());
    }

    @Test
    public void watchThemeFileIsSentInChunksWithProgress() {
        bind(dkm);
        ImplWatchTheme theme = dkm.getImplWatchTheme(recorder);
        byte[] file = new byte[500];

        theme.themeRequest(EnThemeOption.REQ_SEND_FILE, EnRequestMode.WRITE_DATA, null, file.length);
        idle();
        theme.themeRequest(EnThemeOption.SEND_FILE_DATA, EnRequestMode.WRITE_DATA, file);
        idle();
        theme.themeRequest(EnThemeOption.WATCH_THEME_OPTION, EnRequestMode.READ_DATA, null);
        idle();

        assertEquals(0, ((TheConfigResponse) recorder.results.get(0)).getStatusCode());
        List<FileSendProgressBean> progress = recorder.data(FileSendProgressBean.class);
        assertEquals(Arrays.asList(36, 72, 100), Arrays.asList(progress.get(0).getPercent(), progress.get(1).getPercent(), progress.get(2).getPercent()));
        assertEquals(2, recorder.data(ThemeInfoBean.class).get(0).getThemeId());
    }

    @Test
    public void factoryTestReadsTheHeartRateSensor() {
        bind(dkm);
        watch.heartRate = 64;

        ((ImplFactoryTest) dkm.getDataMode(DataMode.FACTORY_TEST, recorder)).factoryTestRequest(EnFactoryTestOption.TEST_HEART_RATE, EnRequestMode.READ_DATA);
        idle();

        assertEquals(64, recorder.data(TestHeartRateValueBean.class).get(0).getValue());
    }

    @Test
    public void oximeterReportsBatteryAndStreamsReadings() {
        bind(dkm);
        ImplOximeter oximeter = (ImplOximeter) dkm.getDataMode(DataMode.OXIMETER, recorder);

        oximeter.oxRequest(EnOxSettingOptions.ObtainTheBatteryPowerOfTheDevice, EnRequestMode.READ_DATA, 0);
        oximeter.oxRequest(EnOxDataOptions.StartDataListening, EnRequestMode.WRITE_DATA, 0);
        idle();

        assertEquals(watch.battery, ((OxBatteryResp) recorder.results.get(0)).getBatteryValue());
        AutoUploadResp reading = recorder.data(AutoUploadResp.class).get(0);
        assertEquals(watch.bloodOxygen, reading.getBloodOx());
        assertEquals(watch.heartRate, reading.getHeart());
        assertEquals(25, recorder.data(AutoWaveDataResp.class).get(0).getValueList().length);
    }

    @Test
    public void requestWithoutAConnectionAnswersNotConnected() {
        dkm.getImplControl(recorder).controlRequest(EnControlOption.FIND_WATCH, EnRequestMode.WRITE_DATA, 1);
        idle();

        assertEquals(Arrays.asList((Object) 5), recorder.sends);
        assertTrue(sim.received().isEmpty());
    }
}
