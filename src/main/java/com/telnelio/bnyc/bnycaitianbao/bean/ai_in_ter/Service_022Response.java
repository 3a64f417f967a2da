/*
 * Describes a response whose body holds a list of speciality entries, and each entry exposes only
 * a name. Ownership runs top-down: a Service_022Response owns one BodyBean, which owns a list of
 * BasicSpecialityinfosBean items. Inside the item class sit two further nested static classes,
 * BaseProfesssionInfoBean and its BasicRecommendSpecialtyBean, which hold profession and
 * recommended-speciality values. Because they are static, each can be created on its own, without
 * an enclosing object. Every class is a mutable holder with one getter and setter per field and no
 * validation.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * Extends Response and adds a body; whatever Response declares is inherited unchanged.
 */
public class Service_022Response extends Response {

    /**
     * Null until setBody runs, so calling getBody().getBasicSpecialityinfos() on a fresh instance
     * throws NullPointerException.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Wraps the list in its own object, so a missing body and a body without a list are separate
     * states: getBody() is null in one case and getBasicSpecialityinfos() is null in the other.
     */
    public static class BodyBean {
        private List<BasicSpecialityinfosBean> basicSpecialityinfos;

        public List<BasicSpecialityinfosBean> getBasicSpecialityinfos() {
            return basicSpecialityinfos;
        }

        /**
         * Keeps the caller's list reference without copying it, so edits made to the list after
         * this call are visible through the getter.
         */
        public void setBasicSpecialityinfos(List<BasicSpecialityinfosBean> basicSpecialityinfos) {
            this.basicSpecialityinfos = basicSpecialityinfos;
        }

        /**
         * Shares its simple name with the element class in Service_133Response.BodyBean but is a
         * different type, so lists from the two responses cannot be assigned to each other.
         */
        public static class BasicSpecialityinfosBean {

            /**
             * The only value a list item carries; the nested classes below are separate types and
             * add nothing to an item's state.
             */
            private String specialityName;


            /**
             * Returns null until setSpecialityName runs; no default name is supplied.
             */
            public String getSpecialityName() {
                return specialityName;
            }

            public void setSpecialityName(String specialityName) {
                this.specialityName = specialityName;
            }

            /**
             * Static, so an instance needs no enclosing BasicSpecialityinfosBean; every field
             * except basicRecommendSpecialty is a String.
             */
            public static class BaseProfesssionInfoBean {

                /**
                 * Held as a String, so equality checks need equals rather than ==, and numeric
                 * ordering needs parsing first.
                 */
                private String id;
                /**
                 * The one nested-object field here. It is null until set, so a chained call such
                 * as getBasicRecommendSpecialty().getSpecialityName() needs a null check first.
                 */
                private BasicRecommendSpecialtyBean basicRecommendSpecialty;
                private String professionType;
                /**
                 * Independent of professionType: setting either one leaves the other unchanged.
                 */
                private String professionTypeString;
                private String sexRatio;
                private String sexRequired;
                private String subjectRequired;
                private String professionalInterestMatching;
                private String recommendedSpecialty;
                private String payLevel;
                private String keyword;
                /**
                 * The same property name, subjectCategoriesCode, also appears on
                 * BasicRecommendSpecialtyBean; the two copies are stored separately and nothing
                 * here keeps them equal.
                 */
                private String subjectCategoriesCode;
                /**
                 * Likewise duplicated as specialityCategoryCode in BasicRecommendSpecialtyBean,
                 * and again nothing syncs the two.
                 */
                private String specialityCategoryCode;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public BasicRecommendSpecialtyBean getBasicRecommendSpecialty() {
                    return basicRecommendSpecialty;
                }

                /**
                 * Stores the reference passed in, so the nested object is shared with the caller
                 * rather than copied.
                 */
                public void setBasicRecommendSpecialty(BasicRecommendSpecialtyBean basicRecommendSpecialty) {
                    this.basicRecommendSpecialty = basicRecommendSpecialty;
                }

                public String getProfessionType() {
                    return professionType;
                }

                public void setProfessionType(String professionType) {
                    this.professionType = professionType;
                }

                public String getProfessionTypeString() {
                    return professionTypeString;
                }

                public void setProfessionTypeString(String professionTypeString) {
                    this.professionTypeString = professionTypeString;
                }

                public String getSexRatio() {
                    return sexRatio;
                }

                public void setSexRatio(String sexRatio) {
                    this.sexRatio = sexRatio;
                }

                public String getSexRequired() {
                    return sexRequired;
                }

                public void setSexRequired(String sexRequired) {
                    this.sexRequired = sexRequired;
                }

                public String getSubjectRequired() {
                    return subjectRequired;
                }

                public void setSubjectRequired(String subjectRequired) {
                    this.subjectRequired = subjectRequired;
                }

                public String getProfessionalInterestMatching() {
                    return professionalInterestMatching;
                }

                public void setProfessionalInterestMatching(String professionalInterestMatching) {
                    this.professionalInterestMatching = professionalInterestMatching;
                }

                public String getRecommendedSpecialty() {
                    return recommendedSpecialty;
                }

                public void setRecommendedSpecialty(String recommendedSpecialty) {
                    this.recommendedSpecialty = recommendedSpecialty;
                }

                public String getPayLevel() {
                    return payLevel;
                }

                public void setPayLevel(String payLevel) {
                    this.payLevel = payLevel;
                }

                public String getKeyword() {
                    return keyword;
                }

                public void setKeyword(String keyword) {
                    this.keyword = keyword;
                }

                public String getSubjectCategoriesCode() {
                    return subjectCategoriesCode;
                }

                public void setSubjectCategoriesCode(String subjectCategoriesCode) {
                    this.subjectCategoriesCode = subjectCategoriesCode;
                }

                public String getSpecialityCategoryCode() {
                    return specialityCategoryCode;
                }

                public void setSpecialityCategoryCode(String specialityCategoryCode) {
                    this.specialityCategoryCode = specialityCategoryCode;
                }

                /**
                 * Nested one level deeper, so its full name is
                 * Service_022Response.BodyBean.BasicSpecialityinfosBean.BaseProfesssionInfoBean.BasicRecommendSpecialtyBean;
                 * every field is a String.
                 */
                public static class BasicRecommendSpecialtyBean {

                    /**
                     * Its own id, separate from the enclosing profession's id field; no code here
                     * links the two.
                     */
                    private String id;
                    private String universityType;
                    private String occupation;
                    /**
                     * Code and name arrive as separate strings, and nothing checks that a code
                     * matches its name.
                     */
                    private String subjectCategoriesCode;
                    private String subjectCategoriesName;
                    /**
                     * Same property name as the list item's specialityName, but it is a distinct
                     * field on a distinct class.
                     */
                    private String specialityName;
                    private String specialityCode;
                    /**
                     * The text fields from remark through specialityProfile are stored as given,
                     * with no length or format limit applied here.
                     */
                    private String remark;
                    private String expertReviews;
                    private String employmentSurvey;
                    private String coreCurriculum;
                    private String specialityProfile;
                    /**
                     * Paired with specialityCategoryName below, and that pair is no more
                     * cross-checked than the subject category pair.
                     */
                    private String specialityCategoryCode;
                    private String specialityCategoryName;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getUniversityType() {
                        return universityType;
                    }

                    public void setUniversityType(String universityType) {
                        this.universityType = universityType;
                    }

                    public String getOccupation() {
                        return occupation;
                    }

                    public void setOccupation(String occupation) {
                        this.occupation = occupation;
                    }

                    public String getSubjectCategoriesCode() {
                        return subjectCategoriesCode;
                    }

                    public void setSubjectCategoriesCode(String subjectCategoriesCode) {
                        this.subjectCategoriesCode = subjectCategoriesCode;
                    }

                    public String getSubjectCategoriesName() {
                        return subjectCategoriesName;
                    }

                    public void setSubjectCategoriesName(String subjectCategoriesName) {
                        this.subjectCategoriesName = subjectCategoriesName;
                    }

                    public String getSpecialityName() {
                        return specialityName;
                    }

                    /**
                     * The setter only assigns, so passing null clears the value and no exception
                     * is raised.
                     */
                    public void setSpecialityName(String specialityName) {
                        this.specialityName = specialityName;
                    }

                    public String getSpecialityCode() {
                        return specialityCode;
                    }

                    public void setSpecialityCode(String specialityCode) {
                        this.specialityCode = specialityCode;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getExpertReviews() {
                        return expertReviews;
                    }

                    public void setExpertReviews(String expertReviews) {
                        this.expertReviews = expertReviews;
                    }

                    public String getEmploymentSurvey() {
                        return employmentSurvey;
                    }

                    public void setEmploymentSurvey(String employmentSurvey) {
                        this.employmentSurvey = employmentSurvey;
                    }

                    public String getCoreCurriculum() {
                        return coreCurriculum;
                    }

                    public void setCoreCurriculum(String coreCurriculum) {
                        this.coreCurriculum = coreCurriculum;
                    }

                    public String getSpecialityProfile() {
                        return specialityProfile;
                    }

                    public void setSpecialityProfile(String specialityProfile) {
                        this.specialityProfile = specialityProfile;
                    }

                    public String getSpecialityCategoryCode() {
                        return specialityCategoryCode;
                    }

                    public void setSpecialityCategoryCode(String specialityCategoryCode) {
                        this.specialityCategoryCode = specialityCategoryCode;
                    }

                    public String getSpecialityCategoryName() {
                        return specialityCategoryName;
                    }

                    public void setSpecialityCategoryName(String specialityCategoryName) {
                        this.specialityCategoryName = specialityCategoryName;
                    }
                }
            }
        }
    }
}
