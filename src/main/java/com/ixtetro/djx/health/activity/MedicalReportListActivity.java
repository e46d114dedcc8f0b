/*
 * Shows the user's medical reports grouped by year and lets them upload new report photos or
 * delete reports. getReportList fetches the grouped list, and onNetworkSuccess hands the parsed
 * result to the adapter through refreshListViewData. Uploading is a chain: the upload dialog
 * collects a year and local image paths (filled from the photo picker via onActivityResult),
 * PicUploadTask uploads the images, and the returned ids are joined into one comma-separated
 * string and submitted with the year, after which the list is fetched again. Deletes go through a
 * confirmation dialog and also refetch the list on success. Each request code ties an
 * exeNetworkRequest call to its parse branch in onNetworkResponse and its handling branch in
 * onNetworkSuccess.
 */
package com.ixtetro.djx.health.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.activity.photo.PhotoSourcePickActivity;
import com.ixtetro.djx.health.adapter.ReportYearItemAdapter;
import com.ixtetro.djx.health.dialog.MyDialog;
import com.ixtetro.djx.health.dialog.UploadMedicalReportDialog;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.ReportYearItem;
import com.ixtetro.djx.health.model.UploadResult;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.utils.PicUploadTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lib.extend.util.ToastUtil;
import lib.network.error.NetError;
import lib.network.model.NetworkResponse;

public class MedicalReportListActivity extends BaseActivity {

    /**
     * Request codes switched on in onNetworkResponse and onNetworkSuccess; KUploadPhoto is never
     * sent as a request and only labels a failed photo upload passed to onNetworkError.
     */
    private static final int KUploadPhoto       = 661;
    private static final int KUploadReport      = 662;
    private static final int KGetReportList     = 663;
    private static final int KDeleteReport      = 664;
    private static final int KGetReportUploadStatus = 665;
    /**
     * Request code for the photo picker started in onAddClick.
     */
    private static final int REQUEST_CODE_PHOTO_PICK = 0x1001;

    private ListView mLvReport;
    private PicUploadTask mPicUploadTask;
    /**
     * At most one upload dialog exists: showUploadDlg replaces any previous one, and it is nulled
     * on close or on a successful submit, so picked images reach a dialog only while one is open.
     */
    private UploadMedicalReportDialog uploadDlg;
    /**
     * Overwritten with the data string of a successful KGetReportUploadStatus response.
     */
    private String reportStatus = "00";
    private int currentYear;
    private ReportYearItemAdapter adapter;
    /**
     * Replaced wholesale by each successful list fetch; refreshListViewData turns null into an
     * empty list.
     */
    private List<ReportYearItem> listData;
    private MyDialog deleteDlg;
    /**
     * Built lazily by showDelOkToast and reused for every later delete.
     */
    private Toast toast;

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
        mPicUploadTask = new PicUploadTask();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_medical_report_list;
    }

    @Override
    public void findViews() {
        mLvReport = (ListView)findView(R.id.list);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.tv_add);

        // 获取当前年份
        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);

        adapter = new ReportYearItemAdapter();
        adapter.setActivity(this);
        // Adapter callbacks: delete a whole year, delete selected file ids, or open the per-year
        // detail screen.
        adapter.setListener(new ReportYearItemAdapter.ClickListener() {
            @Override
            public void OnDeleteClicked(int year) {
                showDeleteDlg(DELETE_TYPE.ALL, year, null);
            }

            @Override
            public void OnDeleteByIdClicked(int year, List<String> list) {
                showDeleteDlg(DELETE_TYPE.SINGLE, year, list);
            }

            @Override
            public void OnViewMore(int year, List<String> list) {
                // MedicalReportMoreActivity reads the title, year and urlList extras in initData,
                // so these keys must match there; the cast throws ClassCastException if the
                // adapter passes a List that is not an ArrayList.
                String title = getString(R.string.year_report, year + "");
                Intent intent = new Intent(MedicalReportListActivity.this, MedicalReportMoreActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("year", year);
                intent.putExtra("urlList", (ArrayList<String>)list);
                startActivity(intent);
            }
        });
        mLvReport.setAdapter(adapter);
        // listData is still null here, so refreshListViewData shows an empty, hidden list until
        // getReportList returns.
        adapter.notifyDataSetChanged();
        refreshListViewData();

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
            case R.id.tv_add:
                showUploadDlg();
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int s, NetworkResponse networkResponse) throws Exception {
        switch (s) {
            case KGetReportUploadStatus:
                return JsonParser.ev(networkResponse.getText(), CustomEVal.class);
            case KUploadReport:
                return JsonParser.ev(networkResponse.getText(), CustomEVal.class);
            case KGetReportList:
                return JsonParser.evs(networkResponse.getText(), ReportYearItem.class, "data");
            case KDeleteReport:
                return JsonParser.ev(networkResponse.getText(), CustomEVal.class);
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int s, Object o) {
        switch (s) {
            case KGetReportUploadStatus:
                // The loading dialog is dismissed whether or not the status request succeeded;
                // reportStatus changes only on success.
                dismissLoadingDialog();
                Response response = (Response)o;
                if (response.isSucceed()) {
                    CustomEVal cv = (CustomEVal)(((Response)o).getData());
                    reportStatus = cv.getString(CustomEVal.TCustomEVal.data);
                }
                break;
            case KUploadReport:
                Response response2 = (Response)o;
                // On success the dialog is closed and the list refetched so the new report
                // appears; stopWaitingLoading ends the spinner started in uploadPhoto on both
                // branches.
                if (response2.isSucceed()) {
                    ToastUtil.makeToast("提交成功！");

                    if (uploadDlg != null) {
                        uploadDlg.dismiss();
                        uploadDlg = null;
                    }

                    getReportList();
                } else {
                    ToastUtil.makeToast(response2.getError(), 1);
                }
                stopWaitingLoading();
                break;
            case KGetReportList:
                ListResponse response3 = (ListResponse)o;
                if (response3.isSucceed()) {
                    List<ReportYearItem> ls = response3.getData();
                    // The server list replaces the local one rather than being merged.
                    listData = ls;
                    refreshListViewData();
                } else {
                    ToastUtil.makeToast(response3.getError(), 1);
                }
                break;
            case KDeleteReport:
                Response response4 = (Response)o;
                if (response4.isSucceed()) {
                    showDelOkToast();
                    getReportList();
                } else {
                    ToastUtil.makeToast(response4.getError(), 1);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens when the picker returns no Intent; otherwise the images are added to the
        // open upload dialog, and are dropped if that dialog was closed in the meantime.
        if (data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("images");
            if (images.isEmpty() || images.size() == 0) {
                ToastUtil.makeToast(R.string.toast_pick_photo_failed);
                return;
            }

            if (uploadDlg != null) {
                uploadDlg.updateRecyclerViewData(images);
            }
        }
    }

    // 刷新ListView
    private void refreshListViewData() {
        if (listData == null) {
            listData = new ArrayList<>();
        }
        // The list view is hidden when there are no year groups.
        if (listData.size() > 0) {
            mLvReport.setVisibility(View.VISIBLE);
        } else {
            mLvReport.setVisibility(View.GONE);
        }
        adapter.setData(listData);
        adapter.notifyDataSetChanged();
    }

    private void showDelOkToast() {
        // The custom centred toast is created once and shown again on later deletes.
        if (toast == null) {
            toast = new Toast(MedicalReportListActivity.this);
            View v = View.inflate(MedicalReportListActivity.this, R.layout.toast_center, null);
            toast.setView(v);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }


    private void showUploadDlg() {
        // setCancelable(false) below means the dialog closes only through OnCloseClicked or a
        // successful submit.
        if (uploadDlg != null) {
            uploadDlg.dismiss();
            uploadDlg = null;
        }
        uploadDlg = new UploadMedicalReportDialog(this);
        uploadDlg.setCancelable(false);
        uploadDlg.build(new UploadMedicalReportDialog.OnPopSelectDialogClick() {
            @Override
            public void OnAddClicked(int photoCount) {
                onAddClick(photoCount);
            }

            @Override
            public void OnCloseClicked() {
                uploadDlg.dismiss();
                uploadDlg = null;
            }

            @Override
            public void OnConfirmBtnClicked(int year, ArrayList<String> images) {
                uploadPhoto(year, images);
            }
        });
        uploadDlg.show();
    }

    private void onAddClick(int photoCount) {
        // 最多上传50张
        int picCount = 50 - photoCount;
        Intent intent = new Intent(MedicalReportListActivity.this, PhotoSourcePickActivity.class);
        intent.putExtra("pic_count", picCount);
        startActivityForResult(intent, REQUEST_CODE_PHOTO_PICK);
    }

    private void uploadPhoto(final int year, final ArrayList<String> urls) {
        // The spinner is stopped either by onUploadFailed below or in the KUploadReport branch of
        // onNetworkSuccess.
        showWaitingLoading(true);
        // 上传照片
        if (urls != null && urls.size() > 0) {
            mPicUploadTask.exeUploadTask(urls, null, new PicUploadTask.OnUploadedBeanListener() {
                @Override
                public void onUploadSuccess(List<UploadResult> uploadResultList) {
                    uploadReport(year, uploadResultList);
                }

                @Override
                public void onUploadFailed(String errorMsg) {
                    // Upload failure goes through the base class's network error handling under
                    // KUploadPhoto.
                    onNetworkError(KUploadPhoto, new NetError(errorMsg));
                    stopWaitingLoading();
                }
            });
        }
    }


    private void uploadReport(int year, List<UploadResult> resultlist) {
        // Joins the uploaded file ids with commas: ids a, b, c give "a,b,c"; a null or empty list
        // gives "" and the report is still submitted for the year.
        String ids = "";
        if (resultlist != null && resultlist.size() > 0) {
            for (int i = 0; i < resultlist.size(); i++) {
                ids = ids + resultlist.get(i).getString(UploadResult.TUploadResult.id);
                if (i != (resultlist.size()-1)) {
                    ids = ids + ",";
                }
            }
        }
        exeNetworkRequest(KUploadReport, NetFactory.uploadReport(year + "", ids));
    }

    private void getReportList() {
        // The list is requested for the current profile's userCode, and the response holds every
        // year at once.
        exeNetworkRequest(KGetReportList, NetFactory.getReportList(Profile.inst().getString(Profile.TProfile.userCode)));
    }

    private void deleteReport(int year) {
        // A whole-year delete sends only the year.
        exeNetworkRequest(KDeleteReport, NetFactory.deleteReport(year+""));
    }

    private void deleteReportById(int year, List<String> list) {
        // Nothing is sent for a null or empty id list; otherwise ids are joined as "a,b,c" and
        // sent without the year.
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
    
    /**
     * Chooses both the confirmation message and which delete request is sent.
     */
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
                // The dialog closes as soon as the request is queued; the result arrives later in
                // the KDeleteReport branch.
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

    private void getReportUploadStatus(int year) {
        // Requests the upload status for the current user's userCode and the given year; the
        // result lands in reportStatus.
        exeNetworkRequest(KGetReportUploadStatus, NetFactory.getReportUploadStatus(Profile.inst()
                .getString(Profile.TProfile.userCode), year));
    }
}
