// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMMessage (the SDK is served only as Android-native code).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** An IM message: a list of elements. */
public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    /** A message made here is sent by the signed-in user. */
    private final String sender = TIMManager.getInstance().getLoginUser();

    /** The identifier of the user who sent this message. */
    public String getSender() {
        return sender;
    }

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }
}
