package com.telnelio.bnyc.bnycaitianbao.base;

/**
 * 全局常量。
 */
public class Constants {
    /** SharedPreferences 文件名 */
    public static final String PACKAGENAME = "com.telnelio.bnyc.bnycaitianbao";
}
