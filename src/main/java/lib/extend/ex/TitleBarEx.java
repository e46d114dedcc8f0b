package lib.extend.ex;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.extend.config.TitleBarConfig;
import lib.extend.fitter.DpFitter;

/**
 * Title bar with a left, a middle and a right slot, styled by TitleBarConfig. Each add* call
 * shows the bar.
 */
public class TitleBarEx extends RelativeLayout
{
    private LinearLayout mLayoutLeft;
    private LinearLayout mLayoutMid;
    private LinearLayout mLayoutRight;

    public TitleBarEx(Context context)
    {
        this(context, null);
    }

    public TitleBarEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(TitleBarConfig.getBgColor());

        mLayoutLeft = newSlot(RelativeLayout.ALIGN_PARENT_LEFT);
        mLayoutMid = newSlot(RelativeLayout.CENTER_IN_PARENT);
        mLayoutRight = newSlot(RelativeLayout.ALIGN_PARENT_RIGHT);

        if (TitleBarConfig.getDividerHeightPx() > 0)
        {
            View divider = new View(context);
            divider.setBackgroundColor(TitleBarConfig.getDividerColor());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, TitleBarConfig.getDividerHeightPx());
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(divider, lp);
        }
    }

    private LinearLayout newSlot(int rule)
    {
        LinearLayout slot = new LinearLayout(getContext());
        slot.setOrientation(LinearLayout.HORIZONTAL);
        slot.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(slot, lp);
        return slot;
    }

    /**
     * Bar height in px: TitleBarConfig's height plus its divider.
     */
    public static int getBarHeightPx()
    {
        return DpFitter.dp(TitleBarConfig.getHeightDp()) + TitleBarConfig.getDividerHeightPx();
    }

    public TextView addTextViewMid(int strRes)
    {
        return addTextViewMid(getContext().getString(strRes));
    }

    public TextView addTextViewMid(CharSequence text)
    {
        TextView tv = newTextView(text, TitleBarConfig.getTextSizeMidDp());
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        if (TitleBarConfig.isMidTextBold())
        {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        mLayoutMid.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        show();
        return tv;
    }

    public TextView addTextViewRight(int strRes, View.OnClickListener l)
    {
        TextView tv = newTextView(getContext().getString(strRes), TitleBarConfig.getTextSizeRightDp());
        int margin = DpFitter.dp(TitleBarConfig.getTextMarginHorizontalDp());
        tv.setPadding(margin, 0, margin, 0);
        tv.setOnClickListener(l);
        mLayoutRight.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        show();
        return tv;
    }

    /**
     * An icon of TitleBarConfig's icon size with its horizontal padding.
     */
    public ImageView addImageViewLeft(int drawableRes, View.OnClickListener l)
    {
        return addImageViewLeft(drawableRes, TitleBarConfig.getIconSizeDp(), l);
    }

    public ImageView addImageViewLeft(int drawableRes, int iconSizeDp, View.OnClickListener l)
    {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(drawableRes);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int pad = DpFitter.dp(TitleBarConfig.getIconPaddingHorizontalDp());
        iv.setPadding(pad, 0, pad, 0);
        iv.setOnClickListener(l);
        mLayoutLeft.addView(iv, new LinearLayout.LayoutParams(DpFitter.dp(iconSizeDp) + 2 * pad,
                ViewGroup.LayoutParams.MATCH_PARENT));
        show();
        return iv;
    }

    private TextView newTextView(CharSequence text, int sizeDp)
    {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(TitleBarConfig.getTextColor());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public ViewGroup getLayoutLeft()
    {
        return mLayoutLeft;
    }

    public ViewGroup getLayoutMid()
    {
        return mLayoutMid;
    }

    public ViewGroup getLayoutRight()
    {
        return mLayoutRight;
    }

    public void show()
    {
        setVisibility(View.VISIBLE);
    }

    public void gone()
    {
        setVisibility(View.GONE);
    }
}
