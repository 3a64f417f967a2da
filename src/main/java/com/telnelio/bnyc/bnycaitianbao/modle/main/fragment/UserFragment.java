/*
 * Shows the logged-in user's stored name, phone and avatar and routes each menu row to its screen.
 * The logout row clears the stored user, removes the push alias, opens the login screen and
 * finishes the host activity. Changing the avatar follows a fixed chain: updateHeadImg offers
 * camera or gallery, and each choice first requests permissions, then starts an activity for a
 * result. onActivityResult turns that result into a file path, and updateAvata uploads a base64
 * thumbnail. On success, the returned URL is stored and reloaded into the header image. cameraFile
 * must be set before the camera launches because the result handler reads the photo from it.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_209Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_209Response;
import com.telnelio.bnyc.bnycaitianbao.jpush.PushHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.user.BWBDActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.EditUserInfoActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.MineCollectActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.MineTestActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.MineZhiYuanActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.chengji.ChengJiManagementActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.ForgetPwdActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.vip.MineVIPActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ImageUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.LoadingUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions.PermissionsManager;
import com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions.PermissionsResultAction;
import com.telnelio.bnyc.bnycaitianbao.video.card.MineLearningCardActivity;
import com.telnelio.bnyc.bnycaitianbao.video.course.MineCourseActivity;
import com.telnelio.bnyc.bnycaitianbao.video.download.DownloadManagerActivity;
import com.telnelio.bnyc.bnycaitianbao.video.order.MineOrderActivity;
import com.telnelio.bnyc.bnycaitianbao.video.record.MineCourseRecordActivity;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class UserFragment extends BaseFragment implements View.OnClickListener {

    private AppCompatTextView exitAppTv;
    private CircleImageView headImg;
    private AppCompatTextView userNameTv;
    private AppCompatTextView userPhoneTv;
    private AppCompatImageView editImg;
    private LinearLayout userChengjiguanliBtn;
    private LinearLayout userWodezhiyuanBtn;
    private LinearLayout userWodeshoucangBtn;
    private LinearLayout userWodecpBtn;
    private LinearLayout userWodevipBtn;
    private LinearLayout wodedingdanBtn;
    private LinearLayout wodekechengBtn;
    private LinearLayout xiugaimimaBtn;
    private LinearLayout xuexikaBtn;
    private LinearLayout lixianzhongxiBtn;
    private LinearLayout bofangjiluBtn;
    private LinearLayout wendaBtn;
    /**
     * Loaded from preferences in initData; its name and phone fill the header.
     */
    private Service_001Response.ResponseBody.UserBean userInfo;
    /**
     * Marks results from the camera capture started in selectPicFromCamera.
     */
    private int REQUEST_CODE_CAMERA = 1000;
    /**
     * Marks results from the gallery pick started in selectPicFromLocal, so onActivityResult can
     * tell the two apart.
     */
    private int REQUEST_CODE_LOCAL = 1001;

    @Override
    protected void initView(View view) {
        exitAppTv = (AppCompatTextView) findViewById(R.id.exit_app_tv);
        headImg = (CircleImageView) findViewById(R.id.head_img);
        userNameTv = (AppCompatTextView) findViewById(R.id.user_name_tv);
        userPhoneTv = (AppCompatTextView) findViewById(R.id.user_phone_tv);
        editImg = (AppCompatImageView) findViewById(R.id.edit_img);
        userChengjiguanliBtn = (LinearLayout) findViewById(R.id.user_chengjiguanli_btn);
        userWodezhiyuanBtn = (LinearLayout) findViewById(R.id.user_wodezhiyuan_btn);
        userWodeshoucangBtn = (LinearLayout) findViewById(R.id.user_wodeshoucang_btn);
        userWodecpBtn = (LinearLayout) findViewById(R.id.user_wodecp_btn);
        userWodevipBtn = (LinearLayout) findViewById(R.id.user_wodevip_btn);
        wodedingdanBtn = (LinearLayout) findViewById(R.id.wodedingdan_btn);
        wodekechengBtn = (LinearLayout) findViewById(R.id.wodekecheng_btn);
        xiugaimimaBtn = (LinearLayout) findViewById(R.id.xiugaimima_btn);
        xuexikaBtn = (LinearLayout) findViewById(R.id.xuexika_btn);
        lixianzhongxiBtn = (LinearLayout) findViewById(R.id.lixianzhongxi_btn);
        bofangjiluBtn = (LinearLayout) findViewById(R.id.bofangjilu_btn);
        wendaBtn = (LinearLayout) findViewById(R.id.wenda_btn);
    }

    @Override
    protected void initData() {
        // The stored user is dereferenced directly, so this screen expects a logged-in user to be
        // saved in preferences.
        userInfo = SharePreferenceUtil.getUserInfo();
        userNameTv.setText(userInfo.getStudentName());
        userPhoneTv.setText(userInfo.getMobileNo());
        // The rounded-corner radius is 10dp converted to pixels. The default head image is used
        // while loading, on load failure and when the stored head image is null.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10.0F), 0))
                .error(R.mipmap.img_head_default)
                .fallback(R.mipmap.img_head_default)
                .placeholder(R.mipmap.img_head_default);
        // Loads through the application context, so the request follows the app's lifecycle rather
        // than this fragment's.
        Glide.with(MyApp.getContext())
                .load(SharePreferenceUtil.getHeadImg())
                .apply(options)
                .into(headImg);
        // Every clickable view shares this fragment as its listener, and onClick dispatches on the
        // view id.
        headImg.setOnClickListener(this);
        editImg.setOnClickListener(this);
        userChengjiguanliBtn.setOnClickListener(this);
        userWodezhiyuanBtn.setOnClickListener(this);
        userWodeshoucangBtn.setOnClickListener(this);
        userWodecpBtn.setOnClickListener(this);
        userWodevipBtn.setOnClickListener(this);
        wodedingdanBtn.setOnClickListener(this);
        wodekechengBtn.setOnClickListener(this);
        xiugaimimaBtn.setOnClickListener(this);
        xuexikaBtn.setOnClickListener(this);
        lixianzhongxiBtn.setOnClickListener(this);
        bofangjiluBtn.setOnClickListener(this);
        wendaBtn.setOnClickListener(this);
        exitAppTv.setOnClickListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initWhenUserIsVisble() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_app_tv:
                //退出登录
                SharePreferenceUtil.clearUserInfo();
                // Removes the push alias registered for this user before the login screen opens.
                PushHelper.deleteAlias(getActivity(), 2437);
                startActivity(new Intent(MyApp.getContext(), LoginRegisterActivity.class));
                // Finishes the host activity so the logged-out user cannot go back to it.
                // requireNonNull throws if the fragment is no longer attached.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.head_img:
                updateHeadImg();
                break;
            case R.id.edit_img:
                startActivity(new Intent(MyApp.getContext(), EditUserInfoActivity.class));
                break;
            case R.id.user_chengjiguanli_btn:
                startActivity(new Intent(MyApp.getContext(), ChengJiManagementActivity.class));
                break;
            case R.id.user_wodezhiyuan_btn:
                startActivity(new Intent(MyApp.getContext(), MineZhiYuanActivity.class));
                break;
            case R.id.user_wodeshoucang_btn:
                startActivity(new Intent(MyApp.getContext(), MineCollectActivity.class));
                break;
            case R.id.user_wodecp_btn:
                startActivity(new Intent(MyApp.getContext(), MineTestActivity.class));
                break;
            case R.id.user_wodevip_btn:
                startActivity(new Intent(MyApp.getContext(), MineVIPActivity.class));
                break;
            case R.id.wodedingdan_btn:
                startActivity(new Intent(MyApp.getContext(), MineOrderActivity.class));
                break;
            case R.id.wodekecheng_btn:
                startActivity(new Intent(MyApp.getContext(), MineCourseActivity.class));
                break;
            case R.id.xiugaimima_btn:
                // Opens the password screen with PASSWORD_TYPE set to 1.
                startActivity(new Intent(MyApp.getContext(), ForgetPwdActivity.class).putExtra("PASSWORD_TYPE", 1));
                break;
            case R.id.xuexika_btn:
                startActivity(new Intent(MyApp.getContext(), MineLearningCardActivity.class));
                break;
            case R.id.lixianzhongxi_btn:
                startActivity(new Intent(MyApp.getContext(), DownloadManagerActivity.class));
                break;
            case R.id.bofangjilu_btn:
                startActivity(new Intent(MyApp.getContext(), MineCourseRecordActivity.class));
                break;
            case R.id.wenda_btn:
                startActivity(new Intent(MyApp.getContext(), BWBDActivity.class));
                break;
            default:
                break;
        }
    }

    private void updateHeadImg() {
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{"相机", "相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first dialog item, "相机", which means camera. Any other
                        // index opens the gallery.
                        if (which == 0) {
                            selectPicFromCamera();
                        } else {
                            selectPicFromLocal();
                        }
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Output file handed to the camera app; the camera branch of onActivityResult reads the photo
     * from it.
     */
    private File cameraFile;
    /**
     * Path of the last image picked or captured, which is then passed to updateAvata.
     */
    private String imagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picks are ignored, so the avatar stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // The camera writes to cameraFile via EXTRA_OUTPUT, so the result intent is not read
            // here.
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (cameraFile != null && cameraFile.exists()) {
                    imagePath = cameraFile.getAbsolutePath();
                    updateAvata(imagePath);
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                // The gallery returns the chosen image's content URI as the intent data.
                if (intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        sendPicByUri(data);
                    }
                }
            }
        }
    }

    /**
     * Builds a thumbnail of the image, sends it as base64 together with its file extension, and on
     * status 1 stores and shows the new avatar URL.
     */
    private void updateAvata(String imagePath) {
        String thumbnailImage = ImageUtils.getThumbnailImage(imagePath, 480);
        File file = new File(thumbnailImage);
        Service_209Request request = new Service_209Request();
        Service_209Request.BodyBean bean = new Service_209Request.BodyBean();
        bean.setLogoUrl(ImageUtils.file2Base64(ImageUtils.getScaledImage(getContext(), thumbnailImage)));
        Log.d("httpmgimg", "updateAvata: " + file.getName());
        // The photo type is the text after the last dot of the thumbnail's name. For example,
        // "a.b.jpg" splits into ["a", "b", "jpg"], giving "jpg". A name with no dot yields the
        // whole name.
        bean.setPhotoType(file.getName().split("\\.")[file.getName().split("\\.").length - 1]);
        request.setBody(bean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface209(request), MyApp.getContext(), new HttpUtils.HttpCallBack<Service_209Response>() {
            @Override
            public void success(Service_209Response response) {
                if (response.getHead().getStatus() == 1) {
                    //上传成功
                    SharePreferenceUtil.saveHeadImg(ReaderApi.getInstance().getImgUrl(response.getBody().getLogoUrl()));
                    Glide.with(MyApp.getContext())
                            .load(SharePreferenceUtil.getHeadImg())
                            .into(headImg);
                } else {
                    // On a non-1 status the server message is shown and the loading indicator is
                    // hidden.
                    ToastUtil.show(response.getHead().getErrorMessage());
                    LoadingUtils.hide();
                }
            }

            @Override
            public void error(Throwable e) {
                // A failed upload only hides the loading indicator, and the old avatar stays.
                LoadingUtils.hide();
            }
        }, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results to PermissionsManager, which handles the actions passed in
        // selectPicFromCamera and selectPicFromLocal.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * Resolves a picked image URI to a file path and uploads it, or shows "找不到图片" when no file can
     * be found.
     */
    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        // Asks the content resolver for the DATA column, which holds the image's file path.
        Cursor cursor = MyApp.getContext().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            String picturePath = null;
            // An empty cursor or a missing column leaves picturePath null, which leads to the
            // not-found message below.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0) {
                    picturePath = cursor.getString(columnIndex);
                }
            }
            // The cursor is closed before the path check, so it is closed on both the success and
            // the not-found path.
            cursor.close();
            // Both a null value and the literal string "null" count as not found.
            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(MyApp.getContext(), "找不到图片", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            imagePath = picturePath;
            updateAvata(imagePath);

        } else {
            // Without a cursor, the URI's path is treated as a plain file path and must exist on
            // disk.
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(MyApp.getContext(), "找不到图片", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            imagePath = file.getAbsolutePath();
            updateAvata(imagePath);
        }
    }

    /**
     * 从相机获取图片
     */
    protected void selectPicFromCamera() {
        String[] neededPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, neededPermissions, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // The current time in milliseconds prefixes the name, so each capture gets a new
                // file in the external cache directory.
                cameraFile = new File(MyApp.getContext().getExternalCacheDir(), String.valueOf(System.currentTimeMillis()) + "bnycai_carmer.jpg");
                try {
                    // Any file with the same name is replaced by a fresh empty one. An IOException
                    // is only printed, and the capture still starts.
                    if (cameraFile.exists()) {
                        cameraFile.delete();
                    }
                    cameraFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                startActivityForResult(
                        new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.getUriForFile(MyApp.getContext(), cameraFile)),
                        REQUEST_CODE_CAMERA);
            }

            @Override
            public void onDenied(String permission) {
                // Any denied permission shows this toast and no capture starts.
                Toast.makeText(MyApp.getContext(), "SD卡不存在，不能拍照", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 从图库获取图片
     */
    protected void selectPicFromLocal() {
        String[] neededPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, neededPermissions, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                } else {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                startActivityForResult(intent, REQUEST_CODE_LOCAL);
            }

            @Override
            public void onDenied(String permission) {

            }
        });

    }
}
