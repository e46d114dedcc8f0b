// Stand-in for the Alibaba NUI SDK helper com.alibaba.idst.nui.CommonUtils: the engine's work folder, made from
// the app's files folder (the stand-in engine has no model files to copy).
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
