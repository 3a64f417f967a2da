/*
 * Holds the reply data for one scheme: a Response subclass whose body wraps a single scheme. The
 * scheme carries a list of university entries, and each entry has one score record and a list of
 * speciality entries, which each carry their own score record. Every value below the body is a
 * plain String or boolean with no validation or parsing here, so scores, rankings and counts stay
 * as text. The scheme and all four nested types implement Parcelable, so a scheme tree can be
 * written into a Parcel and rebuilt, as long as each Parcel constructor reads fields in exactly
 * the order its writeToParcel writes them. The body wrapper itself is not Parcelable.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Adds a single body field on top of Response, reached only through the accessor pair below.
 */
public class Service_151Response extends Response {

    /**
     * Null until set, because nothing here creates a default body; code that chains
     * getBody().getScheme() needs a null check at each step.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Wrapper with one field that does not implement Parcelable, so to move this data through a
     * Parcel callers pass the SchemeBean returned by getScheme instead of the body.
     */
    public static class BodyBean  {

        /**
         * May be null, since getScheme does no check; code that reads the nested lists must guard
         * against a missing scheme first.
         */
        private SchemeBean scheme;

        public SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(SchemeBean scheme) {
            this.scheme = scheme;
        }

        /**
         * Root of the parcelable tree. Its Parcel layout is a fixed sequence: the id string, one
         * byte for the flag, the remaining strings in field order, then the university list. Any
         * field added here must go in at the same position in both the Parcel constructor and
         * writeToParcel.
         */
        public static class SchemeBean implements Parcelable{

            private String id;
            /**
             * Held as a boolean but carried through a Parcel as a single byte, because the
             * constructor and writeToParcel map it to and from 0 or 1.
             */
            private boolean isNewRecord;
            private String remarks;
            private String schemeNo;
            private String serviceStep;
            private String status;
            private String studentId;
            private String teacherId;
            private String showYear;
            private String year;
            private String designThought;
            private String founder;
            private String teacherName;
            private String statusStr;
            private String recommend;
            private String studentOpinion;
            private String condition;
            private String time;
            /**
             * May be null or empty, and these two states stay distinct across a Parcel round trip:
             * writeTypedList marks a null list separately, and createTypedArrayList gives back
             * null for that marker and an empty ArrayList for an empty list.
             */
            private List<SchemeUniversityInfoBean> schemeUniversityInfo;

            /**
             * Leaves every reference field null and the flag false; this is how code that fills
             * the bean outside a Parcel creates it.
             */
            public SchemeBean() {
            }

            /**
             * Rebuilds a scheme from a Parcel positioned where writeToParcel began writing. It
             * reads strictly in write order, so reordering either method shifts every later value
             * into the wrong field without raising any error.
             */
            protected SchemeBean(Parcel in) {
                id = in.readString();
                // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so a true flag
                // goes out as 1 and comes back as true.
                isNewRecord = in.readByte() != 0;
                remarks = in.readString();
                schemeNo = in.readString();
                serviceStep = in.readString();
                status = in.readString();
                studentId = in.readString();
                teacherId = in.readString();
                showYear = in.readString();
                year = in.readString();
                designThought = in.readString();
                founder = in.readString();
                teacherName = in.readString();
                statusStr = in.readString();
                recommend = in.readString();
                studentOpinion = in.readString();
                condition = in.readString();
                time = in.readString();
                // Reads the count written by writeTypedList, then builds that many university
                // entries through their CREATOR. A list of two entries comes back as a new
                // ArrayList of two, so the original list object and its class are not kept.
                schemeUniversityInfo = in.createTypedArrayList(SchemeUniversityInfoBean.CREATOR);
            }

            /**
             * Writes every field in the order the Parcel constructor reads them; flags is not used
             * for the strings or the list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                // Encodes the boolean as 1 for true and 0 for false, which the constructor turns
                // back with a nonzero test.
                dest.writeByte((byte) (isNewRecord ? 1 : 0));
                dest.writeString(remarks);
                dest.writeString(schemeNo);
                dest.writeString(serviceStep);
                dest.writeString(status);
                dest.writeString(studentId);
                dest.writeString(teacherId);
                dest.writeString(showYear);
                dest.writeString(year);
                dest.writeString(designThought);
                dest.writeString(founder);
                dest.writeString(teacherName);
                dest.writeString(statusStr);
                dest.writeString(recommend);
                dest.writeString(studentOpinion);
                dest.writeString(condition);
                dest.writeString(time);
                // Writes the element count, then each element's own writeToParcel output, or a
                // marker if the list is null; a null element inside the list is also marked and
                // reads back as null in the same slot.
                dest.writeTypedList(schemeUniversityInfo);
            }

            /**
             * Required by the Parcelable contract; Parcel code, including the createTypedArrayList
             * and readParcelable calls elsewhere in this tree, looks up this static field to
             * rebuild instances.
             */
            public static final Creator<SchemeBean> CREATOR = new Creator<SchemeBean>() {
                @Override
                public SchemeBean createFromParcel(Parcel in) {
                    // Delegates to the protected constructor, so the reading logic lives in one
                    // place.
                    return new SchemeBean(in);
                }

                @Override
                public SchemeBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size; for example, size 3 gives
                    // three empty slots for the caller to fill.
                    return new SchemeBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Plain accessors from here on store and return references exactly as given, with no
             * copying, trimming or null checks.
             */
            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getSchemeNo() {
                return schemeNo;
            }

            public void setSchemeNo(String schemeNo) {
                this.schemeNo = schemeNo;
            }

            public String getServiceStep() {
                return serviceStep;
            }

            public void setServiceStep(String serviceStep) {
                this.serviceStep = serviceStep;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public String getShowYear() {
                return showYear;
            }

            public void setShowYear(String showYear) {
                this.showYear = showYear;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getDesignThought() {
                return designThought;
            }

            public void setDesignThought(String designThought) {
                this.designThought = designThought;
            }

            public String getFounder() {
                return founder;
            }

            public void setFounder(String founder) {
                this.founder = founder;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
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

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Returns the live list, not a copy, so adding or removing entries through it changes
             * this scheme and what a later writeToParcel sends.
             */
            public List<SchemeUniversityInfoBean> getSchemeUniversityInfo() {
                return schemeUniversityInfo;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show up in this scheme.
             */
            public void setSchemeUniversityInfo(List<SchemeUniversityInfoBean> schemeUniversityInfo) {
                this.schemeUniversityInfo = schemeUniversityInfo;
            }

            /**
             * Returns 0 because nothing in this tree writes file descriptors into the Parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * One university in the scheme's list. Like its parent it is fully parcelable, and its
             * layout places a single score record and then a list of speciality entries after its
             * string fields.
             */
            public static  class SchemeUniversityInfoBean implements Parcelable {

                private String id;
                private boolean isNewRecord;
                private String remarks;
                /**
                 * Separate from remarks; both travel through the Parcel with remarks first, so
                 * swapping them in only one of the two methods would exchange their values.
                 */
                private String remark;
                private String batchNum;
                private String characteristic;
                private String cityName;
                private String provinceName;
                private String schemeId;
                private String subjectType;
                private String universityCode;
                private String universityName;
                private String universityRemark;
                private String orderNum;
                private String universityId;
                private String universityRate;
                private String logo;
                private String professionalAdjustment;
                private String filingRatio;
                private String universityUnique;
                private String universityType;
                private String schoolNature;
                /**
                 * Single nested record written with writeParcelable, which stores the object's
                 * class name before its contents, so a null value is allowed and reads back as
                 * null.
                 */
                private SchemeUniversityScoreInfoBean schemeUniversityScoreInfo;
                /**
                 * Handled the same way as the scheme's university list, with null and empty kept
                 * distinct across a Parcel.
                 */
                private List<SchemeSelfSpecialityInfoListBean> schemeSelfSpecialityInfoList;

                /**
                 * Leaves all fields null or false for code that fills the entry directly.
                 */
                public SchemeUniversityInfoBean() {
                }

                /**
                 * Reads the entry back in writeToParcel's exact order: the flag byte second, the
                 * score record after the last string, and the speciality list last.
                 */
                protected SchemeUniversityInfoBean(Parcel in) {
                    id = in.readString();
                    isNewRecord = in.readByte() != 0;
                    remarks = in.readString();
                    remark = in.readString();
                    batchNum = in.readString();
                    characteristic = in.readString();
                    cityName = in.readString();
                    provinceName = in.readString();
                    schemeId = in.readString();
                    subjectType = in.readString();
                    universityCode = in.readString();
                    universityName = in.readString();
                    universityRemark = in.readString();
                    orderNum = in.readString();
                    universityId = in.readString();
                    universityRate = in.readString();
                    logo = in.readString();
                    professionalAdjustment = in.readString();
                    filingRatio = in.readString();
                    universityUnique = in.readString();
                    universityType = in.readString();
                    schoolNature = in.readString();
                    // Passes this nested class's loader so the class name stored by
                    // writeParcelable can be resolved to a class; a null record comes back as
                    // null.
                    schemeUniversityScoreInfo = in.readParcelable(SchemeUniversityScoreInfoBean.class.getClassLoader());
                    // Rebuilds the speciality list through that type's CREATOR; a list written as
                    // null stays null.
                    schemeSelfSpecialityInfoList = in.createTypedArrayList(SchemeSelfSpecialityInfoListBean.CREATOR);
                }

                /**
                 * Writes the strings, then the nested record, then the list; the Parcel
                 * constructor depends on this order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeByte((byte) (isNewRecord ? 1 : 0));
                    dest.writeString(remarks);
                    dest.writeString(remark);
                    dest.writeString(batchNum);
                    dest.writeString(characteristic);
                    dest.writeString(cityName);
                    dest.writeString(provinceName);
                    dest.writeString(schemeId);
                    dest.writeString(subjectType);
                    dest.writeString(universityCode);
                    dest.writeString(universityName);
                    dest.writeString(universityRemark);
                    dest.writeString(orderNum);
                    dest.writeString(universityId);
                    dest.writeString(universityRate);
                    dest.writeString(logo);
                    dest.writeString(professionalAdjustment);
                    dest.writeString(filingRatio);
                    dest.writeString(universityUnique);
                    dest.writeString(universityType);
                    dest.writeString(schoolNature);
                    // Passes the incoming flags on to the nested record, whose writeToParcel
                    // writes only strings and a byte and does not read them.
                    dest.writeParcelable(schemeUniversityScoreInfo, flags);
                    // Each speciality entry writes its own nested score record, so this one call
                    // writes that entry's whole subtree.
                    dest.writeTypedList(schemeSelfSpecialityInfoList);
                }

                /**
                 * Used by the scheme's createTypedArrayList call; without it this type cannot be
                 * read from a Parcel.
                 */
                public static final Creator<SchemeUniversityInfoBean> CREATOR = new Creator<SchemeUniversityInfoBean>() {
                    @Override
                    public SchemeUniversityInfoBean createFromParcel(Parcel in) {
                        return new SchemeUniversityInfoBean(in);
                    }

                    @Override
                    public SchemeUniversityInfoBean[] newArray(int size) {
                        return new SchemeUniversityInfoBean[size];
                    }
                };

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getBatchNum() {
                    return batchNum;
                }

                public void setBatchNum(String batchNum) {
                    this.batchNum = batchNum;
                }

                public String getCharacteristic() {
                    return characteristic;
                }

                public void setCharacteristic(String characteristic) {
                    this.characteristic = characteristic;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public String getSchemeId() {
                    return schemeId;
                }

                public void setSchemeId(String schemeId) {
                    this.schemeId = schemeId;
                }

                public String getSubjectType() {
                    return subjectType;
                }

                public void setSubjectType(String subjectType) {
                    this.subjectType = subjectType;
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

                public String getUniversityRemark() {
                    return universityRemark;
                }

                public void setUniversityRemark(String universityRemark) {
                    this.universityRemark = universityRemark;
                }

                public String getOrderNum() {
                    return orderNum;
                }

                public void setOrderNum(String orderNum) {
                    this.orderNum = orderNum;
                }

                public String getUniversityId() {
                    return universityId;
                }

                public void setUniversityId(String universityId) {
                    this.universityId = universityId;
                }

                public String getUniversityRate() {
                    return universityRate;
                }

                public void setUniversityRate(String universityRate) {
                    this.universityRate = universityRate;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getProfessionalAdjustment() {
                    return professionalAdjustment;
                }

                public void setProfessionalAdjustment(String professionalAdjustment) {
                    this.professionalAdjustment = professionalAdjustment;
                }

                public String getFilingRatio() {
                    return filingRatio;
                }

                public void setFilingRatio(String filingRatio) {
                    this.filingRatio = filingRatio;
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

                /**
                 * Returns the shared nested object, so changes made through it affect this entry
                 * directly.
                 */
                public SchemeUniversityScoreInfoBean getSchemeUniversityScoreInfo() {
                    return schemeUniversityScoreInfo;
                }

                public void setSchemeUniversityScoreInfo(SchemeUniversityScoreInfoBean schemeUniversityScoreInfo) {
                    this.schemeUniversityScoreInfo = schemeUniversityScoreInfo;
                }

                /**
                 * Returns the live list; code walking the specialities should expect null when
                 * none was set.
                 */
                public List<SchemeSelfSpecialityInfoListBean> getSchemeSelfSpecialityInfoList() {
                    return schemeSelfSpecialityInfoList;
                }

                public void setSchemeSelfSpecialityInfoList(List<SchemeSelfSpecialityInfoListBean> schemeSelfSpecialityInfoList) {
                    this.schemeSelfSpecialityInfoList = schemeSelfSpecialityInfoList;
                }

                /**
                 * Returns 0, matching the other types here, since no file descriptors are written.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Score record for a university entry. It holds only strings and one flag, so its
                 * Parcel layout is flat and nothing is nested beneath it.
                 */
                public static class SchemeUniversityScoreInfoBean implements Parcelable {

                    private String id;
                    private boolean isNewRecord;
                    private String remarks;
                    private String remark;
                    private String averageDifference;
                    private String averageRanking;
                    /**
                     * Scores, rankings and differences are strings, so any arithmetic needs
                     * parsing first, and Integer.parseInt would throw on null or an empty string.
                     */
                    private String averageScore;
                    private String minDifference;
                    private String minRanking;
                    private String minScore;
                    private String planNum;
                    /**
                     * Nothing here ties this value to the id of the enclosing entry; the two are
                     * stored and parceled independently.
                     */
                    private String schemeUniversityId;
                    private String year;

                    /**
                     * Leaves every field null or false for code that fills the record directly.
                     */
                    public SchemeUniversityScoreInfoBean() {
                    }

                    /**
                     * Reads the flat layout in writeToParcel's order. That method sits further
                     * down in this class, after the accessors, and both must be kept in step when
                     * fields change.
                     */
                    protected SchemeUniversityScoreInfoBean(Parcel in) {
                        id = in.readString();
                        isNewRecord = in.readByte() != 0;
                        remarks = in.readString();
                        remark = in.readString();
                        averageDifference = in.readString();
                        averageRanking = in.readString();
                        averageScore = in.readString();
                        minDifference = in.readString();
                        minRanking = in.readString();
                        minScore = in.readString();
                        planNum = in.readString();
                        schemeUniversityId = in.readString();
                        year = in.readString();
                    }



                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public boolean isIsNewRecord() {
                        return isNewRecord;
                    }

                    public void setIsNewRecord(boolean isNewRecord) {
                        this.isNewRecord = isNewRecord;
                    }

                    public String getRemarks() {
                        return remarks;
                    }

                    public void setRemarks(String remarks) {
                        this.remarks = remarks;
                    }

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

                    public String getSchemeUniversityId() {
                        return schemeUniversityId;
                    }

                    public void setSchemeUniversityId(String schemeUniversityId) {
                        this.schemeUniversityId = schemeUniversityId;
                    }

                    public String getYear() {
                        return year;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }

                    /**
                     * Returns 0 because this record writes no file descriptors.
                     */
                    @Override
                    public int describeContents() {
                        return 0;


                    }

                    /**
                     * Mirrors the Parcel constructor above: id, the flag byte, then the strings in
                     * declaration order, ending with year.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(id);
                        dest.writeByte((byte) (isNewRecord ? 1 : 0));
                        dest.writeString(remarks);
                        dest.writeString(remark);
                        dest.writeString(averageDifference);
                        dest.writeString(averageRanking);
                        dest.writeString(averageScore);
                        dest.writeString(minDifference);
                        dest.writeString(minRanking);
                        dest.writeString(minScore);
                        dest.writeString(planNum);
                        dest.writeString(schemeUniversityId);
                        dest.writeString(year);
                    }

                    /**
                     * Found by readParcelable in the university entry after it reads this class's
                     * name from the Parcel.
                     */
                    public static final Creator<SchemeUniversityScoreInfoBean> CREATOR = new Creator<SchemeUniversityScoreInfoBean>() {
                        @Override
                        public SchemeUniversityScoreInfoBean createFromParcel(Parcel in) {
                            return new SchemeUniversityScoreInfoBean(in);
                        }

                        @Override
                        public SchemeUniversityScoreInfoBean[] newArray(int size) {
                            return new SchemeUniversityScoreInfoBean[size];
                        }
                    };
                }

                /**
                 * One speciality within a university entry, holding one nested score record; its
                 * Parcel layout is its strings and flag, followed by that record.
                 */
                public static  class SchemeSelfSpecialityInfoListBean implements Parcelable {

                    private String id;
                    private boolean isNewRecord;
                    private String remarks;
                    /**
                     * Here orderNum comes before remark in the Parcel layout, so edits must follow
                     * this class's own order and not a neighbouring type's.
                     */
                    private String orderNum;
                    private String remark;
                    private String schemeId;
                    private String schemeUniversityId;
                    private String specialityCode;
                    private String specialityName;
                    private String specialityRate;
                    /**
                     * May be null; writeParcelable and readParcelable carry a missing record
                     * through as null.
                     */
                    private SchemeSelfSpecialityScoreInfoBean schemeSelfSpecialityScoreInfo;

                    /**
                     * Leaves all fields null or false for code that builds the entry directly.
                     */
                    public SchemeSelfSpecialityInfoListBean() {
                    }

                    /**
                     * Reads in writeToParcel's order, with the nested record last.
                     */
                    protected SchemeSelfSpecialityInfoListBean(Parcel in) {
                        id = in.readString();
                        isNewRecord = in.readByte() != 0;
                        remarks = in.readString();
                        orderNum = in.readString();
                        remark = in.readString();
                        schemeId = in.readString();
                        schemeUniversityId = in.readString();
                        specialityCode = in.readString();
                        specialityName = in.readString();
                        specialityRate = in.readString();
                        // Uses this nested class's loader to resolve the class name that
                        // writeParcelable stored ahead of the record.
                        schemeSelfSpecialityScoreInfo = in.readParcelable(SchemeSelfSpecialityScoreInfoBean.class.getClassLoader());
                    }

                    /**
                     * Writes fields in the order the constructor reads them, with the nested
                     * record last.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(id);
                        dest.writeByte((byte) (isNewRecord ? 1 : 0));
                        dest.writeString(remarks);
                        dest.writeString(orderNum);
                        dest.writeString(remark);
                        dest.writeString(schemeId);
                        dest.writeString(schemeUniversityId);
                        dest.writeString(specialityCode);
                        dest.writeString(specialityName);
                        dest.writeString(specialityRate);
                        // Forwards flags to the nested record, whose writeToParcel does not read
                        // them.
                        dest.writeParcelable(schemeSelfSpecialityScoreInfo, flags);
                    }

                    /**
                     * Returns 0 because neither this entry nor its record writes file descriptors.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Needed by createTypedArrayList in the university entry to rebuild each
                     * element of its speciality list.
                     */
                    public static final Creator<SchemeSelfSpecialityInfoListBean> CREATOR = new Creator<SchemeSelfSpecialityInfoListBean>() {
                        @Override
                        public SchemeSelfSpecialityInfoListBean createFromParcel(Parcel in) {
                            return new SchemeSelfSpecialityInfoListBean(in);
                        }

                        @Override
                        public SchemeSelfSpecialityInfoListBean[] newArray(int size) {
                            return new SchemeSelfSpecialityInfoListBean[size];
                        }
                    };

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public boolean isIsNewRecord() {
                        return isNewRecord;
                    }

                    public void setIsNewRecord(boolean isNewRecord) {
                        this.isNewRecord = isNewRecord;
                    }

                    public String getRemarks() {
                        return remarks;
                    }

                    public void setRemarks(String remarks) {
                        this.remarks = remarks;
                    }

                    public String getOrderNum() {
                        return orderNum;
                    }

                    public void setOrderNum(String orderNum) {
                        this.orderNum = orderNum;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getSchemeId() {
                        return schemeId;
                    }

                    public void setSchemeId(String schemeId) {
                        this.schemeId = schemeId;
                    }

                    public String getSchemeUniversityId() {
                        return schemeUniversityId;
                    }

                    public void setSchemeUniversityId(String schemeUniversityId) {
                        this.schemeUniversityId = schemeUniversityId;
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

                    /**
                     * Returns the nested record itself, so edits made through it change this
                     * entry.
                     */
                    public SchemeSelfSpecialityScoreInfoBean getSchemeSelfSpecialityScoreInfo() {
                        return schemeSelfSpecialityScoreInfo;
                    }

                    public void setSchemeSelfSpecialityScoreInfo(SchemeSelfSpecialityScoreInfoBean schemeSelfSpecialityScoreInfo) {
                        this.schemeSelfSpecialityScoreInfo = schemeSelfSpecialityScoreInfo;
                    }

                    /**
                     * Score record for a speciality and the deepest level of the tree; it holds
                     * only strings and a flag, so its layout is flat.
                     */
                    public static class SchemeSelfSpecialityScoreInfoBean implements Parcelable{

                        private String id;
                        private boolean isNewRecord;
                        private String remarks;
                        private String averageDifference;
                        private String averageRanking;
                        private String averageScore;
                        private String minDifference;
                        private String minRanking;
                        private String minScore;
                        private String orderNum;
                        private String planNum;
                        private String remark;
                        private String schemeSelfSpecialityId;
                        private String specialityCode;
                        private String specialityName;
                        private String year;

                        /**
                         * Leaves every field null or false for code that fills the record
                         * directly.
                         */
                        public SchemeSelfSpecialityScoreInfoBean() {
                        }

                        /**
                         * Reads in writeToParcel's order. Here orderNum, planNum and remark come
                         * after the score strings, so a new field must go in at the same place in
                         * both methods.
                         */
                        protected SchemeSelfSpecialityScoreInfoBean(Parcel in) {
                            id = in.readString();
                            isNewRecord = in.readByte() != 0;
                            remarks = in.readString();
                            averageDifference = in.readString();
                            averageRanking = in.readString();
                            averageScore = in.readString();
                            minDifference = in.readString();
                            minRanking = in.readString();
                            minScore = in.readString();
                            orderNum = in.readString();
                            planNum = in.readString();
                            remark = in.readString();
                            schemeSelfSpecialityId = in.readString();
                            specialityCode = in.readString();
                            specialityName = in.readString();
                            year = in.readString();
                        }

                        /**
                         * Writes the mirror of the constructor's order, ending with year.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(id);
                            dest.writeByte((byte) (isNewRecord ? 1 : 0));
                            dest.writeString(remarks);
                            dest.writeString(averageDifference);
                            dest.writeString(averageRanking);
                            dest.writeString(averageScore);
                            dest.writeString(minDifference);
                            dest.writeString(minRanking);
                            dest.writeString(minScore);
                            dest.writeString(orderNum);
                            dest.writeString(planNum);
                            dest.writeString(remark);
                            dest.writeString(schemeSelfSpecialityId);
                            dest.writeString(specialityCode);
                            dest.writeString(specialityName);
                            dest.writeString(year);
                        }

                        /**
                         * Returns 0 because no file descriptors are written.
                         */
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Found by readParcelable in the speciality entry after it reads this
                         * class's name.
                         */
                        public static final Creator<SchemeSelfSpecialityScoreInfoBean> CREATOR = new Creator<SchemeSelfSpecialityScoreInfoBean>() {
                            @Override
                            public SchemeSelfSpecialityScoreInfoBean createFromParcel(Parcel in) {
                                return new SchemeSelfSpecialityScoreInfoBean(in);
                            }

                            @Override
                            public SchemeSelfSpecialityScoreInfoBean[] newArray(int size) {
                                return new SchemeSelfSpecialityScoreInfoBean[size];
                            }
                        };

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public boolean isIsNewRecord() {
                            return isNewRecord;
                        }

                        public void setIsNewRecord(boolean isNewRecord) {
                            this.isNewRecord = isNewRecord;
                        }

                        public String getRemarks() {
                            return remarks;
                        }

                        public void setRemarks(String remarks) {
                            this.remarks = remarks;
                        }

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

                        public String getOrderNum() {
                            return orderNum;
                        }

                        public void setOrderNum(String orderNum) {
                            this.orderNum = orderNum;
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

                        public String getSchemeSelfSpecialityId() {
                            return schemeSelfSpecialityId;
                        }

                        public void setSchemeSelfSpecialityId(String schemeSelfSpecialityId) {
                            this.schemeSelfSpecialityId = schemeSelfSpecialityId;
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

                        /**
                         * Kept as text like every other value here, so comparing two such strings
                         * with compareTo goes by characters; for example "9" sorts after "10".
                         */
                        public String getYear() {
                            return year;
                        }

                        public void setYear(String year) {
                            this.year = year;
                        }
                    }
                }
            }
        }
    }
}
