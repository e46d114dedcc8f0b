/*
 * Full-screen loading dialog that inflates R.layout.dialog_loading and starts or stops its
 * progress view as the dialog is shown or dismissed. The dialog always registers itself as the
 * platform cancel and dismiss listener and keeps any caller's listener in a field. Events
 * therefore pass through onCancel and onDismiss before being forwarded.
 */
package lib.extend.inst;

import android.content.Context;
import android.content.DialogInterface;

import lib.extend.R;
import lib.extend.decor.IDecorProgressView;
import lib.extend.dialog.MatchScreenDialog;

public class LoadingDialogInst extends MatchScreenDialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener
{
    private IDecorProgressView mProgressView;

    public LoadingDialogInst(Context context)
    {
        super(context);

        // Touching outside does not close the dialog, but back can cancel it, which reaches
        // onCancel.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setDimAmount(0.5f);
    }

    @Override
    public int getContentViewId()
    {
        return R.layout.dialog_loading;
    }

    @Override
    public void findViews()
    {
        mProgressView = (IDecorProgressView) findViewById(R.id.progress_view);
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void setViewsValue()
    {
        setOnCancelListener(this);
        setOnDismissListener(this);
    }

    private DialogInterface.OnCancelListener mOnCancelListener;
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener l)
    {
        // Registering this instead of l keeps the dialog's own handler in the chain; l is only
        // stored. When setViewsValue passes this, the stored listener is the dialog itself.
        super.setOnCancelListener(this);
        mOnCancelListener = l;
    }

    private DialogInterface.OnDismissListener mOnDismissListener;
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener l)
    {
        super.setOnDismissListener(this);
        mOnDismissListener = l;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Skipping when the stored listener is this stops onDismiss from calling itself endlessly.
        if (mOnDismissListener != this)
            mOnDismissListener.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        if (mOnCancelListener != this)
            mOnCancelListener.onCancel(dialog);
    }

    @Override
    public void show()
    {
        super.show();
        // The progress view is started only after super.show, and only if findViews found it.
        if (mProgressView != null)
            mProgressView.start();
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        if (mProgressView != null)
            mProgressView.stop();
    }
}
