// Stand-in for the Baijiayun SDK's com.baijiahulian.common.networkv2.HttpException (the Baijiayun SDK is not served):
// the error the player and the download manager hand to their listeners.
package com.baijiahulian.common.networkv2;

public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
