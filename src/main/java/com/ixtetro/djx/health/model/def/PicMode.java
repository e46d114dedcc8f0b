/*
 * Source-retained pair of integer picture modes, 0 and 1.
 */
package com.ixtetro.djx.health.model.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PicMode {
    int show = 0;
    int modify = 1;
}
