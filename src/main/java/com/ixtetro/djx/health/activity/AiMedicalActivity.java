/*
 * Fills the top fragment of the online-medical screen with a fixed profile line and description
 * text, then hands setConvert the value true and a click handler. The handler opens a one-to-one
 * chat through TUIUtils with the doctor code and display name stored in Sp. When no name is stored
 * it uses the online_doctor string, and when no code is stored it shows a toast and opens nothing.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.TUIUtils;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;

public class AiMedicalActivity extends OnlineMedicalActivity {

    private static final String TAG = "AiMedicalActivity";

    @Override
    protected void setTopViewData() {
        topFragment.setViewData("张三 " + "男 28岁",
                "我很健康，这就是用了测试的，红红火火，哈哈哈哈哈哈哈红红火火恍恍惚惚或或");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read on each click rather than when the view is set up, so
                // values saved in Sp later are still used.
                String realDoctorCode = Sp.inst().getString("real_doctor_code");
                String userName = Sp.inst().getString("doctor_name");
                if (TextUtil.isEmpty2(userName)) {
                    userName = getString(R.string.online_doctor);
                }
                LogMgr.i("HealthManage", "AiMedicalActivity realDoctorCode：" + realDoctorCode + ",userName:" + userName);
                if (TextUtil.isEmpty2(realDoctorCode)) {
                    ToastUtil.makeToast("doctor userId is null.");
                    return;
                }
                TUIUtils.startC2CChat(realDoctorCode, userName, true, false);
            }
        };
        topFragment.setConvert(true,listener);
    }

}
