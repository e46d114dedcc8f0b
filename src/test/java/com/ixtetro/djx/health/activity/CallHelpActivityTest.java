package com.ixtetro.djx.health.activity;

import static com.ixtetro.djx.health.activity.H5Links.api;
import static com.ixtetro.djx.health.activity.H5Links.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.biz.impl.UserFacade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.device.DeviceStack;
import standin.server.BackendServer;

/** One-click help with the phone's position, from the H5 link appdjxhealth://actionCallHelp. */
@RunWith(RobolectricTestRunner.class)
public class CallHelpActivityTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        UserFacade.deInit();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2200);
        here.setLongitude(121.4700);
        here.setAccuracy(8);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void tearDown() {
        UserFacade.deInit();
        DeviceStack.reset();
        BackendLogin.stop(server);
    }

    private CallHelpActivity openFromLink() {
        WebViewActivity home = H5Links.home();
        H5Links.click(home, "appdjxhealth://actionCallHelp");
        return H5Links.open(CallHelpActivity.class, H5Links.next(home));
    }

    @Test
    public void sendsTheRescueWithTheAddressOfThePhonesPosition() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CallHelpActivity activity = openFromLink();
        TextView address = activity.findViewById(R.id.tv_address);
        assertNull(ShadowDialog.getLatestDialog());

        H5Links.seconds(1);
        waitFor(() -> address.getText().toString().contains("上海市"));
        H5Links.seconds(9);
        waitFor(activity::isFinishing);

        assertEquals(activity.getString(R.string.confirm_ok), ShadowToast.getTextOfLatestToast());
        String cases = api(server, "/case/v1/app/infos", null);
        assertTrue(cases, cases.contains("紧急救援") && cases.contains("上海市"));
    }

    @Test
    public void withoutLocationPermissionAsksForItAndGivesUpWithoutAnAddress() throws Exception {
        CallHelpActivity activity = openFromLink();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals(activity.getString(R.string.request_call_help_permission_hint),
                ((TextView) hint.findViewById(R.id.tv_dialog_text)).getText().toString());
        TextView confirm = hint.findViewById(R.id.tv_confirm);
        confirm.performClick();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        H5Links.seconds(10);
        assertEquals("位置信息获取失败，一键救援启动失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("{\"code\":1000,\"msg\":\"成功\",\"data\":[]}", api(server, "/case/v1/app/infos", null));
    }
}
