/*
 * Shows a swipe-refresh list of study items in two categories, chosen by a pair of tabs, on top of
 * the base list fragment. getDataFromNet requests the list for the current category, and
 * parseNetworkResponse turns the text into items. onItemClick opens either a video player or a
 * WebView for the tapped item. A tab tap changes the category, restyles both tabs and refreshes,
 * while onResume refreshes on every resume except the first.
 */
package com.ixtetro.djx.health.frag.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.VideoPlayActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.adapter.StudyAdapter;
import com.ixtetro.djx.health.frag.base.BaseSRListFrag;
import com.ixtetro.djx.health.model.StudyListItem;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;

import lib.extend.adapter.MultiAdapterEx;
import lib.extend.adapter.ViewHolderEx;
import lib.extend.network.resp.IListResponse;
import lib.extend.util.TextUtil;
import lib.network.model.NetworkResponse;

import org.json.JSONException;

public class StudyFrag extends BaseSRListFrag<StudyListItem> {

    private ImageView mIvTabBg;
    private ImageView mIvTabDriverSafety;
    private ImageView mIvTabDailyHealth;
    private TextView mTvTabDriverSafety;
    private TextView mTvTabDailyHealth;
    private View maskView;

    /**
     * Request code checked in parseNetworkResponse; other codes parse to null.
     */
    private int KStudyList = 501;
    /**
     * True until the first onResume completes, so that first resume skips the refresh.
     */
    private boolean isFirst = true;
    /**
     * Category sent with the list request: 1 for the driving-safety tab and 2, the default, for
     * the daily-health tab.
     */
    private int category = 2;

    @Override
    public void initData() {
        // Resets both fields on init, so a recreated view starts on category 2 and skips its first
        // resume refresh.
        isFirst = true;
        category = 2;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_study;
    }

    @Override
    protected int getEmptyDrawableId() {
        return R.mipmap.ic_empty_no_information;
    }

    @Override
    protected int getEmptyStringId() {
        return R.string.empty_tip_no_content;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void findViews() {
        super.findViews();
        mIvTabBg = findView(R.id.iv_tab_bg);
        mIvTabDriverSafety = findView(R.id.iv_tab_driver_safety);
        mIvTabDailyHealth = findView(R.id.iv_tab_daily_health);
        mTvTabDriverSafety = findView(R.id.tv_tab_driver_safety);
        mTvTabDailyHealth = findView(R.id.tv_tab_daily_health);
        maskView = findView(R.id.dialog_mask);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.ll_tab_driver_safety);
        setOnClickListener(R.id.ll_tab_daily_health);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Each tab sets category before restyling and refreshing, because resetFilterView and the
        // list request both read it.
        if (R.id.ll_tab_driver_safety == id) { //驾驶安全
            category = 1;
            resetFilterView();
            refreshData();
        } else if (R.id.ll_tab_daily_health == id) { //日常保健
            category = 2;
            resetFilterView();
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears isFirst, and later resumes reload the current category.
        if (!isFirst) {
            refreshData();
        }
        isFirst = false;
    }

    @Override
    public MultiAdapterEx<StudyListItem, ? extends ViewHolderEx> createAdapter() {
        return new StudyAdapter();
    }

    @Override
    public void getDataFromNet() {
        // Reads category at call time, so a refresh after a tab tap fetches the newly chosen
        // category.
        exeNetworkRequest(KStudyList, NetFactory.getStudyList(category));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
        return super.onNetworkResponse(requestCode, response);
    }

    @Override
    public IListResponse<StudyListItem> parseNetworkResponse(int requestCode, String text) throws JSONException {
        if (requestCode == KStudyList){
            // Parses the data field of the response text into a list of StudyListItem.
            return JsonParser.evs(text, StudyListItem.class, "data");
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
    }

    @Override
    public void onItemClick(View v, int position) {
        StudyListItem studyListItem = getItem(position);
        if(studyListItem != null){
            String title = studyListItem.getString(StudyListItem.TStudyListItem.title);
            String url = studyListItem.getString(StudyListItem.TStudyListItem.url);
            String attribute = studyListItem.getString(StudyListItem.TStudyListItem.attribute);
            // Attribute "3" opens VideoPlayActivity with title and url extras. Any other value, or
            // an empty one, opens the URL in WebViewActivity with sharing turned off.
            if(TextUtil.isNotEmpty2(attribute) && attribute.equals("3")){
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                Intent intent = WebViewActivity.newIntent(getActivity(), title, url,"60", true);
                intent.putExtra("isCanShare", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    private void refreshData(){
        // Any exception thrown by swipeRefresh is caught and ignored.
        try {
            swipeRefresh();
        } catch (Exception e){
        }
    }

    private void resetFilterView() {
        // Hides the mask, then swaps the tab images and colors. Category 2 highlights the right
        // tab with green daily-health text, and any other value highlights the left tab.
        maskView.setVisibility(View.GONE);
        if (category == 2) {
            mIvTabBg.setImageResource(R.mipmap.tab_bg_right_checked);
            mIvTabDriverSafety.setImageResource(R.mipmap.driver_safety_unchecked);
            mIvTabDailyHealth.setImageResource(R.mipmap.daily_health_checked);
            mTvTabDriverSafety.setTextColor(getResources().getColor(R.color.white));
            mTvTabDailyHealth.setTextColor(getResources().getColor(R.color.app_green));
        } else {
            mIvTabBg.setImageResource(R.mipmap.tab_bg_left_checked);
            mIvTabDriverSafety.setImageResource(R.mipmap.driver_safety_checked);
            mIvTabDailyHealth.setImageResource(R.mipmap.daily_health_unchecked);
            mTvTabDriverSafety.setTextColor(getResources().getColor(R.color.app_green));
            mTvTabDailyHealth.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected boolean useLazyLoad() {
        // Turns on lazy loading in the base list fragment.
        return true;
    }
}
