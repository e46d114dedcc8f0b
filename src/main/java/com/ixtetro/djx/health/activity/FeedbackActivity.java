/*
 * Lets the user type feedback text and send it to the server, closing the screen once the server
 * reports success. An optional "title" intent extra replaces the header text. Tapping submit reads
 * the field, refuses empty input with a hint toast, and otherwise sends one request under the
 * KFeedback tag. onNetworkResponse parses that tag's reply, and onNetworkSuccess either shows a
 * success toast and finishes or shows the server's error message.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class FeedbackActivity extends BaseActivity {
	/**
	 * Tag for the feedback request; both network callbacks branch on it, so it must match the
	 * value passed to exeNetworkRequest in submit.
	 */
	private final int KFeedback = 721;

	private TextView mTvTitle;
	private EditText mEtvContent;
	private View mBottomPlaceholder;

	private String title;
	private String content;

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initData() {
		title = getIntent().getStringExtra("title");

	}

	@Override
	public void initTitleBar() {

	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_feedback;

	}

	@Override
	public void findViews() {
		mTvTitle = (TextView) findView(R.id.tv_title);
		mEtvContent = (EditText) findView(R.id.et_content);
		mBottomPlaceholder = findView(R.id.bottom_place_holder);
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.iv_back);
		setOnClickListener(R.id.btn_submit);
		if (TextUtil.isNotEmpty2(title)) {
			mTvTitle.setText(title);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Insets are read only once the window has focus and the decor view reports root insets,
		// which are null until the view is attached; the bottom placeholder is then adjusted for
		// the navigation bar.
		if (hasFocus) {
			if (getWindow() != null) {
				View decorView = getWindow().getDecorView();
				if (decorView != null && decorView.getRootWindowInsets() != null) {
					updateNavigationBarStatus(mBottomPlaceholder);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.btn_submit) {
			submit();
		}
	}

	@Override
	public Object onNetworkResponse(int tag, NetworkResponse result) throws Exception {
		if (tag == KFeedback) {
			return JsonParser.ev(result.getText(), CustomEVal.class);
		}
		return null;
	}

	@Override
	public void onNetworkSuccess(int tag, Object result) {
		if (tag == KFeedback) {
			Response response = (Response) result;
			if (response.isSucceed()) {
				ToastUtil.makeToast("提交成功!", Toast.LENGTH_SHORT);
				finish();
			} else {
				// On failure the screen stays open with the typed text, so the user can submit
				// again.
				ToastUtil.makeToast(response.getError());
			}
		}
	}

	private void submit() {
		content = mEtvContent.getText().toString();
		if (TextUtil.isEmpty(content)) {
			showToast(R.string.input_feedback_hint);
			return;
		} else {
			exeNetworkRequest(KFeedback, NetFactory.feedback(content));
		}
	}

}
