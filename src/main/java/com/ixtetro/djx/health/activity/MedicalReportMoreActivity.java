/*
 * Shows the files of one year's medical reports in a grid and lets the user delete selected files.
 * initData reads the title, year and url list from the launching intent, but the grid itself is
 * filled by fetching the full per-year list again and keeping only the entry whose year matches. A
 * successful delete triggers another fetch, so the grid always reflects the server. Each request
 * code pairs an exeNetworkRequest call with its branches in onNetworkResponse and
 * onNetworkSuccess.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.ReportFileItemAdapter;
import com.ixtetro.djx.health.dialog.MyDialog;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.ReportFileItem;
import com.ixtetro.djx.health.model.ReportYearItem;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;

import java.util.ArrayList;
import java.util.List;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class MedicalReportMoreActivity extends BaseActivity {
    /**
     * Request codes switched on in onNetworkResponse and onNetworkSuccess.
     */
    private static final int KGetReportList = 671;
    private static final int KDeleteReport = 672;
    private TextView mTvTitle;
    private GridView mGvReport;
    private String title;
    /**
     * Year taken from the intent; each returned entry is compared against it by intValue.
     */
    private Integer year;
    private List<String> urlList;
    private ReportFileItemAdapter adapter;
    /**
     * Replaced with the matching year's file list after each successful fetch.
     */
    private List<ReportFileItem> listData;
    private MyDialog deleteDlg;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is missing, in which case no returned entry is expected to
        // match and the grid stays empty.
        year = getIntent().getIntExtra("year", 0);
        urlList = getIntent().getStringArrayListExtra("urlList");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_medical_report_more;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView)findView(R.id.tv_title);
        mGvReport = (GridView)findView(R.id.gv_img);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);

        // The title is set only when TextUtil.isNotEmpty2 accepts it; otherwise the layout's own
        // text remains.
        if (TextUtil.isNotEmpty2(title)) {
            mTvTitle.setText(title);
        }

        listData = new ArrayList<>();
        adapter = new ReportFileItemAdapter();
        adapter.setActivity(this);
        // The adapter reports only deletes of selected files, so this screen always builds SINGLE
        // dialogs.
        adapter.setListener(new ReportFileItemAdapter.ClickListener() {
            @Override
            public void OnDeleteByIdClicked(List<String> fileList) {
                showDeleteDlg(DELETE_TYPE.SINGLE, year, fileList);
            }
        });
        mGvReport.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        getReportList();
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
        }
    }

    @Override
    public Object onNetworkResponse(int s, NetworkResponse networkResponse) throws Exception {
        switch (s) {
            case KGetReportList:
                // The response has the same shape as the list screen's: the "data" array of
                // ReportYearItem, narrowed to one year in onNetworkSuccess.
                return JsonParser.evs(networkResponse.getText(), ReportYearItem.class, "data");
            case KDeleteReport:
                return JsonParser.ev(networkResponse.getText(), CustomEVal.class);
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int s, Object o) {
        switch (s) {
            case KGetReportList:
                ListResponse response = (ListResponse)o;
                if (response.isSucceed()) {
                    List<ReportYearItem> ls = response.getData();
                    // Cleared first so the grid empties when no entry matches; if the intent year
                    // is Y and entries exist for several years, only the entry with year Y
                    // supplies the files, and the loop stops there.
                    listData.clear();
                    if (ls != null && ls.size() > 0) {
                        for (ReportYearItem rv : ls) {
                            if (rv.getInteger(ReportYearItem.TReportYearItem.year).intValue() == year.intValue()) {
                                // A null file list is handled by refreshListViewData, which
                                // substitutes an empty list.
                                listData = rv.getList(ReportYearItem.TReportYearItem.files);
                                break;
                            }
                        }
                    }
                    refreshListViewData();
                } else {
                    ToastUtil.makeToast(response.getError(), 1);
                }
                break;
            case KDeleteReport:
                Response response2 = (Response)o;
                if (response2.isSucceed()) {
                    // A plain toast confirms the delete, and the list is fetched again so removed
                    // files vanish from the grid.
                    ToastUtil.makeToast("删除成功！");
                    getReportList();
                } else {
                    ToastUtil.makeToast(response2.getError(), 1);
                }
                break;
        }
    }

    // 刷新ListView
    private void refreshListViewData() {
        // The null guard keeps the adapter from receiving null.
        if (listData == null) {
            listData = new ArrayList<>();
        }
        adapter.setData(listData);
        adapter.notifyDataSetChanged();
    }

    private void getReportList() {
        exeNetworkRequest(KGetReportList, NetFactory.getReportList(Profile.inst().getString(Profile.TProfile.userCode)));
    }

    private void deleteReport(int year) {
        exeNetworkRequest(KDeleteReport, NetFactory.deleteReport(year+""));
    }

    private void deleteReportById(int year, List<String> list) {
        // Nothing is sent for a null or empty list; otherwise ids are joined as "a,b,c" and sent
        // without the year.
        if (list != null && list.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                ids.append(list.get(i));
                if (i != (list.size()-1)) {
                    ids.append(",");
                }
            }
            exeNetworkRequest(KDeleteReport, NetFactory.deleteFiletByIds(ids.toString()));
        }
    }

    private enum DELETE_TYPE {
        SINGLE,//图片单文件删除
        ALL,//某一年删除，所有文件删除
    }

    private void showDeleteDlg(DELETE_TYPE type, int year, List<String> list) {
        // Any previous dialog is dismissed before a new one is built; the callbacks use the type,
        // year and list of this call.
        if (deleteDlg != null) {
            deleteDlg.dismiss();
        }

        deleteDlg = new MyDialog(this);
        deleteDlg.setTitle(getString(R.string.delete_dlg_title));
        if (type == DELETE_TYPE.ALL) {
            deleteDlg.setContent(getString(R.string.delete_dlg_content_year, year + ""));
        } else if (type == DELETE_TYPE.SINGLE) {
            deleteDlg.setContent(getString(R.string.delete_dlg_content_id));
        }
        deleteDlg.setCancel(getString(R.string.delete_dlg_cancel));
        deleteDlg.setCancelVisibility(View.VISIBLE);
        deleteDlg.setConfirm(getString(R.string.delete_dlg_confirm));
        deleteDlg.build(new MyDialog.OnPopSelectDialogClick() {
            @Override
            public void OnCancelBtnClicked() {
                deleteDlg.dismiss();
            }

            @Override
            public void OnConfirmBtnClicked() {
                // The dialog closes right after the request is queued; the outcome arrives in the
                // KDeleteReport branch.
                if (type == DELETE_TYPE.ALL) {
                    deleteReport(year);
                } else if (type == DELETE_TYPE.SINGLE) {
                    deleteReportById(year, list);
                }
                deleteDlg.dismiss();
            }
        });
        deleteDlg.show();
    }
}
