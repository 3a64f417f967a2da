/*
 * Response bean for service 201: body holds page, page holds list, and each ListBean is one
 * article with its type, title, creation time, cover and body text, all as strings.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 201 资讯列表：body.page.list 为当页资讯。
 */
public class Service_201Response extends Response {

    /**
     * Only getters exist at every level, so nothing in this code fills these fields; unset ones
     * read as null.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private PageBeanX page;

        public PageBeanX getPage() {
            return page;
        }

        public static class PageBeanX {
            /**
             * May be null, since nothing here initialises it; check before iterating.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * 一条资讯。type "1".."4"：政策通知、新闻推荐、高报知识、学习技巧；careerPath 是封面图，
             * content 是正文 HTML。
             */
            public static class ListBean {
                private String type;
                private String title;
                private String createTime;
                private String careerPath;
                private String content;

                public String getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getCareerPath() {
                    return careerPath;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
