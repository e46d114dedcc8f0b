/*
 * Holds one shared string constant used as the logging tag.
 */
package lib.extend.util;

/**
 * 描述：日志
 */
public class LogUtil {

    public static final String TAG = "HealthManage";

}
