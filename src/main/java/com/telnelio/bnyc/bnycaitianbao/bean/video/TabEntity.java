/*
 * Supplies a text-only tab to FlycoTabLayout's CommonTabLayout, which shows the constructor's
 * title as the tab text.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有文字的标签（CommonTabLayout 用），不带选中/未选中图标。
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * Returns 0 for both icons; 0 is not a valid resource id, so no icon drawable is given.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
