package com.telnelio.bnyc.bnycaitianbao.bean.video;

/**
 * 播放进度上报 (api/app/appPlay) 的返回：只看 code 是否为 200。
 */
public class AppPlayBean {
    private int code;

    public int getCode() {
        return code;
    }
}
