/*
 * Bean for one group of an expandable list; it stores its child strings as the same list
 * reference, which is null until set.
 */
package com.telnelio.bnyc.bnycaitianbao.bean;

import java.util.List;

/**
 * 院系设置可展开列表的一组，childBeans 为该组下的子项。
 */
public class YuanxiSettingExListBean {

    private List<String> childBeans;

    public List<String> getChildBeans() {
        return childBeans;
    }

    public void setChildBeans(List<String> childBeans) {
        this.childBeans = childBeans;
    }
}
