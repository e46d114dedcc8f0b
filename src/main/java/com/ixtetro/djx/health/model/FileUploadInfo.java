package com.ixtetro.djx.health.model;

/**
 * 文件上传信息
 */
public class FileUploadInfo {

    /**
     * 名称(要与服务器一致, 如是图片名称为avatar, 其他文件为file)
     */
    public String name;
    /**
     * 主键,用来标识文件, 发送消息时使用(如果此值为0, 发送消息时就不显示下载进度)
     */
    public int id;
    /**
     * 数据
     */
    public byte[] data;
}
