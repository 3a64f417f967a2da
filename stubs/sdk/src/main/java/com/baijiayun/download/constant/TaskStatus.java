// Stand-in for the Baijiayun download manager's com.baijiayun.download.constant.TaskStatus (the Baijiayun SDK is not
// served): the states a download task moves through; getType() is the code (Finish is 4).
package com.baijiayun.download.constant;

public enum TaskStatus {
    New(0), Downloading(1), Pause(2), Error(3), Finish(4);

    private final int type;

    TaskStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
