/*
 * Models the 113 reply: a body with a list of opportunity schemes, each a set of String fields for
 * id, scheme number, time, creator flag, state and teacher name. Both levels have getters and
 * setters, and no field gets a default, so each reads null until assigned.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 113 机会点方案列表：body.baseStudentOpportunityProgramme[]。
 */
public class Service_113Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * The name is singular but it holds a list; it is null until assigned, and null differs
         * from an empty list.
         */
        private List<BaseStudentOpportunityProgrammeBean> baseStudentOpportunityProgramme;

        public List<BaseStudentOpportunityProgrammeBean> getBaseStudentOpportunityProgramme() {
            return baseStudentOpportunityProgramme;
        }

        public void setBaseStudentOpportunityProgramme(List<BaseStudentOpportunityProgrammeBean> baseStudentOpportunityProgramme) {
            this.baseStudentOpportunityProgramme = baseStudentOpportunityProgramme;
        }

        /**
         * 一条机会点方案。founder "1" 为学生自建；state "2" 暂存，"3" 已读。
         */
        public static class BaseStudentOpportunityProgrammeBean {

            private String id;
            private String schemeNo;
            private String time;
            /**
             * founder and state are codes held as strings, so tests against "1", "2" or "3" must
             * compare contents, and a null value matches none of them.
             */
            private String founder;
            /**
             * Named state here, whereas the 115 scheme bean calls its flag status and uses
             * different codes, so one status check cannot serve both beans.
             */
            private String state;
            private String teacherName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchemeNo() {
                return schemeNo;
            }

            public void setSchemeNo(String schemeNo) {
                this.schemeNo = schemeNo;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getFounder() {
                return founder;
            }

            public void setFounder(String founder) {
                this.founder = founder;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }
        }
    }
}
