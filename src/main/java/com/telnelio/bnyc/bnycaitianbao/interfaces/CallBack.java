/*
 * Generic single-method callback that hands one result of type T back to the caller.
 */
package com.telnelio.bnyc.bnycaitianbao.interfaces;

public interface CallBack<T> {
    void callBack(T result);
}
