/*
 * Models the 115 reply as a body holding a list of SchemeBean entries, each a flat set of String
 * fields for id, scheme number, time, creator, status, teacher, recommendation flag and student
 * opinion. Getters and setters exist at each level, and no field has a default.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 115 方案列表：body.scheme[]。
 */
public class Service_115Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Null until assigned; callers should treat an absent list differently from an empty one.
         */
        private List<SchemeBean> scheme;

        public List<SchemeBean> getScheme() {
            return scheme;
        }

        public void setScheme(List<SchemeBean> scheme) {
            this.scheme = scheme;
        }

        /**
         * 一条方案。founder "1" 为学生自建；status "0" 暂存，"2" 已读；recommend "1" 为老师推荐，
         * studentOpinion "1" 同意，其他为拒绝，null 为未确认。
         */
        public static class SchemeBean {

            private String id;
            private String schemeNo;
            private String time;
            private String founder;
            /**
             * status, recommend and studentOpinion are strings compared by content; for
             * studentOpinion, null means unconfirmed while any non-null value other than "1" means
             * refused, so "0" and "" both count as refused.
             */
            private String status;
            private String teacherName;
            /**
             * Any value but "1", including null, means the scheme is not a teacher recommendation.
             */
            private String recommend;
            private String studentOpinion;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getRecommend() {
                return recommend;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public String getStudentOpinion() {
                return studentOpinion;
            }

            public void setStudentOpinion(String studentOpinion) {
                this.studentOpinion = studentOpinion;
            }
        }
    }
}
