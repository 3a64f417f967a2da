// Stand-in for the Baijiayun download manager's com.baijiayun.download.DownloadModel (the Baijiayun SDK is not served):
// what a task knows about its download (lengths in bytes).
package com.baijiayun.download;

public class DownloadModel {

    public long sessionId;
    public String videoName;
    public long downloadLength;
    public long totalLength;
    public String coverUrl;
}
