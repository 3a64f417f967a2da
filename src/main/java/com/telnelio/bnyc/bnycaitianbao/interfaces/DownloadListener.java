/*
 * Listener that receives a download progress value as a long while loading.
 */
package com.telnelio.bnyc.bnycaitianbao.interfaces;

public interface DownloadListener {
    void onLoading(long progress);
}
