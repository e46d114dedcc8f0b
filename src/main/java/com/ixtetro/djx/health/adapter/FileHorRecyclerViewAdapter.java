/*
 * RecyclerView adapter for a strip of chosen upload files; each cell shows a local image through
 * Fresco and a delete icon. Tapping delete shows a short toast with the path and passes the file's
 * own index to the listener. The list can be replaced with setList, and no notify method is called
 * here, so callers must refresh the view themselves.
 */
package com.ixtetro.djx.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.model.UploadFileInfo;
import com.ixtetro.djx.health.utils.FrescoUtil;

import java.util.List;

public class FileHorRecyclerViewAdapter extends RecyclerView.Adapter<FileHorRecyclerViewAdapter.MyViewHolder> {

    private List<UploadFileInfo> list;
    private OnDialogBtnClick listener;

    /**
     * This only replaces the reference; the RecyclerView is not told that the data changed.
     */
    public void setList(List<UploadFileInfo> list) {
        this.list = list;
    }

    public void setListener(OnDialogBtnClick listener) {
        this.listener = listener;
    }

    //构造函数赋值数据
    public FileHorRecyclerViewAdapter(List<UploadFileInfo> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without being attached, so the parent's layout
        // params apply.
        View fileView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_file_upload, viewGroup, false);
        return new MyViewHolder(fileView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {

        UploadFileInfo info = list.get(i);
        final String path = info.getPath();
        FrescoUtil.setImageBmp("file://" + path, holder.ivImg);
        holder.ivDel.setOnClickListener(view -> {
            Toast.makeText(view.getContext(), "你点击了:" + path, Toast.LENGTH_SHORT).show();
            if (listener != null) {
                // Passes UploadFileInfo.getIndex, not the adapter position, so the listener
                // identifies the file by its stored index.
                listener.OnDelClick(info.getIndex());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View fileView;
        //小图
        public SimpleDraweeView ivImg;
        public ImageView ivDel;

        public MyViewHolder(View view) {
            super(view);
            fileView = view;
            ivImg = (SimpleDraweeView) view.findViewById(R.id.iv_img);
            ivDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    public interface OnDialogBtnClick {
        //删除某个资源
        void OnDelClick(int index);
    }
}
