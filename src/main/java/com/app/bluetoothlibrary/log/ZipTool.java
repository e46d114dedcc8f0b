/*
 * Packs a file or folder into a new zip named from a prefix and the current time, copying file
 * contents in 4096-byte chunks. Errors are printed and swallowed, so the caller always gets the
 * zip File back, which may be empty or partial.
 */
package com.app.bluetoothlibrary.log;

import android.text.format.DateFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipTool {
    /**
     * 1、zip：文件的压缩
     */
    public static File ZipFolder(String srcFileString, String dirOut) {
        //创建ZIP
        File zipFile = new File(dirOut + "_" + DateFormat.format("yyyyMMddHHmmss", System.currentTimeMillis()) + ".zip");

        if (!zipFile.exists()) {
            try {
                zipFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFile));
            //创建文件
            File file = new File(srcFileString);
            //压缩
            ZipFiles(file.getParent() + File.separator, file.getName(), outZip);
            //完成和关闭
            outZip.finish();
            outZip.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return zipFile;
    }


    /**
     * 压缩文件和文件夹
     */
    private static void ZipFiles(String folderString, String fileString, ZipOutputStream zipOutputSteam) {
        if (zipOutputSteam == null)
            return;
        try {
            File file = new File(folderString + fileString);
            if (file.isFile()) {
                // The entry name is only the bare file name, so files from nested folders land
                // flat at the zip root. Two files with the same name make putNextEntry throw, and
                // the catch below swallows that.
                ZipEntry zipEntry = new ZipEntry(fileString);
                FileInputStream inputStream = new FileInputStream(file);
                zipOutputSteam.putNextEntry(zipEntry);

                int len;
                byte[] buffer = new byte[4096];

                while ((len = inputStream.read(buffer)) != -1) {
                    zipOutputSteam.write(buffer, 0, len);
                }
                inputStream.close();

                zipOutputSteam.closeEntry();
            } else {
                //文件夹
                String fileList[] = file.list();
                //没有子文件和压缩
                if (fileList.length <= 0) {
                    ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                    zipOutputSteam.putNextEntry(zipEntry);
                    zipOutputSteam.closeEntry();
                }
                //子文件和递归
                for (int i = 0; i < fileList.length; i++) {
                    ZipFiles(folderString + fileString + "/", fileList[i], zipOutputSteam);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
