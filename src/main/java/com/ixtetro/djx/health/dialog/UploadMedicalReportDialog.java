/*
 * Collects a report year and up to MAX_COUNT photo paths before upload. When the add tile is
 * tapped, the listener receives the current count and opens its own picker, then feeds the chosen
 * paths back through updateRecyclerViewData. The year comes from a nested list dialog covering the
 * current calendar year and the five before it. mList holds the shared state behind the horizontal
 * thumbnail list, the add limit, reset, delete and the path list sent on confirm. Every change is
 * followed by refreshRecyclerView, which keeps the adapter and the container width in step.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.FileHorRecyclerViewAdapter;
import com.ixtetro.djx.health.model.DlgListItem;
import com.ixtetro.djx.health.model.UploadFileInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UploadMedicalReportDialog extends MyBaseDialog {

    /**
     * Only the add tile checks this cap; updateRecyclerViewData appends every path it is given.
     */
    public static final int MAX_COUNT = 50;

    private Context ctx;
    private TextView tvYear;
    private LinearLayout mLlRecyclerView;
    private RecyclerView mRecyclerView;
    private RelativeLayout rlUpload;
    private ImageView ivClose;
    private Button btnReset;
    private Button btnConfirm;
    private View root;

    private FileHorRecyclerViewAdapter adapter;
    private ArrayList<String> mSelectPhotoList;
    private List<UploadFileInfo> mList;

    public UploadMedicalReportDialog(Context context) {
        super(context, R.style.LePopDialog);
        ctx = context;
        initView();
    }

    public UploadMedicalReportDialog(Context context, int theme) {
        super(context, theme);
        ctx = context;
        initView();
    }

    public void build(final OnPopSelectDialogClick listener) {
        tvYear.setOnClickListener(view -> showYearDlg());
        rlUpload.setOnClickListener(view -> {
            // At 50 items a toast is shown instead of the callback. Below the cap the listener
            // gets the count, for example 47, so its picker can allow at most 3 more.
            if (mList.size() >= MAX_COUNT) {
                Toast.makeText(ctx, ctx.getString(R.string.toast_pick_photo_reached_max_limit, MAX_COUNT), Toast.LENGTH_SHORT).show();
                return;
            }
            listener.OnAddClicked(mList.size());
        });
        ivClose.setOnClickListener(view -> {
            listener.OnCloseClicked();
        });
        btnReset.setOnClickListener(view -> {
            // Reset returns the year to 0, the unselected state, and empties the list, then
            // repaints both views.
            year = 0;
            mList.clear();
            refreshYearView();
            refreshRecyclerView();
        });
        btnConfirm.setOnClickListener(view -> {
            // Both checks must pass before any paths are collected; a year of 0 means none has
            // been chosen.
            if (year <= 0) {
                Toast.makeText(ctx, ctx.getString(R.string.select_report_year), Toast.LENGTH_SHORT).show();
                return;
            }
            if (mList == null || mList.size() == 0) {
                Toast.makeText(ctx, ctx.getString(R.string.toast_select_pick_photo), Toast.LENGTH_SHORT).show();
                return;
            }
            // A new list is built on every confirm, so earlier results are left untouched; paths
            // keep their display order.
            mSelectPhotoList = new ArrayList<>();
            for (UploadFileInfo info: mList) {
                mSelectPhotoList.add(info.getPath());
            }
            listener.OnConfirmBtnClicked(year, mSelectPhotoList);
        });
        build(root);
    }

    /**
     * yearDlg is recreated on each open. year stays 0 until the user picks one, and yearListData
     * is built once and then reused.
     */
    private MyListDialog yearDlg;
    private int year = 0;
    private List<DlgListItem> yearListData;

    private void initView() {
        ViewGroup rootView = (ViewGroup) findViewById(R.id.pop_dialog_container);
        root = LayoutInflater.from(getContext()).inflate(R.layout.upload_medical_report_dialog, rootView, false);
        tvYear = root.findViewById(R.id.tv_year);
        mLlRecyclerView = root.findViewById(R.id.ll_recycler_view);
        mRecyclerView = root.findViewById(R.id.recyclerView);
        rlUpload = root.findViewById(R.id.rl_upload);
        ivClose = root.findViewById(R.id.iv_close);
        btnReset = root.findViewById(R.id.btn_reset);
        btnConfirm = root.findViewById(R.id.btn_confirm);

        mList = new ArrayList<>();
        adapter = new FileHorRecyclerViewAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        // imgBtnClick is set by a field initializer, which runs before the constructor body calls
        // initView, so it is already non-null here.
        adapter.setListener(imgBtnClick);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshRecyclerView();
    }

    private void showYearDlg() {
        // Any year dialog still on screen is closed first, so only one is ever shown.
        if (yearDlg != null && yearDlg.isShowing()) {
            yearDlg.dismiss();
        }

        // The list is built once per dialog and keeps the years from the first open. If the
        // current year is Y, the list holds Y down to Y-5, with ids 0 to 5, the plain number as
        // code and a 年 suffix on the title.
        if (yearListData == null || yearListData.size() == 0) {
            yearListData = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            int yearValue = calendar.get(Calendar.YEAR);
            for (int i = 0; i < 6; i++) {
                DlgListItem item = new DlgListItem();
                item.setId(i);
                item.setCode((yearValue - i) + "");
                item.setTitle((yearValue - i) + "年");
                yearListData.add(item);
            }
        }

        for (DlgListItem item : yearListData) {
            // Items are matched by their string code, so when year is 0 no item is checked.
            if (item.getCode().equals(year + "")) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }

        yearDlg = new MyListDialog(ctx);
        yearDlg.setCancelable(true);
        yearDlg.setTitle(ctx.getString(R.string.select_year));
        yearDlg.setConfirmVisibility(View.GONE);
        yearDlg.setListData(yearListData, (parent, view, position, id) -> {
            yearDlg.dismiss();
            DlgListItem item = (DlgListItem) parent.getItemAtPosition(position);
            if (item != null) {
                // Each code was built from an integer, so parsing these items cannot fail.
                year = Integer.valueOf(item.getCode());
            }
            refreshYearView();
        });
        yearDlg.setOnDismissListener(dialog -> {

        });
        yearDlg.build(new MyListDialog.OnPopSelectDialogClick() {
            @Override
            public void OnConfirmBtnClicked() {
                // Setting the field to null lets the next open skip the dismiss check.
                yearDlg.dismiss();
                yearDlg = null;
            }

            @Override
            public void OnCancelBtnClicked() {
                yearDlg.dismiss();
                yearDlg = null;
            }
        });
        yearDlg.show();
    }

    private void refreshYearView() {
        if (year <= 0) {
            tvYear.setText(ctx.getString(R.string.select_year));
        } else {
            tvYear.setText(year + "");
        }
    }

    /**
     * Null or empty input is ignored and no refresh happens. Each new item takes the current size
     * as its index; for example, with two items already present, the new paths get indexes 2 and
     * 3.
     */
    public void updateRecyclerViewData(List<String> list) {
        if (list != null && list.size() > 0) {
            for (String path: list) {
                UploadFileInfo info = new UploadFileInfo();
                info.setIndex(mList.size());
                info.setPath(path);
                mList.add(info);
            }
            refreshRecyclerView();
        }
    }

    private void refreshRecyclerView() {
        if (mList == null || mList.size() == 0) {
            mLlRecyclerView.setVisibility(View.GONE);
        } else {
            mLlRecyclerView.setVisibility(View.VISIBLE);
            // A single thumbnail gets a 95 dp container, and two or more get 165 dp and scroll
            // inside it; the width is set on the view's existing layout params.
            if (mList.size() > 1) {
                ((LinearLayout.LayoutParams)mLlRecyclerView.getLayoutParams()).width = ScreenUtil.dip2px(165);
            } else {
                ((LinearLayout.LayoutParams)mLlRecyclerView.getLayoutParams()).width = ScreenUtil.dip2px(95);
            }
        }
        // This also runs when the list is empty, so removed items disappear from the adapter.
        adapter.notifyDataSetChanged();
    }

    FileHorRecyclerViewAdapter.OnDialogBtnClick imgBtnClick = position -> onDelClick(position);

    private void onDelClick(int position) {
        // Negative positions are ignored; any other position must be below the list size, or
        // remove throws.
        if (position >= 0) {
            mList.remove(position);
            refreshRecyclerView();
        }
    }

    /**
     * 对话框点击时间视图的点击事件监听器
     */
    public interface OnPopSelectDialogClick {
        void OnCloseClicked();
        void OnAddClicked(int count);
        /**
         * year is always above 0 here, and the list holds at least one path, because confirm
         * checks both first.
         */
        void OnConfirmBtnClicked(int year, ArrayList<String> mSelectPhotoList);
    }
}
