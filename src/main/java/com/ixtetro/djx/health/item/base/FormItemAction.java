/*
 * Static helpers. newFormItem casts the builder to this package's Builder before building, so any
 * other FormBuilder throws ClassCastException. The two upload helpers hand a path list or a single
 * path to the task.
 */
package com.ixtetro.djx.health.item.base;

import com.ixtetro.djx.health.utils.PicUploadTask;

import java.util.ArrayList;

import lib.extend.form.FormBuilder;

public class FormItemAction {

    public static FormItem newFormItem(FormBuilder builder) {
        return ((Builder) builder).build();
    }

    public static void exeUploadTask(PicUploadTask task, ArrayList<String> paths,
                                     PicUploadTask.OnUploadedListener upListener) {
        task.exeUploadTask(paths, upListener);
    }

    public static void exeUploadTask(PicUploadTask task, String path,
                                     PicUploadTask.OnUploadedListener upListener) {
        task.exeUploadTask(path, upListener);
    }


}
