package com.ixtetro.djx.health.activity;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;

import lib.extend.util.TextUtil;

/**
 * 视频播放：extras "title"（标题）、"url"（视频地址）
 */
public class VideoPlayActivity extends BaseActivity {

    private String title;
    private String url;

    private TextView mTvTitle;
    private VideoView mVideoView;

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initTitleBar() {
        // 布局自带标题行
        getTitleBar().gone();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void findViews() {
        mTvTitle = findView(R.id.tv_title);
        mVideoView = findView(R.id.videoView);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        if (TextUtil.isNotEmpty2(title)) {
            mTvTitle.setText(title);
        }
        if (TextUtil.isNotEmpty2(url)) {
            MediaController controller = new MediaController(this);
            controller.setAnchorView(mVideoView);
            mVideoView.setMediaController(controller);
            mVideoView.setVideoURI(Uri.parse(url));
            mVideoView.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }
}
