package com.norlanix.otalibrary;

import static com.app.DeviceJobs.MAC;
import static com.app.DeviceJobs.bind;
import static com.app.DeviceJobs.idle;
import static org.junit.Assert.assertEquals;


import com.app.DeviceJobs;
import com.app.yakimplibrary.DataKernelManager;
import com.norlanix.otalibrary.impl.ImplFuRuiKun;
import com.norlanix.otalibrary.impl.ImplHuiDing;
import com.norlanix.otalibrary.impl.ImplJuXin;
import com.norlanix.otalibrary.impl.furuikun.InFuOtaListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.device.DeviceStack;
import standin.device.SimDevice;

/** Firmware update through OtaManager on each platform. */
@RunWith(RobolectricTestRunner.class)
public class OtaManagerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private SimDevice sim;
    private final List<String> events = new ArrayList<>();
    private final InFuOtaListener listener = new InFuOtaListener() {
        @Override public void otaStart() { events.add("start"); }
        @Override public void otaComplete() { events.add("complete"); }
        @Override public void otaError(int code, String errorMsg) { events.add("error " + code); }
        @Override public void otaProgress(int progress) { events.add(String.valueOf(progress)); }
        @Override public void otaConnected() { events.add("connected"); }
        @Override public void otaDisconnect() { events.add("disconnected"); }
    };

    @Before
    public void setUp() {
        sim = DeviceJobs.watch();
    }

    @After
    public void tearDown() {
        DeviceStack.reset();
    }

    @Test
    public void huiDingUpdatesTheConnectedDevice() {
        bind(DataKernelManager.getInstance());
        ImplHuiDing ota = (ImplHuiDing) OtaManager.getInstance().getOtaImpl(EnPlatform.HUI_DING, listener);

        ota.setOtaData(new ByteArrayInputStream(new byte[10000]));
        ota.startOta();
        idle();

        assertEquals(Arrays.asList("start", "40", "81", "100", "complete"), events);
    }

    @Test
    public void juXinConnectsPreparesAndTransfersTheFile() throws Exception {
        File image = tmp.newFile("fw.bin");
        Files.write(image.toPath(), new byte[6000]);
        ImplJuXin ota = (ImplJuXin) OtaManager.getInstance().getOtaImpl(EnPlatform.JU_XIN, listener);

        ota.setMacAndInit(MAC);
        idle();
        ota.setOtaData(image.getPath());
        ota.startOta();
        idle();

        assertEquals(Arrays.asList("connected", "start", "68", "100", "100", "complete", "disconnected"), events);
    }

    @Test
    public void juXinTransfersAnImageGivenAsAStream() {
        ImplJuXin ota = (ImplJuXin) OtaManager.getInstance().getOtaImpl(EnPlatform.JU_XIN, listener);

        ota.setMacAndInit(MAC);
        idle();
        ota.setOtaData(new ByteArrayInputStream(new byte[6000]));
        ota.startOta();
        idle();

        assertEquals(Arrays.asList("connected", "start", "68", "100", "100", "complete", "disconnected"), events);
    }

    @Test
    public void huiDingWithoutAConnectionReportsAnError() {
        DataKernelManager.getInstance();
        ImplHuiDing ota = (ImplHuiDing) OtaManager.getInstance().getOtaImpl(EnPlatform.HUI_DING, listener);

        ota.setOtaData(new ByteArrayInputStream(new byte[10000]));
        ota.startOta();
        idle();

        assertEquals(Arrays.asList("error 0"), events);
    }

    @Test
    public void fuRuiKunWritesTheImageThroughTheBoundDevice() {
        bind(DataKernelManager.getInstance());
        ImplFuRuiKun ota = (ImplFuRuiKun) OtaManager.getInstance().getOtaImpl(EnPlatform.FURUIKUN, listener);

        ota.setOtaData(new ByteArrayInputStream(new byte[600]));
        ota.startOta();
        idle();

        assertEquals(Arrays.asList("start", "40", "80", "100", "complete"), events);
        int written = 0;
        for (byte[] packet : sim.received().subList(1, sim.received().size())) {
            written += packet.length;
        }
        assertEquals(600, written);
    }

    @Test
    public void fuRuiKunWithoutAConnectionReportsAnError() {
        DataKernelManager.getInstance();
        ImplFuRuiKun ota = (ImplFuRuiKun) OtaManager.getInstance().getOtaImpl(EnPlatform.FURUIKUN, listener);

        ota.setOtaData(new ByteArrayInputStream(new byte[600]));
        ota.startOta();
        idle();

        assertEquals(Arrays.asList("start", "error 5"), events);
    }
}
