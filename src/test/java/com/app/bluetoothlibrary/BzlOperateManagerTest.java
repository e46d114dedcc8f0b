package com.app.bluetoothlibrary;

import static com.app.DeviceJobs.MAC;
import static com.app.DeviceJobs.bind;
import static com.app.DeviceJobs.idle;
import static com.app.DeviceJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.app.DeviceJobs;
import com.app.yakimplibrary.DataKernelManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.device.DeviceStack;
import standin.device.SimDevice;
import standin.device.YakWatch;

/** Link handling of BzlOperateManager: disconnect, auto-reconnect, log saving, error paths. */
@RunWith(RobolectricTestRunner.class)
public class BzlOperateManagerTest {
    private SimDevice sim;
    private DataKernelManager dkm;
    private BzlOperateManager bzl;
    private List<String> events;

    @Before
    public void setUp() {
        sim = DeviceJobs.watch();
        dkm = DataKernelManager.getInstance();
        bzl = dkm.getBzlOperateManager();
        events = DeviceJobs.listen(dkm);
    }

    @After
    public void tearDown() {
        DeviceStack.reset();
    }

    @Test
    public void disconnectReleasesTheLinkAndForgetsTheMac() {
        bind(dkm);
        assertTrue(sim.isLinked());

        bzl.disBleDeviceByMac();
        idle();

        assertFalse(bzl.isConnected());
        assertEquals("", bzl.getConnectedBleMac());
        assertFalse(sim.isLinked());
    }

    @Test
    public void droppedLinkIsReconnectedAndHandshakenAgain() throws Exception {
        bind(dkm);

        sim.dropLink();
        idle();
        assertFalse(bzl.isConnected());

        waitFor(() -> bzl.isConnected() && sim.isLinked(), 5000);
        assertEquals(2, events.stream().filter(e -> e.equals("ready " + MAC)).count());
        assertEquals(2, sim.received().size());
    }

    @Test
    public void refusedConnectionsAreCountedThenReported() throws Exception {
        sim.setReachable(false);
        dkm.setBleRetryCount(1);

        bind(dkm);
        assertFalse(bzl.isConnected());

        waitFor(() -> events.contains("failed " + MAC + " 4"), 15000);
        assertEquals("disconnect " + MAC, events.get(events.size() - 1));
        assertTrue(sim.received().isEmpty());
    }

    @Test
    public void malformedMacFailsAtOnce() {
        bzl.connectBleDeviceByMac("AA-BB");
        idle();

        assertEquals("connectFailed 2", events.get(events.size() - 1));
        assertFalse(sim.isLinked());
    }

    @Test
    public void emptyDataIsNotWritten() {
        bind(dkm);
        List<Integer> answers = new ArrayList<>();

        bzl.onWriteData(new byte[0], answers::add);
        idle();

        assertTrue(answers.isEmpty());
        assertEquals(1, sim.received().size());
    }

    @Test
    public void logZipHoldsTheSavedLogFiles() throws Exception {
        bzl.saveLog(true);
        bind(dkm);
        waitFor(() -> !bzl.getLogFiles().isEmpty() && bzl.getLogFiles().get(0).length() > 0, 5000);
        CountDownLatch done = new CountDownLatch(1);
        File[] zip = new File[1];

        bzl.getLogZipFile(file -> {
            zip[0] = file;
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));

        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip[0]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        List<String> logs = new ArrayList<>();
        for (File f : bzl.getLogFiles()) {
            logs.add(f.getName());
        }
        assertEquals(logs, names);
        assertTrue(names.get(0).startsWith("yak_sdk_log-"));
    }
}
