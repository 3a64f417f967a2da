/*
 * Immutable pair of a file path and its icon resource id, fixed in the constructor and only read
 * through getters.
 */
package com.telnelio.bnyc.bnycaitianbao.utils.file;

/**
 * 一个文件：路径和按类型显示的图标（资源 id）。
 */
public class FileBean {

    private final String path;
    private final int iconId;

    public FileBean(String path, int iconId) {
        this.path = path;
        this.iconId = iconId;
    }

    public String getPath() {
        return path;
    }

    public int getIconId() {
        return iconId;
    }
}
