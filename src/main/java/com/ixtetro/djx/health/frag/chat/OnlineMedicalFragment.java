/*
 * Shows the user and disease summary for an online consultation screen, with buttons to go back,
 * open feedback, or switch to an online medical page. The switch button sends an authorised
 * request in the background. It reads a page address from the JSON reply and opens it in a web
 * view activity. Callers fill in the text and decide whether the switch button shows through
 * setViewData and setConvert. Both need the views that onCreateView binds.
 */
package com.ixtetro.djx.health.frag.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.FeedbackActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.model.Profile;

import java.io.IOException;

import lib.extend.network.UrlUtil;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineMedicalFragment extends Fragment {

    private static final String TAG = "OnlineMedicalFragment";

    private int KWXWORK = 101;

    public View baseView;
    public RelativeLayout topView;
    public ImageView mIvBack;
    public TextView mTvUserInfo;
    public TextView mTvDiseaseDesc;
    public TextView mTvConvert;
    public TextView mTvFeedback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // parent itself.
        baseView = inflater.inflate(R.layout.fragment_online_medical, parent, false);
        // initView must run after baseView is assigned, since every lookup goes through it.
        initView();
        return baseView;
    }


    protected void initView() {
        topView = baseView.findViewById(R.id.fragment_chat_top);
        mIvBack = baseView.findViewById(R.id.iv_back);
        mTvUserInfo = baseView.findViewById(R.id.tv_user_info);
        mTvDiseaseDesc = baseView.findViewById(R.id.tv_disease_desc);
        mTvConvert = baseView.findViewById(R.id.tv_convert);
        mTvFeedback = baseView.findViewById(R.id.tv_complain_feedback);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        mTvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
            }
        });
        mTvConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored token is sent as the Authorization header exactly as stored, with no
                // scheme prefix added.
                String token = Profile.inst().getToken();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(UrlUtil.getBaseApiUrl() + UrlUtil.UrlHealth.KWxWorkUrl)
                        .addHeader("Authorization", token)
                        .addHeader("client", "android")
                        .build();
                // enqueue returns at once, so the click handler never waits for the network. The
                // result arrives later in one of the two callbacks.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // Network-level failures such as no connection or a timeout land here.
                        // They only show the exception message.
                        ToastUtil.makeToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // Only successful HTTP statuses are handled; any other status ends without
                        // a message to the user.
                        // The screen may have closed before the reply; then there is nothing to open.
                        Activity activity = getActivity();
                        if (response.isSuccessful() && activity != null) {
                            // The body can be read only once, so it is read into a string before
                            // parsing.
                            String responseBody = response.body().string();
                            String webUrl = "";
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody);
                                // The reply must be a JSON object with a string field "data"
                                // holding the page address. If the reply is not JSON or has no
                                // "data" field, a JSONException is thrown and caught below, and no
                                // page opens.
                                webUrl = jsonObject.getString("data");
                                // The web view is titled with the app name. The remaining
                                // arguments are passed as fixed values.
                                Intent intent = WebViewActivity.newIntent(activity, activity.getString(R.string.app_name), webUrl, "", false);
                                activity.startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Empty or missing arguments leave the current text in place rather than clearing it. The
     * method must be called after onCreateView, because the text views are null before then.
     */
    public void setViewData(String userInfo, String diseaseDesc) {
        if (TextUtil.isNotEmpty2(userInfo)) {
            mTvUserInfo.setText(userInfo);
        }
        if (TextUtil.isNotEmpty2(diseaseDesc)) {
            // The description is placed into the disease_desc format string, and the result is
            // parsed as legacy HTML. Any markup in that resource therefore shows as styled text.
            mTvDiseaseDesc.setText(Html.fromHtml(getString(R.string.disease_desc, diseaseDesc), Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Only visibility and the label change here. The button's click behaviour stays the request
     * set up in initView.
     */
    public void setConvert(boolean isShow, View.OnClickListener convertListener) {
        if (isShow) {
            mTvConvert.setText(getString(R.string.to_online_medical));
            mTvConvert.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            mTvConvert.setVisibility(View.GONE);
        }
    }

}
