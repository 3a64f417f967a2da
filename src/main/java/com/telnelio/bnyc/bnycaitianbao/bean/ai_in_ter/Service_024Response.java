/*
 * Describes the 024 reply: a body wrapping a list of scheme entries, each carrying only its
 * schemeNo as a String, with getters and setters at every level.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 024：当前学生的职业测评方案列表，每项以 schemeNo 打开对应的职业报告。
 */
public class Service_024Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * No default is assigned, so the list is null until set; handle that separately from an
         * empty list.
         */
        private List<BaseOccupationEvaluationSchemesBean> baseOccupationEvaluationSchemes;

        public List<BaseOccupationEvaluationSchemesBean> getBaseOccupationEvaluationSchemes() {
            return baseOccupationEvaluationSchemes;
        }

        public void setBaseOccupationEvaluationSchemes(List<BaseOccupationEvaluationSchemesBean> baseOccupationEvaluationSchemes) {
            this.baseOccupationEvaluationSchemes = baseOccupationEvaluationSchemes;
        }

        public static class BaseOccupationEvaluationSchemesBean {

            /**
             * Held as text, so compare it by content, not by reference.
             */
            private String schemeNo;

            public String getSchemeNo() {
                return schemeNo;
            }

            public void setSchemeNo(String schemeNo) {
                this.schemeNo = schemeNo;
            }
        }
    }
}
