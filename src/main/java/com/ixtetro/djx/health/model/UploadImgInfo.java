package com.ixtetro.djx.health.model;

/**
 * 已上传的图片, 以 Json 传给 H5 (uploadImageResult), 字段名不可改
 */
public class UploadImgInfo {

    /**
     * 选择时的序号
     */
    private int index;
    /**
     * 文件 id
     */
    private String id;
    /**
     * 文件地址
     */
    private String url;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
