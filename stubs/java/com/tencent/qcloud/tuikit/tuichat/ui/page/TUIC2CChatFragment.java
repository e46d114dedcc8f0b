// Stand-in for TUIChat's one-to-one chat page com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment, with the
// title-bar setters of the app's modified TUIChat. Views are built in code: a title bar, the message list
// (android.R.id.list), the input (android.R.id.edit) and the send button (android.R.id.button1).
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.util.ArrayList;

public class TUIC2CChatFragment extends Fragment {
    private int leftIconResId;
    private boolean rightGroupGone;
    private int backgroundColor = Color.WHITE;
    private int middleTextColor = Color.BLACK;
    private int titleBarVisibility = View.VISIBLE;
    private C2CChatPresenter presenter;

    public void setLeftIconResId(int resId) {
        leftIconResId = resId;
    }

    public void setRightGroupGone(boolean gone) {
        rightGroupGone = gone;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setMiddleTextColor(int color) {
        middleTextColor = color;
    }

    public void setTitleBarVisibility(int visibility) {
        titleBarVisibility = visibility;
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public ChatInfo getChatInfo() {
        Bundle args = getArguments();
        return args == null ? null : (ChatInfo) args.getSerializable("chatInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        ChatInfo chatInfo = getChatInfo();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(ctx);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(backgroundColor);
        titleBar.setVisibility(titleBarVisibility);
        ImageView back = new ImageView(ctx);
        if (leftIconResId != 0) {
            back.setImageResource(leftIconResId);
        }
        back.setOnClickListener(v -> requireActivity().finish());
        TextView title = new TextView(ctx);
        title.setText(chatInfo.getChatName());
        title.setTextColor(middleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView right = new TextView(ctx);
        right.setText("···");
        right.setTextColor(middleTextColor);
        right.setVisibility(rightGroupGone ? View.GONE : View.VISIBLE);
        titleBar.addView(back);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(right);

        ListView list = new ListView(ctx);
        list.setId(android.R.id.list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);

        LinearLayout inputBar = new LinearLayout(ctx);
        EditText input = new EditText(ctx);
        input.setId(android.R.id.edit);
        Button send = new Button(ctx);
        send.setId(android.R.id.button1);
        send.setText("发送");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);

        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        presenter.setChatInfo(chatInfo);
        presenter.setMessageListView(messages -> {
            adapter.clear();
            for (TUIMessageBean m : messages) {
                String name = m.isSelf() ? "我" : (TextUtils.isEmpty(m.getNickName()) ? m.getSender() : m.getNickName());
                adapter.add(name + "：" + m.getExtra());
            }
            list.setSelection(adapter.getCount() - 1);
        });
        presenter.loadMessage();
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            presenter.sendMessage(text, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {
                    input.setText("");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastShortMessage(errMsg);
                }
            });
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.removeListener();
        }
    }
}
