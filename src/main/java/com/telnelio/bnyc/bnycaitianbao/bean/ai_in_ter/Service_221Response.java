/*
 * Response for service 221. It adds a body whose list holds banner entries, each with an image
 * url, a title and an information text. No setters are declared, so the fields can only be filled
 * by a parser that writes fields directly.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 221 首页轮播图：body.list 为轮播项。
 */
public class Service_221Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Stays null when the reply has no list, which is not the same as an empty list, so check
         * it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一张轮播图；url 是图片地址，informationInfo 和 title 都有时点击打开对应资讯（HTML）。
         */
        public static class ListBean {
            private String url;
            private String informationInfo;
            private String title;

            public String getUrl() {
                return url;
            }

            public String getInformationInfo() {
                return informationInfo;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
