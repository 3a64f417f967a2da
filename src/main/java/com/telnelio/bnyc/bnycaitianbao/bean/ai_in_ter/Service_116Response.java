/*
 * Holds one parsed reply as a tree of plain data holders: the outer response carries a body, the
 * body carries one scheme, each scheme holds a list of university entries, and each university
 * entry has one score record and a list of speciality entries, each with its own score record.
 * Every holder from the scheme downward implements Parcelable, so that whole subtree can be
 * flattened into an Android Parcel and rebuilt; the outer response and the body cannot. What each
 * writeToParcel writes, the matching Parcel constructor reads back in the same order, and nested
 * holders are written through their parents, so the order of calls inside those two methods is the
 * data layout. The holders share no state and do no checking, and every leaf value other than the
 * isNewRecord flags is kept as a String and passed through unchanged.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top of the reply tree; it adds only the body to what Response declares. It is not Parcelable, so
 * passing data between Android components means taking out getBody().getScheme(), which is.
 */
public class Service_116Response extends Response{

    /**
     * Stays null until setBody runs or something fills the field; nothing here creates a default
     * body.
     */
    private BodyBean body;

    /**
     * Returns the field as is, so a caller chaining into getScheme() must check for null first or
     * risk a NullPointerException.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Replaces the whole body reference; the old body and its scheme are no longer reachable
     * through this response.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Wrapper around a single scheme reference. Being static, it can be created without an outer
     * response instance, and it does not implement Parcelable.
     */
    public static class BodyBean {

        /**
         * May be null; no default scheme is created.
         */
        private SchemeBean scheme;

        /**
         * Returns null when no scheme was ever set.
         */
        public SchemeBean getScheme() {
            return scheme;
        }

        /**
         * Stores the reference given; a later change to that scheme object by the caller is
         * visible here.
         */
        public void setScheme(SchemeBean scheme) {
            this.scheme = scheme;
        }

        /**
         * Root of the parcelable part of the tree. Writing a scheme into a Parcel also writes its
         * university list and, through each entry, every nested score and speciality record,
         * because writeToParcel recurses into them; reading it back rebuilds the same nesting.
         */
        public static class SchemeBean implements Parcelable {

            private String id;
            /**
             * A primitive, so it reads false when never set and cannot represent a missing value.
             * In a Parcel it takes one byte: 1 for true, 0 for false.
             */
            private boolean isNewRecord;
            /**
             * remarks and remark below are two separate fields with their own accessors and their
             * own Parcel slots; setting one leaves the other unchanged.
             */
            private String remarks;
            private String  remark;
            private String schemeNo;
            private String serviceStep;
            private String status;
            private String studentId;
            private String teacherId;
            /**
             * showYear and year are independent Strings; no code here keeps them in step or parses
             * them as numbers.
             */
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
             * Element order survives a Parcel round trip because the list is written and rebuilt
             * as a typed list; a null list comes back as null, not as an empty list.
             */
            private List<SchemeUniversityInfoBean> schemeUniversityInfo;
            /**
             * The element type is a wildcard, so callers can read elements only as Object.
             */
            private List<?> schemeNewPlanSpecialityInfos;

            /**
             * Leaves every field at its default: null for references and false for isNewRecord. It
             * has to be declared explicitly, because declaring the Parcel constructor removes
             * Java's implicit no-argument constructor.
             */
            public SchemeBean(){

            }
            /**
             * Rebuilds a scheme from a Parcel positioned at data that writeToParcel produced.
             * Reads must match the writes one for one: id, the flag byte, the seventeen strings
             * from remarks to time, then the university list. Because all of these are strings,
             * swapping two reads would silently move one field's text into another, and dropping
             * one would shift every later value, so the list read would start at the wrong
             * position.
             */
            protected SchemeBean(Parcel in) {
                id = in.readString();
                // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel
                // writes.
                isNewRecord = in.readByte() != 0;
                remarks = in.readString();
                remark = in.readString();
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
                // Uses the element type's CREATOR to rebuild each university entry. A list written
                // as null comes back null, and an empty list comes back as an empty ArrayList.
                schemeUniversityInfo = in.createTypedArrayList(SchemeUniversityInfoBean.CREATOR);
            }

            /**
             * Static field that the Parcelable contract requires under exactly this name. The
             * framework looks it up to rebuild SchemeBean objects, and any code reading a list of
             * schemes passes it to createTypedArrayList.
             */
            public static final Creator<SchemeBean> CREATOR = new Creator<SchemeBean>() {
                // Hands the Parcel to the protected constructor, so code outside the package and
                // its subclasses rebuilds schemes only through this creator.
                @Override
                public SchemeBean createFromParcel(Parcel in) {
                    return new SchemeBean(in);
                }

                // Returns an array of nulls of the requested size for the framework to fill; a
                // size of zero gives an empty array.
                @Override
                public SchemeBean[] newArray(int size) {
                    return new SchemeBean[size];
                }
            };

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemark() {
                return remark;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the primitive flag, so false can mean either explicitly false or never set.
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
             * Returns the stored list itself, not a copy. Changes the caller makes to it show up
             * in this scheme and in anything written to a Parcel afterward.
             */
            public List<SchemeUniversityInfoBean> getSchemeUniversityInfo() {
                return schemeUniversityInfo;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * also change this scheme; passing null makes the Parcel write record a null list.
             */
            public void setSchemeUniversityInfo(List<SchemeUniversityInfoBean> schemeUniversityInfo) {
                this.schemeUniversityInfo = schemeUniversityInfo;
            }

            /**
             * Because of the wildcard, callers can add nothing to the returned list except null,
             * and they read elements as Object.
             */
            public List<?> getSchemeNewPlanSpecialityInfos() {
                return schemeNewPlanSpecialityInfos;
            }

            public void setSchemeNewPlanSpecialityInfos(List<?> schemeNewPlanSpecialityInfos) {
                this.schemeNewPlanSpecialityInfos = schemeNewPlanSpecialityInfos;
            }

            /**
             * Returning zero tells the framework that the flattened data contains no file
             * descriptors; none of the fields written here is one.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in the fixed order that the Parcel constructor reads them. A field
             * added to this class travels through a Parcel only if it is added here and in the
             * constructor at the same position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                // The boolean becomes one byte, 1 or 0, which the constructor reads back with a
                // nonzero test.
                dest.writeByte((byte) (isNewRecord ? 1 : 0));
                // Null strings are allowed here; Parcel records them so that readString returns
                // null rather than an empty string.
                dest.writeString(remarks);
                dest.writeString(remark);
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
                // Written last to match the constructor. A null list is written as a marker that
                // createTypedArrayList turns back into null; otherwise the size is written, then
                // each element through its own writeToParcel, which carries its score record and
                // speciality list with it.
                dest.writeTypedList(schemeUniversityInfo);
            }

            /**
             * One university entry inside a scheme, reachable from outside as
             * SchemeBean.SchemeUniversityInfoBean. It carries one score record and an ordered list
             * of speciality entries, and both travel with it through a Parcel.
             */
            public static class SchemeUniversityInfoBean implements Parcelable {

                private String id;
            private boolean isNewRecord;
            private String remarks;
            /**
             * Separate from remarks above, with its own accessors and its own slot in the Parcel
             * layout.
             */
            private String  remark;
            private String batchNum;
            private String characteristic;
            private String cityName;
            private String provinceName;
            private String schemeId;
            private String subjectType;
            private String universityCode;
            private String universityName;
            private String universityRemark;
            /**
             * Held as text, so sorting entries by this value directly puts "10" between "1" and
             * "2"; convert it to a number first when order matters.
             */
            private String orderNum;
            private String  universityId;
            /**
             * Stored exactly as received; nothing here checks its range or format, so an empty or
             * non-numeric value passes through untouched.
             */
            private String  universityRate;
            private String  logo;
            private String  professionalAdjustment;
            private String filingRatio;
            private String  universityUnique;
            private String  universityType;
            private String  schoolNature;
            /**
             * Single nested record that may be null. It is written with writeParcelable, which
             * stores the class name with the data so the reader can find the right CREATOR.
             */
            private SchemeUniversityScoreInfoBean schemeUniversityScoreInfo;
            /**
             * Ordered speciality entries for this university, rebuilt through the element type's
             * CREATOR.
             */
            private List<SchemeEstimateSpecialityInfoListBean> schemeEstimateSpecialityInfoList;

                /**
                 * Kept next to the Parcel constructor so entries can still be built empty; every
                 * field starts as null or false.
                 */
                public SchemeUniversityInfoBean(){

                }
                /**
                 * The mirror of writeToParcel below: id, the flag byte, the twenty strings from
                 * remarks to schoolNature, then the score record and finally the speciality list.
                 * An extra or missing read here shifts every value after it.
                 */
                protected SchemeUniversityInfoBean(Parcel in) {
                    id = in.readString();
                    // A nonzero byte means true, matching the 1 or 0 written by writeToParcel.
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
                    // Passes the score type's class loader so the class name stored in the Parcel
                    // can be resolved. When a null record was written, this returns null.
                    schemeUniversityScoreInfo = in.readParcelable(SchemeUniversityScoreInfoBean.class.getClassLoader());
                    // Reads the list that writeToParcel writes last, so it must remain the final
                    // read in this constructor.
                    schemeEstimateSpecialityInfoList = in.createTypedArrayList(SchemeEstimateSpecialityInfoListBean.CREATOR);
                }

                /**
                 * Required by the Parcelable contract. SchemeBean's Parcel constructor passes it
                 * to createTypedArrayList to rebuild the university list, so it has to keep this
                 * name and type.
                 */
                public static final Creator<SchemeUniversityInfoBean> CREATOR = new Creator<SchemeUniversityInfoBean>() {
                    @Override
                    public SchemeUniversityInfoBean createFromParcel(Parcel in) {
                        // Delegates to the protected Parcel constructor, which performs the reads
                        // in their fixed order.
                        return new SchemeUniversityInfoBean(in);
                    }

                    @Override
                    public SchemeUniversityInfoBean[] newArray(int size) {
                        return new SchemeUniversityInfoBean[size];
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

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getRemark() {
                    return remark;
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

                public SchemeUniversityScoreInfoBean getSchemeUniversityScoreInfo() {
                    return schemeUniversityScoreInfo;
                }

                public void setSchemeUniversityScoreInfo(SchemeUniversityScoreInfoBean schemeUniversityScoreInfo) {
                    this.schemeUniversityScoreInfo = schemeUniversityScoreInfo;
                }

                /**
                 * Returns the stored list itself; edits made through it change this entry and
                 * whatever is written to a Parcel later.
                 */
                public List<SchemeEstimateSpecialityInfoListBean> getSchemeEstimateSpecialityInfoList() {
                    return schemeEstimateSpecialityInfoList;
                }

                /**
                 * Keeps the reference passed in; null is allowed and is written to a Parcel as a
                 * null list.
                 */
                public void setSchemeEstimateSpecialityInfoList(List<SchemeEstimateSpecialityInfoListBean> schemeEstimateSpecialityInfoList) {
                    this.schemeEstimateSpecialityInfoList = schemeEstimateSpecialityInfoList;
                }

                /**
                 * Writes in the same order the Parcel constructor reads: all scalar fields first,
                 * then the score record, then the speciality list.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    // One byte stands for the boolean, 1 for true and 0 for false.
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
                    // Forwards flags to the nested record. A null record is written as a null
                    // class name and read back as null.
                    dest.writeParcelable(schemeUniversityScoreInfo, flags);
                    // Each speciality element recurses into its own score record, so this one call
                    // writes the whole subtree under this university.
                    dest.writeTypedList(schemeEstimateSpecialityInfoList);
                }

                /**
                 * Zero means no file descriptors are among the written fields.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Score summary attached to one university entry: average and minimum figures,
                 * plan count and year, all held as Strings. Its schemeUniversityId is a plain
                 * String, and nothing here checks it against the owning entry's id.
                 */
                public static class SchemeUniversityScoreInfoBean implements Parcelable {
                    private String id;
                    private boolean isNewRecord;
                    private String remarks;
                    private String  remark;
                    /**
                     * Like the other score fields, this is text. A value such as "12.5" must be
                     * parsed before any arithmetic, and parsing throws on empty or non-numeric
                     * text, so callers should be ready for that.
                     */
                    private String  averageDifference;
                    private String  averageRanking;
                    private String  averageScore;
                    private String  minDifference;
                    private String  minRanking;
                    private String  minScore;
                    private String  planNum;
                    private String  schemeUniversityId;
                    private String  year;

                    /**
                     * Empty constructor kept alongside the Parcel one; every field starts as null
                     * or false.
                     */
                    public SchemeUniversityScoreInfoBean(){

                    }
                /**
                 * Reads id, the flag byte, then eleven strings in declaration order from remarks
                 * to year, matching writeToParcel exactly.
                 */
                protected SchemeUniversityScoreInfoBean(Parcel in) {
                    id = in.readString();
                    // Nonzero means true, matching the 1 or 0 byte written below.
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

                /**
                 * Looked up by readParcelable in the university entry's constructor, after that
                 * call reads this class's name from the Parcel.
                 */
                public static final Creator<SchemeUniversityScoreInfoBean> CREATOR = new Creator<SchemeUniversityScoreInfoBean>() {
                    @Override
                    public SchemeUniversityScoreInfoBean createFromParcel(Parcel in) {
                        // Builds the record through the Parcel constructor, which consumes exactly
                        // the thirteen values writeToParcel produced.
                        return new SchemeUniversityScoreInfoBean(in);
                    }

                    @Override
                    public SchemeUniversityScoreInfoBean[] newArray(int size) {
                        return new SchemeUniversityScoreInfoBean[size];
                    }
                };

                public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getRemark() {
                        return remark;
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
                     * Zero, as no written field is a file descriptor.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Only strings and the flag byte are written; there are no nested Parcelables
                     * at this level, so the university entry's reads continue right after the last
                     * string.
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
                }

                /**
                 * A single speciality entry; the university entry holds the ordered list of these.
                 * Each carries one optional score record that travels with it through a Parcel.
                 */
                public static class SchemeEstimateSpecialityInfoListBean implements Parcelable {

                    private String id;
                    private boolean isNewRecord;
                    private String remarks;
                    /**
                     * Declared before remark, and the Parcel layout follows that: orderNum is
                     * written and read before remark here, while in the other holders of this tree
                     * remark comes right after remarks.
                     */
                    private String  orderNum;
                    private String  remark;
                    private String  schemeId;
                    private String  schemeUniversityId;
                    private String  specialityCode;
                    private String  specialityName;
                    private String  specialityRate;
                    /**
                     * May be null; like the university's score record, it is written along with
                     * its class name so it can be rebuilt.
                     */
                    private SchemeEstimateSpecialityScoreInfoBean schemeEstimateSpecialityScoreInfo;

                    /**
                     * Empty constructor kept alongside the Parcel one; fields start as null or
                     * false.
                     */
                    public SchemeEstimateSpecialityInfoListBean(){

                    }
                    /**
                     * Reads id, the flag byte, the eight strings from remarks to specialityRate,
                     * then the nested score record, in the order writeToParcel writes them.
                     */
                    protected SchemeEstimateSpecialityInfoListBean(Parcel in) {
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
                        // Resolves the stored class name with the score type's class loader; a
                        // record written as null comes back null.
                        schemeEstimateSpecialityScoreInfo = in.readParcelable(SchemeEstimateSpecialityScoreInfoBean.class.getClassLoader());
                    }

                    /**
                     * The university entry's Parcel constructor passes this creator to
                     * createTypedArrayList when it rebuilds the speciality list.
                     */
                    public static final Creator<SchemeEstimateSpecialityInfoListBean> CREATOR = new Creator<SchemeEstimateSpecialityInfoListBean>() {
                        @Override
                        public SchemeEstimateSpecialityInfoListBean createFromParcel(Parcel in) {
                            return new SchemeEstimateSpecialityInfoListBean(in);
                        }

                        @Override
                        public SchemeEstimateSpecialityInfoListBean[] newArray(int size) {
                            // Gives an array of nulls of the requested length for the caller to
                            // fill.
                            return new SchemeEstimateSpecialityInfoListBean[size];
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

                    public SchemeEstimateSpecialityScoreInfoBean getSchemeEstimateSpecialityScoreInfo() {
                        return schemeEstimateSpecialityScoreInfo;
                    }

                    public void setSchemeEstimateSpecialityScoreInfo(SchemeEstimateSpecialityScoreInfoBean schemeEstimateSpecialityScoreInfo) {
                        this.schemeEstimateSpecialityScoreInfo = schemeEstimateSpecialityScoreInfo;
                    }

                    /**
                     * Zero, since none of the written fields is a file descriptor.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes the strings in the order the constructor reads them, orderNum before
                     * remark, and then the score record last.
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
                        // Forwards flags to the nested record; a null record is written so that
                        // readParcelable returns null.
                        dest.writeParcelable(schemeEstimateSpecialityScoreInfo, flags);
                    }

                    /**
                     * Score summary for one speciality entry, with the same average and minimum
                     * fields as the university score record plus order number, speciality code and
                     * name, all as Strings. Its Parcel layout does not follow the order in which
                     * its fields are declared.
                     */
                    public static class SchemeEstimateSpecialityScoreInfoBean implements Parcelable {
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
                        /**
                         * Declared near the end but written and read fourth, right after remarks;
                         * writeToParcel and the constructor set the Parcel order, not the order of
                         * declaration.
                         */
                        private String schemeEstimateSpecialityId;
                        private String specialityCode;
                        private String specialityName;
                        /**
                         * Plain text like the other fields; nothing ties it to the scheme's year
                         * fields.
                         */
                        private String year;

                        /**
                         * Empty constructor kept next to the Parcel one; every field starts as
                         * null or false.
                         */
                        public SchemeEstimateSpecialityScoreInfoBean(){

                        }
                        /**
                         * Reads id, the flag byte, then fourteen strings starting with remarks and
                         * schemeEstimateSpecialityId. Moving field declarations in the class body
                         * does not change this layout; only reordering these reads or the matching
                         * writes does, and the two must always change together.
                         */
                        protected SchemeEstimateSpecialityScoreInfoBean(Parcel in) {
                            id = in.readString();
                            // Nonzero means true, matching the 1 or 0 byte that writeToParcel
                            // writes.
                            isNewRecord = in.readByte() != 0;
                            remarks = in.readString();
                            schemeEstimateSpecialityId = in.readString();
                            averageDifference = in.readString();
                            averageRanking = in.readString();
                            averageScore = in.readString();
                            minDifference = in.readString();
                            minRanking = in.readString();
                            minScore = in.readString();
                            orderNum = in.readString();
                            planNum = in.readString();
                            remark = in.readString();
                            specialityCode = in.readString();
                            specialityName = in.readString();
                            year = in.readString();
                        }

                        /**
                         * Found by readParcelable in the speciality entry's constructor once it
                         * has read this class's name from the Parcel.
                         */
                        public static final Creator<SchemeEstimateSpecialityScoreInfoBean> CREATOR = new Creator<SchemeEstimateSpecialityScoreInfoBean>() {
                            @Override
                            public SchemeEstimateSpecialityScoreInfoBean createFromParcel(Parcel in) {
                                // Builds the record through the Parcel constructor, which reads
                                // the sixteen values in their fixed order.
                                return new SchemeEstimateSpecialityScoreInfoBean(in);
                            }

                            @Override
                            public SchemeEstimateSpecialityScoreInfoBean[] newArray(int size) {
                                return new SchemeEstimateSpecialityScoreInfoBean[size];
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

                        /**
                         * Returns the reference to the owning speciality entry as received;
                         * nothing here compares it with that entry's id.
                         */
                        public String getSchemeEstimateSpecialityId() {
                            return schemeEstimateSpecialityId;
                        }

                        public void setSchemeEstimateSpecialityId(String schemeEstimateSpecialityId) {
                            this.schemeEstimateSpecialityId = schemeEstimateSpecialityId;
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

                        /**
                         * Held as text, so comparing two records by this value as strings ranks
                         * "10" before "9"; parse it before numeric ordering.
                         */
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

                        public String getYear() {
                            return year;
                        }

                        public void setYear(String year) {
                            this.year = year;
                        }

                        /**
                         * Zero, as no written field is a file descriptor.
                         */
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Deepest level of the tree: only the flag byte and strings, with no
                         * nested Parcelables, so the recursive write that began at the scheme
                         * stops here.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(id);
                            dest.writeByte((byte) (isNewRecord ? 1 : 0));
                            dest.writeString(remarks);
                            // Written fourth, straight after remarks, to match the read order in
                            // the constructor rather than the order of declaration.
                            dest.writeString(schemeEstimateSpecialityId);
                            dest.writeString(averageDifference);
                            dest.writeString(averageRanking);
                            dest.writeString(averageScore);
                            dest.writeString(minDifference);
                            dest.writeString(minRanking);
                            dest.writeString(minScore);
                            dest.writeString(orderNum);
                            dest.writeString(planNum);
                            dest.writeString(remark);
                            dest.writeString(specialityCode);
                            dest.writeString(specialityName);
                            dest.writeString(year);
                        }
                    }
                }
            }
        }
    }
}
