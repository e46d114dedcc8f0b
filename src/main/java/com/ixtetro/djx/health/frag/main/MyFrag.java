/*
 * Drives the "my" tab: a profile header that switches between logged-in and logged-out layouts, a
 * summary of the user's first safeguard card, and a set of entries that open other screens or
 * pages. Every refresh path ends in refreshViewData: resume, becoming visible, a pull to refresh
 * and an invalidate notification. That method reads the shared Profile singleton and, when the
 * user is logged in, requests the safeguard list. Replies are parsed by request id in
 * onNetworkResponse and then handled in onNetworkSuccess, which stores the cards and redraws them.
 * Account removal runs through a dialog: request a code, confirm with it, then log out and close.
 */
package com.ixtetro.djx.health.frag.main;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.EditUserInfoActivity;
import com.ixtetro.djx.health.activity.EmergencyContactActivity;
import com.ixtetro.djx.health.activity.FeedbackActivity;
import com.ixtetro.djx.health.activity.LoginActivity;
import com.ixtetro.djx.health.activity.MyIdentityActivity;
import com.ixtetro.djx.health.activity.MyServiceListActivity;
import com.ixtetro.djx.health.dialog.RemoveAccountDialog;
import com.ixtetro.djx.health.frag.base.BaseFrag;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.SafeguardInfo;
import com.ixtetro.djx.health.model.VerificationCodeInfo;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.utils.PermissionUtil;
import com.ixtetro.djx.health.utils.PreviewUtil;
import com.ixtetro.djx.health.utils.SafeguardCardUtils;
import com.ixtetro.djx.health.utils.UISetter;
import com.ixtetro.djx.health.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import lib.extend.network.image.NetworkImageView;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

/**
 * 我的
 */
public class MyFrag extends BaseFrag {

    /**
     * Request ids passed to exeNetworkRequest. Both onNetworkResponse and onNetworkSuccess branch
     * on them, so each must stay distinct.
     */
    private final int KGetSafeguard = 301;
    private final int KGetAuthCode = 302;
    private final int KRemoveAccount = 303;
    /**
     * Copied from Profile.isBinding on every logged-in refresh. setMoreSafeguardCardView uses it
     * to choose between the card pager and the not-certified block.
     */
    private boolean isAuthenticated = false;
    private NetworkImageView mIvAvatar;
    private LinearLayout mLlNotLoginProfile;
    private LinearLayout mLlAlreadyLoginProfile;
    private TextView mTvName;
    private TextView mTvAccount;
    private TextView mTvCardTitle;
    private TextView mTvCardUserName;
    private TextView mTvCardTerm;
    private TextView mTvCardEndDate;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ScrollView mScrollView;
    private MyViewPager mViewPager;//安服卡相关
    private LinearLayout mLlIndicator;//安服卡相关
    private LinearLayout mLlPoints;
    private RelativeLayout mRlNotCertified, mRlSafeguardEmpty;
    private LinearLayout mLlSafeguardCardEmpty, mLlSafeguardCardBlock;
    /**
     * Card records from the last successful safeguard reply, and setSafeguardCardView reads only
     * the first one. It stays null until the first success, and a failed reply leaves the previous
     * list in place.
     */
    private List<SafeguardInfo> safeguardInfoList;
    /**
     * One title and end-time pair per record in safeguardInfoList, in the same order, used as the
     * pager's data.
     */
    private List<SafeguardCardUtils.OpContent> safeguardList;
    private SafeguardCardUtils.ViewAdapter viewAdapter;
    /**
     * Holds the current removal dialog so the network callbacks can start its countdown or dismiss
     * it. It is replaced each time the removal entry is tapped.
     */
    private RemoveAccountDialog removeAccountDlg;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_my;
    }

    @Override
    public void initTitleBar() {
        // The layout draws its own header, so the shared title bar is hidden.
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        swipeRefreshLayout = findView(R.id.swipe_refresh_layout);
        mScrollView = findView(R.id.scrollView);
        mIvAvatar = findView(R.id.iv_avatar);
        mLlNotLoginProfile = findView(R.id.ll_profile_not_login);
        mLlAlreadyLoginProfile = findView(R.id.ll_profile_already_login);
        mTvName = findView(R.id.tv_name);
        mTvAccount = findView(R.id.tv_account);

        mRlSafeguardEmpty = findView(R.id.rl_safeguard_empty);
        mViewPager = findView(R.id.viewpager_safeguard_card);
        mLlIndicator = findView(R.id.tab_indicator);
        mRlNotCertified = findView(R.id.rl_not_certified);
        mLlPoints = findView(R.id.ll_points);

        mLlSafeguardCardEmpty = findView(R.id.ll_card_empty_block);
        mLlSafeguardCardBlock = findView(R.id.ll_card_block);
        mTvCardTitle = findView(R.id.tv_security_card_title);
        mTvCardUserName = findView(R.id.tv_security_card_user_name);
        mTvCardTerm = findView(R.id.tv_security_card_term);
        mTvCardEndDate = findView(R.id.tv_security_card_end_date);
    }

    @Override
    public void setViewsValue() {
        // Only ids registered here reach onClick. A clickable view added to the layout also needs
        // a line here and a branch there.
        setOnClickListener(R.id.tv_login);
        setOnClickListener(R.id.ll_my_service);
        setOnClickListener(R.id.ll_help_center);
        setOnClickListener(R.id.tv_daily_attendance);
        setOnClickListener(R.id.tv_my_points);
        setOnClickListener(R.id.tv_my_identification);
        setOnClickListener(R.id.tv_emergency_contact);
        setOnClickListener(R.id.tv_permission_manage);
        setOnClickListener(R.id.tv_personal_info_collect);
        setOnClickListener(R.id.tv_about_us);
        setOnClickListener(R.id.ll_logout);
        setOnClickListener(R.id.tv_privacy_policy);
        setOnClickListener(R.id.tv_agreement);
        setOnClickListener(R.id.iv_edit_user_info);
        setOnClickListener(R.id.iv_top_next);
        setOnClickListener(R.id.ll_profile_already_login);
        setOnClickListener(R.id.iv_avatar);
        setOnClickListener(R.id.tv_feedback);
        setOnClickListener(R.id.tv_remove_account);
        setOnClickListener(R.id.tv_card_obtain);
        setOnClickListener(R.id.tv_card_detail);
        // A pull schedules refreshData, which redraws after a short delay and then stops the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Pull-to-refresh is enabled only while the scroll view sits at its top. A
                // downward drag further down the page therefore scrolls the content instead of
                // starting a refresh.
                swipeRefreshLayout.setEnabled(mScrollView.getScrollY() <= 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up profile changes made in the login or edit screens
        // opened from this tab.
        refreshViewData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Becoming visible, for example when switching tabs, refreshes as well as resuming.
        refreshViewData();
    }

    private void refreshData() {
        // The Handler is created on the thread that calls onRefresh, so the runnable runs there.
        // The 500 ms delay keeps the spinner on screen briefly before setRefreshing(false) hides
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshViewData();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 500);
    }

    private void refreshViewData() {
        // refreshViewData can run from the delayed runnable or from onNotify after the fragment
        // has left its activity. getString and the view updates need an attached fragment, so it
        // returns early instead.
        if (!isAdded() || isDetached() || getResources() == null) {
            return;
        }

        if (Profile.inst().isLogin()) {
            mLlNotLoginProfile.setVisibility(View.GONE);
            mLlAlreadyLoginProfile.setVisibility(View.VISIBLE);

            isAuthenticated = Profile.inst().isBinding();

            String avatar = Profile.inst().getAvatar();
            UISetter.setRoundAvatar(mIvAvatar, avatar);

            String account = Profile.inst().getAccount();
            // An 11-character account is masked by keeping its first three characters and
            // everything from index 7, so "12345678901" becomes "123****8901". Accounts of any
            // other length are shown as they are, and an empty account becomes "".
            if (TextUtil.isNotEmpty2(account)) {
                if (account.length() == 11) {
                    account = account.substring(0, 3) + "****" + account.substring(7);
                }
            } else {
                account = "";
            }
            mTvAccount.setText(account);
            String userName = Profile.inst().getUserName();

            // With no user name, the user_name string is followed by the account as already masked
            // above.
            if (TextUtil.isEmpty2(userName)) {
                userName = getString(R.string.user_name) + account;
            }
            mTvName.setText(userName);

            // The card is drawn from any cached list first so it appears at once. The fresh
            // request then redraws it in onNetworkSuccess.
            setSafeguardCardView();
            getSafeguard();
        } else {
            // Logged-out layout: the not-certified block shows, while the pager, indicator and
            // points rows hide. The avatar is set with a null URL.
            mLlNotLoginProfile.setVisibility(View.VISIBLE);
            mLlAlreadyLoginProfile.setVisibility(View.GONE);
            mRlNotCertified.setVisibility(View.VISIBLE);
            mRlSafeguardEmpty.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mLlIndicator.setVisibility(View.GONE);
            mLlPoints.setVisibility(View.GONE);
            UISetter.setRoundAvatar(mIvAvatar, null);
        }
    }

    @Override
    public void onNotify(int type, Object data) {
        switch (type) {
            // Only invalidate notifications trigger a refresh; every other type is ignored.
            case Notifier.NotifyType.invalidate:
                refreshViewData();
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_login) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        if (vId == R.id.ll_my_service) {
            startActivity(new Intent(getActivity(), MyServiceListActivity.class));
            return;
        }
        // The logged-in header row, the avatar and both header icons all open the profile editor.
        if (vId == R.id.iv_top_next
                || vId == R.id.iv_edit_user_info
                || vId == R.id.ll_profile_already_login
                || vId == R.id.iv_avatar) {
            startActivity(new Intent(getActivity(), EditUserInfoActivity.class));
            return;
        }
        if (vId == R.id.ll_help_center) {
            PreviewUtil.toHelpCenter();
            return;
        }
        if (vId == R.id.tv_daily_attendance) {
            // The daily attendance and points pages are both keyed by the userCode stored in
            // Profile.
            PreviewUtil.toDailyAttendance(Profile.inst().getString(Profile.TProfile.userCode));
            return;
        }
        if (vId == R.id.tv_my_points) {
            PreviewUtil.toMyPoints(Profile.inst().getString(Profile.TProfile.userCode));
            return;
        }
        if (vId == R.id.tv_my_identification) {
            startActivity(new Intent(getActivity(), MyIdentityActivity.class));
            return;
        }
        if (vId == R.id.tv_card_obtain) {
            PreviewUtil.toEquityObtain();
            return;
        }
        if (vId == R.id.tv_card_detail) {
            PreviewUtil.toEquityDetail();
            return;
        }
        if (vId == R.id.tv_emergency_contact) {
            startActivity(new Intent(getActivity(), EmergencyContactActivity.class));
            return;
        }
        if (vId == R.id.tv_feedback) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
            return;
        }
        if (vId == R.id.tv_permission_manage) {
            PermissionUtil.gotoPermission();
            return;
        }
        if (vId == R.id.tv_personal_info_collect) {
            PreviewUtil.toPersonalInfoCollect();
            return;
        }
        if (vId == R.id.tv_about_us) {
            PreviewUtil.toAboutUs();
            return;
        }
        // Logging out hands off to PreviewUtil.toLogOut and then closes the host with finish.
        // Successful account removal follows the same two steps.
        if (vId == R.id.ll_logout) {
            PreviewUtil.toLogOut(getActivity());
            finish();
            return;
        }
        if (vId == R.id.tv_remove_account) {
            showRemoveAccountDlg();
            return;
        }
        if (vId == R.id.tv_privacy_policy) {
            PreviewUtil.toPrivateAgreement();
            return;
        }
        if (vId == R.id.tv_agreement) {
            PreviewUtil.toServiceAgreement();
            return;
        }
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) throws Exception {
        // Runs with the raw response, and whatever it returns is the data that onNetworkSuccess
        // receives. The safeguard reply is parsed as a list under "data". The code reply is parsed
        // as one object under "data", and the removal reply from the whole body. onNetworkSuccess
        // casts these results to ListResponse and Response. An unknown id yields null.
        if (requestId == KGetSafeguard) {
            return JsonParser.evs(response.getText(), SafeguardInfo.class, "data");
        } else if (requestId == KGetAuthCode) {
            return JsonParser.ev(response.getText(), VerificationCodeInfo.class, "data");
        } else if (requestId == KRemoveAccount) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestId, Object data) {
        if (requestId == KGetSafeguard) {
            ListResponse ss = (ListResponse) data;
            // On failure the old safeguardInfoList and safeguardList are kept, so the card keeps
            // showing earlier data.
            if (ss.isSucceed()) {
                safeguardInfoList = ss.getData();
                // Rebuilt from scratch on each success. A null or empty data list gives an empty
                // safeguardList, and setSafeguardCardView then shows the empty card block.
                safeguardList = new ArrayList<>();

                if (null != safeguardInfoList && safeguardInfoList.size() > 0) {
                    for (SafeguardInfo s : safeguardInfoList) {
                        SafeguardCardUtils.OpContent op = new SafeguardCardUtils.OpContent();
                        op.title = s.getString(SafeguardInfo.TSafeguardInfo.identityName);
                        op.endTime = s.getString(SafeguardInfo.TSafeguardInfo.endTime);
                        safeguardList.add(op);
                    }
                }

                setSafeguardCardView();
            }
        } else if (requestId == KGetAuthCode) {
            Response s = (Response) data;
            // A successful code request starts the dialog's countdown. If no dialog was ever
            // created the success is ignored, while failures always toast the server error.
            if (s.isSucceed()) {
                if (removeAccountDlg != null)
                    removeAccountDlg.startCountdown();
            } else {
                ToastUtil.makeToast(s.getError());
            }
        } else if (requestId == KRemoveAccount) {
            Response s = (Response) data;
            // On successful removal, a short toast confirms it, the dialog closes, and the app
            // logs out and finishes exactly as the logout entry does.
            if (s.isSucceed()) {
                ToastUtil.makeToast("注销成功", Toast.LENGTH_SHORT);
                if (removeAccountDlg != null)
                    removeAccountDlg.dismiss();
                PreviewUtil.toLogOut(getActivity());
                finish();
            } else {
                ToastUtil.makeToast(s.getError());
            }
        }
    }

    private void setSafeguardCardView() {
        // Only the first record is shown. A missing title falls back to the equity_card_title
        // string, and a missing user name, period or end time falls back to "--". With no records
        // the empty block replaces the card block.
        if (null != safeguardInfoList && safeguardInfoList.size() > 0) {
            mLlSafeguardCardEmpty.setVisibility(View.GONE);
            mLlSafeguardCardBlock.setVisibility(View.VISIBLE);
            SafeguardInfo safeguardInfo = safeguardInfoList.get(0);
            String identityName = safeguardInfo.getString(SafeguardInfo.TSafeguardInfo.identityName);
            String userName = safeguardInfo.getString(SafeguardInfo.TSafeguardInfo.userName);
            String period = safeguardInfo.getString(SafeguardInfo.TSafeguardInfo.period);
            String endTime = safeguardInfo.getString(SafeguardInfo.TSafeguardInfo.endTime);

            if (TextUtil.isEmpty2(identityName)) {
                identityName = getString(R.string.equity_card_title);
            }
            if (TextUtil.isEmpty2(userName)) {
                userName = "--";
            }
            if (TextUtil.isEmpty2(period)) {
                period = "--";
            }
            if (TextUtil.isEmpty2(endTime)) {
                endTime = "--";
            }
            mTvCardTitle.setText(identityName);
            mTvCardUserName.setText(userName);
            mTvCardTerm.setText(period);
            mTvCardEndDate.setText(endTime);
        } else {
            mLlSafeguardCardEmpty.setVisibility(View.VISIBLE);
            mLlSafeguardCardBlock.setVisibility(View.GONE);
        }
    }

    /**
     * For authenticated users this shows either the empty block when there are no cards, or the
     * pager with one indicator dot per card. Unauthenticated users see the not-certified block.
     * The adapter and dots go on the passed pager and indicator, but visibility is toggled on the
     * mViewPager and mLlIndicator fields.
     */
    private void setMoreSafeguardCardView(final MyViewPager viewPager, final LinearLayout indicator) {
        if (isAuthenticated) {
            if (safeguardList == null || safeguardList.size() == 0) {
                mRlSafeguardEmpty.setVisibility(View.VISIBLE);
                mRlNotCertified.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                mLlIndicator.setVisibility(View.GONE);
            } else {
                mRlNotCertified.setVisibility(View.GONE);
                mRlSafeguardEmpty.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                mLlIndicator.setVisibility(View.VISIBLE);

                viewAdapter = SafeguardCardUtils.getAdapter(getActivity(), safeguardList);
                viewPager.setAdapter(viewAdapter);

                // Image level 1 marks the selected dot and level 0 the others. This assumes the
                // indicator's children are ImageViews in page order, which the dot-building loop
                // below sets up.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        for (int i = 0; i < indicator.getChildCount(); i++) {
                            ImageView img = (ImageView) indicator.getChildAt(i);
                            if (position == i) {
                                img.setImageLevel(1);
                            } else {
                                img.setImageLevel(0);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                // Old dots are cleared before one dot is inflated per adapter item. The first dot
                // starts at level 1 to match setCurrentItem(0).
                indicator.removeAllViews();
                if (viewAdapter.data != null && viewAdapter.data.size() > 0) {
                    for (int i = 0; i < viewAdapter.data.size(); i++) {
                        // Inflating with attachToRoot false and then calling addView lets the dot
                        // take the indicator's layout params while staying under manual control.
                        ImageView mImageView = (ImageView) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.safeguard_card_indicator, indicator, false);
                        indicator.addView(mImageView);
                        if (i == 0) {
                            mImageView.setImageLevel(1);
                        }
                    }
                }

                viewPager.setScrollDuration(200);
                viewPager.setCurrentItem(0);
                // With exactly one card, or null adapter data, the indicator hides because dots
                // add nothing. With two or more cards it shows.
                if (viewAdapter.data == null || viewAdapter.data.size() == 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mRlNotCertified.setVisibility(View.VISIBLE);
            mRlSafeguardEmpty.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mLlIndicator.setVisibility(View.GONE);
        }

    }

    private void getSafeguard() {
        // NetFactory.getEquity builds the request, and its reply arrives in the KGetSafeguard
        // branches above.
        exeNetworkRequest(KGetSafeguard, NetFactory.getEquity());
    }

    private void showRemoveAccountDlg() {
        // Any earlier dialog is dismissed before a new one is built, so at most one is on screen.
        if (removeAccountDlg != null)
            removeAccountDlg.dismiss();
        String account = Profile.inst().getAccount();
        // Without an account there is nowhere to send a code, so the method toasts and stops
        // before creating a dialog.
        if (TextUtil.isEmpty2(account)) {
            showToast("账号为空");
            return;
        }

        removeAccountDlg = new RemoveAccountDialog(getActivity());
        removeAccountDlg.setAccount(account);
        // The callbacks capture the local account. Both the code request and the removal therefore
        // use the account as it was when the dialog opened.
        removeAccountDlg.build(new RemoveAccountDialog.OnPopSelectDialogClick() {
            @Override
            public void OnGetVerificationCode() {
                getVerificationCode(account);
            }

            @Override
            public void OnCancelBtnClicked() {
                removeAccountDlg.dismiss();
            }

            @Override
            public void OnConfirmBtnClicked(String code) {
                removeAccount(account, code);
            }
        });
        removeAccountDlg.show();
    }

    private void getVerificationCode(String account) {
        // The account is checked again before the code request is sent. The reply lands in the
        // KGetAuthCode branch, which starts the dialog's countdown.
        if (TextUtil.isEmpty(account)) {
            showToast(R.string.please_input_phone_number);
            return;
        }
        exeNetworkRequest(KGetAuthCode, NetFactory.getAuthCode(account));
    }

    private void removeAccount(String account, String msgCode) {
        // An empty code only shows a toast and sends nothing. Otherwise the removal reply is
        // handled in the KRemoveAccount branch, which closes everything on success.
        if (TextUtil.isEmpty(msgCode)) {
            showToast(R.string.please_input_code);
            return;
        }
        exeNetworkRequest(KRemoveAccount, NetFactory.removeAccount(account, msgCode));
    }
}
