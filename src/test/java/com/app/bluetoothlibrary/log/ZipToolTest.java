package com.app.bluetoothlibrary.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZipToolTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipsTheLogFolderWithEveryFile() throws Exception {
        File logs = tmp.newFolder("BleLog");
        Files.write(new File(logs, "a.txt").toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(logs, "b.txt").toPath(), "second".getBytes(StandardCharsets.UTF_8));

        File zip = ZipTool.ZipFolder(logs.getPath(), new File(tmp.getRoot(), "out").getPath());

        assertTrue(zip.getName().startsWith("out_") && zip.getName().endsWith(".zip"));
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) names.add(e.getName());
        }
        assertTrue(names.toString(), names.contains("a.txt"));
        assertTrue(names.toString(), names.contains("b.txt"));
        assertEquals(2, names.size());
    }
}
