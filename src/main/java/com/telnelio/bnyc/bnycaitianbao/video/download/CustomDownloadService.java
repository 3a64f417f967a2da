package com.telnelio.bnyc.bnycaitianbao.video.download;

import com.baijiayun.download.DownloadService;

/**
 * 应用自己的下载服务：沿用百家云 DownloadService，getDownloadManager(Context) 取得它管理的 DownloadManager。
 */
public class CustomDownloadService extends DownloadService {
}
