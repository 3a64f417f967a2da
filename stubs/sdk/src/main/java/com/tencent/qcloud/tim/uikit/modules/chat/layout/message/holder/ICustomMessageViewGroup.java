// Stand-in for Tencent IM TUIKit's
// com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup (not served by any registry).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/** A row of the message list that a custom message draws its own content into. */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
