/*
 * Single-method callback that delivers one String result back to the caller.
 */
package com.telnelio.bnyc.bnycaitianbao.interfaces;

public interface StringCallBack {
    void callBack(String str);
}
