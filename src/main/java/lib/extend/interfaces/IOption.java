package lib.extend.interfaces;

import android.content.Intent;
import android.view.View;

/**
 * Common screen operations: starting activities by Intent or class, optionally for a result,
 * showing toasts from text or codes, and changing view visibility.
 */
public interface IOption
{
    public void startActivity(Intent intent);

    public void startActivity(Class<?> c);

    public void startActivityForResult(Class<?> c, int requestCode);

    public void showToast(String msg);

    public void showToast(int... codes);

    public void showView(View v);

    public void goneView(View v);

    public void hideView(View v);
}
