package com.ixtetro.djx.health.activity.yak;

import static com.app.DeviceJobs.MAC;
import static com.app.DeviceJobs.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.DeviceJobs;
import com.app.yakimplibrary.DataKernelManager;
import com.ixtetro.djx.health.network.NetFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.device.DeviceStack;
import standin.device.ShadowNativeLib;
import standin.device.SimDevice;

/** Bind and ECG as WebViewActivity joins them through DeviceViewModel. */
@RunWith(RobolectricTestRunner.class)
public class DeviceViewModelTest {
    private SimDevice sim;

    @Before
    public void setUp() {
        sim = DeviceJobs.watch();
    }

    @After
    public void tearDown() {
        DeviceStack.reset();
    }

    @Test
    public void boundWatchRecordsAnEcgAndBuildsTheUploadRequest() {
        DataKernelManager dkm = DataKernelManager.getInstance();
        DeviceViewModel viewModel = new DeviceViewModel();
        List<String> received = new ArrayList<>();
        viewModel.setDataKernelManager(dkm);
        viewModel.setCallback(received::add);
        viewModel.setOnBleConnectStatusListener("YAK");

        DeviceJobs.bind(dkm);
        assertEquals("1000", received.get(0));
        assertEquals(MAC, DeviceFile.inst().getDeviceAddress());

        viewModel.ecgStart();
        idle();
        JSONObject upload = JSON.parseObject(received.get(1));
        assertTrue(upload.getJSONArray("valueList").size() > 0);
        assertEquals(72, upload.getJSONArray("controlEcgRespList").getJSONObject(0).getIntValue("heartRate"), 1);
        assertEquals(1, upload.getJSONArray("ecgRiskInfoBeanList").size());
        assertNotNull(NetFactory.upEcgInfo(received.get(1)));

        viewModel.ecgStop();
        idle();
        assertArrayEquals(ShadowNativeLib.request(0xA2, 2, 0x11, new int[]{2}, null), sim.received().get(sim.received().size() - 1));
    }

    @Test
    public void malformedMacReportsTheFailure() {
        DataKernelManager dkm = DataKernelManager.getInstance();
        DeviceViewModel viewModel = new DeviceViewModel();
        List<String> received = new ArrayList<>();
        viewModel.setDataKernelManager(dkm);
        viewModel.setCallback(received::add);
        viewModel.setOnBleConnectStatusListener("YAK");

        dkm.getBzlOperateManager().connectBleDeviceByMacAndName("YAK", "AA-BB");
        idle();

        assertEquals("9999", received.get(0));
    }
}
