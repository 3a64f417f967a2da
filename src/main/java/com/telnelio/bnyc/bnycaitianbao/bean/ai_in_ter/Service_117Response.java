/*
 * Models one server response as a tree of plain data holders. The response holds a body, the body
 * holds one scheme, and the scheme holds an ordered list of universities. Each university carries
 * one score record and a list of specialities, and each speciality carries its own score record.
 * Every leaf value is a String or a boolean behind a getter and setter, so scores, rankings and
 * counts stay as text. From the scheme down, each class implements Parcelable, so a whole scheme
 * subtree can be flattened into an Android Parcel and rebuilt. Each class's Parcel constructor
 * must read values in exactly the order its writeToParcel writes them.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Adds a single body object to whatever Response already carries. The body stays null until
 * setBody is called or something fills the field directly.
 */
public class Service_117Response extends Response {

    /**
     * Payload of this response. It can be null, so code that reaches for the scheme through it has
     * to check each step.
     */
    private BodyBean body;


    /**
     * Returns the stored body object itself rather than a copy, so changes made through the
     * returned object show up in this response.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Stores the given reference as is; passing null clears the payload.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Holds exactly one scheme. This wrapper is not Parcelable, so handing the data to another
     * component through a Parcel means passing the SchemeBean from getScheme, not this object.
     */
    public static class BodyBean {

        /**
         * Root of the Parcelable subtree; null when no scheme has been set.
         */
        private SchemeBean scheme;

        public SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(SchemeBean scheme) {
            this.scheme = scheme;
        }

        /**
         * One scheme: descriptive text, student and teacher ids, status text and an ordered list
         * of universities. writeToParcel and the Parcel constructor share one fixed field order. A
         * new field needs a write and a read at the same position in both methods. Otherwise every
         * later value on the reading side shifts into the wrong variable, and strings still read
         * as strings, so nothing fails to warn of it.
         */
        public static class SchemeBean implements Parcelable {

            private String id;
            /**
             * The only primitive in this class. It crosses the Parcel as a single byte: 1 for
             * true, 0 for false.
             */
            private boolean isNewRecord;
            private String remarks;
            private String schemeNo;
            /**
             * time and condition are declared here, but they are written and read last, after
             * studentOpinion. Only the sequence inside writeToParcel and the Parcel constructor
             * matters to a Parcel; declaration order has no effect on it.
             */
            private String time;
            private String condition;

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
            /**
             * Universities of this scheme, in list order. Each element is flattened by its own
             * writeToParcel, so every nested class below must stay Parcelable for the scheme to be
             * written.
             */
            private List<SchemeUniversityInfoBean> schemeUniversityInfo;


            /**
             * Rebuilds a scheme from a Parcel produced by writeToParcel. It reads seventeen
             * strings and one byte in the writer's order, then the university list. It is reached
             * through CREATOR.createFromParcel. Fed a Parcel laid out differently, it does not
             * throw for mismatched strings; values simply land in the wrong fields.
             */
            protected SchemeBean(Parcel in) {
                id = in.readString();
                // Any nonzero byte reads as true. writeToParcel only writes 1 or 0, so a round
                // trip keeps the flag: true is written as 1, and 1 != 0 reads back as true.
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
                // These two reads come after studentOpinion because writeToParcel writes condition
                // and then time at the end. Swapping the two lines would put the time text into
                // condition and the condition text into time, with no error at all.
                condition = in.readString();
                time = in.readString();
                // Reads a length and then builds that many elements through
                // SchemeUniversityInfoBean.CREATOR. A list that writeTypedList wrote as null comes
                // back as null rather than as an empty list, so readers of getSchemeUniversityInfo
                // must allow for null.
                schemeUniversityInfo = in.createTypedArrayList(SchemeUniversityInfoBean.CREATOR);
            }

            /**
             * The Parcel framework looks this field up by the name CREATOR on the class. Renaming
             * it or making it non-static stops schemes from being rebuilt from a Parcel.
             */
            public static final Creator<SchemeBean> CREATOR = new Creator<SchemeBean>() {
                @Override
                public SchemeBean createFromParcel(Parcel in) {
                    // Delegates to the protected constructor, which keeps the read order next to
                    // the fields it fills.
                    return new SchemeBean(in);
                }

                @Override
                public SchemeBean[] newArray(int size) {
                    // Returns an array of the requested length with every slot null. The caller
                    // fills the slots itself.
                    return new SchemeBean[size];
                }
            };

            /**
             * Leaves every reference field null and isNewRecord false until the setters run. An
             * untouched scheme still round-trips through a Parcel: each string is written as null
             * and read back as null.
             */
            public SchemeBean() {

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
             * Returns the stored list itself, not a copy. Adding or removing elements through it
             * changes this scheme and what the next writeToParcel call writes.
             */
            public List<SchemeUniversityInfoBean> getSchemeUniversityInfo() {
                return schemeUniversityInfo;
            }

            /**
             * Keeps the caller's list by reference, so later edits the caller makes to that list
             * are visible here too.
             */
            public void setSchemeUniversityInfo(List<SchemeUniversityInfoBean> schemeUniversityInfo) {
                this.schemeUniversityInfo = schemeUniversityInfo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                // Folds the boolean into one byte, which the constructor turns back with a nonzero
                // test.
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
                // Writes the list size followed by each element. A null list is written as a
                // marker that createTypedArrayList turns back into null. This write has to stay
                // last because the constructor reads the list after all the strings.
                dest.writeTypedList(schemeUniversityInfo);
            }

            /**
             * One university within a scheme: name, code, location, type, rate and ordering text,
             * plus one score record and an ordered list of specialities. It carries remarks and
             * remark as two separate strings. Each has its own slot in the Parcel, so neither
             * overwrites the other on a round trip.
             */
            public static class SchemeUniversityInfoBean implements Parcelable {

                private String id;
                private boolean isNewRecord;
                private String remarks;
                /**
                 * Batch number kept as text; no code here parses or validates it.
                 */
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
                 * Ordering value held as text. Sorting by it as a String compares character by
                 * character, so "10" comes before "9"; numeric ordering needs parsing first.
                 */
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
                 * Single nested score record. It is written with writeParcelable, so its class
                 * name travels with it, and a null record comes back as null.
                 */
                private SchemeUniversityScoreInfoBean schemeUniversityScoreInfo;
                /**
                 * Specialities listed under this university, in list order. They are written as a
                 * typed list, the same way the scheme writes its universities.
                 */
                private List<SchemeFinalSpecialityInfoListBean> schemeFinalSpecialityInfoList;
                /**
                 * Declared last, but written and read fourth, straight after remarks. Both sides
                 * of the Parcel have to agree on that position, not on this one.
                 */
                private String remark;


                /**
                 * Mirrors writeToParcel: id, the flag byte, twenty strings starting with remarks
                 * and remark, then the score record, and finally the speciality list. Each read
                 * consumes exactly one value the writer produced. Inserting or dropping a line
                 * here without the matching change there shifts every later field.
                 */
                protected SchemeUniversityInfoBean(Parcel in) {
                    id = in.readString();
                    isNewRecord = in.readByte() != 0;
                    remarks = in.readString();
                    // Read right after remarks because writeToParcel writes remark at that same
                    // spot.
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
                    // readParcelable takes a class loader to resolve the class name stored in the
                    // Parcel. Using this class's own loader lets it find an app class that a
                    // default system loader might not see. A record written as null reads back as
                    // null.
                    schemeUniversityScoreInfo = in.readParcelable(SchemeUniversityScoreInfoBean.class.getClassLoader());
                    // Must follow the score record, because writeToParcel writes the speciality
                    // list as its final value.
                    schemeFinalSpecialityInfoList = in.createTypedArrayList(SchemeFinalSpecialityInfoListBean.CREATOR);
                }

                /**
                 * The scheme's createTypedArrayList calls this once per university when rebuilding
                 * the list.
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

                /**
                 * Same empty state as the scheme's no-arg constructor: null strings, no score
                 * record, no speciality list, and a false flag.
                 */
                public SchemeUniversityInfoBean() {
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
                 * Returns the nested record by reference, so setting values on it changes this
                 * university's data directly.
                 */
                public SchemeUniversityScoreInfoBean getSchemeUniversityScoreInfo() {
                    return schemeUniversityScoreInfo;
                }

                public void setSchemeUniversityScoreInfo(SchemeUniversityScoreInfoBean schemeUniversityScoreInfo) {
                    this.schemeUniversityScoreInfo = schemeUniversityScoreInfo;
                }

                /**
                 * Returns the stored list itself; it may be null if none was set or if a null list
                 * was read from a Parcel.
                 */
                public List<SchemeFinalSpecialityInfoListBean> getSchemeFinalSpecialityInfoList() {
                    return schemeFinalSpecialityInfoList;
                }

                public void setSchemeFinalSpecialityInfoList(List<SchemeFinalSpecialityInfoListBean> schemeFinalSpecialityInfoList) {
                    this.schemeFinalSpecialityInfoList = schemeFinalSpecialityInfoList;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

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
                    // Writes the record's class name and then its own writeToParcel output, or a
                    // null marker when no record is set. readParcelable in the constructor
                    // consumes exactly this.
                    dest.writeParcelable(schemeUniversityScoreInfo, flags);
                    dest.writeTypedList(schemeFinalSpecialityInfoList);
                }

                /**
                 * Score statistics for one university: average and minimum score, ranking and
                 * difference, plan count and year, all as text. Numeric comparisons need parsing
                 * first; for example "95" sorts after "580" as text even though 95 is smaller. It
                 * has no nested objects, so it ends the recursion on the university-score branch.
                 */
                public static class SchemeUniversityScoreInfoBean implements Parcelable {

                    private String id;
                    private boolean isNewRecord;
                    private String remarks;
                    private String averageDifference;
                    private String averageRanking;
                    private String averageScore;
                    private String minDifference;
                    private String minRanking;
                    private String minScore;
                    private String planNum;
                    private String remark;
                    private String schemeUniversityId;
                    private String year;


                    /**
                     * Reads id, the flag byte and eleven more strings in the exact order
                     * writeToParcel writes them. remark is read between planNum and
                     * schemeUniversityId to match the writer.
                     */
                    protected SchemeUniversityScoreInfoBean(Parcel in) {
                        id = in.readString();
                        isNewRecord = in.readByte() != 0;
                        remarks = in.readString();
                        averageDifference = in.readString();
                        averageRanking = in.readString();
                        averageScore = in.readString();
                        minDifference = in.readString();
                        minRanking = in.readString();
                        minScore = in.readString();
                        planNum = in.readString();
                        remark = in.readString();
                        schemeUniversityId = in.readString();
                        year = in.readString();
                    }

                    /**
                     * readParcelable in the university constructor reaches this field through the
                     * class name written by writeParcelable. Renaming or removing it breaks
                     * reading every university that has a score record.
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

                    /**
                     * Leaves all strings null and the flag false until the setters fill them.
                     */
                    public SchemeUniversityScoreInfoBean() {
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

                    @Override
                    public int describeContents() {
                        return 0;
                    }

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
                        dest.writeString(planNum);
                        dest.writeString(remark);
                        dest.writeString(schemeUniversityId);
                        dest.writeString(year);
                    }
                }

                /**
                 * One speciality chosen at a university, with code, name, rate and order text plus
                 * one nested score record. Each instance is a single element of the university's
                 * speciality list. It is flattened by writeTypedList on the way out and rebuilt by
                 * this class's CREATOR on the way in.
                 */
                public static class SchemeFinalSpecialityInfoListBean implements Parcelable {

                    private String id;
                    private boolean isNewRecord;
                    private String remarks;
                    private String orderNum;
                    private String remark;
                    private String schemeId;
                    private String schemeUniversityId;
                    private String specialityCode;
                    private String specialityName;
                    private String specialityRate;
                    /**
                     * Nested score record for this speciality. It is written with its class name
                     * and may be null, in which case it reads back as null.
                     */
                    private SchemeFinalSpecialityScoreInfoBean schemeFinalSpecialityScoreInfo;


                    /**
                     * Reads id, the flag byte and eight more strings in writeToParcel's order,
                     * then the nested score record last. Any change to the field list has to be
                     * applied here and in writeToParcel at the same position.
                     */
                    protected SchemeFinalSpecialityInfoListBean(Parcel in) {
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
                        // Resolves the score record's class through this loader from the name
                        // writeToParcel stored. A null record written there becomes null again
                        // here.
                        schemeFinalSpecialityScoreInfo = in.readParcelable(SchemeFinalSpecialityScoreInfoBean.class.getClassLoader());
                    }

                    /**
                     * The university's createTypedArrayList calls this once per speciality when
                     * rebuilding the list.
                     */
                    public static final Creator<SchemeFinalSpecialityInfoListBean> CREATOR = new Creator<SchemeFinalSpecialityInfoListBean>() {
                        @Override
                        public SchemeFinalSpecialityInfoListBean createFromParcel(Parcel in) {
                            return new SchemeFinalSpecialityInfoListBean(in);
                        }

                        @Override
                        public SchemeFinalSpecialityInfoListBean[] newArray(int size) {
                            return new SchemeFinalSpecialityInfoListBean[size];
                        }
                    };

                    /**
                     * Leaves every string and the nested record null until set, and the flag
                     * false.
                     */
                    public SchemeFinalSpecialityInfoListBean() {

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
                     * speciality.
                     */
                    public SchemeFinalSpecialityScoreInfoBean getSchemeFinalSpecialityScoreInfo() {
                        return schemeFinalSpecialityScoreInfo;
                    }

                    public void setSchemeFinalSpecialityScoreInfo(SchemeFinalSpecialityScoreInfoBean schemeFinalSpecialityScoreInfo) {
                        this.schemeFinalSpecialityScoreInfo = schemeFinalSpecialityScoreInfo;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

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
                        // Writes the record's class name plus its contents, or a null marker when
                        // no record is set.
                        dest.writeParcelable(schemeFinalSpecialityScoreInfo, flags);
                    }

                    /**
                     * Score statistics for one speciality, the deepest level of the tree. Like the
                     * university score record it holds only text and one flag, and it adds order,
                     * speciality code and speciality name. It has no nested objects, so reading a
                     * scheme from a Parcel stops descending here.
                     */
                    public static class SchemeFinalSpecialityScoreInfoBean implements Parcelable {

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
                        private String schemeFinalSpecialityId;
                        private String specialityCode;
                        private String specialityName;
                        private String year;

                        /**
                         * Reads id, the flag byte and fourteen more strings in writeToParcel's
                         * order. The averages come first, then the minimums, then orderNum,
                         * planNum, remark, the speciality id, code, name and year.
                         */
                        protected SchemeFinalSpecialityScoreInfoBean(Parcel in) {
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
                            schemeFinalSpecialityId = in.readString();
                            specialityCode = in.readString();
                            specialityName = in.readString();
                            year = in.readString();
                        }

                        /**
                         * Reached through readParcelable in the speciality constructor by the
                         * class name stored in the Parcel.
                         */
                        public static final Creator<SchemeFinalSpecialityScoreInfoBean> CREATOR = new Creator<SchemeFinalSpecialityScoreInfoBean>() {
                            @Override
                            public SchemeFinalSpecialityScoreInfoBean createFromParcel(Parcel in) {
                                return new SchemeFinalSpecialityScoreInfoBean(in);
                            }

                            @Override
                            public SchemeFinalSpecialityScoreInfoBean[] newArray(int size) {
                                return new SchemeFinalSpecialityScoreInfoBean[size];
                            }
                        };

                        /**
                         * Leaves every string null and the flag false until the setters run.
                         */
                        public SchemeFinalSpecialityScoreInfoBean() {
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

                        /**
                         * Holds a string separate from remarks; each of the two has its own Parcel
                         * slot.
                         */
                        public String getRemark() {
                            return remark;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public String getSchemeFinalSpecialityId() {
                            return schemeFinalSpecialityId;
                        }

                        public void setSchemeFinalSpecialityId(String schemeFinalSpecialityId) {
                            this.schemeFinalSpecialityId = schemeFinalSpecialityId;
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

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(id);
                            // Same byte encoding as in every other class here: 1 for true and 0
                            // for false, read back with a nonzero test.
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
                            dest.writeString(schemeFinalSpecialityId);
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
