/*
 * Hosts a Tencent IM ChatLayout for the conversation passed in the "chatInfo" argument and adds
 * four input-panel actions: album photo, camera, scheme card and file. The album, file and scheme
 * actions each store a one-shot IUIKitCallBack in the shared mCallback slot and then call
 * startActivityForResult. onActivityResult hands the returned Uri or picked bean to that callback,
 * which builds and sends a message. The camera action sets a static callback on IMCameraActvity
 * instead. Taps on custom scheme cards open a preview screen chosen by card type and the user's
 * subject type, and while the fragment lives it marks incoming messages as read.
 */
package com.telnelio.bnyc.bnycaitianbao.im.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_206Response;
import com.telnelio.bnyc.bnycaitianbao.im.helper.ChatLayoutHelper;
import com.telnelio.bnyc.bnycaitianbao.im.helper.InputLayoutUIHelper;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao.SchemePerviewActivity_new;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan.SchemePerviewActivity_chuxuan;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen.SchemePerviewActivity_gufen;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian.SchemePerviewActivity_jihuidian;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao.SchemePerviewActivity_zhonggao;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu.SchemePerviewActivity_zizhu;
import com.telnelio.bnyc.bnycaitianbao.modle.user.MineZhiYuanActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class ChatFragment extends BaseFragment implements TIMMessageListener {
    /**
     * Taken from InputLayoutUIHelper's class name, so TUIKitLog lines written by this fragment
     * carry that class's tag.
     */
    private static String TAG = InputLayoutUIHelper.class.getSimpleName();
    /**
     * Request types for checkPermissionss(int), which picks the permissions beyond storage from
     * them; they are not startActivityForResult request codes.
     */
    protected static final int CAPTURE = 1;
    protected static final int AUDIO_RECORD = 2;
    protected static final int VIDEO_RECORD = 3;
    protected static final int SEND_PHOTO = 4;
    protected static final int SEND_FILE = 5;

    /**
     * Request codes for the album and file pickers; onActivityResult treats both the same way,
     * passing the returned Uri to mCallback. The scheme picker uses TYPE_SENDSCHEME_BACK (1589),
     * declared at the end of the class.
     */
    public static final int REQUEST_CODE_FILE = 1011;
    public static final int REQUEST_CODE_PHOTO = 1012;


    private View mBaseView;
    private TitleBarLayout mTitleBar;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    /**
     * Built on the first denial and reused afterwards, so repeated denials show the same dialog
     * instead of stacking new ones.
     */
    private AlertDialog mPermissionDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs an argument bundle holding a Serializable ChatInfo under "chatInfo". Without it no
        // view is returned, initView and inputLayoutSetting never run, and mChatLayout stays null.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if(mChatInfo == null) {
            return null;
        }

        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        // initView must run first because inputLayoutSetting reads mChatLayout, which initView
        // assigns.
        initView();
        inputLayoutSetting();
        return mBaseView;
    }

    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // Default setup runs first, then the ChatLayoutHelper customisations, and only then is the
        // conversation attached with setChatInfo.
        mChatLayout.initDefault();
        ChatLayoutHelper.customizeChatLayout(getActivity(), mChatLayout);
        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // INVISIBLE hides the right-hand buttons but keeps their space, so the title stays where
        // it was.
        mTitleBar.getRightGroup().setVisibility(View.INVISIBLE);

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The clicked position is shifted down by one before it reaches showItemPopMenu; a
                // long press reported at position 3 opens the menu for index 2.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });

        // Stays registered until onDestroy. onNewMessages looks up each message's conversation by
        // its sender instead of using mChatInfo.
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Adds the panel actions in the order album, camera, scheme, file. A fresh InputMoreActionUnit
     * is created for each action so each one keeps its own icon, title and listener.
     */
    private void inputLayoutSetting() {
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        InputLayout inputLayout = mChatLayout.getInputLayout();
        InputMoreActionUnit inputMoreActionUnit = new InputMoreActionUnit();

        inputMoreActionUnit.setIconResId(R.mipmap.btn_xiangce);
        inputMoreActionUnit.setTitleId(R.string.str_xiangce);
        inputMoreActionUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSendPhoto();
            }
        });
        inputLayout.addAction(inputMoreActionUnit);

        inputMoreActionUnit = new InputMoreActionUnit();
        inputMoreActionUnit.setIconResId(R.mipmap.btn_photo);
        inputMoreActionUnit.setTitleId(R.string.str_xiangji);
        inputMoreActionUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCapture();
            }
        });
        inputLayout.addAction(inputMoreActionUnit);

        inputMoreActionUnit = new InputMoreActionUnit();
        inputMoreActionUnit.setIconResId(R.mipmap.btn_fangan);
        inputMoreActionUnit.setTitleId(R.string.str_fangan);
        inputMoreActionUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSendScheme();
            }
        });
        inputLayout.addAction(inputMoreActionUnit);



        // ChatLayoutHelper.CustomMessageDraw draws custom card messages and reports a tap on one
        // by passing its parsed CustomMessageData to this CallBack.
        messageLayout.setOnCustomMessageDrawListener(new ChatLayoutHelper.CustomMessageDraw(getActivity(), new CallBack<ChatLayoutHelper.CustomMessageData>() {
            @Override
            public void callBack(ChatLayoutHelper.CustomMessageData data) {
                // Card types "4" and "5" open the same screens for every user; other types depend
                // on the user's subject type. An unreadable custom message (null data) opens nothing.
                if (data == null) {
                    return;
                }
                // Type "4" opens a web page whose URL ReaderApi.getAItianbao builds from the
                // scheme id.
                if(data.getType().equals("4")){
                    startActivity(new Intent(getActivity(), ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getAItianbao(data.getSchemeId())));
                }else if(data.getType().equals("5")){
                    startActivity(new Intent(getActivity(), SchemePerviewActivity_jihuidian.class)
                            .putExtra("JIHUIDIAN_SCHEMEID",data.getSchemeId())
                            .putExtra("isOver",true)
                    );

                }else{
                    // Users with subject type "1" or "2" get a per-step preview screen keyed on
                    // the card type; within that branch, types other than "1", "2", "3" and "6"
                    // open nothing. Every other subject type opens SchemePerviewActivity_new, with
                    // the card type passed as NEW_SERVICE_TYPE. Example: subject "2" with card "6"
                    // opens the zizhu preview, while subject "3" with card "6" opens the new
                    // preview with NEW_SERVICE_TYPE "6".
                    if(SharePreferenceUtil.getUserInfo().getSubjectType().equals("1") || SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")){

                        switch (data.getType()){
                            case "1":
                                startActivity(new Intent(getActivity(), SchemePerviewActivity_chuxuan.class)
                                        .putExtra("CHUXUAN_PERVIEW_ID",data.getSchemeId())
                                        .putExtra("isOver",true)
                                );
                                break;
                            case "2":
                                startActivity(new Intent(getActivity(), SchemePerviewActivity_gufen.class)
                                        .putExtra("GUFEN_EDIT_FORM_TYPE",0)
                                        .putExtra("GUFEN_PERVIEW_ID",data.getSchemeId())
                                        .putExtra("isOver",true)
                                );
                                break;
                            case "3":
                                startActivity(new Intent(getActivity(), SchemePerviewActivity_zhonggao.class)
                                        .putExtra("ZHONGGAO_EDIT_FORM_TYPE",0)
                                        .putExtra("ZHONGGAO_PERVIEW_ID",data.getSchemeId())
                                        .putExtra("isOver",true)
                                );
                                break;
                            case "6":
                                startActivity(new Intent(getActivity(), SchemePerviewActivity_zizhu.class)
                                        .putExtra("ZIZHU_EDIT_FORM_TYPE",0)
                                        .putExtra("ZIZHU_PERVIEW_ID",data.getSchemeId())
                                        .putExtra("isOver",true)
                                );
                                break;
                        }

                    }else{
                        startActivity(new Intent(getActivity(), SchemePerviewActivity_new.class)
                                .putExtra("NEW_EDIT_FORM_TYPE",0)
                                .putExtra("NEW_PERVIEW_ID",data.getSchemeId())
                                .putExtra("isOver",true)
                                .putExtra("NEW_SERVICE_TYPE",data.getType())
                        );
                    }
                }

                // Runs after every tap with non-null data, including card types that open no
                // screen.
                ToastUtil.toastLongMessage(data.getSchemeId());
            }
        }));

        inputMoreActionUnit = new InputMoreActionUnit();
        inputMoreActionUnit.setIconResId(R.mipmap.btn_wenjian);
        inputMoreActionUnit.setTitleId(R.string.str_wenjian);
        inputMoreActionUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSendFile();
            }
        });
        inputLayout.addAction(inputMoreActionUnit);

    }

    /**
     * Opens MineZhiYuanActivity as a picker (TYPE_IS_SELECTLIST true). The callback is set before
     * the activity starts because onActivityResult delivers the chosen ListBean through mCallback
     * under TYPE_SENDSCHEME_BACK.
     */
    private void startSendScheme() {
        Intent intent = new Intent(getActivity(), MineZhiYuanActivity.class).putExtra("TYPE_IS_SELECTLIST",true);
        setCallback(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast relies on the TYPE_SENDSCHEME_BACK branch of onActivityResult being the
                // only caller of this callback, since it passes the bean read from the result
                // Intent.
                Service_206Response.BodyBean.PageBeanX.ListBean mData = (Service_206Response.BodyBean.PageBeanX.ListBean) data;
                Log.d("im_fangan_back2", new Gson().toJson(mData));
                // Sent without choosing a row, the picker returns an empty bean: no card is sent.
                if (mData.getId() == null) {
                    return;
                }

                // The card carries the scheme number as its text, the scheme id, the service step
                // as its type and the student id. The tap handler above reads the type back to
                // choose the preview screen.
                ChatLayoutHelper.CustomMessageData customMessageData = new ChatLayoutHelper.CustomMessageData();
                customMessageData.setText(mData.getSchemeNo());
                customMessageData.setSchemeId(mData.getId());
                customMessageData.setType(mData.getServiceStep());
                customMessageData.setStudentId(SharePreferenceUtil.getUserInfo().getStudentId());
                // "1" for subject types "1" and "2", "0" for any other; subject "3" gives "0".
                // This is the same split the tap handler uses to choose between the per-step and
                // new preview screens.
                customMessageData.setServiceType(!SharePreferenceUtil.getUserInfo().getSubjectType().equals("1") && !SharePreferenceUtil.getUserInfo().getSubjectType().equals("2") ? "0" : "1" );

                Log.d("im_fangan_back3", new Gson().toJson(customMessageData));
                // The card is serialised with Gson, and that JSON string becomes the body of the
                // custom message.
                MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(customMessageData));
                if (mChatLayout != null) {
                    // The soft keyboard is hidden after sending; the same step follows every send
                    // in this class.
                    mChatLayout.sendMessage(info, false);
                    mChatLayout.getInputLayout().hideSoftInput();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        // The request code routes the picker's result to the TYPE_SENDSCHEME_BACK branch of
        // onActivityResult.
        startActivityForResult(intent,TYPE_SENDSCHEME_BACK);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing once the chat leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so onNewMessages no longer runs after the
        // fragment is destroyed.
        TIMManager.getInstance().removeMessageListener(this);
        mChatLayout.exitChat();
    }


    /**
     * Returns true when the permission is granted or the SDK is below M. On a denial it shows the
     * settings dialog and returns false.
     */
    private boolean checkPermissionss(Context context, String permission) {
        TUIKitLog.i(TAG, "checkPermission permission:" + permission + "|sdk:" + Build.VERSION.SDK_INT);

        boolean ret = true;
        // Before API 23 permissions are granted at install, so this always returns true there. A
        // denial requests nothing at runtime; it only shows the dialog that points to system
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
            ret = false;
        }
        return ret;
    }

    /**
     * Both storage permissions are checked first for every request type, and the first denial
     * returns false, so each call shows at most one dialog for storage. Album and file need only
     * storage. For VIDEO_RECORD the && stops at a camera denial without checking audio. Example:
     * CAPTURE with storage granted and the camera denied shows the dialog and returns false.
     */
    private boolean checkPermissionss(int requestType) {
        boolean ret = true;
        if (!checkPermissionss(MyApp.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        if (!checkPermissionss(MyApp.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }
        if (requestType == SEND_FILE || requestType == SEND_PHOTO) {
            ret = true;
        } else if (requestType == CAPTURE) {
            ret = checkPermissionss(MyApp.getContext(), Manifest.permission.CAMERA);
        } else if (requestType == AUDIO_RECORD) {
            ret = checkPermissionss(MyApp.getContext(), Manifest.permission.RECORD_AUDIO);
        } else if (requestType == VIDEO_RECORD) {
            ret = checkPermissionss(MyApp.getContext(), Manifest.permission.CAMERA) && checkPermissionss(MyApp.getContext(), Manifest.permission.RECORD_AUDIO);
        }
        return ret;
    }

    /**
     * The dialog is created with the activity present on the first call. Both buttons cancel it;
     * the positive one also opens this app's page in the system settings.
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(getActivity())

                    .setMessage("使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + MyApp.getContext().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            // The settings screen is started from the application context, not
                            // from an activity, and Android requires FLAG_ACTIVITY_NEW_TASK for
                            // that.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    }).create();
        }
        mPermissionDialog.show();
    }

    /**
     * Called only from the dialog's own buttons, so mPermissionDialog has already been created.
     */
    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    /**
     * Needs only storage permission. Opens the system content picker for openable images; the
     * chosen Uri comes back under REQUEST_CODE_PHOTO and the callback set here turns it into an
     * image message.
     */
    private void startSendPhoto() {
        TUIKitLog.i(TAG, "startSendPhoto");
        boolean ret = checkPermissionss(SEND_PHOTO);
        if (!ret) {
            TUIKitLog.i(TAG, "startSendPhoto checkPermission failed");
            return;
        }
        Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        albumIntent.setType("image/*");
        albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
        setCallback(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                TUIKitLog.i(TAG, "onSuccess: " + data);
                MessageInfo info = MessageInfoUtil.buildImageMessage((Uri) data, true);
                if (mChatLayout != null) {
                    mChatLayout.sendMessage(info, false);
                    mChatLayout.getInputLayout().hideSoftInput();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                TUIKitLog.i(TAG, "errCode: " + errCode);
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        startActivityForResult(albumIntent, REQUEST_CODE_PHOTO);
    }

    private void startCapture() {
        TUIKitLog.i(TAG, "startCapture");
        boolean ret = checkPermissionss(CAPTURE);
        if (!ret) {
            TUIKitLog.i(TAG, "startCapture checkPermission failed");
            return;
        }
        // The camera flow does not use startActivityForResult. Its result arrives through the
        // static IMCameraActvity.mCallback, not through onActivityResult or mCallback.
        Intent intent = new Intent(mChatLayout.getContext(), IMCameraActvity.class);
        intent.putExtra("camera_type", 0x101);
        IMCameraActvity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback receives a file path as its data, which is converted to a file Uri
                // before the image message is built.
                MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(data.toString())), true);
                if (mChatLayout != null) {
                    mChatLayout.sendMessage(info, false);
                    mChatLayout.getInputLayout().hideSoftInput();
                }
            }

            // Camera errors are ignored: no toast and no log.
            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        };
        // Started from the chat layout's context, so no request code is involved and
        // onActivityResult never sees this result.
        mChatLayout.getContext().startActivity(intent);
    }



    /**
     * Same flow as the album action, but the picker accepts any MIME type and the Uri is sent as a
     * file message.
     */
    private void startSendFile() {
        TUIKitLog.i(TAG, "startSendFile");
        boolean ret = checkPermissionss(SEND_FILE);
        if (!ret) {
            TUIKitLog.i(TAG, "startSendFile checkPermission failed");
            return;
        }
        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.setType("*/*");
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        setCallback(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                MessageInfo info = MessageInfoUtil.buildFileMessage((Uri) data);
                if (mChatLayout != null) {
                    mChatLayout.sendMessage(info, false);
                    mChatLayout.getInputLayout().hideSoftInput();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        startActivityForResult(fileIntent, REQUEST_CODE_FILE);
    }


    /**
     * One slot shared by the album, file and scheme flows. Each start overwrites it and it is
     * never cleared, so a result goes to whichever of these flows was started last.
     */
    IUIKitCallBack mCallback;

    /**
     * Public, so the slot can also be set from outside the fragment; the last setter owns the next
     * result.
     */
    public void setCallback(IUIKitCallBack callBack) {
        mCallback = callBack;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
            case REQUEST_CODE_FILE:
                // A cancelled pick returns here without calling mCallback.
                if (resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                } else {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onSuccess(uri);
                }
                break;

            // The picker returns its choice under TYPE_SENDSCHEME_BACK_DATA; closed with Back it
            // returns no Intent and nothing is sent.
            case TYPE_SENDSCHEME_BACK:
                if (data == null) {
                    return;
                }
                Service_206Response.BodyBean.PageBeanX.ListBean mData = null;
                // Reads the parcelable ListBean that the picker put under
                // TYPE_SENDSCHEME_BACK_DATA, then passes it on to mCallback, even when it is null.
                mData = data.getParcelableExtra(ChatFragment.TYPE_SENDSCHEME_BACK_DATA);
                Log.d("im_fangan_back",new Gson().toJson(mData) );
                if (mCallback != null) {
                    mCallback.onSuccess(mData);
                }
                break;

            default:
                break;
        }

    }


    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for(int i = 0; i < list.size(); i++) {
            TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,
                    list.get(i).getSender());
            TIMMessage msg = list.get(i);

            TIMCallBack callBack = new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {

                }
            };
            conversation.setReadMessage(msg, callBack);
        }
        return false;
    }

    /**
     * The extra key and request code the scheme picker uses to return its choice; the key is
     * public so the picker can put the result under the same name.
     */
    public static final String TYPE_SENDSCHEME_BACK_DATA = "TYPE_SENDSCHEME_BACK_DATA";
    public static final int TYPE_SENDSCHEME_BACK = 1589;
}
