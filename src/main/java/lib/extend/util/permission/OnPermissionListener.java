/*
 * Callback that delivers one PermissionResult code together with an int index.
 */
package lib.extend.util.permission;

public interface OnPermissionListener {

  public void onPermissionResult( int index, @PermissionResult int result );

}
