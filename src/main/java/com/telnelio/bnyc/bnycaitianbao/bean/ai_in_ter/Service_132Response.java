/*
 * Models a province service configuration: body holds one condition object with a service type,
 * four counts and a begin/end pair. The counts are primitive ints, so any count left unset reads
 * as 0, which cannot be told apart from an explicit zero. The dates are kept as raw strings, and
 * nothing here parses or compares them.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 132 省份服务配置：body.configServiceCondition。serviceType 为空表示该省未开通服务，"1" 为新高考选科。
 */
public class Service_132Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private ConfigServiceConditionBean configServiceCondition;

        public ConfigServiceConditionBean getConfigServiceCondition() {
            return configServiceCondition;
        }

        public void setConfigServiceCondition(ConfigServiceConditionBean configServiceCondition) {
            this.configServiceCondition = configServiceCondition;
        }

        public static class ConfigServiceConditionBean {
            /**
             * A String rather than an enum, so any value is accepted; calling equals on a literal,
             * as in "1".equals(serviceType), avoids a NullPointerException when it is null.
             */
            private String serviceType;
            /**
             * The final-plan pair and the estimate-plan pair are independent, and nothing ties a
             * university count to its speciality count, so 5 universities with 0 specialities is
             * representable.
             */
            private int universityCountForFinalPlan;
            private int specialityCountForFinalPlan;
            private int universityCountForEstimatePlan;
            private int specialityCountForEstimatePlan;
            /**
             * Begin and end are not checked against each other; an end earlier than the begin is
             * stored as given.
             */
            private String beginDate;
            private String endDate;

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public int getUniversityCountForFinalPlan() {
                return universityCountForFinalPlan;
            }

            public void setUniversityCountForFinalPlan(int universityCountForFinalPlan) {
                this.universityCountForFinalPlan = universityCountForFinalPlan;
            }

            public int getSpecialityCountForFinalPlan() {
                return specialityCountForFinalPlan;
            }

            public void setSpecialityCountForFinalPlan(int specialityCountForFinalPlan) {
                this.specialityCountForFinalPlan = specialityCountForFinalPlan;
            }

            public int getUniversityCountForEstimatePlan() {
                return universityCountForEstimatePlan;
            }

            public void setUniversityCountForEstimatePlan(int universityCountForEstimatePlan) {
                this.universityCountForEstimatePlan = universityCountForEstimatePlan;
            }

            public int getSpecialityCountForEstimatePlan() {
                return specialityCountForEstimatePlan;
            }

            public void setSpecialityCountForEstimatePlan(int specialityCountForEstimatePlan) {
                this.specialityCountForEstimatePlan = specialityCountForEstimatePlan;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }
    }
}
