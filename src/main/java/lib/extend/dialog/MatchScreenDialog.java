package lib.extend.dialog;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A dialog whose window fills the screen.
 */
public abstract class MatchScreenDialog extends DialogEx
{
    public MatchScreenDialog(Context context)
    {
        super(context);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
