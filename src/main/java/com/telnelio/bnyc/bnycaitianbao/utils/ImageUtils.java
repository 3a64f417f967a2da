/*
 * Prepares local images. The two scaling methods read only the image bounds, pick a scale and call
 * scaleToFile, which decodes with a power-of-two sample size, finishes with an exact resize and
 * writes a JPEG to the app cache. file2Base64 and getUriForFile stand alone.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.telnelio.bnyc.bnycaitianbao.base.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具：压缩头像图片、转 Base64、给相机的输出文件生成 Uri。
 * 压缩后的图片以 JPEG 存入应用的缓存目录。
 */
public class ImageUtils {

    /**
     * 长边缩到不超过 maxSize 像素，返回缩略图文件的路径；图片本来就不大于 maxSize 或读不出时返回原路径。
     */
    public static String getThumbnailImage(String imagePath, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode allocates no pixels; an undecodable file leaves both sizes at -1,
        // so the check below returns the original path.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= maxSize) {
            return imagePath;
        }
        // For example, maxSize 400 on a 3000-pixel side gives scale 0.1333, which becomes sample
        // size 4 and then a 750 → 400 resize.
        return scaleToFile(imagePath, (float) maxSize / longSide, "thumb_", 100);
    }

    /**
     * 宽度缩到不超过屏幕宽度并以 JPEG 质量 70 另存，返回新文件的路径；读不出时返回原路径。
     */
    public static String getScaledImage(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth <= 0) {
            return imagePath;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // An image narrower than the screen keeps scale 1 and is only re-encoded at quality 70.
        float scale = options.outWidth > screenWidth ? (float) screenWidth / options.outWidth : 1f;
        return scaleToFile(imagePath, scale, "scaled_", 70);
    }

    /**
     * 文件内容的 Base64（不换行）；读不出时返回 ""。
     */
    public static String file2Base64(String filePath) {
        InputStream in = null;
        try {
            File file = new File(filePath);
            // A missing file reports length 0, then fails to open and returns "".
            byte[] bytes = new byte[(int) file.length()];
            in = new FileInputStream(file);
            int read = 0;
            // read() may return fewer bytes than asked, so the loop runs until the array is full
            // or the stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 给其它应用（相机）写入用的文件 Uri：Android 7.0 起经 FileProvider（授权 包名 + ".fileprovider"）。
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 按 scale 缩放后以 JPEG 存为缓存目录下的 prefix + 原文件名 + ".jpg"，返回其路径；失败时返回原路径。
     */
    private static String scaleToFile(String imagePath, float scale, String prefix, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Stops before sampling past the target: 0.1333 stops at 4 because 0.1333 × 8 exceeds 1.
        while (scale * options.inSampleSize * 2 <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return imagePath;
        }
        // This is the factor left after sampling, e.g. 0.1333 × 4 = 0.533; below 1, a filtered
        // resize finishes the job.
        float rest = scale * options.inSampleSize;
        if (rest < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * rest)),
                    Math.max(1, Math.round(bitmap.getHeight() * rest)), true);
            // createScaledBitmap may return the same object when the size is unchanged, and
            // recycling it would destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        String name = new File(imagePath).getName();
        int dot = name.lastIndexOf('.');
        // For example, thumb_ + IMG_1.png gives thumb_IMG_1.jpg; an existing file of that name is
        // overwritten.
        File out = new File(MyApp.getContext().getCacheDir(), prefix + (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return imagePath;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
