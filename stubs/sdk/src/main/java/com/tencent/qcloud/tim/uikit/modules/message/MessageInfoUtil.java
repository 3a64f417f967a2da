// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil (not served by any
// registry).
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;

import java.nio.charset.StandardCharsets;

/** Builds the messages that the chat sends. */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String message) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(message);
        return info;
    }

    /** A custom message carrying data (the app sends JSON) as a TIMCustomElem. */
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra("[自定义消息]");
        info.setElement(elem);
        return info;
    }

    /** An image message showing the picture at uri (the stand-in sends it as it is, compressed or not). */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
        info.setExtra("[图片]");
        info.setDataUri(uri);
        return info;
    }

    /** A file message for the file at uri, described by its name. */
    public static MessageInfo buildFileMessage(Uri uri) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_FILE);
        info.setExtra(uri.getLastPathSegment());
        info.setDataUri(uri);
        return info;
    }
}
