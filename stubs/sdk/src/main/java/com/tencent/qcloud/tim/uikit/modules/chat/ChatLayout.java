// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (not served by any registry).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * A chat screen's view: the title bar (the peer's name), the message list and the input bar. The messages that the
 * signed-in user sends (text from the input bar, or any message given to sendMessage) appear in the list; before
 * signing in (TIMManager) a message is refused with a toast.
 */
public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Connects the input bar to this chat, so that its text is sent here. */
    public void initDefault() {
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                ChatLayout.this.sendMessage(msg, false);
            }
        });
    }

    /** Whom the chat is with; its name becomes the title. */
    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Sends msg as the signed-in user and shows it at the end of the list; retry has no meaning here. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            ToastUtil.toastLongMessage("发送失败：未登录");
            return;
        }
        msg.setSelf(true);
        msg.setMsgTime(System.currentTimeMillis() / 1000);
        messageLayout.addMessage(msg);
    }

    /** Leaves the chat: stops playing and empties the list. */
    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        messageLayout.clear();
    }
}
