// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.config.TUIKitConfigs (not served by any registry).
package com.tencent.qcloud.tim.uikit.config;

/** TUIKit's settings, handed to TUIKit.init; the stand-in has no settings to choose. */
public class TUIKitConfigs {

    private static final TUIKitConfigs configs = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return configs;
    }
}
