// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.base.IUIKitCallBack (not served by any registry).
package com.tencent.qcloud.tim.uikit.base;

/** Result of a TUIKit call (login) or of a picker that TUIKit screens start. */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
