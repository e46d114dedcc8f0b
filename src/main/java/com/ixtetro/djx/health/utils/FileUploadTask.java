/*
 * Uploads one or more files through a NetworkExecutor and tells a listener once every sent file
 * has a parsed result, or as soon as any request fails. exeUploadTask stores the listener and sets
 * the expected count in mFileSize, then sends one request per file. Each success adds an
 * UploadResult to mResultBeanList, and notifyIfFinished fires onUploadSuccess when the list size
 * reaches the count. Both the success and error paths reset the list and the count, so one
 * instance tracks one batch at a time.
 */
package com.ixtetro.djx.health.utils;

import com.ixtetro.djx.health.model.FileUploadInfo;
import com.ixtetro.djx.health.model.UploadResult;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.extend.LogMgr;
import lib.network.NetworkExecutor;
import lib.network.error.NetError;
import lib.network.model.NetworkListener;
import lib.network.model.NetworkRequest;
import lib.network.model.NetworkResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多文件上传
 */
public class FileUploadTask implements NetworkListener {
    private static final String TAG = "FileUploadTask";
    private NetworkExecutor mNetworkExecutor;
    private OnUploadedBeanListener mOnUploadedBeanListener;
    private List<UploadResult> mResultBeanList;
    private int mFileSize;

    public interface OnUploadedBeanListener {
        /**
         * 上传成功
         */
        void onUploadSuccess(List<UploadResult> resultBeanList);

        /**
         * 上传失败
         */
        void onUploadFailed(String msg);
    }

    public FileUploadTask() {
        mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        mResultBeanList = new ArrayList<>();
    }

    /**
     * 单文件上传
     *
     * @param fileUploadInfo: 包括文件名和文件内容
     */
    public void exeUploadTask(FileUploadInfo fileUploadInfo, OnUploadedBeanListener listener) {
        // A null file returns without any listener callback.
        if (fileUploadInfo == null) return;

        List<FileUploadInfo> fileUploadInfos = new ArrayList<>();
        fileUploadInfos.add(fileUploadInfo);
        exeUploadTask(fileUploadInfos, listener);
    }

    /**
     * 多文件上传
     *
     * @param list     : 包括文件名和 文件内容
     */
    public void exeUploadTask(List<FileUploadInfo> list, OnUploadedBeanListener listener) {
        // Null or empty lists also return here, leaving the listener unset and making no callback.
        if (list == null || list.size() == 0) return;

        mOnUploadedBeanListener = listener;
        // The count is set before any request starts, so notifyIfFinished compares results against
        // the files sent; a file with null data is taken off the count.
        mFileSize = list.size();
        for (int i = 0; i < list.size(); i++) {
            String fimeName = list.get(i).name;
            byte[] fileBuff = list.get(i).data;

            // The hash of the file name is used as the request tag.
            exeUploadTask(fimeName.hashCode(), fimeName, fileBuff);
        }
        notifyIfFinished();//避免数据为空时不会调用接口出错
    }

    /**
     * 上传文件
     */
    private void exeUploadTask(int tag, String fileName, byte[] fileBuff) {
        // A file without data is skipped and takes one off the expected count. For example, 3
        // files with one null give mFileSize 2, so success fires after two results.
        if (fileBuff == null) {
            LogMgr.d(TAG, "exeUploadTask()文件为空.");
            mFileSize--;
            return;
        }

        NetworkRequest request = NetFactory.uploadRecordingFile(fileName, fileBuff);
        mNetworkExecutor.execute(tag, request, this);
    }

    /**
     * 取消所有上传任务
     */
    public void cancelAll() {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public Object onNetworkResponse(int i, NetworkResponse networkResponse) throws Exception {
        // JsonParser reads UploadResult from the "data" field of the JSON body. The object
        // returned here reaches onNetworkSuccess, which casts it to Response<UploadResult>.
        return JsonParser.ev(networkResponse.getText(), UploadResult.class, "data");
    }

    @Override
    public void onNetworkSuccess(int i, Object o) {
        LogMgr.e(TAG, "onNetworkSuccess id: " + i);
        if (o == null) return;

        Response<UploadResult> result = (Response<UploadResult>) o;
        UploadResult uploadResult = result.getData();
        // A response whose data is null adds nothing, so it does not count toward mFileSize.
        if (uploadResult != null) mResultBeanList.add(uploadResult);

        notifyIfFinished();
    }

    /**
     * 判断所有上传任务是否完成
     */
    private void notifyIfFinished() {
        if (mResultBeanList.size() == mFileSize) {
            LogMgr.e(TAG, "all uploaded");
            if (mOnUploadedBeanListener != null)
                mOnUploadedBeanListener.onUploadSuccess(mResultBeanList);

            // The listener receives this same list object, which is cleared as soon as the
            // callback returns, so a listener that keeps the results must copy them first.
            mResultBeanList.clear();
            mFileSize = 0;
        }
    }

    @Override
    public void onNetworkProgress(int i, float v, long l) {

    }

    @Override
    public void onNetworkError(int i, NetError e) {
        LogMgr.e(TAG, "onNetworkError id: " + i);
        // A single failure cancels the remaining requests and discards the results gathered so
        // far. The whole batch is then reported as failed with this error's message.
        cancelAll();
        mResultBeanList.clear();
        mFileSize = 0;
        if (mOnUploadedBeanListener != null)
            mOnUploadedBeanListener.onUploadFailed(e.getMessage());
    }

    public String toJson(String[] strs) {
        return toJson(Arrays.asList(strs));
    }

    /**
     * Builds {"files":[{"url":...},...]} with one object per URL in list order; an empty list
     * gives {"files":[]}.
     */
    public String toJson(List<String> urls) {
        try {
            JSONArray array = new JSONArray();
            for (String url : urls) {
                JSONObject object = new JSONObject();
                object.put("url", url);
                array.put(object);
            }
            JSONObject resultObject = new JSONObject().put("files", array);
            return resultObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, in which case an empty string is returned.
        return "";
    }
}
