/*
 * Hosts a one-to-one chat screen: initChat stores the chat identity, places a header fragment in
 * top_empty_view and a chat fragment in empty_view, then adjusts the layout for the soft keyboard.
 * The chat fragment is wired to a HealthChatProvider and a HealthC2CChatPresenter, with history
 * not taken from the app's own server. The shared chat config turns off most long-press actions.
 * onResume fills the header each time, and token-expired network errors trigger a logout notice
 * and a cookie sync. loadHealthC2CMessage builds request parameters from the current user and the
 * chat peer.
 */
package com.ixtetro.djx.health.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtetro.djx.health.activity.base.BaseOnlineChatActivity;
import com.ixtetro.djx.health.chat.interfaces.ILoadHealthMessage;
import com.ixtetro.djx.health.chat.model.GetChatInfoParam;
import com.ixtetro.djx.health.chat.model.HealthChatProvider;
import com.ixtetro.djx.health.chat.presenter.HealthC2CChatPresenter;
import com.ixtetro.djx.health.frag.chat.OnlineMedicalFragment;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.utils.CookieUtil;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.List;

import lib.extend.util.SoftHideKeyBoardUtil;
import lib.network.error.NetError;
import lib.network.model.NetworkResponse;

public class OnlineMedicalActivity extends BaseOnlineChatActivity implements ILoadHealthMessage {
    private static final String TAG = OnlineMedicalActivity.class.getSimpleName();
    private static final int KChatHistory = 51;
    private TUIC2CChatFragment chatFragment;
    private ChatInfo chatInfo;
    private HealthChatProvider provider;
    private HealthC2CChatPresenter presenter;
    protected OnlineMedicalFragment topFragment;
    private String chatId;

    @Override
    public void initChat(ChatInfo info) {
        TUIChatLog.i(TAG, "Online init chat " + info);
        // A non-C2C type only logs and shows a toast; setup still goes on with the same info.
        if (!TUIChatUtils.isC2CChat(info.getType())) {
            TUIChatLog.e(TAG, "Online init C2C chat failed , chatInfo = " + info);
            ToastUtil.toastShortMessage("Online init c2c chat failed.");
        }
        // chatId and chatInfo are set before the views are built, because initChatView reads
        // chatInfo.
        chatId = info.getId();
        chatInfo = info;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initTopView();
        initChatView();
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTopViewData();
    }

    protected void initTopView(){
        topFragment = new OnlineMedicalFragment();
        // commitAllowingStateLoss lets the replace run even after the activity state has been
        // saved, at the cost that this change may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.top_empty_view, topFragment).commitAllowingStateLoss();
    }

    protected void setTopViewData(){
        topFragment.setViewData("张三 男 28岁","我很健康，这就是用了测试的，红红火火，哈哈哈哈哈哈哈红红火火恍恍惚惚或或");
    }

    private void initChatView() {
        chatFragment = new TUIC2CChatFragment();

        chatFragment.setLeftIconResId(R.drawable.ic_back_white);
        chatFragment.setRightGroupGone(true);
        chatFragment.setBackgroundColor(getColor(R.color.chat_title_bar_bg_blue));
        chatFragment.setMiddleTextColor(getColor(R.color.white));
        chatFragment.setTitleBarVisibility(View.GONE);
        Bundle bundle = new Bundle();
        // chatInfo, which initChat has just set, reaches the fragment as a Serializable argument
        // under the key chatInfo.
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        //获取聊天的消息展示数据
        provider = new HealthChatProvider(this);
        //不从自己服务器拉取聊天记录
        provider.setGetHistoryFromSelfServer(false);
        presenter = new HealthC2CChatPresenter();
        presenter.setProvider(provider);
        // The presenter's online-medical mode follows the flag carried by chatInfo.
        presenter.setOnlineMedical(chatInfo.isOnlineMedical());
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();

        //设置长按菜单栏，需要的功能
        TUIChatService.getChatConfig().getGeneralConfig().setShowItemPopMenuGuide(false); // 是否显示长按菜单引导
        // These flags are set on the static TUIChatService config, so they are shared by whatever
        // reads that config, not tied to this fragment.
        TUIChatService.getChatConfig().getGeneralConfig().setShowItemPopMenu(true);       //是否显示弹出
        TUIChatService.getChatConfig().getGeneralConfig().setReactEnable(false);          //是否显示回应
        TUIChatService.getChatConfig().getGeneralConfig().setForwardEnable(false);       //是否显示转发
        TUIChatService.getChatConfig().getGeneralConfig().setMultiSelectEnable(false);   //是否显示多选
        TUIChatService.getChatConfig().getGeneralConfig().setReplyEnable(false);         //是否显示回复
        TUIChatService.getChatConfig().getGeneralConfig().setQuoteEnable(false);         //是否显示引用
        TUIChatService.getChatConfig().getGeneralConfig().setRevokeEnable(false);        //是否显示撤回
        TUIChatService.getChatConfig().getGeneralConfig().setDeleteEnable(false);        //是否显示删除

    }


    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse rsp) throws Exception {
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onNotify(int event, Object content) {

    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        // The base class handles every error first; the code check below only adds to it.
        super.onNetworkError(requestCode,error);
        if(error!=null){
            int code = error.getCode();
            // Only the two token-expired codes send the logout event and resync cookies. All other errors
            // get only the base class handling.
            if(code==JsonParser.ErrorCode.token_expired_health||code==JsonParser.ErrorCode.token_expired){
                Notifier.inst().notify(Notifier.NotifyType.logout);
                CookieUtil.syncCookie();
            }
        }
    }

    @Override
    public void loadHealthC2CMessage(String conversation, int id, TUIMessageBean bean, IUIKitCallback<List<TUIMessageBean>> callback) {
        String fromId = Profile.inst().getUserId();
        String toId = null;
        // toId stays null when the chat fragment or its chat info is not yet available.
        if (chatFragment != null && chatFragment.getChatInfo() != null) {
            toId = chatFragment.getChatInfo().getId();
        }
       GetChatInfoParam chatInfoParam = new GetChatInfoParam();
        chatInfoParam.put(GetChatInfoParam.TGetChatInfoParam.fromId,fromId);
        chatInfoParam.put(GetChatInfoParam.TGetChatInfoParam.toId,toId);
        // type defaults to 1, and only a chat of type 1 that is not online-medical gives 2. For
        // example, type 1 with the flag false gives 2, type 1 with it true gives 1, and any other
        // type or a null chatInfo gives 1.
        int type = 1;
        if(chatInfo!=null) {
            if (chatInfo.getType() == 1) {
                if (!chatInfo.isOnlineMedical()) {
                    type = 2;
                } else {
                    type = 1;
                }
            }
        }
        chatInfoParam.put(GetChatInfoParam.TGetChatInfoParam.type,type);
        // The page number is fixed at 1 and the page size takes the id argument.
        chatInfoParam.put(GetChatInfoParam.TGetChatInfoParam.pn,1);
        chatInfoParam.put(GetChatInfoParam.TGetChatInfoParam.ps,id);
    }

}
