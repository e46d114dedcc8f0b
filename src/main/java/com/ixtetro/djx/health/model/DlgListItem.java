package com.ixtetro.djx.health.model;

/**
 * 列表对话框的选项
 */
public class DlgListItem {

    private int id;
    /**
     * 选项的值, 如 "2024"
     */
    private String code;
    /**
     * 显示的文字, 如 "2024年"
     */
    private String title;
    /**
     * 是否选中
     */
    private boolean checked;

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
