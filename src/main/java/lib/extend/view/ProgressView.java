package lib.extend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lib.extend.decor.IDecorProgressView;

/**
 * A turning arc, drawn while started.
 */
public class ProgressView extends View implements IDecorProgressView
{
    private static final int KDefSizeDp = 40;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mRect = new RectF();

    private boolean mRunning;

    private float mAngle;

    public ProgressView(Context context)
    {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.GRAY);
    }

    @Override
    public void start()
    {
        mRunning = true;
        invalidate();
    }

    @Override
    public void stop()
    {
        mRunning = false;
    }

    public boolean isRunning()
    {
        return mRunning;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int def = Math.round(KDefSizeDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
        if (mRunning)
        {
            mAngle = (mAngle + 12) % 360;
            postInvalidateOnAnimation();
        }
    }
}
