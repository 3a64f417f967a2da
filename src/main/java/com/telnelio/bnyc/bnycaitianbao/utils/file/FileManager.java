/*
 * Scans the MediaStore external Files table for each row's path and size. It keeps only entries
 * whose FileUtils type equals the requested type and that still exist on disk, and wraps each one
 * in a FileBean with its icon. Any exception is printed, and the beans collected before it are
 * still returned.
 */
package com.telnelio.bnyc.bnycaitianbao.utils.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class FileManager {

    /**
     * 根据分类获取文件
     */
    public static List<FileBean> getFilesByType(int type, Context context) {
        ContentResolver cr = context.getContentResolver();
        Cursor c = null;
        List<FileBean> beans = new ArrayList<>();
        try {
            // No selection is passed, so every indexed file is read and the filtering happens in
            // the loop below.
            c = cr.query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                    null, null, null);
            int dataIndex = c.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIndex = c.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            while (c.moveToNext()) {
                // 路径：sdcard/schedule/note.doc
                String path = c.getString(dataIndex);
                int name = FileUtils.getFileType(path);
                // Skips rows of another type, and rows whose file is no longer present.
                if (name != type || !FileUtils.isExists(path))
                    continue;
                long size = c.getLong(sizeIndex);
                FileBean fileBean = new FileBean(path, FileUtils.getFileIconByPath(path));
                beans.add(fileBean);
            }
        } catch (Exception e) {
            // The scan stops here, and beans already added stay in the returned list.
            e.printStackTrace();
        } finally {
            // Closes the cursor on both the success and the failure paths.
            if (c != null) {
                c.close();
            }
        }
        return beans;
    }
}
