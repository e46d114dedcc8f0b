/*
 * Source-only type codes that Builder switches on to pick the picture item class.
 */
package com.ixtetro.djx.health.item.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemType {
    int pics = 11;
    int list_pics = 12;
}
