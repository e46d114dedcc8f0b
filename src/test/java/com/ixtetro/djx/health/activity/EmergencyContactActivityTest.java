package com.ixtetro.djx.health.activity;

import static com.ixtetro.djx.health.activity.H5Links.api;
import static com.ixtetro.djx.health.activity.H5Links.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.device.DeviceStack;
import standin.server.BackendServer;

/** Emergency contacts from the H5 link appdjxhealth://actionEmergencyContact: list, add, delete. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactActivityTest {
    private static final String NONE = "{\"code\":1000,\"msg\":\"成功\",\"data\":[]}";
    private BackendServer server;
    private EmergencyContactActivity activity;
    private ListView list;
    private TextView empty;

    @Before
    public void setUp() throws Exception {
        server = BackendLogin.start();
        WebViewActivity home = H5Links.home();
        H5Links.click(home, "appdjxhealth://actionEmergencyContact");
        activity = H5Links.open(EmergencyContactActivity.class, H5Links.next(home));
        list = activity.findViewById(R.id.lv_emergency_contact);
        empty = activity.findViewById(R.id.tv_empty);
    }

    @After
    public void tearDown() {
        DeviceStack.reset();
        BackendLogin.stop(server);
    }

    private Dialog addDialog(String name, String phone) {
        activity.findViewById(R.id.tv_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edit_phone)).setText(phone);
        dialog.findViewById(R.id.btn_confirm).performClick();
        H5Links.idle();
        return dialog;
    }

    @Test
    public void addsAContactAndDeletesIt() throws Exception {
        waitFor(() -> empty.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);

        Dialog dialog = addDialog("李四", "13700001234");
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertFalse(dialog.isShowing());
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13700001234", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());

        row.findViewById(R.id.tv_del).performClick();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(NONE, api(server, "/user/v1/list/contacts", null));
    }

    @Test
    public void anEmptyNameOrPhoneKeepsTheDialogOpenAndSendsNothing() throws Exception {
        Dialog dialog = addDialog("", "13700001234");
        assertEquals(activity.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("李四");
        ((EditText) dialog.findViewById(R.id.edit_phone)).setText("");
        dialog.findViewById(R.id.btn_confirm).performClick();
        H5Links.idle();
        assertEquals(activity.getString(R.string.please_input_phone_number), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(NONE, api(server, "/user/v1/list/contacts", null));
    }
}
