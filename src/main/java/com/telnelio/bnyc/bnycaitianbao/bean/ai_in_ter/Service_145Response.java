/*
 * Response payload whose body wraps one scheme, a tree of string-holding beans: the scheme owns a
 * list of entries, and each entry may own one score record. The scheme, entry and score classes
 * implement Parcelable, so the tree can be flattened into a Parcel and rebuilt. Writing walks
 * downward: the scheme writer hands each list element to the entry writer, which hands its score
 * record to the score writer. Reading mirrors this through each CREATOR and protected Parcel
 * constructor. Each class's writer and reader share one field order, and every value, numbers
 * included, stays an unparsed string.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 145 新高考方案详情：body.scheme。
 */
public class Service_145Response extends Response {

    /**
     * Null until setBody is called, so callers reading getBody().getScheme() must allow for a null
     * at either level.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Plain holder that is not Parcelable itself; only the scheme beneath it can go through a
     * Parcel, so code that parcels this data passes the scheme, not this wrapper.
     */
    public static class BodyBean {

        private SchemeBean scheme;

        public SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(SchemeBean scheme) {
            this.scheme = scheme;
        }

        /**
         * 新高考方案。编辑页与预览页之间经 Intent 传递，故实现 Parcelable。
         */
        public static class SchemeBean implements Parcelable {

            /**
             * Scheme-level strings, written first and read first, ahead of the entry list.
             */
            private String founder;
            private String serviceStep;
            /**
             * May be null or empty, and each comes back as it was: writeTypedList records a null
             * list differently from a list of size zero, and createTypedArrayList returns null or
             * an empty list to match.
             */
            private List<SchemeNewPlanSpecialityInfosBean> schemeNewPlanSpecialityInfos;

            /**
             * Leaves all three fields null; used when the scheme is assembled through setters
             * instead of read from a Parcel.
             */
            public SchemeBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: two strings, then the list.
             * Swapping any two reads would put founder text into serviceStep or misalign the list
             * size with string data.
             */
            protected SchemeBean(Parcel in) {
                founder = in.readString();
                serviceStep = in.readString();
                // Reads the list size, then rebuilds each element through the entry CREATOR, so
                // each element consumes its 29 strings and its nested score block before the next
                // one begins.
                schemeNewPlanSpecialityInfos = in.createTypedArrayList(SchemeNewPlanSpecialityInfosBean.CREATOR);
            }

            /**
             * Android looks up this public static final field named CREATOR when it unparcels a
             * SchemeBean, for example from Intent extras; renaming or removing it makes reading
             * fail at run time.
             */
            public static final Parcelable.Creator<SchemeBean> CREATOR = new Parcelable.Creator<SchemeBean>() {
                @Override
                public SchemeBean createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, so the read order is spelled out in one
                    // place.
                    return new SchemeBean(source);
                }

                @Override
                public SchemeBean[] newArray(int size) {
                    // Returns an array of the requested length whose slots are all null.
                    return new SchemeBean[size];
                }
            };

            public String getFounder() {
                return founder;
            }

            public void setFounder(String founder) {
                this.founder = founder;
            }

            public String getServiceStep() {
                return serviceStep;
            }

            public void setServiceStep(String serviceStep) {
                this.serviceStep = serviceStep;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it change this
             * scheme and anything parcelled from it later.
             */
            public List<SchemeNewPlanSpecialityInfosBean> getSchemeNewPlanSpecialityInfos() {
                return schemeNewPlanSpecialityInfos;
            }

            /**
             * Stores the caller's list by reference; later changes the caller makes to that list
             * show up here.
             */
            public void setSchemeNewPlanSpecialityInfos(List<SchemeNewPlanSpecialityInfosBean> schemeNewPlanSpecialityInfos) {
                this.schemeNewPlanSpecialityInfos = schemeNewPlanSpecialityInfos;
            }

            /**
             * Zero means the flattened form holds no file descriptors, which holds here since
             * every field is a string, a list of these beans or a nested bean.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            // 顺序须与 Parcel 构造方法一致
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Example: a scheme with two entries, each having a score record, is laid out as
                // founder, serviceStep, the size 2, then for each entry 29 strings followed by its
                // score record, whose class name comes before its 13 strings.
                dest.writeString(founder);
                dest.writeString(serviceStep);
                // Writes each element through its own writeToParcel without recording the
                // element's class name, which is why the reader must name the element CREATOR
                // explicitly, as the Parcel constructor does.
                dest.writeTypedList(schemeNewPlanSpecialityInfos);
            }

            /**
             * 方案中的一条院校专业志愿。universityUnique 以中文逗号 "，" 分隔；subject 为 "/" 连接的选科要求；
             * orderNum 为从 1 起的志愿顺序。
             */
            public static class SchemeNewPlanSpecialityInfosBean implements Parcelable {

                /**
                 * Identifier strings for the entry and its scheme; nothing here checks that
                 * schemeId agrees with any other value.
                 */
                private String id;
                private String schemeId;
                /**
                 * Kept as text, so any ordering must parse it; sorting the strings directly would
                 * put "10" before "2".
                 */
                private String orderNum;
                private String batchNum;
                private String firstSubject;
                private String logo;
                private String universityCode;
                private String universityName;
                private String universityType;
                private String schoolNature;
                private String provinceName;
                /**
                 * Held as one unsplit string; no code here splits or checks it.
                 */
                private String universityUnique;
                private String remark;
                /**
                 * remark and remarks are distinct fields, each with its own slot in the Parcel
                 * layout, and neither is ever copied into the other.
                 */
                private String remarks;
                private String specialityCode;
                private String specialityName;
                private String specialityRate;
                private String specialityCharacteristic;
                private String specialityRemark;
                /**
                 * Held as the joined text; no code here splits or validates it.
                 */
                private String subject;
                /**
                 * Three groups of admission count, minimum ranking and minimum score, one group
                 * per division in the order one, two, three. All are strings, so an absent value
                 * is null rather than zero.
                 */
                private String oneDivisionAdmissionNum;
                private String oneDivisionMinRanking;
                private String oneDivisionMinScore;
                private String twoDivisionAdminssionNum;
                private String twoDivisionMinRanking;
                private String twoDivisionMinScore;
                private String threeDivisionAdminssionNum;
                private String threeDivisionMinRanking;
                private String threeDivisionMinScore;
                /**
                 * Optional nested record; a null here is written and read back as null by
                 * writeParcelable and readParcelable.
                 */
                private SchemeNewPlanSpecialityScoreInfoBean schemeNewPlanSpecialityScoreInfo;

                public SchemeNewPlanSpecialityInfosBean() {
                }

                /**
                 * Mirrors writeToParcel: 29 strings in declaration order, then the nested score
                 * record. A field added to the class must be read here at the same position where
                 * it is written, or every later field shifts by one.
                 */
                protected SchemeNewPlanSpecialityInfosBean(Parcel in) {
                    id = in.readString();
                    schemeId = in.readString();
                    orderNum = in.readString();
                    batchNum = in.readString();
                    firstSubject = in.readString();
                    logo = in.readString();
                    universityCode = in.readString();
                    universityName = in.readString();
                    universityType = in.readString();
                    schoolNature = in.readString();
                    provinceName = in.readString();
                    universityUnique = in.readString();
                    remark = in.readString();
                    remarks = in.readString();
                    specialityCode = in.readString();
                    specialityName = in.readString();
                    specialityRate = in.readString();
                    specialityCharacteristic = in.readString();
                    specialityRemark = in.readString();
                    subject = in.readString();
                    oneDivisionAdmissionNum = in.readString();
                    oneDivisionMinRanking = in.readString();
                    oneDivisionMinScore = in.readString();
                    twoDivisionAdminssionNum = in.readString();
                    twoDivisionMinRanking = in.readString();
                    twoDivisionMinScore = in.readString();
                    threeDivisionAdminssionNum = in.readString();
                    threeDivisionMinRanking = in.readString();
                    threeDivisionMinScore = in.readString();
                    // readParcelable first reads the class name stored by writeParcelable, then
                    // resolves it with this class loader to reach the score CREATOR.
                    schemeNewPlanSpecialityScoreInfo = in.readParcelable(SchemeNewPlanSpecialityScoreInfoBean.class.getClassLoader());
                }

                /**
                 * Also the creator passed to createTypedArrayList when a scheme reads its list, so
                 * it must stay public, static and named CREATOR.
                 */
                public static final Parcelable.Creator<SchemeNewPlanSpecialityInfosBean> CREATOR = new Parcelable.Creator<SchemeNewPlanSpecialityInfosBean>() {
                    @Override
                    public SchemeNewPlanSpecialityInfosBean createFromParcel(Parcel source) {
                        // Delegates to the Parcel constructor, the single place where the entry's
                        // read order is written out.
                        return new SchemeNewPlanSpecialityInfosBean(source);
                    }

                    @Override
                    public SchemeNewPlanSpecialityInfosBean[] newArray(int size) {
                        // Array of the requested length with every slot null.
                        return new SchemeNewPlanSpecialityInfosBean[size];
                    }
                };

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSchemeId() {
                    return schemeId;
                }

                public void setSchemeId(String schemeId) {
                    this.schemeId = schemeId;
                }

                public String getOrderNum() {
                    return orderNum;
                }

                /**
                 * Accepts any text, including null or non-numeric values; nothing compares it with
                 * the entry's actual position in the list.
                 */
                public void setOrderNum(String orderNum) {
                    this.orderNum = orderNum;
                }

                public String getBatchNum() {
                    return batchNum;
                }

                public void setBatchNum(String batchNum) {
                    this.batchNum = batchNum;
                }

                public String getFirstSubject() {
                    return firstSubject;
                }

                public void setFirstSubject(String firstSubject) {
                    this.firstSubject = firstSubject;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getUniversityCode() {
                    return universityCode;
                }

                public void setUniversityCode(String universityCode) {
                    this.universityCode = universityCode;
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

                /**
                 * Returns the whole separated string, or null when it was never set; a caller
                 * wanting single values splits it itself.
                 */
                public String getUniversityUnique() {
                    return universityUnique;
                }

                public void setUniversityUnique(String universityUnique) {
                    this.universityUnique = universityUnique;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getSpecialityCode() {
                    return specialityCode;
                }

                public void setSpecialityCode(String specialityCode) {
                    this.specialityCode = specialityCode;
                }

                public String getSpecialityName() {
                    return specialityName;
                }

                public void setSpecialityName(String specialityName) {
                    this.specialityName = specialityName;
                }

                public String getSpecialityRate() {
                    return specialityRate;
                }

                public void setSpecialityRate(String specialityRate) {
                    this.specialityRate = specialityRate;
                }

                public String getSpecialityCharacteristic() {
                    return specialityCharacteristic;
                }

                public void setSpecialityCharacteristic(String specialityCharacteristic) {
                    this.specialityCharacteristic = specialityCharacteristic;
                }

                public String getSpecialityRemark() {
                    return specialityRemark;
                }

                public void setSpecialityRemark(String specialityRemark) {
                    this.specialityRemark = specialityRemark;
                }

                public String getSubject() {
                    return subject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public String getOneDivisionAdmissionNum() {
                    return oneDivisionAdmissionNum;
                }

                public void setOneDivisionAdmissionNum(String oneDivisionAdmissionNum) {
                    this.oneDivisionAdmissionNum = oneDivisionAdmissionNum;
                }

                public String getOneDivisionMinRanking() {
                    return oneDivisionMinRanking;
                }

                public void setOneDivisionMinRanking(String oneDivisionMinRanking) {
                    this.oneDivisionMinRanking = oneDivisionMinRanking;
                }

                public String getOneDivisionMinScore() {
                    return oneDivisionMinScore;
                }

                public void setOneDivisionMinScore(String oneDivisionMinScore) {
                    this.oneDivisionMinScore = oneDivisionMinScore;
                }

                public String getTwoDivisionAdminssionNum() {
                    return twoDivisionAdminssionNum;
                }

                public void setTwoDivisionAdminssionNum(String twoDivisionAdminssionNum) {
                    this.twoDivisionAdminssionNum = twoDivisionAdminssionNum;
                }

                public String getTwoDivisionMinRanking() {
                    return twoDivisionMinRanking;
                }

                public void setTwoDivisionMinRanking(String twoDivisionMinRanking) {
                    this.twoDivisionMinRanking = twoDivisionMinRanking;
                }

                public String getTwoDivisionMinScore() {
                    return twoDivisionMinScore;
                }

                public void setTwoDivisionMinScore(String twoDivisionMinScore) {
                    this.twoDivisionMinScore = twoDivisionMinScore;
                }

                public String getThreeDivisionAdminssionNum() {
                    return threeDivisionAdminssionNum;
                }

                public void setThreeDivisionAdminssionNum(String threeDivisionAdminssionNum) {
                    this.threeDivisionAdminssionNum = threeDivisionAdminssionNum;
                }

                public String getThreeDivisionMinRanking() {
                    return threeDivisionMinRanking;
                }

                public void setThreeDivisionMinRanking(String threeDivisionMinRanking) {
                    this.threeDivisionMinRanking = threeDivisionMinRanking;
                }

                public String getThreeDivisionMinScore() {
                    return threeDivisionMinScore;
                }

                public void setThreeDivisionMinScore(String threeDivisionMinScore) {
                    this.threeDivisionMinScore = threeDivisionMinScore;
                }

                /**
                 * May return null when the entry has no score record, so callers reading score
                 * fields must check first.
                 */
                public SchemeNewPlanSpecialityScoreInfoBean getSchemeNewPlanSpecialityScoreInfo() {
                    return schemeNewPlanSpecialityScoreInfo;
                }

                /**
                 * Passing null removes the record; the entry then parcels a null in its place.
                 */
                public void setSchemeNewPlanSpecialityScoreInfo(SchemeNewPlanSpecialityScoreInfoBean schemeNewPlanSpecialityScoreInfo) {
                    this.schemeNewPlanSpecialityScoreInfo = schemeNewPlanSpecialityScoreInfo;
                }

                /**
                 * Zero, because the flattened entry holds only strings and the nested record.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                // 顺序须与 Parcel 构造方法一致
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The layout runs from id through subject, then the three division groups, 29
                    // strings in all, and ends with the nested record.
                    dest.writeString(id);
                    dest.writeString(schemeId);
                    dest.writeString(orderNum);
                    dest.writeString(batchNum);
                    dest.writeString(firstSubject);
                    dest.writeString(logo);
                    dest.writeString(universityCode);
                    dest.writeString(universityName);
                    dest.writeString(universityType);
                    dest.writeString(schoolNature);
                    dest.writeString(provinceName);
                    dest.writeString(universityUnique);
                    dest.writeString(remark);
                    dest.writeString(remarks);
                    dest.writeString(specialityCode);
                    dest.writeString(specialityName);
                    dest.writeString(specialityRate);
                    dest.writeString(specialityCharacteristic);
                    dest.writeString(specialityRemark);
                    // Example: with subject null, writeString records a null marker and the reader
                    // gets null back, not an empty string, so the slot count stays at 29 either
                    // way.
                    dest.writeString(subject);
                    dest.writeString(oneDivisionAdmissionNum);
                    dest.writeString(oneDivisionMinRanking);
                    dest.writeString(oneDivisionMinScore);
                    dest.writeString(twoDivisionAdminssionNum);
                    dest.writeString(twoDivisionMinRanking);
                    dest.writeString(twoDivisionMinScore);
                    dest.writeString(threeDivisionAdminssionNum);
                    dest.writeString(threeDivisionMinRanking);
                    dest.writeString(threeDivisionMinScore);
                    // Unlike the list write in the scheme, writeParcelable records the record's
                    // class name before its fields; flags are passed through unchanged.
                    dest.writeParcelable(schemeNewPlanSpecialityScoreInfo, flags);
                }

                /**
                 * 专业分数信息。schemeNewSpecialityId 为专业 id，baseUniversityInfoId 为院校 id。
                 */
                public static class SchemeNewPlanSpecialityScoreInfoBean implements Parcelable {

                    /**
                     * averageDifference and minDifference are stored values handed in through
                     * setters or a Parcel; nothing here computes them from the score or ranking
                     * fields.
                     */
                    private String averageDifference;
                    private String averageRanking;
                    private String averageScore;
                    private String minDifference;
                    private String minRanking;
                    private String minScore;
                    private String planNum;
                    /**
                     * remark, remarks, specialityCode and specialityName here are separate from
                     * the same-named fields of the enclosing entry, and nothing keeps the two
                     * copies in step.
                     */
                    private String remark;
                    private String remarks;
                    private String schemeNewSpecialityId;
                    private String specialityCode;
                    private String specialityName;
                    private String baseUniversityInfoId;

                    /**
                     * Leaves all 13 fields null.
                     */
                    public SchemeNewPlanSpecialityScoreInfoBean() {
                    }

                    /**
                     * Reads the 13 strings in declaration order, matching writeToParcel; it reads
                     * no class name, because readParcelable in the entry consumes that before
                     * calling the creator.
                     */
                    protected SchemeNewPlanSpecialityScoreInfoBean(Parcel in) {
                        averageDifference = in.readString();
                        averageRanking = in.readString();
                        averageScore = in.readString();
                        minDifference = in.readString();
                        minRanking = in.readString();
                        minScore = in.readString();
                        planNum = in.readString();
                        remark = in.readString();
                        remarks = in.readString();
                        schemeNewSpecialityId = in.readString();
                        specialityCode = in.readString();
                        specialityName = in.readString();
                        baseUniversityInfoId = in.readString();
                    }

                    /**
                     * Reached through the class name stored by writeParcelable when the entry's
                     * Parcel constructor calls readParcelable.
                     */
                    public static final Parcelable.Creator<SchemeNewPlanSpecialityScoreInfoBean> CREATOR = new Parcelable.Creator<SchemeNewPlanSpecialityScoreInfoBean>() {
                        @Override
                        public SchemeNewPlanSpecialityScoreInfoBean createFromParcel(Parcel source) {
                            return new SchemeNewPlanSpecialityScoreInfoBean(source);
                        }

                        @Override
                        public SchemeNewPlanSpecialityScoreInfoBean[] newArray(int size) {
                            return new SchemeNewPlanSpecialityScoreInfoBean[size];
                        }
                    };

                    public String getAverageDifference() {
                        return averageDifference;
                    }

                    public void setAverageDifference(String averageDifference) {
                        this.averageDifference = averageDifference;
                    }

                    public String getAverageRanking() {
                        return averageRanking;
                    }

                    public void setAverageRanking(String averageRanking) {
                        this.averageRanking = averageRanking;
                    }

                    public String getAverageScore() {
                        return averageScore;
                    }

                    public void setAverageScore(String averageScore) {
                        this.averageScore = averageScore;
                    }

                    public String getMinDifference() {
                        return minDifference;
                    }

                    public void setMinDifference(String minDifference) {
                        this.minDifference = minDifference;
                    }

                    public String getMinRanking() {
                        return minRanking;
                    }

                    public void setMinRanking(String minRanking) {
                        this.minRanking = minRanking;
                    }

                    public String getMinScore() {
                        return minScore;
                    }

                    public void setMinScore(String minScore) {
                        this.minScore = minScore;
                    }

                    public String getPlanNum() {
                        return planNum;
                    }

                    public void setPlanNum(String planNum) {
                        this.planNum = planNum;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getRemarks() {
                        return remarks;
                    }

                    public void setRemarks(String remarks) {
                        this.remarks = remarks;
                    }

                    public String getSchemeNewSpecialityId() {
                        return schemeNewSpecialityId;
                    }

                    public void setSchemeNewSpecialityId(String schemeNewSpecialityId) {
                        this.schemeNewSpecialityId = schemeNewSpecialityId;
                    }

                    public String getSpecialityCode() {
                        return specialityCode;
                    }

                    public void setSpecialityCode(String specialityCode) {
                        this.specialityCode = specialityCode;
                    }

                    public String getSpecialityName() {
                        return specialityName;
                    }

                    public void setSpecialityName(String specialityName) {
                        this.specialityName = specialityName;
                    }

                    public String getBaseUniversityInfoId() {
                        return baseUniversityInfoId;
                    }

                    public void setBaseUniversityInfoId(String baseUniversityInfoId) {
                        this.baseUniversityInfoId = baseUniversityInfoId;
                    }

                    /**
                     * Zero, because the record holds only strings.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    // 顺序须与 Parcel 构造方法一致
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes 13 strings in declaration order, from averageDifference to
                        // baseUniversityInfoId; the Parcel constructor expects exactly this
                        // sequence.
                        dest.writeString(averageDifference);
                        dest.writeString(averageRanking);
                        dest.writeString(averageScore);
                        dest.writeString(minDifference);
                        dest.writeString(minRanking);
                        dest.writeString(minScore);
                        dest.writeString(planNum);
                        dest.writeString(remark);
                        dest.writeString(remarks);
                        dest.writeString(schemeNewSpecialityId);
                        dest.writeString(specialityCode);
                        dest.writeString(specialityName);
                        // Last slot. A new field appended here must also be read last in the
                        // Parcel constructor, since the layout carries no field names or version
                        // to recover from a mismatch.
                        dest.writeString(baseUniversityInfoId);
                    }
                }
            }
        }
    }
}
