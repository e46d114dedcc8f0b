/*
 * Source-only holder for item ids; pics is the only id defined.
 */
package com.ixtetro.djx.health.item.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemId {
    int pics = 1;
}
