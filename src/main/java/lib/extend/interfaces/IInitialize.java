package lib.extend.interfaces;

/**
 * Declares the header, content and footer layout ids and the setup steps, from title bar and view
 * lookup through data loading to binding values into views.
 */
public interface IInitialize
{
    /** 初始头部布局 */
    public int getContentHeaderViewId();

    /** 初始内容布局 */
    public int getContentViewId();

    /** 初始脚部布局 */
    public int getContentFooterViewId();

    /** 标题行 */
    public void initTitleBar();

    /** 初始布局 */
    public void findViews();

    /** 初始数据 */
    public void initData();

    /** 设置数据到控件 */
    public void setViewsValue();
}
