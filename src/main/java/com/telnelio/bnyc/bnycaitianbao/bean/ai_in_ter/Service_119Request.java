/*
 * Wraps one programme object in body, and both setters keep the reference they are given, so
 * changes made to it after setting show through the getters.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 119 保存机会点方案：body.baseStudentOpportunityProgramme 为 114 取回并修改后的整个方案。
 */
public class Service_119Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Typed as Service_114Response's nested bean rather than a request-side copy, so adding or
         * renaming fields there changes this request's shape too.
         */
        private Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean baseStudentOpportunityProgramme;

        public Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean getBaseStudentOpportunityProgramme() {
            return baseStudentOpportunityProgramme;
        }

        public void setBaseStudentOpportunityProgramme(Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean baseStudentOpportunityProgramme) {
            this.baseStudentOpportunityProgramme = baseStudentOpportunityProgramme;
        }
    }
}
