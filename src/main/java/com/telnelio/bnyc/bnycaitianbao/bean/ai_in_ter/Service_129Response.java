/*
 * Models a paged question-and-answer search result: body.page holds only a list of problem/answer
 * string pairs. Unlike Service_144Response's page bean, this page type has no lastPage field, so
 * whether more results exist cannot be read from this class.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 129 问答检索（分页）：body.page.list[]{problem 问题, answer 答案}。
 */
public class Service_129Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Each level is null until set, so reading the list means checking body, then page, then
         * list.
         */
        private PageBeanX page;

        public PageBeanX getPage() {
            return page;
        }

        public void setPage(PageBeanX page) {
            this.page = page;
        }

        public static class PageBeanX {
            /**
             * The getter returns this list instance itself, so removing items through it changes
             * the bean.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private String problem;
                private String answer;

                public String getProblem() {
                    return problem;
                }

                public void setProblem(String problem) {
                    this.problem = problem;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }
            }
        }
    }
}
