package lib.extend.activity;

import lib.extend.decor.DecorViewEx;

/**
 * Activity shown as a dialog (the theme comes from the manifest): no flat bar, no app background.
 */
public abstract class DialogActivityEx extends ActivityEx
{
    @Override
    protected void onDecorCreated(DecorViewEx decor)
    {
    }

    /**
     * A touch outside the dialog finishes the activity.
     */
    protected void setCanceledOnTouchOutside()
    {
        setFinishOnTouchOutside(true);
    }
}
