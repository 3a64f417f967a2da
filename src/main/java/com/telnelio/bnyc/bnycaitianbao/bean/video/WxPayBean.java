/*
 * Maps the WeChat H5 payment response, where the value used is data.response.mweb_url. Data and
 * response are each null when the server leaves them out, so a reader must check both before
 * fetching the URL.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

/**
 * 微信 H5 支付 (api/order/wxpay) 的返回：{code, msg, data:{response:{mweb_url}}}。
 */
public class WxPayBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public static class ResponseBean {
            /**
             * 微信 H5 支付的中间页地址，由 PayWebActivity 打开。
             */
            private String mweb_url;

            public String getMweb_url() {
                return mweb_url;
            }
        }
    }
}
