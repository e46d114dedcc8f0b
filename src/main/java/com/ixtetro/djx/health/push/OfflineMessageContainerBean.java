/*
 * Holds one offline message in the public entity field, null until set.
 */
package com.ixtetro.djx.health.push;

/**
 * 离线消息
 */

public class OfflineMessageContainerBean {
   public OfflineMessageBean entity;
}
