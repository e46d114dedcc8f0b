package com.ixtetro.djx.health.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtetro.djx.health.model.BloodPreInfo;
import com.ixtetro.djx.health.model.HealthInfoData;
import com.ixtetro.djx.health.model.StudyListItem;
import com.ixtetro.djx.health.model.TemperatureInfo;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.Notifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/**
 * Replies of the backend parsed by JsonParser into the app's Response and ListResponse.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    @Test
    public void successBindsTheModelWithItsNestedObjectsAndLists() throws Exception {
        Response<HealthInfoData> res = JsonParser.ev("{\"code\":1000,\"data\":{\"footCount\":\"3560\","
                + "\"bloodPreResp\":{\"bloodPreHigh\":128,\"bloodPreLow\":82},"
                + "\"temperatureResps\":[{\"temperature\":36.6},{\"temperature\":37.1}]}}", HealthInfoData.class, "data");

        assertTrue(res.isSucceed());
        HealthInfoData data = res.getData();
        assertEquals(3560, data.getInt(HealthInfoData.THealthInfoData.footCount));
        BloodPreInfo bp = data.getObject(HealthInfoData.THealthInfoData.bloodPreResp);
        assertEquals("128", bp.getString(BloodPreInfo.TBloodPreInfo.bloodPreHigh));
        List<TemperatureInfo> temps = data.getList(HealthInfoData.THealthInfoData.temperatureResps);
        assertEquals(37.1f, temps.get(1).getFloat(TemperatureInfo.TTemperatureInfo.temperature), 0.001f);
    }

    @Test
    public void listSuccessGivesOneItemPerObject() throws Exception {
        ListResponse<StudyListItem> res = JsonParser.evs("{\"code\":1000,\"data\":["
                + "{\"id\":1,\"title\":\"睡眠\",\"attribute\":\"3\"},{\"id\":2,\"title\":\"饮食\"}]}", StudyListItem.class, "data");

        assertTrue(res.isSucceed());
        assertEquals(2, res.getData().size());
        assertEquals("饮食", res.getData().get(1).getString(StudyListItem.TStudyListItem.title));
        assertEquals("", res.getData().get(1).getString(StudyListItem.TStudyListItem.attribute));
    }

    @Test
    public void failedCodeKeepsItsMessageAndNoData() throws Exception {
        Response<HealthInfoData> res = JsonParser.ev("{\"code\":500,\"message\":\"服务繁忙\",\"data\":{\"footCount\":1}}",
                HealthInfoData.class, "data");

        assertFalse(res.isSucceed());
        assertEquals(500, res.getCode());
        assertEquals("服务繁忙", res.getError());
        assertNull(res.getData());
    }

    @Test
    public void expiredSessionSendsLogoutNotification() throws Exception {
        final List<Integer> types = new ArrayList<>();
        Notifier.OnNotify listener = new Notifier.OnNotify() {
            @Override
            public void onNotify(int type, Object data) {
                types.add(type);
            }
        };
        Notifier.inst().add(listener);

        ListResponse<StudyListItem> res = JsonParser.evs("{\"error_code\":\"60000\",\"msg\":\"登录已过期\"}",
                StudyListItem.class, "data");
        shadowOf(Looper.getMainLooper()).idle();
        Notifier.inst().remove(listener);

        assertFalse(res.isSucceed());
        assertEquals("登录已过期", res.getError());
        assertEquals(1, types.size());
        assertEquals(Notifier.NotifyType.logout, (int) types.get(0));
    }
}
