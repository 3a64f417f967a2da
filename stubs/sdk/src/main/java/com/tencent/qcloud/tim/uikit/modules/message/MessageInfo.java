// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.modules.message.MessageInfo (not served by any
// registry).
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMElem;

/** A message as the chat list shows it; made by MessageInfoUtil. */
public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_FILE = 0x50;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    private int msgType;
    /** The text of a text message; a short description ("[图片]", the file name, "[自定义消息]") of the others. */
    private String extra;
    /** The picture or file of an image or file message. */
    private Uri dataUri;
    /** The element the message carries to the IM service (a TIMCustomElem for custom messages). */
    private TIMElem element;
    private boolean self;
    /** Seconds since 1970, set when the message is sent. */
    private long msgTime;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public TIMElem getElement() {
        return element;
    }

    public void setElement(TIMElem element) {
        this.element = element;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }
}
