// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout (not
// served by any registry).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of conversations, with the look settings of its rows. The stand-in's IM service keeps no conversation
 * list (no message ever arrives), so the list has no rows; the settings are kept for when it has.
 */
public class ConversationListLayout extends RecyclerView {

    private int itemTopTextSize;
    private int itemBottomTextSize;
    private int itemDateTextSize;
    private boolean itemRoundIcon;
    private boolean itemUnreadDotDisabled;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
    }

    public void enableItemRoundIcon(boolean flag) {
        itemRoundIcon = flag;
    }

    public void disableItemUnreadDot(boolean flag) {
        itemUnreadDotDisabled = flag;
    }
}
