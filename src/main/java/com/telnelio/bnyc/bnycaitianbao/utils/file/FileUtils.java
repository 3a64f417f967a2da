/*
 * Classifies a path by the text after its last dot against fixed lowercase lists.
 * getFileIconByPath builds on getFileType, and isExists checks the disk separately.
 */
package com.telnelio.bnyc.bnycaitianbao.utils.file;

import com.telnelio.bnyc.bnycaitianbao.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件分类工具：按扩展名把文件分为文档、图片、视频、音频、压缩包、其它。
 */
public class FileUtils {

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_DOC = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_AUDIO = 4;
    public static final int TYPE_ZIP = 5;

    private static final List<String> DOC = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "flv");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "amr", "m4a", "ogg");
    private static final List<String> ZIP = Arrays.asList("zip", "rar", "7z");

    /**
     * 文件类型（TYPE_*），由路径的扩展名决定，不分大小写。
     */
    public static int getFileType(String path) {
        String ext = getExtension(path);
        // The lists share no extension, so their order does not change the result; a missing or
        // unknown extension ends in TYPE_OTHER.
        if (DOC.contains(ext)) {
            return TYPE_DOC;
        } else if (IMAGE.contains(ext)) {
            return TYPE_IMAGE;
        } else if (VIDEO.contains(ext)) {
            return TYPE_VIDEO;
        } else if (AUDIO.contains(ext)) {
            return TYPE_AUDIO;
        } else if (ZIP.contains(ext)) {
            return TYPE_ZIP;
        }
        return TYPE_OTHER;
    }

    /**
     * 路径上是否有这个文件。
     */
    public static boolean isExists(String path) {
        // A null path gives false instead of throwing.
        return path != null && new File(path).exists();
    }

    /**
     * 图片显示相册图标，其它文件显示文件图标。
     */
    public static int getFileIconByPath(String path) {
        // Documents, video and every other non-image type share the same file icon.
        return getFileType(path) == TYPE_IMAGE ? R.mipmap.btn_xiangce : R.mipmap.btn_wenjian;
    }

    private static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // Only the last dot counts: "a.tar.gz" gives "gz", and "dir.v2/file" gives "v2/file",
        // which matches no list.
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
