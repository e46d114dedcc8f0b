package lib.extend.decor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lib.extend.config.AppConfig;
import lib.extend.config.TitleBarConfig;
import lib.extend.ex.TitleBarEx;
import lib.extend.interfaces.OnRetryClickListener;
import lib.extend.util.ReflectionUtil;
import lib.extend.util.UIUtil;
import lib.extend.util.view.ViewUtil;
import lib.extend.view.ProgressView;

/**
 * Root view of a screen: the flat bar (status bar spacer), the title bar (hidden until something
 * is added to it), then the body holding header, content and footer. Over the body it shows the
 * embedded progress view and the error decor on demand.
 */
public class DecorViewEx extends LinearLayout
{
    /**
     * linear: the title bar sits above the content.
     */
    public enum TTitleBarState
    {
        linear
    }

    private View mFlatBar;
    private TitleBarEx mTitleBar;
    private FrameLayout mBody;
    private LinearLayout mContentLayout;
    private View mContentView;
    private ProgressView mProgressView;
    private ErrorDecorEx mErrorDecor;

    public DecorViewEx(Context context)
    {
        this(context, null);
    }

    public DecorViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);

        mFlatBar = new View(context);
        mFlatBar.setBackgroundColor(TitleBarConfig.getBgColor());
        addView(mFlatBar, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.getStatusBarHeight(context)));
        mFlatBar.setVisibility(GONE);

        mTitleBar = new TitleBarEx(context);
        mTitleBar.setVisibility(GONE);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, TitleBarEx.getBarHeightPx()));

        mBody = new FrameLayout(context);
        addView(mBody, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(VERTICAL);
        mBody.addView(mContentLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public void setFlatBarEnabled(boolean enabled)
    {
        mFlatBar.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Any of the three may be null. The content takes the height left by header and footer.
     */
    public void setContent(View header, View content, View footer)
    {
        mContentLayout.removeAllViews();
        mContentView = content;
        if (header != null)
        {
            mContentLayout.addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (content != null)
        {
            mContentLayout.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (footer != null)
        {
            mContentLayout.addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public ViewGroup getContentParent()
    {
        return mContentLayout;
    }

    public View getContentView()
    {
        return mContentView;
    }

    public TitleBarEx getTitleBar()
    {
        return mTitleBar;
    }

    public void showProgress()
    {
        if (mProgressView == null)
        {
            mProgressView = new ProgressView(getContext());
            mBody.addView(mProgressView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        hideError();
        ViewUtil.showView(mProgressView);
        mProgressView.start();
    }

    public void hideProgress()
    {
        if (mProgressView != null)
        {
            mProgressView.stop();
            ViewUtil.goneView(mProgressView);
        }
    }

    public boolean isProgressShowing()
    {
        return mProgressView != null && mProgressView.getVisibility() == VISIBLE;
    }

    /**
     * Covers the content with the error decor of AppConfig.errorDecorClz; its retry view calls
     * listener.
     */
    public void showError(OnRetryClickListener listener)
    {
        if (mErrorDecor == null)
        {
            mErrorDecor = ReflectionUtil.newInst(AppConfig.getErrorDecorClz(), getContext());
            if (mErrorDecor == null)
            {
                return;
            }
            mErrorDecor.setClickable(true);
            mBody.addView(mErrorDecor, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
        mErrorDecor.setOnRetryClickListener(listener);
        ViewUtil.showView(mErrorDecor);
    }

    public void hideError()
    {
        ViewUtil.goneView(mErrorDecor);
    }

    public boolean isErrorShowing()
    {
        return mErrorDecor != null && mErrorDecor.getVisibility() == VISIBLE;
    }
}
