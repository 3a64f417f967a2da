/*
 * Callback with a success path carrying a value of type T and a failure path carrying nothing.
 */
package com.telnelio.bnyc.bnycaitianbao.interfaces;

public interface NextCallBack<T> {
    void onSuccess(T t);
    void onFailed();
}
