/*
 * Popup showing a title, a list of selectable options, and cancel and confirm buttons. initView
 * inflates the layout; build wires the two buttons to a listener and attaches the root;
 * setListData installs the options and an item-click handler. The buttons never dismiss the
 * dialog. Each row's highlight follows its item's checked flag at bind time. Rows are redrawn only
 * when the list refreshes them, for example after calling setListData again.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.model.DlgListItem;

import java.util.ArrayList;
import java.util.List;

public class MyListDialog extends MyBaseDialog {

    private TextView tvTitle;
    private ListView lstView;
    private TextView tvConfirm;
    private TextView tvCancel;

    private View root;

    private Context ctx;

    public interface OnPopSelectDialogClick {
        void OnCancelBtnClicked();
        void OnConfirmBtnClicked();
    }

    public MyListDialog(@NonNull Context context) {
        super(context, R.style.LePopDialog);
        this.ctx = context;
        initView();
    }

    public MyListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ctx = context;
        initView();
    }

    public void build(final OnPopSelectDialogClick listener) {

        tvConfirm.setOnClickListener(view -> {
            listener.OnConfirmBtnClicked();
        });

        // Attaching the root between the two listener registrations makes no difference, since
        // both views already exist from initView.
        build(root);

        tvCancel.setOnClickListener(view -> {
            listener.OnCancelBtnClicked();
        });
    }

    private void initView() {
        ViewGroup flayout = findViewById(R.id.pop_dialog_container);
        root = LayoutInflater.from(getContext())
                .inflate(R.layout.my_list_dialog, flayout, false);

        tvTitle = root.findViewById(R.id.tv_dialog_title);
        lstView = root.findViewById(R.id.list_view);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvConfirm = root.findViewById(R.id.tv_confirm);
    }

    //set title,cancel,confirm visibility
    public void setTitleVisibility(int title_visibility) {
        tvTitle.setVisibility(title_visibility);
    }
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCancelVisibility(int cancel_visibility) {
        tvCancel.setVisibility(cancel_visibility);
    }
    public void setCancel(String cancel) {
        tvCancel.setText(cancel);
    }

    public void setConfirmVisibility(int confirm_visibility) {
        tvConfirm.setVisibility(confirm_visibility);
    }
    public void setConfirm(String confirm) {
        tvConfirm.setText(confirm);
    }

    /**
     * optionList must not be null, because getCount calls size on it. The list is used as given,
     * not copied, and each call builds a new adapter.
     */
    public void setListData(List<DlgListItem> optionList, AdapterView.OnItemClickListener listener) {
        OptionAdapter adapter = new OptionAdapter();
        adapter.options = optionList;
        // Forwards the tap unchanged; the position i also serves as the item id, as getItemId
        // returns it.
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onItemClick(adapterView, view, i, l);
            }
        });
        lstView.setAdapter(adapter);
    }

    private class OptionAdapter extends BaseAdapter {

        /**
         * Starts empty so the adapter is valid before setListData assigns the caller's list.
         */
        List<DlgListItem> options = new ArrayList<>();

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int i) {
            return options.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled row when one is offered; otherwise inflates a new one without a
            // parent.
            if (view == null)
                view = LayoutInflater.from(MyListDialog.this.getContext()).inflate(R.layout.dialog_list_item, null);
            TextView tv = view.findViewById(R.id.tv_item);
            tv.setText(options.get(i).getTitle());
            // Both branches set a background because a recycled row keeps whatever its previous
            // item had. Checked items get the grey background and the others a white bordered one.
            if (options.get(i).isChecked())
                tv.setBackgroundResource(R.drawable.btn_bg_grey);
            else
                tv.setBackgroundResource(R.drawable.bg_white_with_grey_border);
            return view;
        }
    }
}
