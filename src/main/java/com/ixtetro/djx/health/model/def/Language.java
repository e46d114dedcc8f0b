/*
 * Source-retained holder of the app's two language code strings.
 */
package com.ixtetro.djx.health.model.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Language {
    String en = "en";
    String cn = "zh-cn";
}
