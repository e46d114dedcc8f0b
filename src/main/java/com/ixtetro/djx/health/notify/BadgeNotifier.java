package com.ixtetro.djx.health.notify;

import java.util.ArrayList;
import java.util.List;

/**
 * 小红点数量通知
 */

public class BadgeNotifier {
    private static BadgeNotifier mInst;
    private List<OnBadgeNotify> mObservers = new ArrayList<>();

    private BadgeNotifier() {}

    /**
     * 小红点数量监听
     */
    public interface OnBadgeNotify {
        /**
         * 小红点数量更新
         */
        void onBadgeNotify(TBadgeType type);
    }

    /**
     * Created lazily on first call, then the same instance is always returned.
     */
    public static BadgeNotifier inst() {
        if (mInst == null) {
            synchronized (BadgeNotifier.class) {
                if (mInst == null) {
                    mInst = new BadgeNotifier();
                }
            }
        }
        return mInst;
    }

    /**
     * 添加小红点
     */
    public void addBadge(TBadgeType type, IBadge iBadge){
        switch (type){
            case main:
                TBadgeType.main.addBadge(iBadge);
                break;
            case risk:
                TBadgeType.risk.addBadge(iBadge);
                break;
            case msg:
                TBadgeType.msg.addBadge(iBadge);
                break;
            case my:
                TBadgeType.my.addBadge(iBadge);
                break;
        }
        type.addBadge(iBadge);
    }

    /**
     * 移除小红点
     */
    public void removeBadge(TBadgeType type, IBadge iBadge){
        switch (type){
            case main:
                TBadgeType.main.removeBadge(iBadge);
                break;
            case risk:
                TBadgeType.risk.removeBadge(iBadge);
                break;
            case msg:
                TBadgeType.msg.removeBadge(iBadge);
                break;
            case my:
                TBadgeType.my.removeBadge(iBadge);
                break;
        }
        type.removeBadge(iBadge);
    }

    private List<IBadge> getBadges(TBadgeType type){
        return type.getBadges();
    }

    /**
     * Observers are notified in the order they were added.
     */
    public synchronized void add(OnBadgeNotify l) {
        mObservers.add(l);
    }

    public synchronized void remove(OnBadgeNotify l) {
        mObservers.remove(l);
    }

    /**
     * 清空红点数量、并通知(注销、切换账号等处使用)
     */
    public synchronized void clearBadge() {
        // Every type is emptied and then notified, so listeners read a count of 0 for each.
        TBadgeType[] types = TBadgeType.values();
        for (int i = 0;i < types.length;i++){
            types[i].clear();
            notify(types[i]);
        }
    }

    /**
     * 查看小红点数量
     */
    public long getBadgeCount(TBadgeType type) {
        long count = 0;
        for (IBadge iBadge : getBadges(type)){
            count += iBadge.getBadgeCount();
        }
        return count;
    }

    /**
     * 添加小红点数量计数方式
     */
    public interface IBadge {
        long getBadgeCount();
    }

    /**
     * 小红点枚举
     */
    public enum TBadgeType {
        main,//主页
        risk,//风险排查
        msg,//消息中心
        my;//我的

        /**
         * Each enum constant owns one list for the whole process, so badges registered here are
         * shared global state until cleared.
         */
        private List<IBadge> mBadges = new ArrayList<>();

        public List<IBadge> getBadges(){
            return mBadges;
        }

        public void addBadge(IBadge iBadge){
            mBadges.add(iBadge);
        }

        public void removeBadge(IBadge iBadge){
            // ArrayList.remove drops only the first equal entry.
            mBadges.remove(iBadge);
        }

        public void clear(){
            mBadges.clear();
        }
    }

    /**
     * 执行回调
     */
    public synchronized void notify(TBadgeType type) {
        // Callbacks run while this lock is held. A listener that calls add or remove from inside
        // onBadgeNotify changes the list mid-loop and gets a ConcurrentModificationException.
        for (OnBadgeNotify n : mObservers) {
            if (n != null) {
                n.onBadgeNotify(type);
            }
        }
    }
}
