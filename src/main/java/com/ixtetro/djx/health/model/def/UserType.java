/*
 * Source-retained user kinds: 0 for tourist, 1 for real user.
 */
package com.ixtetro.djx.health.model.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserType {
    int tourist = 0;//游客
    int user = 1;//真用户
}
