/*
 * Customizes the IM chat screen and draws custom messages in it. customizeChatLayout restyles the
 * title bar and turns off four input actions. CustomMessageDraw is the draw listener: it parses
 * each custom element's bytes as JSON into CustomMessageData, shows that text in an inflated view,
 * and passes the parsed object to the caller's callback when the view is tapped. CustomMessageData
 * is the plain Gson target, so its field names must match the JSON keys.
 */
package com.telnelio.bnyc.bnycaitianbao.im.helper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    /**
     * 聊天界面定制
     * @param context
     * @param chatLayout
     */
    public static void customizeChatLayout(Context context, ChatLayout chatLayout){
        //修改标题背景色
        TitleBarLayout titleBar = chatLayout.getTitleBar();
        // The title bar gets the red background, white middle title text and a white back icon so
        // they stand out against it.
        titleBar.setBackgroundResource(R.drawable.title_bg_red_li);
        titleBar.getMiddleTitle().setTextColor(context.getResources().getColor(R.color.colorWhite));
        titleBar.setLeftIcon(R.mipmap.back_w);
        chatLayout.getMessageLayout();
        InputLayout inputLayout =  chatLayout.getInputLayout();
        // The capture, file, photo and video-record actions are switched off, so the input bar
        // offers none of these media entries.
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(true);
        inputLayout.disableVideoRecordAction(true);
    }



    /**
     * Keeps the context and callback given at construction; the chat list calls onDraw once for
     * each custom message it draws.
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        Context context;
        CallBack<CustomMessageData> customMessageDataCallBack;
        public CustomMessageDraw(Context context,CallBack<CustomMessageData> customMessageDataCallBack){
            this.context = context;
            this.customMessageDataCallBack = customMessageDataCallBack;
        }
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            TIMElem timElem = messageInfo.getElement();
            // Elements that are not custom are left to the default rendering, and nothing is added
            // to parent.
            if(!(timElem instanceof TIMCustomElem)){
                return;
            }
            TIMCustomElem customElem = (TIMCustomElem) timElem;
            CustomMessageData customMessageData;
            try {
                Gson gson = new Gson();
                // The bytes are decoded with the platform default charset, then Gson maps the keys
                // type, serviceType, studentId, schemeId and text onto the fields.
                customMessageData = gson.fromJson(new String(customElem.getData()), CustomMessageData.class);
            }catch (Exception e){
                Log.e(TAG, "invalid json: " + new String(customElem.getData()));
                customMessageData = null;
            }
            if(customMessageData == null){
                Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
            }
            // A new view is inflated and attached on every call, so each message gets its own
            // content view.
            View customView = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.layout_im_custom_message_layout_scheme, null, false);
            parent.addMessageContentView(customView);
            TextView customTxt = (TextView) customView.findViewById(R.id.test_custom_message_tv);
            // This fallback label shows the raw payload and is used only when parsing gave null.
            // For example, bytes "abc" fail to parse and display the prefix followed by abc.
            String unsupportedMsg = "不支持的自定义消息：" + new String(customElem.getData());
            if(customMessageData == null){
                customTxt.setText(unsupportedMsg);
            }else {
                customTxt.setText(customMessageData.getText());
            }
            customView.setClickable(true);
            // A final copy is captured so the click listener passes the same parsed object; it is
            // null when parsing failed.
            final CustomMessageData clickedData = customMessageData;
            customView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customMessageDataCallBack.callBack(clickedData);
                }
            });
        }
    }

    /**
     * The fields have no annotations, so Gson fills them only when the JSON keys match exactly;
     * any missing key leaves its field null.
     */
    public static class CustomMessageData{
        String type;
        String serviceType;
        String studentId;
        String schemeId;
        String text;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getSchemeId() {
            return schemeId;
        }

        public void setSchemeId(String schemeId) {
            this.schemeId = schemeId;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
