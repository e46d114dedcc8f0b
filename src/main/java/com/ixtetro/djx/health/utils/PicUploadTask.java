/*
 * Uploads a batch of images and reports the result once every image is accounted for. Each image
 * is either a local path or an entry starting with "http". Remote entries go straight into the
 * result map and bean list. Local paths are decoded, compressed to JPEG and sent through the
 * NetworkExecutor. The executor calls back into this object: onNetworkResponse parses the body and
 * onNetworkSuccess stores the parsed result. notifyIfFinished fires the listeners when the map
 * size equals the expected count, then resets the shared state. A network error cancels the
 * outstanding requests, clears the state and reports failure.
 */
package com.ixtetro.djx.health.utils;

import android.graphics.Bitmap;

import com.ixtetro.djx.health.model.UploadResult;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.extend.util.bmp.BmpLoader;
import lib.extend.util.bmp.BmpUtil;
import lib.network.NetworkExecutor;
import lib.network.error.NetError;
import lib.network.model.NetworkListener;
import lib.network.model.NetworkRequest;
import lib.network.model.NetworkResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicUploadTask implements NetworkListener {
    private static final String TAG = PicUploadTask.class.getSimpleName();

    private NetworkExecutor mNetworkExecutor;
    private OnUploadedListener mOnUploadedListener;
    private OnUploadedBeanListener mOnUploadedBeanListener;
    // 要上传的图片总数
    private int mImageSize;
    // 已完成上传的图片 id 与 url
    private Map<String, String> mResultArrays;
    /**
     * Beans in completion order for OnUploadedBeanListener; a repeated server id overwrites its
     * map entry but still adds another bean here.
     */
    private List<UploadResult> mResultBeanList;

    public PicUploadTask() {
        // The executor is given this object as its listener, so every request's response, success
        // and error lands in the overrides below.
        mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        mResultArrays = new HashMap<>();
        mResultBeanList = new ArrayList<>();
    }

    /**
     * 执行上传任务，多图循环，支持网络图片
     */
    public void exeUploadTask(ArrayList<String> images, PicUploadTask.OnUploadedListener onUploadedListener) {
        exeUploadTask(images, onUploadedListener, null);
    }

    public void exeUploadTask(ArrayList<String> images, PicUploadTask.OnUploadedListener onUploadedListener,
                              PicUploadTask.OnUploadedBeanListener onUploadedBeanListener) {
        // A null or empty list returns before any listener is stored, so no callback ever fires.
        if (images == null || images.isEmpty())
            return;

        // Listeners and the expected count replace those of any earlier call, but the map and list
        // are not cleared here and keep whatever an unfinished batch left in them.
        mOnUploadedListener = onUploadedListener;
        mOnUploadedBeanListener = onUploadedBeanListener;
        mImageSize = images.size();
        for (int i = 0; i < images.size(); i++) {
            String s = images.get(i);
            if (s.startsWith("http")) {
                // Appending the index keeps keys distinct when one URL appears twice: the same URL
                // at positions 0 and 3 gives keys ending in 0 and 3, so both count toward
                // mImageSize.
                String id = s + i;
                mResultArrays.put(id, s);
                UploadResult bean = new UploadResult();
                bean.put(UploadResult.TUploadResult.id, id);
                bean.put(UploadResult.TUploadResult.url, s);

                mResultBeanList.add(bean);
                continue;
            }
            // For a local path, only the compressed bytes are uploaded, so the decoded bitmap is
            // recycled right after compression.
            Bitmap bitmap = BmpLoader.loadPathByPixels(s, 1024000);
            // The path's hash code is only the request id; results are stored under the id the
            // server returns, not under this one.
            exeUploadTask(s.hashCode(), BmpUtil.compressJpeg(bitmap, 80));
            BmpUtil.recycle(bitmap); // to recycle the bitmap
        }
        // Needed for all-remote batches, where no network callback arrives: two http URLs make the
        // map size 2, equal to mImageSize 2, so the listeners fire synchronously here.
        notifyIfFinished();
    }

    /**
     * 执行上传任务，单图，支持网络图片
     */
    public void exeUploadTask(String image, PicUploadTask.OnUploadedListener onUploadedListener) {
        // A null or empty string returns with no callback; otherwise the string is wrapped in a
        // one-element list.
        if (TextUtil.isEmpty(image))
            return;

        ArrayList<String> images = new ArrayList<>();
        images.add(image);
        exeUploadTask(images, onUploadedListener);
    }

    private void exeUploadTask(int id, byte[] data) {
        if (data == null) {
            LogMgr.d(TAG, "exeUploadTask()图片为空");
            // Lowering the expected count lets the batch finish with one result fewer: for 3
            // images where one yields no bytes, 2 results complete it.
            mImageSize--;
            return;
        }
        NetworkRequest request = NetFactory.uploadImages(data);
        mNetworkExecutor.execute(id, request, this);
    }

    public void cancelAll() {
        if (mNetworkExecutor != null)
            mNetworkExecutor.cancelAll();
    }

    @Override
    public void onNetworkProgress(int id, float percent, long speed) {
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse response) throws Exception {
        // Parses the body's "data" field into UploadResult; the value returned here is what
        // onNetworkSuccess later casts to Response<UploadResult>.
        return JsonParser.ev(response.getText(), UploadResult.class, "data");
    }

    @Override
    public void onNetworkSuccess(int id, Object data) {
        LogMgr.e(TAG, "onNetworkSuccess id: " + id);
        // A null parse result returns without a completion check, so the batch stays one result
        // short.
        if (data == null)
            return;

        Response<UploadResult> json = (Response<UploadResult>) data;
        final UploadResult result = json.getData();
        if (result != null) {
            mResultArrays.put(result.getString(UploadResult.TUploadResult.id),
                    result.getString(UploadResult.TUploadResult.url));
            mResultBeanList.add(result);
        }
        notifyIfFinished();
    }

    private void notifyIfFinished() {
        // Completion is measured by distinct ids in the map, not by callbacks received.
        if (mResultArrays.size() == mImageSize) {
            LogMgr.e(TAG, "all uploaded");
            if (mOnUploadedListener != null) {
                // toArray fills the array in HashMap iteration order, so URLs need not follow the
                // input order.
                String[] array = new String[mImageSize];
                array = mResultArrays.values().toArray(array);
                mOnUploadedListener.onUploadSuccess(array, toJson(array));
            }
            if (mOnUploadedBeanListener != null) {
                mOnUploadedBeanListener.onUploadSuccess(mResultBeanList);
            }
            // Resetting after notifying lets the same task object run another batch.
            mResultArrays.clear();
            mResultBeanList.clear();
            mImageSize = 0;
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        LogMgr.e(TAG, "onNetworkError id: " + id);
        // Outstanding requests are cancelled before the state is cleared, and both listeners get
        // the same error message.
        cancelAll();
        mResultArrays.clear();
        mResultBeanList.clear();
        mImageSize = 0;
        if (mOnUploadedListener != null)
            mOnUploadedListener.onUploadFailed(error.getMessage());
        if (mOnUploadedBeanListener != null)
            mOnUploadedBeanListener.onUploadFailed(error.getMessage());
    }

    public String toJson(String[] urls) {
        return toJson(Arrays.asList(urls));
    }

    /**
     * Wraps each URL in an object under "pics": ["a","b"] gives
     * {"pics":[{"url":"a"},{"url":"b"}]}; a JSONException yields "".
     */
    public String toJson(List<String> data) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (String url : data) {
                JSONObject object = new JSONObject();
                object.put("url", url);
                jsonArray.put(object);
            }
            return (new JSONObject()).put("pics", jsonArray).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Receives the URL array together with its JSON form from toJson, or an error message.
     */
    public interface OnUploadedListener {
        void onUploadSuccess(String[] urls, String json);

        void onUploadFailed(String errMsg);
    }

    /**
     * Receives the UploadResult beans instead of plain URLs.
     */
    public interface OnUploadedBeanListener {
        void onUploadSuccess(List<UploadResult> data);

        void onUploadFailed(String errMsg);
    }
}
