package lib.extend.interfaces;

/**
 * Refresh contract offering three indicator styles, swipe, embedded and dialog, each with its own
 * start and stop method.
 */
public interface IRefresh
{
    /** 按指定方式刷新 */
    public void refresh(int method);

    /** 以滚动方式刷新 */
    public void swipeRefresh();

    /** 停止滚动刷新 */
    public void stopSwipeRefresh();

    /** 缓冲刷新 */
    public void embedRefresh();

    /** 停止缓冲刷新 */
    public void stopEmbedRefresh();

    /** 对话框刷新 */
    public void dialogRefresh();

    /** 停止对话框刷新 */
    public void stopDialogRefresh();

    public void stopRefresh();
}
