/*
 * Declares the keys of a verification code request: the account and the code.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * app请求验证码信息
 */
public class VerificationCodeInfo  extends EVal<VerificationCodeInfo.TVerificationCodeInfo>{

    /**
     * The enum holds exactly two keys.
     */
    public enum  TVerificationCodeInfo{
        account,
        code
    }
}
