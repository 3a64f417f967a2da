/*
 * Models the 118 reply as a tree: a body with one scheme, the scheme with its id, founder and a
 * list of universities, and each university with descriptive strings plus one nested score object.
 * The scheme, university and score classes implement Parcelable, so the whole tree can be written
 * to a Parcel in one call: each level writes its own strings and hands its nested list or object
 * to that class's writeToParcel. Reading runs the same path through each class's CREATOR and
 * Parcel constructor, field by field in the same order. Every value is kept as a String, including
 * numbers such as rates and ranks.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 118 初选方案详情：body.scheme。
 */
public class Service_118Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * One scheme, not a list as in the 115 reply; null until assigned.
         */
        private SchemeBean scheme;

        public SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(SchemeBean scheme) {
            this.scheme = scheme;
        }

        /**
         * 初选方案。编辑页把它放进 Intent 交给预览页，故实现 Parcelable。
         */
        public static class SchemeBean implements Parcelable {

            // 方案 id，120 保存时随方案一起发回
            private String id;
            private String founder;
            /**
             * May be null or empty; writeTypedList and createTypedArrayList keep null as null and
             * empty as empty.
             */
            private List<SchemeUniversityInfoBean> schemeUniversityInfo;

            /**
             * Needed so the bean can be built empty and filled by setters as well as rebuilt from
             * a Parcel.
             */
            public SchemeBean() {
            }

            /**
             * Reads id, founder, then the university list; if id and founder were swapped on one
             * side only, a founder code such as "1" would come back as the id.
             */
            protected SchemeBean(Parcel in) {
                id = in.readString();
                founder = in.readString();
                schemeUniversityInfo = in.createTypedArrayList(SchemeUniversityInfoBean.CREATOR);
            }

            /**
             * Android finds this by the exact field name CREATOR when rebuilding a SchemeBean from
             * a Parcel; createFromParcel delegates to the protected constructor.
             */
            public static final Parcelable.Creator<SchemeBean> CREATOR = new Parcelable.Creator<SchemeBean>() {
                @Override
                public SchemeBean createFromParcel(Parcel source) {
                    return new SchemeBean(source);
                }

                @Override
                public SchemeBean[] newArray(int size) {
                    return new SchemeBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFounder() {
                return founder;
            }

            public void setFounder(String founder) {
                this.founder = founder;
            }

            public List<SchemeUniversityInfoBean> getSchemeUniversityInfo() {
                return schemeUniversityInfo;
            }

            public void setSchemeUniversityInfo(List<SchemeUniversityInfoBean> schemeUniversityInfo) {
                this.schemeUniversityInfo = schemeUniversityInfo;
            }

            /**
             * Returns 0 because no file descriptors are written, only strings and nested beans.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            // 顺序须与 Parcel 构造方法一致
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(founder);
                // Writes the list length, then each SchemeUniversityInfoBean through its own
                // writeToParcel; the reader's createTypedArrayList uses
                // SchemeUniversityInfoBean.CREATOR to undo it.
                dest.writeTypedList(schemeUniversityInfo);
            }

            /**
             * 方案中的一所院校。universityUnique 以中文逗号 "，" 分隔；universityRate 为整数字符串（录取概率）；
             * orderNum 为从 1 起的志愿顺序。
             */
            public static class SchemeUniversityInfoBean implements Parcelable {

                private String universityName;
                private String logo;
                /**
                 * Kept as one string; splitting on the full-width comma turns "A，B" into two
                 * items, while "A,B" with an ASCII comma stays one.
                 */
                private String universityUnique;
                private String universityType;
                private String schoolNature;
                private String provinceName;
                /**
                 * A whole number in text form, so it must be parsed before any arithmetic; "85"
                 * parses to 85, while null or an empty string makes Integer.parseInt throw
                 * NumberFormatException.
                 */
                private String universityRate;
                /**
                 * Text counting from 1, so turning it into a zero-based position means parsing and
                 * subtracting one: "3" becomes index 2.
                 */
                private String orderNum;
                /**
                 * Nested Parcelable; may be null, which writeParcelable and readParcelable carry
                 * across as null.
                 */
                private SchemeUniversityScoreInfoBean schemeUniversityScoreInfo;

                /**
                 * Empty constructor for building by setters; the Parcel constructor below is the
                 * other way to create one.
                 */
                public SchemeUniversityInfoBean() {
                }

                /**
                 * Reads the eight strings in write order and then the score object; readParcelable
                 * uses the score class's loader to locate its CREATOR.
                 */
                protected SchemeUniversityInfoBean(Parcel in) {
                    universityName = in.readString();
                    logo = in.readString();
                    universityUnique = in.readString();
                    universityType = in.readString();
                    schoolNature = in.readString();
                    provinceName = in.readString();
                    universityRate = in.readString();
                    orderNum = in.readString();
                    schemeUniversityScoreInfo = in.readParcelable(SchemeUniversityScoreInfoBean.class.getClassLoader());
                }

                /**
                 * Used by createTypedArrayList in SchemeBean to rebuild each university in the
                 * list.
                 */
                public static final Parcelable.Creator<SchemeUniversityInfoBean> CREATOR = new Parcelable.Creator<SchemeUniversityInfoBean>() {
                    @Override
                    public SchemeUniversityInfoBean createFromParcel(Parcel source) {
                        return new SchemeUniversityInfoBean(source);
                    }

                    @Override
                    public SchemeUniversityInfoBean[] newArray(int size) {
                        return new SchemeUniversityInfoBean[size];
                    }
                };

                public String getUniversityName() {
                    return universityName;
                }

                public void setUniversityName(String universityName) {
                    this.universityName = universityName;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getUniversityUnique() {
                    return universityUnique;
                }

                public void setUniversityUnique(String universityUnique) {
                    this.universityUnique = universityUnique;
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

                public String getUniversityRate() {
                    return universityRate;
                }

                public void setUniversityRate(String universityRate) {
                    this.universityRate = universityRate;
                }

                public String getOrderNum() {
                    return orderNum;
                }

                public void setOrderNum(String orderNum) {
                    this.orderNum = orderNum;
                }

                public SchemeUniversityScoreInfoBean getSchemeUniversityScoreInfo() {
                    return schemeUniversityScoreInfo;
                }

                public void setSchemeUniversityScoreInfo(SchemeUniversityScoreInfoBean schemeUniversityScoreInfo) {
                    this.schemeUniversityScoreInfo = schemeUniversityScoreInfo;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                // 顺序须与 Parcel 构造方法一致
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(universityName);
                    dest.writeString(logo);
                    dest.writeString(universityUnique);
                    dest.writeString(universityType);
                    dest.writeString(schoolNature);
                    dest.writeString(provinceName);
                    dest.writeString(universityRate);
                    dest.writeString(orderNum);
                    // Writes the score object's class name and then its fields; the caller's flags
                    // are passed down unchanged.
                    dest.writeParcelable(schemeUniversityScoreInfo, flags);
                }

                /**
                 * 院校的往年分数信息。
                 */
                public static class SchemeUniversityScoreInfoBean implements Parcelable {

                    /**
                     * All five score fields are text, so numeric ones such as minScore and
                     * minRanking need parsing before comparison: compared as strings, "100" sorts
                     * before "95".
                     */
                    private String minScore;
                    private String minRanking;
                    private String minDifference;
                    private String planNum;
                    private String year;

                    public SchemeUniversityScoreInfoBean() {
                    }

                    /**
                     * Reads five strings in write order; since all are strings, swapping two reads
                     * on one side would raise no error but would silently exchange values such as
                     * minScore and minRanking.
                     */
                    protected SchemeUniversityScoreInfoBean(Parcel in) {
                        minScore = in.readString();
                        minRanking = in.readString();
                        minDifference = in.readString();
                        planNum = in.readString();
                        year = in.readString();
                    }

                    /**
                     * Used by readParcelable in SchemeUniversityInfoBean's constructor, after the
                     * class name written by writeParcelable identifies this class.
                     */
                    public static final Parcelable.Creator<SchemeUniversityScoreInfoBean> CREATOR = new Parcelable.Creator<SchemeUniversityScoreInfoBean>() {
                        @Override
                        public SchemeUniversityScoreInfoBean createFromParcel(Parcel source) {
                            return new SchemeUniversityScoreInfoBean(source);
                        }

                        @Override
                        public SchemeUniversityScoreInfoBean[] newArray(int size) {
                            return new SchemeUniversityScoreInfoBean[size];
                        }
                    };

                    public String getMinScore() {
                        return minScore;
                    }

                    public void setMinScore(String minScore) {
                        this.minScore = minScore;
                    }

                    public String getMinRanking() {
                        return minRanking;
                    }

                    public void setMinRanking(String minRanking) {
                        this.minRanking = minRanking;
                    }

                    public String getMinDifference() {
                        return minDifference;
                    }

                    public void setMinDifference(String minDifference) {
                        this.minDifference = minDifference;
                    }

                    public String getPlanNum() {
                        return planNum;
                    }

                    public void setPlanNum(String planNum) {
                        this.planNum = planNum;
                    }

                    public String getYear() {
                        return year;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }

                    /**
                     * Zero: only strings are written, with no file descriptors.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    // 顺序须与 Parcel 构造方法一致
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Null strings are allowed; writeString marks them and readString returns
                        // null for them.
                        dest.writeString(minScore);
                        dest.writeString(minRanking);
                        dest.writeString(minDifference);
                        dest.writeString(planNum);
                        dest.writeString(year);
                    }
                }
            }
        }
    }
}
