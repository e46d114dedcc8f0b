/*
 * Callback fired by an error view's retry action, returning a boolean.
 */
package lib.extend.interfaces;

/**
 * @description 错误界面点击事件
 */
public interface OnRetryClickListener
{
	public boolean onRetryClick();
}
