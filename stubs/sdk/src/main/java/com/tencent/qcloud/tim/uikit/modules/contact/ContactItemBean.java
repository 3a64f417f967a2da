// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean (not served by any
// registry).
package com.tencent.qcloud.tim.uikit.modules.contact;

import com.tencent.imsdk.friendship.TIMFriend;

/** A row of the contact list, made from an IM friend. */
public class ContactItemBean {

    private String id;
    private String nickname;

    /** Fills this bean from friend and returns it. */
    public ContactItemBean covertTIMFriend(TIMFriend friend) {
        id = friend.getIdentifier();
        nickname = friend.getNickName();
        return this;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
