/*
 * Holds the current user's profile as a process-wide singleton backed by SpUser storage. On first
 * use, inst() loads the stored profile or creates a tourist one, and registers it with Notifier. A
 * logout notification then clears the fields, resets userType to tourist and clears SpUser. The
 * update overloads merge another profile's fields into this one as strings and save to SpUser.
 * When the save succeeds, they record the time under last_user_update in Sp. Getters read this
 * instance's fields, but the setters write through inst(), so they change the singleton rather
 * than the receiver.
 */
package com.ixtetro.djx.health.model;

import com.ixtetro.djx.health.model.def.UserType;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.sp.SpUser;

import java.util.Observable;

import lib.extend.LogMgr;
import lib.extend.interfaces.ISingleton;
import lib.extend.model.EVal;
import lib.extend.util.TextUtil;

/**
 * 用户简介(单例)
 */
public class Profile extends EVal<Profile.TProfile> implements ISingleton, Notifier.OnNotify {

    /**
     * 用户简介字段
     */
    public enum TProfile {
        /**
         * 用户类型 0: 游客 1: 用户名登录 2: 手机注册登录
         */
        userType,
        /**
         * token
         */
        token,
        /**
         * uid
         */
        id,
        /**
         * 身份证号
         */
        idNo,
        /**
         * name
         */
        name,
        /**
         * 是否已绑定
         */
        isBinding,
        /**
         * age
         */
        age,
        /**
         * sex(0:女1：男)
         */
        sex,
        /**
         * 用户编码
         */
        userCode,
        /**
         * 手机号/账号
         */
        userPhone,
        /**
         * 头像
         */
        avatar,
        /**
         * refreshToken
         */
        refreshToken,
        /**
         * IM的用户sig
         */
        imUserSig,
        /**
         * 是否是老人版本
         */
        isElderlyVersion;
    }

    /**
     * Filled lazily by inst(). update(Observable, Object) resets it to null, so the next inst()
     * call reloads from SpUser.
     */
    private static Profile mInst = null;

    public String getToken() {
        String token = getString(TProfile.token);
        // Logs only whether a token is present, never the token text.
        LogMgr.i("HealthManage", "Profile getToken hasToken:" + TextUtil.isNotEmpty(token));
        return token;
    }
    public String getUserId() {
        return getString(TProfile.id);
    }
    public String getUserCode() {
        return getString(TProfile.userCode);
    }

    public String getUserName() {
        return getString(TProfile.name);
    }
    public String getAvatar() { return getString(TProfile.avatar); }

    public String getIdNo() { return getString(TProfile.idNo); }

    public String getAccount() { return getString(TProfile.userPhone); }

    /**
     * Read as int; a profile freshly created by inst() starts at UserType.tourist.
     */
    public int getUserType(){
        return this.getInt(TProfile.userType);
    }

    /**
     * 是否登录
     *
     * @return true: 已登录 false:未登录
     */
    public boolean isLogin() {
        // Any userType other than tourist counts as logged in, so both 1 and 2 return true.
        return this.getUserType() != UserType.tourist;
    }

    /**
     * 是否已绑定
     *
     * @return true: 已绑定 false:未绑定
     */
    public boolean isBinding() {
        // Returns false when the flag is absent.
        return this.getBoolean(TProfile.isBinding, false);
    }

    /**
     * 聊天室用户sig
     *
     * @param imUserSig userSig
     */
    public void setImUserSig(String imUserSig) {
        // Writes to the singleton, not to this object; calling it on another Profile instance
        // leaves that instance unchanged.
        inst().put(TProfile.imUserSig, imUserSig);
    }

    /**
     * 获取聊天室用户Sig
     *
     * @return imUserSig
     */
    public String getImUserSig() {
        return getString(TProfile.imUserSig);
    }

    /**
     * 是否是老人版本
     *
     * @return true: 是老人版本 false:标准版本
     */
    public boolean isElderlyVersion() {
        // Returns false when the flag is absent, which means the standard version.
        return this.getBoolean(TProfile.isElderlyVersion, false);
    }

    /**
     * 设置是否是老人模式版本
     *
     * @param isElderlyVersion (true: 是老人版本 false:标准版本)
     */
    public void setElderlyVersion(Boolean isElderlyVersion) {
        // Like setImUserSig, this changes the singleton returned by inst().
        inst().put(TProfile.isElderlyVersion, isElderlyVersion);
    }

    /**
     * The first call loads the profile from SpUser, or builds a tourist profile when none is
     * stored, and registers it with Notifier. Later calls return the cached instance until
     * update(Observable, Object) drops it.
     */
    public static Profile inst() {
        if (null == mInst) {
            mInst = SpUser.inst().getEV(Profile.class);
            // 如果SpUser里没存profile, 则创建profile并添加默认值, 然后注册
            if (null == mInst) {
                mInst = new Profile();
                // Without this default, isLogin() would depend on how getInt treats a missing key.
                mInst.put(TProfile.userType, UserType.tourist);
            }
            // Registered with Notifier whether the profile was loaded or newly created, so that
            // the logout event reaches it.
            Notifier.inst().add(mInst);
        }
        return mInst;
    }

    /**
     * 中断通知
     *
     * @param what 上报事件 2:注销
     * @param obj  content
     */
    @Override
    public void onNotify(int what, Object obj) {
        // Only Notifier.NotifyType.logout does any work; all other codes are ignored.
        switch (what) {
            case Notifier.NotifyType.logout:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * Observer callback. It unregisters this instance and drops the cached singleton so the next
     * inst() reloads from SpUser; the fields of this object are left as they were.
     */
    @Override
    public void update(Observable o, Object arg) {

        Notifier.inst().remove(this);
        Profile.mInst = null;
    }

    /**
     * 注销系统, 清空数据
     */
    public void logout() {
        // Clearing must come before restoring userType, or the clear would erase the tourist
        // marker and isLogin() would no longer be reliably false. SpUser storage is cleared last.
        clear();
        put(TProfile.userType, UserType.tourist);
        SpUser.inst().clear();
    }

    /**
     * Returns SpUser's result; the update methods use it to decide whether to stamp
     * last_user_update.
     */
    public boolean saveToSp() {
        return SpUser.inst().save(this);
    }

    /**
     * 更新(新值isNotEmpty时, 用新值更新, 如果新值为空不更新)
     * 即: 新旧属性值同时存在时, 新值优先
     *
     * @param newProfile newProfile
     * @return boolean
     */
    public synchronized boolean update(Profile newProfile) {

        // Walks every TProfile key in order. A new value replaces the old one only when it is not
        // empty, so old name "A" with new name "" stays "A".
        TProfile[] fieldArray = TProfile.values();

        Profile oldProfile = this;

        // A null newProfile copies nothing, but the current state is still saved and the time may
        // still be stamped.
        if (null != newProfile) {
            for (int i = 0; i < fieldArray.length; i++) {

                TProfile field = fieldArray[i];
                String newValue = newProfile.getString(field);
                if (TextUtil.isNotEmpty(newValue)) {
                    // Values are put back as the strings returned by getString, whatever type they
                    // had in newProfile.
                    oldProfile.put(field, newValue);
                }
            }
        }

        // Saves even when no field changed.
        boolean isUpdateSuccess = oldProfile.saveToSp();

        // 更新时间
        if (isUpdateSuccess) {
            // Milliseconds since the epoch, written only after a successful save.
            Sp.inst().save("last_user_update", System.currentTimeMillis());
        }

        return isUpdateSuccess;
    }

    /**
     * 不针对TProfile的更新
     *
     * @param newProfile newProfile
     * @param needEmpty  needEmpty
     * @return boolean
     */
    public synchronized boolean update(Profile newProfile, boolean needEmpty) {
        // newProfile is dereferenced without a null check, so callers must pass a non-null
        // profile.
        TProfile[] fieldArray = TProfile.values();

        Profile oldProfile = this;

        for (int i = 0; i < fieldArray.length; i++) {

            TProfile field = fieldArray[i];
            String newValue = newProfile.getString(field);
            // With needEmpty true, every key is overwritten with whatever getString returned,
            // empty values included. For example, a newProfile without a token replaces the stored
            // token.
            if (needEmpty) {
                oldProfile.put(field, newValue);
            }
            else {
                // Otherwise this follows the same rule as update(Profile): only non-empty values
                // replace old ones.
                if (TextUtil.isNotEmpty(newValue)) {
                    oldProfile.put(field, newValue);
                }
            }
        }

        // As in update(Profile), the timestamp below depends on this save succeeding.
        boolean isUpdateSuccess = oldProfile.saveToSp();

        // 更新时间
        if (isUpdateSuccess) {
            Sp.inst().save("last_user_update", System.currentTimeMillis());
        }

        return isUpdateSuccess;
    }
}
