/*
 * Source-retained date-time patterns, from 24-hour HH:mm up to order_detail's full year-to-second
 * form.
 */
package com.ixtetro.djx.health.model.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimeDef {
    String today = "HH:mm";
    String before_yesterday = "MM/dd";
    String last_year = "yyyy/MM/dd";
    String order_detail = "yyyy/MM/dd HH:mm:ss";
}
