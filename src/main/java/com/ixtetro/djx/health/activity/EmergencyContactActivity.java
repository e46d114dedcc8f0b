/*
 * Shows the user's emergency contacts as they are stored on the server and lets the user add or
 * delete them. The list is fetched on every onResume and again after each successful add or
 * delete, so the adapter always shows a fresh server copy rather than local edits. Each fetch
 * replaces listData wholesale, and refreshListViewData switches between the list and the
 * empty-state text. The add dialog is dismissed only when the server accepts the contact, so
 * rejected input stays on screen for correction.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.EmergencyContactItemAdapter;
import com.ixtetro.djx.health.dialog.AddEmergencyContactDialog;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.MyContactListItem;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;

import java.util.ArrayList;
import java.util.List;

import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

/**
 * 紧急联系人界面
 */
public class EmergencyContactActivity extends BaseActivity {

    /**
     * Action ids that route each reply; parsing and handling both switch on them.
     */
    private final int KGetEmergencyContactList = 811;
    private final int KDelEmergencyContact = 812;
    private final int KAddEmergencyContact = 813;

    private TextView tvEmpty;
    private ListView mLvEmergencyContact;
    /**
     * Latest list from the server. It is null until the first successful fetch, and
     * refreshListViewData treats null as empty.
     */
    private List<MyContactListItem> listData;
    private EmergencyContactItemAdapter adapter;
    private AddEmergencyContactDialog contactDlg = null;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than once at creation means the list also refreshes on returning
        // from other screens.
        getEmergencyContactList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    public void findViews() {
        tvEmpty = (TextView) findView(R.id.tv_empty);
        mLvEmergencyContact = (ListView) findView(R.id.lv_emergency_contact);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.tv_add);
        adapter = new EmergencyContactItemAdapter();
        mLvEmergencyContact.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The delete callback sends the request immediately with the row's contact id; no
        // confirmation step is shown in this code.
        adapter.setClickListener(new EmergencyContactItemAdapter.ClickListener() {

            @Override
            public void OnClickDelListener(Long contactId) {
                delEmergencyContact(contactId);
            }
        });
        // Runs before any fetch has completed, so it shows the empty-state text until data
        // arrives.
        refreshListViewData();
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
                showContactDlg();
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int actionId, NetworkResponse response) throws Exception {
        switch (actionId) {
            case KGetEmergencyContactList:
                // The list reply is parsed as an array from its "data" field, while the add and
                // delete replies are parsed whole into CustomEVal.
                return JsonParser.evs(response.getText(), MyContactListItem.class, "data");
            case KDelEmergencyContact:
                return JsonParser.ev(response.getText(), CustomEVal.class);
            case KAddEmergencyContact:
                return JsonParser.ev(response.getText(), CustomEVal.class);
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int actionId, Object data) {
        switch (actionId) {
            case KGetEmergencyContactList: {
                ListResponse<MyContactListItem> response = (ListResponse<MyContactListItem>) data;
                if (response.isSucceed()) {
                    // The server's list replaces the old one entirely, so deletions made elsewhere
                    // disappear as well.
                    listData = response.getData();
                    refreshListViewData();
                } else {
                    ToastUtil.makeToast(response.getError(), Toast.LENGTH_LONG);
                    return;
                }
            }
            break;
            case KDelEmergencyContact: {
                Response<CustomEVal> response = (Response<CustomEVal>) data;
                if (response.isSucceed()) {
                    ToastUtil.makeToast("删除成功！");
                    // Success triggers a full re-fetch instead of removing the row locally, so the
                    // view stays in step with the server.
                    getEmergencyContactList();
                } else {
                    ToastUtil.makeToast(response.getError(), Toast.LENGTH_LONG);
                    return;
                }
            }
            break;
            case KAddEmergencyContact: {
                Response<CustomEVal> response = (Response<CustomEVal>) data;
                if (response.isSucceed()) {
                    // The dialog closes only on success; on failure it stays open with its fields
                    // while the error toast is shown.
                    if (contactDlg != null) {
                        contactDlg.dismiss();
                    }
                    ToastUtil.makeToast("添加成功！");
                    getEmergencyContactList();
                } else {
                    ToastUtil.makeToast(response.getError(), Toast.LENGTH_LONG);
                    return;
                }
            }
            break;
        }

    }

    private void refreshListViewData() {
        // A null list, from a reply without data or before the first fetch, becomes an empty list
        // so that the size check and the adapter never get null.
        if(listData == null) {
            listData = new ArrayList<>();
        }
        if (listData.size() > 0) {
            mLvEmergencyContact.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            mLvEmergencyContact.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
        adapter.setData(listData);
        adapter.notifyDataSetChanged();
    }

    // -------业务处理-----------------------------------------------------------------

    public void showContactDlg() {
        // Any open dialog is dismissed before a new one is built, so at most one add dialog is on
        // screen.
        if (contactDlg != null){
            contactDlg.dismiss();
        }
        contactDlg = new AddEmergencyContactDialog(EmergencyContactActivity.this);
        contactDlg.build(new AddEmergencyContactDialog.OnPopSelectDialogClick() {

            @Override
            public void OnConfirmBtnClicked(String contactName, String contactMobile) {
                // The name and mobile number are sent exactly as the dialog returns them; this
                // screen does no validation of its own.
                addEmergencyContact(contactName, contactMobile);
            }
        });
        contactDlg.show();
    }

    // 获取紧急联系人列表
    private void getEmergencyContactList() {
        exeNetworkRequest(KGetEmergencyContactList, NetFactory.getContacts());
    }

    // 删除紧急联系人
    private void delEmergencyContact(Long contactId) {
        exeNetworkRequest(KDelEmergencyContact, NetFactory.deleteContacts(contactId));
    }

    // 添加紧急联系人
    private void addEmergencyContact(String contactName, String contactMobile) {
        exeNetworkRequest(KAddEmergencyContact, NetFactory.addContacts(contactName, contactMobile));
    }


}
