// Stand-in for Tencent IM SDK's com.tencent.imsdk.friendship.TIMFriend (the SDK is served only as Android-native code).
package com.tencent.imsdk.friendship;

/** A friend of the signed-in user: identifier, remark and nick name (the real SDK keeps the nick name in a profile). */
public class TIMFriend {

    private final String identifier;
    private final String remark;
    private final String nickName;

    public TIMFriend(String identifier, String remark, String nickName) {
        this.identifier = identifier;
        this.remark = remark == null ? "" : remark;
        this.nickName = nickName == null ? "" : nickName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickName() {
        return nickName;
    }
}
