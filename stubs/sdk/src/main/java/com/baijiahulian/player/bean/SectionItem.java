// Stand-in for the Baijiayun player's com.baijiahulian.player.bean.SectionItem (the Baijiayun SDK is not served):
// the section of the video that OnPlayerViewListener.onPlayCompleted reports.
package com.baijiahulian.player.bean;

public class SectionItem {

    public int index;
}
