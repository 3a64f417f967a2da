/*
 * Takes one chat photo with the system camera and hands its path back. onCreate picks a cache file
 * and launches ACTION_IMAGE_CAPTURE with that file as the output target. onSaveInstanceState keeps
 * the file path in case the activity is recreated while the camera is open. onActivityResult
 * reports either the path or an error through the static mCallBack, then closes the activity.
 */
package com.telnelio.bnyc.bnycaitianbao.im.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telnelio.bnyc.bnycaitianbao.utils.ImageUtils;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.File;

/**
 * 聊天中的拍照：交给系统相机拍一张照片，存到缓存目录，再把照片文件的路径交给 mCallBack（ChatFragment 发送图片消息）。
 * 启动方式是普通的 startActivity，所以结果通过静态的 mCallBack 送回。extra "camera_type" 为 0x101（只拍照）。
 */
public class IMCameraActvity extends AppCompatActivity {

    /** 拍照结果：onSuccess(照片路径)；取消或失败时 onError。 */
    public static IUIKitCallBack mCallBack;

    private static final int REQUEST_CAPTURE = 1;

    private static final String KEY_PHOTO_PATH = "im_camera_photo_path";

    private File photoFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved path means the activity was recreated while the camera was already running. The
        // code restores the file and returns without launching a second camera; the result still
        // arrives in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_PHOTO_PATH) != null) {
            photoFile = new File(savedInstanceState.getString(KEY_PHOTO_PATH));
            return;
        }
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is the fallback.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The millisecond timestamp gives each shot its own file name.
        photoFile = new File(dir, System.currentTimeMillis() + "_im_camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.getUriForFile(this, photoFile));
        // Grants the camera app write access to the output URI so it can store the picture there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // With no camera app installed there is no result to wait for. The error is reported
            // with code -1 and the activity closes at once.
            if (mCallBack != null) {
                mCallBack.onError("IMCamera", -1, "没有可用的相机");
            }
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(KEY_PHOTO_PATH, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCallBack != null) {
            // Success needs both RESULT_OK and an existing file. If the user backs out, resultCode
            // is RESULT_CANCELED (0), so the call is onError("IMCamera", 0, ...).
            if (resultCode == RESULT_OK && photoFile.exists()) {
                mCallBack.onSuccess(photoFile.getAbsolutePath());
            } else {
                mCallBack.onError("IMCamera", resultCode, "拍照已取消");
            }
        }
        // Finishes whether or not a callback is set, so this screen never stays open after the
        // camera returns.
        finish();
    }
}
