/*
 * Models one response whose body holds a single scheme record. The scheme holds a list of
 * university entries. Each university entry holds one score summary and a list of speciality
 * entries, and each speciality entry holds its own score summary. The body wrapper is a plain
 * holder, while the scheme and every type nested beneath it implement Parcelable. A scheme subtree
 * can therefore be written to an Android Parcel in one call and rebuilt. Each Parcelable type
 * pairs a Parcel-reading constructor with a writeToParcel that must visit fields in the same
 * order. Every value except the isNewRecord flags is held as a String.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Adds only a body to what Response provides; this class has no parceling code of its own, and its
 * body type does not implement Parcelable.
 */
public class Service_219Response extends Response {
    /**
     * Null until setBody runs. A reader chaining getBody().getScheme() has to check both levels
     * for null, because nothing here creates defaults.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Stores the reference as given; passing null leaves no path from this response to a scheme.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Plain holder with no parceling support; its one job is to reach the scheme, which is where
     * the Parcelable tree starts.
     */
    public static class BodyBean {

        /**
         * May stay null; BodyBean never builds a default scheme.
         */
        private SchemeBean scheme;

        /**
         * Returns the stored scheme object itself, not a copy, so changes made through it are
         * visible to every holder of this body.
         */
        public SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(SchemeBean scheme) {
            this.scheme = scheme;
        }

        /**
         * Root of the parcelable tree. Its writeToParcel writes its own fields, then hands the
         * university list to writeTypedList, which calls each entry's writeToParcel, which in turn
         * writes that entry's score and speciality list. One call on a scheme therefore serializes
         * everything beneath it.
         */
        public static class SchemeBean implements Parcelable {

            private String id;
            /**
             * The one non-String field at this level; in a Parcel it travels as a single byte
             * rather than as a string.
             */
            private boolean isNewRecord;
            private String remarks;
            private String schemeNo;
            private String serviceStep;
            private String status;
            private String studentId;
            private String teacherId;
            private String showYear;
            /**
             * showYear and year are separate strings with separate parcel slots; setting one never
             * changes the other.
             */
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
             * List order is kept as stored, since writeTypedList and createTypedArrayList walk it
             * by index. The getter and setter expose this same list object without copying it.
             */
            private List<SchemeUniversityInfoBean> schemeUniversityInfo;

            /**
             * Leaves every reference field null and isNewRecord false, so an instance made this
             * way carries data only after its setters are called.
             */
            public SchemeBean() {
            }


            /**
             * Rebuilds a scheme from a Parcel written by writeToParcel. The Parcel stores no field
             * names, only values in sequence, so the reads here must follow the write order
             * exactly. Swapping two reads, or adding one without the matching write, would shift
             * every later value into the wrong field and misread the list at the end.
             */
            protected SchemeBean(Parcel in) {
                id = in.readString();
                // Any non-zero byte reads as true. writeToParcel emits only 1 or 0, so a true flag
                // written as 1 comes back as 1 != 0, which is true.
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
                // createTypedArrayList reads the element count first. A count of -1, written for a
                // null list, returns null. A count of 0 returns an empty list. Otherwise each
                // element is rebuilt through SchemeUniversityInfoBean.CREATOR. A null list and an
                // empty list therefore stay distinct across a round trip.
                schemeUniversityInfo = in.createTypedArrayList(SchemeUniversityInfoBean.CREATOR);
            }


            /**
             * Writes fields in the fixed sequence the Parcel constructor reads them. A new field
             * must go in at the same position in both methods, or every read after it lands one
             * slot off.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                // Encodes the boolean as one byte, 1 for true and 0 for false, which the != 0 test
                // on the reading side turns back into the same value.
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
                // Writes the list size, then for each entry a presence marker followed by that
                // entry's own writeToParcel, so parcel size grows with the whole tree. Take a
                // scheme with 2 universities of 3 specialities each, all scores set. It writes 2
                // university records, 2 university score records, 6 speciality records and 6
                // speciality score records.
                dest.writeTypedList(schemeUniversityInfo);
            }


            /**
             * Android's Parcelable machinery finds this field by name when it has to recreate a
             * SchemeBean from a Parcel. It must stay public, static, final and named CREATOR.
             */
            public static final Creator<SchemeBean> CREATOR = new Creator<SchemeBean>() {
                @Override
                public SchemeBean createFromParcel(Parcel in) {
                    return new SchemeBean(in);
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

            /**
             * Keeps a doubled is prefix formed from the field name isNewRecord. It returns false
             * for a scheme built with the no-arg constructor until setIsNewRecord runs.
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
             * Returns the stored list itself, so adding or removing entries through it changes
             * what this scheme writes to its next Parcel.
             */
            public List<SchemeUniversityInfoBean> getSchemeUniversityInfo() {
                return schemeUniversityInfo;
            }

            /**
             * Stores the caller's list by reference, so later changes the caller makes to that
             * list show up here. Null is accepted and round-trips through a Parcel as null.
             */
            public void setSchemeUniversityInfo(List<SchemeUniversityInfoBean> schemeUniversityInfo) {
                this.schemeUniversityInfo = schemeUniversityInfo;
            }


            /**
             * Zero states that no file descriptors are among the contents; everything written here
             * is strings, a byte flag and nested beans.
             */
            @Override
            public int describeContents() {
                return 0;
            }


            /**
             * One university entry within a scheme. After its own strings it writes at most one
             * score summary as a nested parcelable, then its speciality entries as a typed list.
             * Its parcel image therefore holds both child kinds, in that order, after the scalar
             * fields.
             */
            public static class SchemeUniversityInfoBean implements Parcelable {

                private String id;
                private boolean isNewRecord;
                private String remarks;
                /**
                 * remark and remarks are two independent fields with their own parcel slots;
                 * setting one leaves the other unchanged.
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
                 * A single nested object, parceled with writeParcelable and readParcelable rather
                 * than through a typed list. It may be null.
                 */
                private SchemeUniversityScoreInfoBean schemeUniversityScoreInfo;
                /**
                 * Speciality entries for this university, kept in list order and parceled as a
                 * typed list in the same way as the scheme's university list.
                 */
                private List<SchemeAiSpecialityInfoListBean> schemeAiSpecialityInfoList;

                /**
                 * All references start null, so getSchemeUniversityScoreInfo and
                 * getSchemeAiSpecialityInfoList return null rather than empty objects until they
                 * are set.
                 */
                public SchemeUniversityInfoBean() {
                }

                /**
                 * Reads the flag and twenty-one strings in the order writeToParcel emits them,
                 * then the score object and finally the speciality list. The nested reads come
                 * last because they were written last.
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
                    // readParcelable reads the class name that writeParcelable stored and resolves
                    // it with this class loader. When the written value was null it returns null,
                    // so the score summary may be absent after unparceling.
                    schemeUniversityScoreInfo = in.readParcelable(SchemeUniversityScoreInfoBean.class.getClassLoader());
                    // Uses the speciality CREATOR directly, so no class names are stored for list
                    // elements; this call alone fixes the element type.
                    schemeAiSpecialityInfoList = in.createTypedArrayList(SchemeAiSpecialityInfoListBean.CREATOR);
                }

                /**
                 * This write order is the contract for the Parcel constructor above. Here remark
                 * directly follows remarks, and orderNum sits between universityRemark and
                 * universityId on both sides.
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
                    // writeParcelable records the object's runtime class name before its content
                    // and passes the incoming flags on. The typed list below writes its elements
                    // without these flags.
                    dest.writeParcelable(schemeUniversityScoreInfo, flags);
                    // A null list is written as a count of -1 and reads back as null. A null
                    // element inside the list is written as a 0 marker and reads back as a null
                    // entry.
                    dest.writeTypedList(schemeAiSpecialityInfoList);
                }

                /**
                 * Returns 0 because no file descriptors are written by this entry or its children.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by the scheme's createTypedArrayList call to rebuild each university entry
                 * in order. It must stay public, static, final and named CREATOR.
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
                 * Returns null when no score object was set or the Parcel held none.
                 */
                public SchemeUniversityScoreInfoBean getSchemeUniversityScoreInfo() {
                    return schemeUniversityScoreInfo;
                }

                public void setSchemeUniversityScoreInfo(SchemeUniversityScoreInfoBean schemeUniversityScoreInfo) {
                    this.schemeUniversityScoreInfo = schemeUniversityScoreInfo;
                }

                /**
                 * Returns the live list, so edits through it change this entry's next parcel
                 * write.
                 */
                public List<SchemeAiSpecialityInfoListBean> getSchemeAiSpecialityInfoList() {
                    return schemeAiSpecialityInfoList;
                }

                public void setSchemeAiSpecialityInfoList(List<SchemeAiSpecialityInfoListBean> schemeAiSpecialityInfoList) {
                    this.schemeAiSpecialityInfoList = schemeAiSpecialityInfoList;
                }

                /**
                 * Score summary attached to one university entry. It has no nested objects, so its
                 * parcel image is just the flag and twelve strings in a fixed order.
                 */
                public static class SchemeUniversityScoreInfoBean implements Parcelable {

                    private String id;
                    private boolean isNewRecord;
                    private String remarks;
                    private String remark;
                    /**
                     * Scores, rankings and differences are held as text. Any arithmetic or
                     * comparison needs the caller to parse them first, and a null or non-numeric
                     * string is stored and parceled as is.
                     */
                    private String averageDifference;
                    private String averageRanking;
                    private String averageScore;
                    private String minDifference;
                    private String minRanking;
                    private String minScore;
                    private String planNum;
                    /**
                     * Holds an id as text; nothing here checks that it matches the id of the
                     * university entry that owns this object.
                     */
                    private String schemeUniversityId;
                    private String year;


                    /**
                     * Starts with all strings null and the flag false.
                     */
                    public SchemeUniversityScoreInfoBean() {
                    }

                    /**
                     * Reads in the same order writeToParcel writes: remark right after remarks,
                     * planNum and schemeUniversityId near the end, and year last. This order need
                     * not match any other bean's, only this class's writer.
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

                    /**
                     * Each writeString takes one slot. A null string is written as a null marker
                     * and reads back as null, not as an empty string.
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
                     * Returns 0 because only strings and a byte are parceled.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Resolved through the class loader that the university entry passes to
                     * readParcelable. The framework needs this exact public static final field to
                     * recreate the object.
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
                }

                /**
                 * One speciality entry under a university entry. It carries its own id plus text
                 * ids for the scheme and the university entry, and owns at most one score summary,
                 * parceled last as a nested parcelable.
                 */
                public static class SchemeAiSpecialityInfoListBean implements Parcelable {

                    private String id;
                    private boolean isNewRecord;
                    private String remarks;
                    /**
                     * Here orderNum comes before remark in both field and parcel order, while the
                     * university entry puts remark first. Each bean's reader and writer only have
                     * to agree with each other.
                     */
                    private String orderNum;
                    private String remark;
                    private String schemeId;
                    private String schemeUniversityId;
                    private String specialityCode;
                    private String specialityName;
                    private String specialityRate;
                    /**
                     * A nullable single child. Null survives a parcel round trip because
                     * writeParcelable stores a null class name, which readParcelable turns back
                     * into null.
                     */
                    private SchemeAiSpecialityScoreInfoBean schemeAiSpecialityScoreInfo;


                    /**
                     * Starts with all strings null, the flag false and no score object.
                     */
                    public SchemeAiSpecialityInfoListBean() {
                    }


                    /**
                     * Mirrors writeToParcel: the flag second, nine strings, then the nested score
                     * last. Inserting a field anywhere needs the same insertion in writeToParcel.
                     */
                    protected SchemeAiSpecialityInfoListBean(Parcel in) {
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
                        // The score class's loader lets readParcelable locate that class's CREATOR
                        // from the class name written alongside the object.
                        schemeAiSpecialityScoreInfo = in.readParcelable(SchemeAiSpecialityScoreInfoBean.class.getClassLoader());
                    }

                    /**
                     * Written in the order the Parcel constructor reads, with the score object
                     * last to match the last read there.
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
                        // Passes the caller's flags on to the nested score's writeToParcel.
                        dest.writeParcelable(schemeAiSpecialityScoreInfo, flags);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Used by the university entry's createTypedArrayList to rebuild each
                     * speciality entry in list order.
                     */
                    public static final Creator<SchemeAiSpecialityInfoListBean> CREATOR = new Creator<SchemeAiSpecialityInfoListBean>() {
                        @Override
                        public SchemeAiSpecialityInfoListBean createFromParcel(Parcel in) {
                            return new SchemeAiSpecialityInfoListBean(in);
                        }

                        @Override
                        public SchemeAiSpecialityInfoListBean[] newArray(int size) {
                            return new SchemeAiSpecialityInfoListBean[size];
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
                     * Returns null when no score was set or none was present in the Parcel.
                     */
                    public SchemeAiSpecialityScoreInfoBean getSchemeAiSpecialityScoreInfo() {
                        return schemeAiSpecialityScoreInfo;
                    }

                    public void setSchemeAiSpecialityScoreInfo(SchemeAiSpecialityScoreInfoBean schemeAiSpecialityScoreInfo) {
                        this.schemeAiSpecialityScoreInfo = schemeAiSpecialityScoreInfo;
                    }

                    /**
                     * Score summary for one speciality: the flag and fifteen strings with no
                     * further nesting, so recursion through the parcel tree ends here.
                     */
                    public static class SchemeAiSpecialityScoreInfoBean implements Parcelable {

                        private String id;
                        private boolean isNewRecord;
                        private String remarks;
                        /**
                         * As in the university score bean, numeric-looking values are strings.
                         * Unlike that bean, this one also carries orderNum, specialityCode and
                         * specialityName, and places remark after planNum in both field and parcel
                         * order.
                         */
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
                         * Holds a text id; nothing here ties it to the owning speciality entry's
                         * id.
                         */
                        private String schemeAiSpecialityId;
                        private String specialityCode;
                        private String specialityName;
                        private String year;


                        /**
                         * Starts with all strings null and the flag false.
                         */
                        public SchemeAiSpecialityScoreInfoBean() {
                        }


                        /**
                         * Reads orderNum, planNum and remark after the min values, in exactly the
                         * order writeToParcel writes them, with year in the final slot.
                         */
                        protected SchemeAiSpecialityScoreInfoBean(Parcel in) {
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
                            schemeAiSpecialityId = in.readString();
                            specialityCode = in.readString();
                            specialityName = in.readString();
                            year = in.readString();
                        }

                        /**
                         * Write order is the contract for the constructor above. It differs from
                         * the university score bean even for shared names such as remark and
                         * planNum, so copying lines between the two without reordering would put
                         * values into the wrong fields.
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
                            dest.writeString(schemeAiSpecialityId);
                            dest.writeString(specialityCode);
                            dest.writeString(specialityName);
                            dest.writeString(year);
                        }

                        /**
                         * Returns 0, as no file descriptors are written.
                         */
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Found by class name through the class loader passed in the speciality
                         * entry's readParcelable call. It must stay public, static, final and
                         * named CREATOR.
                         */
                        public static final Creator<SchemeAiSpecialityScoreInfoBean> CREATOR = new Creator<SchemeAiSpecialityScoreInfoBean>() {
                            @Override
                            public SchemeAiSpecialityScoreInfoBean createFromParcel(Parcel in) {
                                return new SchemeAiSpecialityScoreInfoBean(in);
                            }

                            @Override
                            public SchemeAiSpecialityScoreInfoBean[] newArray(int size) {
                                return new SchemeAiSpecialityScoreInfoBean[size];
                            }
                        };

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        /**
                         * Returns the flag restored from the byte that writeToParcel wrote as 1 or
                         * 0.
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

                        public String getSchemeAiSpecialityId() {
                            return schemeAiSpecialityId;
                        }

                        public void setSchemeAiSpecialityId(String schemeAiSpecialityId) {
                            this.schemeAiSpecialityId = schemeAiSpecialityId;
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
                         * Year is the last value this bean writes and reads, so any field added
                         * after it must also be appended at the end of both parcel methods.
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
