/*
 * Response bean for service 207: body holds page, page holds list, and each ListBean is one
 * favourite. School and speciality favourites share the one ListBean shape, so a reader picks
 * which fields to use from the type it asked for, not from anything in the item.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 207 我的收藏（分页）：body.page.list[]。学校条目用 universityName/Type/Logo/Tag（Tag 逗号分隔），专业条目用 specialityName/professionType。
 */
public class Service_207Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Null until set, so readers should check body and page before taking the list.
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
             * May be null; nothing here initialises it.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                /**
                 * An int, so it reads 0 when never set rather than null; an absent value and a
                 * real 0 look the same.
                 */
                private int businessKey;
                private String universityName;
                private String universityType;
                /**
                 * Full image URL, loaded as is.
                 */
                private String universityLogo;
                /**
                 * One raw string, and splitting is left to the reader: "a,b" split on commas gives
                 * two tags, and an empty string gives one empty tag from String.split.
                 */
                private String universityTag;
                /**
                 * Read only for speciality entries; on a school entry neither this nor
                 * professionType has a meaning the code relies on.
                 */
                private String specialityName;
                private String professionType;

                public int getBusinessKey() {
                    return businessKey;
                }

                public void setBusinessKey(int businessKey) {
                    this.businessKey = businessKey;
                }

                public String getUniversityName() {
                    return universityName;
                }

                public void setUniversityName(String universityName) {
                    this.universityName = universityName;
                }

                public String getUniversityType() {
                    return universityType;
                }

                public void setUniversityType(String universityType) {
                    this.universityType = universityType;
                }

                public String getUniversityLogo() {
                    return universityLogo;
                }

                public void setUniversityLogo(String universityLogo) {
                    this.universityLogo = universityLogo;
                }

                public String getUniversityTag() {
                    return universityTag;
                }

                public void setUniversityTag(String universityTag) {
                    this.universityTag = universityTag;
                }

                public String getSpecialityName() {
                    return specialityName;
                }

                public void setSpecialityName(String specialityName) {
                    this.specialityName = specialityName;
                }

                public String getProfessionType() {
                    return professionType;
                }

                public void setProfessionType(String professionType) {
                    this.professionType = professionType;
                }
            }
        }
    }
}
