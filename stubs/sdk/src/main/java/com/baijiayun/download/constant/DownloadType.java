// Stand-in for the Baijiayun download manager's com.baijiayun.download.constant.DownloadType (the Baijiayun SDK is not
// served): what a task downloads.
package com.baijiayun.download.constant;

public enum DownloadType {
    Video, Playback
}
