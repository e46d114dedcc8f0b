// Stand-in for TUIChat's chat screen base com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity, as the
// app's modified TUIChat has it (with mBottomPlaceholder). Its views are built in code: a top slot (top_empty_view),
// the chat slot (empty_view) and a bottom placeholder. It reads the chat from the intent extras and hands it to
// initChat; without extras or an IM login it opens SplashActivity instead and closes.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public abstract class TUIBaseChatActivity extends FragmentActivity {
    protected View mBottomPlaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout top = new FrameLayout(this);
        top.setId(getResources().getIdentifier("top_empty_view", "id", getPackageName()));
        FrameLayout chat = new FrameLayout(this);
        chat.setId(getResources().getIdentifier("empty_view", "id", getPackageName()));
        mBottomPlaceholder = new View(this);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(chat, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mBottomPlaceholder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setContentView(root);

        Bundle extras = getIntent().getExtras();
        if (extras == null || !TUILogin.isUserLogined()) {
            TUICore.startActivity(this, "SplashActivity", null);
            finish();
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(extras.getString("chatId"));
        chatInfo.setChatName(extras.getString("chatName"));
        chatInfo.setType(extras.getInt("chatType", ChatInfo.TYPE_C2C));
        chatInfo.setOnlineMedical(extras.getBoolean("isOnlineMedical"));
        chatInfo.setFaceUrl(extras.getString("faceUrl"));
        initChat(chatInfo);
    }

    public abstract void initChat(ChatInfo chatInfo);
}
