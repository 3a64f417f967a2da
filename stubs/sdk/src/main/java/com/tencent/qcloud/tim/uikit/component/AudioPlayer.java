// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.component.AudioPlayer (not served by any registry).
package com.tencent.qcloud.tim.uikit.component;

/**
 * Plays voice messages in TUIKit. The stand-in's chat has no voice messages, so nothing is ever playing and
 * stopPlay has nothing to stop.
 */
public class AudioPlayer {

    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void stopPlay() {
    }
}
