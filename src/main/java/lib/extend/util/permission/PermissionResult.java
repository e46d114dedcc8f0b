/*
 * Defines the permission outcome codes granted, denied and never_ask as 0, 1 and 2; IntDef lets
 * lint flag other ints.
 */
package lib.extend.util.permission;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({PermissionResult.granted, PermissionResult.denied, PermissionResult.never_ask})
@Retention(RetentionPolicy.SOURCE)
public @interface PermissionResult {

  public final int granted = 0, denied = 1, never_ask = 2;

}
