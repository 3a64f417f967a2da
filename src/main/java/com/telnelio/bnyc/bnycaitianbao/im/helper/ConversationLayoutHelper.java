/*
 * Sets the conversation list's look: text sizes of 16, 12 and 10 for the top line, bottom line and
 * date, round item icons, and unread dots kept on.
 */
package com.telnelio.bnyc.bnycaitianbao.im.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {

    public static void customizeConversation(ConversationLayout conversationLayout){
        ConversationListLayout conversationList = conversationLayout.getConversationList();
        //修改会话列表界面属性
        conversationList.setItemTopTextSize(16);
        conversationList.setItemBottomTextSize(12);
        conversationList.setItemDateTextSize(10);
        conversationList.enableItemRoundIcon(true);
        // Passing false here leaves the unread dot shown.
        conversationList.disableItemUnreadDot(false);
    }
}
