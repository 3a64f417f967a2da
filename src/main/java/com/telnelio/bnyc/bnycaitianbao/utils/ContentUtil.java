/*
 * Maps the int codes stored on orders to the Chinese labels shown for payment state, product type
 * and payment channel, and holds the fixed partner id for on-demand video. Each mapper is an
 * independent switch with no shared state.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

/**
 * 视频课程的常量与代码对应的文字。
 */
public class ContentUtil {

    /** 百家云点播的合作方 id（此处为示例值） */
    private static final long PARTNER_ID = 10000000L;

    /**
     * Returns the compile-time constant, so every caller sees the same id.
     */
    public static long getPartnerId() {
        return PARTNER_ID;
    }

    /**
     * 订单支付状态 pay_states：1 未支付，2 已支付，3 已超时，4 已删除，5 退款中，6 已退款，7 已完成，8 已取消；其它为 ""。
     */
    public static String getCodeToPayStates(int payStates) {
        switch (payStates) {
            case 1:
                return "未支付";
            case 2:
                return "已支付";
            case 3:
                return "已超时";
            case 4:
                return "已删除";
            case 5:
                return "退款中";
            case 6:
                return "已退款";
            case 7:
                return "已完成";
            case 8:
                return "已取消";
            // Any other code, including 0 or a negative value, gives an empty string rather than
            // null, so callers need no null check; the other two mappers follow the same rule.
            default:
                return "";
        }
    }

    /**
     * 商品类型 shop_type：1 视频课程，2 会员；其它为 ""。
     */
    public static String getCodeToShopType(int shopType) {
        switch (shopType) {
            case 1:
                return "视频课程";
            case 2:
                return "会员";
            default:
                return "";
        }
    }

    /**
     * 支付渠道 pay_type：1 微信，2 支付宝，3 学习卡；其它为 ""。
     */
    public static String getCodeToPayType(int payType) {
        switch (payType) {
            case 1:
                return "微信";
            case 2:
                return "支付宝";
            case 3:
                return "学习卡";
            default:
                return "";
        }
    }
}
