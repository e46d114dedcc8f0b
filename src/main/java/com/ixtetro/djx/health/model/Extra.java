package com.ixtetro.djx.health.model;

/**
 * 意图(Intent)附加数据
 */
public class Extra {

    /**
     * url
     */
    public static final String KUrl = "url";
    /**
     * title
     */
    public static final String KTitle = "title";
    /**
     * uid
     */
    public static final String KUid = "uid";
    /**
     * data
     */
    public static final String KData = "data";
    /**
     * id
     */
    public static final String KId = "id";
    /**
     * 年(阅读报告/分享报告)
     */
    public static final String KYear = "year";

    /**
     * 是否显示app的标题栏
     */
    public static final String KShowTitleBar = "isShowTitleBar";

    /**
     * 推送消息信息
     */
    public static final String KPushMessage = "push_message";

    /**
     * 选择照片
     */
    public static final String KPhotoAlbum = "photoAlbum";

    /**
     * 相册ID
     */
    public static final String KPhotoAlbumId = "photoAlbumId";

    /**
     * 选择照片数量
     */
    public static final String KPickedPhoto = "images";

    /**
     * url List
     */
    public static final String KUrlList = "urlList";

    /**
     * vp_item
     */
    public static final String KVPStartPage = "vp_item";

    /**
     * 分享标题
     */
    public static final String KShareTitle = "share_title";

    /**
     * 图片数量
     */
    public static final String KPicCount = "pic_count";

    /**
     * 注册类型
     */
    public static final String KRegisterType = "registerType";

    /**
     * 上传日期
     */
    public static final String KDate = "date";

    /**
     * 上传报告的类型
     */
    public static final String KReportType = "reportType";

    /**
     * 上传报告的标题
     */
    public static final String KReportTitle = "reportTitle";

    /**
     * 上传报告的描述
     */
    public static final String KReportDesc = "reportDesc";
}
