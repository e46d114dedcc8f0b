/*
 * Groups Android permission name strings as constants on an annotation type, where each field is
 * implicitly public static final.
 */
package lib.extend.util.permission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention drops the annotation at compile time, but the constant strings are still
 * inlined wherever they are referenced.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Permission {

  // 读日历
  public final String calendar = "android.permission.READ_CALENDAR";
  public final String camera = "android.permission.CAMERA";
  // 读联系人
  public final String contacts = "android.permission.READ_CONTACTS";
  public final String location = "android.permission.ACCESS_COARSE_LOCATION";
  // 读图片
  public final String media_images_read = "android.permission.READ_MEDIA_IMAGES";
  public final String micro_phone = "android.permission.RECORD_AUDIO";
  public final String phone = "android.permission.READ_PHONE_STATE";
  /**
   * Deprecated, so any reference draws a compiler warning; the string value itself is unchanged.
   */
  @Deprecated
  public final String storage = "android.permission.READ_EXTERNAL_STORAGE";
  // 写存储
  public final String storage_write = "android.permission.WRITE_EXTERNAL_STORAGE";
  // 体征
  public final String sensors = "android.permission.BODY_SENSORS";
  public final String sms = "android.permission.SEND_SMS";

}
