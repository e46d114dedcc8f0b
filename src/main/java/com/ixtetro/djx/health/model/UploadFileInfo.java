package com.ixtetro.djx.health.model;

/**
 * 待上传的本地文件
 */
public class UploadFileInfo {

    /**
     * 在列表中的位置
     */
    private int index;
    /**
     * 本地路径
     */
    private String path;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
