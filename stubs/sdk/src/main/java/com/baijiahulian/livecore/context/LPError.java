// Stand-in for the Baijiayun live core's com.baijiahulian.livecore.context.LPError (the Baijiayun SDK is not served):
// why entering a room failed.
package com.baijiahulian.livecore.context;

public class LPError {

    private final int code;
    private final String message;

    public LPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
