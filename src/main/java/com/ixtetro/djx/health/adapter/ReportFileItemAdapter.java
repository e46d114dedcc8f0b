/*
 * Binds report file thumbnails. Each cell loads its image from a full URL built from the stored
 * url and opens a full-screen preview when tapped. Its delete icon reports the file id to the
 * listener. setActivity must be called before any tap, because the preview uses that activity as
 * its context.
 */
package com.ixtetro.djx.health.adapter;

import android.app.Activity;

import cc.shinichi.library.ImagePreview;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.ReportFileItemVH;
import com.ixtetro.djx.health.model.ReportFileItem;
import com.ixtetro.djx.health.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import lib.extend.adapter.AdapterEx;
import lib.extend.network.image.renderer.CornerRenderer;

public class ReportFileItemAdapter extends AdapterEx<ReportFileItem, ReportFileItemVH> {

    private Activity activity;
    private ClickListener listener;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.layout_file_item_report;
    }

    @Override
    protected void refreshView(int position, ReportFileItemVH holder) {

        ReportFileItem item = getItem(position);

        // When there is no item, the cell is left unchanged and no click handlers are set.
        if (item != null) {
            // getImgFullUrl builds the full address from the stored url, and the same value is
            // used for both the thumbnail and the preview.
            String imgFullUrl = CommonUtils.getImgFullUrl(item.getString(ReportFileItem.TReportFileItem.url));
            holder.getNivImg().url(imgFullUrl).placeHolder(R.mipmap.ic_pic_def).renderer(new CornerRenderer(0)).load();

            holder.getNivImg().setOnClickListener(view -> {
                viewBigImage(imgFullUrl, 0);
            });

            holder.getIvDelImg().setOnClickListener(view -> {
                if (listener != null) {
                    List<String> list = new ArrayList<>();
                    // The listener takes a list of ids, so the single id is wrapped in a
                    // one-element list.
                    list.add(item.getString(ReportFileItem.TReportFileItem.id));
                    listener.OnDeleteByIdClicked(list);
                }
            });
        }
    }

    /**
     * Only one image is previewed, so the index is 0. The preview offers download into the
     * BigImageViewDownload folder, zoom levels 1, 3 and 8, a 300 ms zoom transition and a close
     * button.
     */
    private void viewBigImage(String url, int position) {
        ImagePreview
                .getInstance()
                .setContext(activity)
                .setIndex(position)
                .setImage(url)
                .setShowDownButton(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                .setFolderName("BigImageViewDownload")
                .setScaleLevel(1, 3, 8)
                .setZoomTransitionDuration(300)
                .setShowCloseButton(true)
                .start();
    }

    public interface ClickListener {
        void OnDeleteByIdClicked(List<String> ids);
    }
}
