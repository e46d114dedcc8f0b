/*
 * Abstract base that adds nothing to DialogActivityEx; subclasses inherit its behavior unchanged.
 */
package com.ixtetro.djx.health.activity.base;

import lib.extend.activity.DialogActivityEx;

public abstract class BaseDialogTwoActivity extends DialogActivityEx {


}
