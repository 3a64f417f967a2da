/*
 * Response bean for the recommended-school list: body holds a list of wrappers, each holding one
 * BaseUniversityInfoBean with name, type, nature, province, logo and tag strings. Reaching a
 * school's name goes from body to the list, then the wrapper, then baseUniversityInfo. Any of
 * these may be null until set, so each step needs a check.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 021 您孩子适合的学校：body.baseUniversityGradeDetailInfos[].baseUniversityInfo。
 */
public class Service_021Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Null, not empty, if never set; check it before iterating.
         */
        private List<BaseUniversityGradeDetailInfosBean> baseUniversityGradeDetailInfos;

        public List<BaseUniversityGradeDetailInfosBean> getBaseUniversityGradeDetailInfos() {
            return baseUniversityGradeDetailInfos;
        }

        public void setBaseUniversityGradeDetailInfos(List<BaseUniversityGradeDetailInfosBean> baseUniversityGradeDetailInfos) {
            // Stores the given list reference, not a copy.
            this.baseUniversityGradeDetailInfos = baseUniversityGradeDetailInfos;
        }

        /**
         * 一条推荐院校，院校信息在 baseUniversityInfo 中。
         */
        public static class BaseUniversityGradeDetailInfosBean {

            /**
             * The wrapper holds nothing else, so a null here leaves the entry without data.
             */
            private BaseUniversityInfoBean baseUniversityInfo;

            public BaseUniversityInfoBean getBaseUniversityInfo() {
                return baseUniversityInfo;
            }

            public void setBaseUniversityInfo(BaseUniversityInfoBean baseUniversityInfo) {
                this.baseUniversityInfo = baseUniversityInfo;
            }

            /**
             * 院校基本信息。universityTag 为英文逗号分隔的标签，如 "985,211"。
             */
            public static class BaseUniversityInfoBean {

                /**
                 * Every field of this class is a String and is null until set.
                 */
                private String universityName;
                private String universityType;
                private String schoolNature;
                /**
                 * Province as text only; the class carries no province id.
                 */
                private String provinceName;
                /**
                 * Logo held as a string; nothing is loaded here.
                 */
                private String universityLogo;
                /**
                 * Split with split(","): "985,211" gives ["985", "211"], while "" gives one empty
                 * string [""], so skip blank entries; check for null first.
                 */
                private String universityTag;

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

                public String getSchoolNature() {
                    return schoolNature;
                }

                public void setSchoolNature(String schoolNature) {
                    this.schoolNature = schoolNature;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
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
            }
        }
    }
}
