/*
 * Shows the user's interpreted medical report as a focus list and a general list, plus a badge
 * telling whether report files were uploaded. Each onResume sends two requests; onNetworkResponse
 * parses each reply by key, and onNetworkSuccess stores the result and calls refreshListViewData
 * for the lists or refreshView for the badge. Tapping a row opens MedicalReportInterpretActivity
 * with the type, title and desc that refreshListViewData wrote onto every item. The upload icon
 * and the title row both open MedicalReportListActivity.
 */
package com.ixtetro.djx.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.ReportItemAdapter;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.ReportInfoItem;
import com.ixtetro.djx.health.model.ReportInfoListItem;
import com.ixtetro.djx.health.model.ReportInfoListItem.TReportInfoListItem;
import com.ixtetro.djx.health.model.ReportYearItem;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import lib.network.model.NetworkResponse;

public class MedicalReportOldActivity extends BaseActivity {

  /**
   * Both replies come back through the same onNetworkResponse and onNetworkSuccess callbacks, so
   * these two keys must stay distinct to route them.
   */
  private final int KGetReportInterpret = 651;
  private static final int KGetReportList = 652;

  private TextView mTvReportTitle;
  private TextView mTvSyncStatus;
  private MyListView mLtvFocus;// 重点项目
  private MyListView mLtvGeneral;// 一般项目

  private ReportItemAdapter listAdapterFocus;
  private ReportItemAdapter listAdapterGeneral;
  private List<ReportInfoListItem> listDataFocus;
  private List<ReportInfoListItem> listDataGeneral;

  /**
   * Stays null until the first successful interpretation reply, so both lists are empty before
   * then.
   */
  private ReportInfoItem reportInfo; // 解读报告
  private List<ReportYearItem> reportFileListData; // 前期上传的报告文件list

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Both requests run on every resume, so returning from the upload list or an interpretation
    // screen reloads the lists and the badge.
    getReportInterpret();
    getReportList();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_medical_report_old;
  }

  @Override
  public void findViews() {
    mTvReportTitle = (TextView) findView(R.id.tv_report_title);
    mTvSyncStatus = (TextView) findView(R.id.tv_sync_status);
    mLtvFocus = (MyListView) findView(R.id.ltv_focus);
    mLtvGeneral = (MyListView) findView(R.id.ltv_general);
  }

  @Override
  public void setViewsValue() {
    setOnClickListener(R.id.iv_back);
    setOnClickListener(R.id.iv_upload);
    setOnClickListener(R.id.rl_report_title);

    mTvReportTitle.setText(getString(R.string.my_medical_report_upload));

    listAdapterFocus = new ReportItemAdapter();
    mLtvFocus.setAdapter(listAdapterFocus);
    listAdapterFocus.notifyDataSetChanged();

    listAdapterGeneral = new ReportItemAdapter();
    mLtvGeneral.setAdapter(listAdapterGeneral);
    listAdapterGeneral.notifyDataSetChanged();

    mLtvFocus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row's type, title and desc exist only because refreshListViewData copied them in
        // before handing the list to the adapter.
        ReportInfoListItem data = (ReportInfoListItem) parent.getItemAtPosition(position);
        if (data != null) {
          Intent intent = new Intent(MedicalReportOldActivity.this, MedicalReportInterpretActivity.class);
          intent.putExtra("reportType", data.getString(TReportInfoListItem.type));
          intent.putExtra("reportTitle", data.getString(TReportInfoListItem.title));
          intent.putExtra("reportDesc", data.getString(TReportInfoListItem.desc));
          startActivity(intent);
        }
      }
    });

    mLtvGeneral.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ReportInfoListItem data = (ReportInfoListItem) parent.getItemAtPosition(position);
        if (data != null) {
          Intent intent = new Intent(MedicalReportOldActivity.this, MedicalReportInterpretActivity.class);
          intent.putExtra("reportType", data.getString(TReportInfoListItem.type));
          intent.putExtra("reportTitle", data.getString(TReportInfoListItem.title));
          intent.putExtra("reportDesc", data.getString(TReportInfoListItem.desc));
          startActivity(intent);
        }
      }
    });

    // reportInfo is still null at this point, so both lists start empty and hidden until the
    // interpretation reply arrives.
    refreshListViewData();
  }

  @Override
  public void initTitleBar() {
  }

  @Override
  public void initData() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_upload:
      case R.id.rl_report_title:
        Intent intent = new Intent(MedicalReportOldActivity.this, MedicalReportListActivity.class);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Override
  public Object onNetworkResponse(int key, NetworkResponse response) throws Exception {
    if (key == KGetReportInterpret) {
      String text = response.getText();
      return JsonParser.ev(text, ReportInfoItem.class, "data");
    } else if (key == KGetReportList) {
      String text = response.getText();
      return JsonParser.evs(text, ReportYearItem.class, "data");
    }
    return null;
  }

  @Override
  public void onNetworkSuccess(int key, Object data) {
    if (key == KGetReportInterpret) {
      Response<ReportInfoItem> response = (Response<ReportInfoItem>) data;
      // A reply that did not succeed is dropped silently, and the previous lists and badge stay as
      // they were.
      if (response.isSucceed()) {
        reportInfo = response.getData();
        refreshListViewData();
      }
    } else if (key == KGetReportList) {
      ListResponse<ReportYearItem> response = (ListResponse<ReportYearItem>) data;
      if (response.isSucceed()) {
        reportFileListData = response.getData();
        refreshView();
      }
    }
  }

  private void refreshListViewData() {
    // With reportInfo null the old list fields are kept, not cleared.
    if (reportInfo != null) {
      listDataFocus = reportInfo.getList(ReportInfoItem.TReportInfoListItem.focus);
      if (listDataFocus != null && listDataFocus.size() > 0) {
        for (ReportInfoListItem item : listDataFocus) {
          // Tags the origin, "1" for focus and "2" for general, and maps key to title and value to
          // desc; a focus item with key "A" and value "B" ends with type "1", title "A", desc "B",
          // which the click handler passes on as extras.
          item.put(TReportInfoListItem.type, "1");
          item.put(TReportInfoListItem.title, item.getString(TReportInfoListItem.key));
          item.put(TReportInfoListItem.desc, item.getString(TReportInfoListItem.value));
        }
      }
      listDataGeneral = reportInfo.getList(ReportInfoItem.TReportInfoListItem.general);
      if (listDataGeneral != null && listDataGeneral.size() > 0) {
        for (ReportInfoListItem item : listDataGeneral) {
          item.put(TReportInfoListItem.type, "2");
          item.put(TReportInfoListItem.title, item.getString(TReportInfoListItem.key));
          item.put(TReportInfoListItem.desc, item.getString(TReportInfoListItem.value));
        }
      }
    }
    // A section missing from the reply becomes an empty list here, so the size checks and setData
    // below always get a list.
    if (listDataFocus == null) {
      listDataFocus = new ArrayList<>();
    }
    if (listDataGeneral == null) {
      listDataGeneral = new ArrayList<>();
    }

    // An empty section hides its list view; setData still runs so the adapter drops rows from an
    // earlier reply.
    if (listDataFocus.size() > 0) {
      mLtvFocus.setVisibility(View.VISIBLE);
    } else {
      mLtvFocus.setVisibility(View.GONE);
    }
    listAdapterFocus.setData(listDataFocus);
    listAdapterFocus.notifyDataSetChanged();

    if (listDataGeneral.size() > 0) {
      mLtvGeneral.setVisibility(View.VISIBLE);
    } else {
      mLtvGeneral.setVisibility(View.GONE);
    }
    listAdapterGeneral.setData(listDataGeneral);
    listAdapterGeneral.notifyDataSetChanged();
  }

  private void refreshView() {
    // Green "uploaded" badge when at least one year entry exists, red "not synced" for null or
    // empty; since this runs only on success, a failed request leaves the badge as the layout sets
    // it.
    if (reportFileListData != null && reportFileListData.size() > 0) {
      mTvSyncStatus.setText(getString(R.string.uploaded_sync));
      mTvSyncStatus.setBackgroundResource(R.drawable.green_round_corner_bg);
    } else {
      mTvSyncStatus.setText(getString(R.string.not_sync));
      mTvSyncStatus.setBackgroundResource(R.drawable.red_round_corner_bg);
    }
  }

  private void getReportInterpret() {
    // Both requests are scoped by the userCode held in the Profile singleton.
    exeNetworkRequest(KGetReportInterpret,
        NetFactory.getReportInterpret(Profile.inst().getString(Profile.TProfile.userCode)));
  }

  private void getReportList() {
    exeNetworkRequest(KGetReportList,
        NetFactory.getReportList(Profile.inst().getString(Profile.TProfile.userCode)));
  }
}
