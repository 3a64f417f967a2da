/*
 * Shows a loading dialog with an animated GIF and an optional message, in a wrap-sized window at
 * 0.8 alpha, and tracks one current instance in a static field. getInstance creates a new dialog
 * with the MyDialog theme and makes it current. show only displays the dialog when some current
 * instance exists, and showLoading and hideLoading act on that current instance rather than on the
 * object they are called from. The two-argument getInstance also stores the given Observable in a
 * static field that all instances share.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 自定义的ProgressDialog
 */
public class CustomProgressDialog extends ProgressDialog {

    private AppCompatImageView loadingImg;
    private TextView tvMessage;

    /**
     * Applied through setCancelable in init, so it only takes effect at creation; getInstance
     * never sets it, which leaves it true.
     */
    private boolean isCancel = true; // 是否可以取消
    private Context context;

    //http请求
    private  static Observable<?> http;
    private static Call<ResponseBody> bodyCall;

    //进度条
    private static CustomProgressDialog currentLoading = null ;

    public CustomProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public CustomProgressDialog(Context context, boolean isCancel) {
        super(context);
        this.context =context ;
        this.isCancel = isCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setCancelable(isCancel);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_custom_progress);
        loadingImg = findViewById(R.id.loading_img);
        tvMessage = findViewById(R.id.tv_message);
        // The GIF is loaded with the application context, while setImage uses the context given to
        // the constructor.
        Glide.with(MyApp.getContext()).asGif().load(R.drawable.loading).into(loadingImg);
        // 设置加载时的提示图层的宽、高
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // getWindow is usable here because onCreate runs when the dialog is first about to be
        // shown.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 0.8f; //透明度
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 设置加载框的提示信息
     */
    public void setMessage(String message) {
        // tvMessage is found in init, so this throws if it is called before the dialog was first
        // shown.
        tvMessage.setText(message);
    }

    /**
     * 设置加载框的图片
     */
    public  void setImage(Integer img){
        Glide.with(context).asGif().load(img).into(loadingImg);
    }

    @Override
    public void show() {
        // Only the static field is checked, so a dialog built with new still shows if getInstance
        // was called at any earlier point.
        if(CustomProgressDialog.currentLoading != null ) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Skips dismissing a dialog that was never shown or is already closed.
        if( isShowing() ) {
            super.dismiss();
        }
    }

    /**
     * 创建新的加载框并保存为当前加载框
     * @param http 携带http请求的加载框
     */
    public static CustomProgressDialog getInstance(Context context, Observable<?> http) {
        CustomProgressDialog.http = http;
        // Overwrites the current instance, so an earlier dialog from getInstance can no longer be
        // shown or hidden through showLoading or hideLoading.
        currentLoading = new CustomProgressDialog(context,R.style.MyDialog) ;
        return currentLoading;
    }

    /**
     * 创建新的加载框并保存为当前加载框
     */
    public static CustomProgressDialog getInstance(Context context) {
        currentLoading = new CustomProgressDialog(context,R.style.MyDialog) ;
        return currentLoading;
    }

    /**
     * 显示进度条
     */
    public void showLoading() {
        // Shows currentLoading, which can be a different dialog from this one if getInstance was
        // called again.
        if(currentLoading != null ) {
            currentLoading.show();
        }
    }

    /**
     * 隐藏进度条
     */
    public static void hideLoading() {
        // Static, so callers need no reference; it only affects the latest dialog from
        // getInstance.
        if(currentLoading != null && currentLoading.isShowing() ) {
            currentLoading.dismiss();
        }
    }

}
