/*
 * Models the request body for one service call: a Service_146Request holds a BodyBean, which holds
 * one SchemeBean, which holds an ordered list of SchemeNewPlanSpecialityInfosBean rows, each of
 * which may hold one SchemeNewPlanSpecialityScoreInfoBean. Every scalar value below the body is a
 * String, including the scores, rankings and counts, so nothing here parses, converts or
 * range-checks input. The three types below BodyBean implement Parcelable, so a scheme with its
 * rows and score details can be written into one Parcel and rebuilt from it. Each of those types
 * pairs a Parcel constructor with writeToParcel, and the two must handle the same fields in the
 * same order. The list and the nested score object are written inline by their own writeToParcel
 * and read back through their own CREATOR.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Adds a single body field to whatever Request already provides; the body stays null until setBody
 * is called.
 */
public class Service_146Request extends Request {

    /**
     * getBody returns this same object rather than a copy, so changes made to the BodyBean after
     * setBody are visible through this request.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Plain holder that does not implement Parcelable, unlike the SchemeBean it holds. Only the
     * scheme, not this wrapper, can be written with writeParcelable or passed as a Parcelable
     * extra.
     */
    public static class BodyBean {

        /**
         * The single scheme carried by the body; null until setScheme is called, and getScheme
         * hands back the same instance.
         */
        private SchemeBean scheme;

        public SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(SchemeBean scheme) {
            this.scheme = scheme;
        }

        /**
         * One scheme with its ordered speciality rows. Its Parcel layout is sixteen strings in a
         * fixed order followed by a typed list of rows. The Parcel constructor and writeToParcel
         * must agree on that order. The order of the accessors below is different and has no
         * effect on the layout.
         */
        public static class SchemeBean implements Parcelable {

            /**
             * Android finds this object by the exact name CREATOR when it rebuilds a SchemeBean
             * from a Parcel, so it must stay public, static and named CREATOR.
             */
            public static final Parcelable.Creator<SchemeBean> CREATOR = new Parcelable.Creator<SchemeBean>() {
                @Override
                public SchemeBean createFromParcel(Parcel source) {
                    // Delegates to the protected Parcel constructor, which reads from the parcel's
                    // current position. The parcel must therefore sit at the start of data written
                    // by writeToParcel.
                    return new SchemeBean(source);
                }

                @Override
                public SchemeBean[] newArray(int size) {
                    // The new array holds only nulls; Parcel fills in the elements afterwards.
                    return new SchemeBean[size];
                }
            };

            /**
             * Every scheme field below is a String, even those whose names suggest years, status
             * values or identifiers. No conversion or validation happens in this class, so any
             * text set here is stored and parceled as given.
             */
            private String id;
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
            /**
             * Rows keep the order they were added in. writeTypedList and createTypedArrayList both
             * walk the list front to back, so the order also survives a Parcel round trip.
             */
            private List<SchemeNewPlanSpecialityInfosBean> schemeNewPlanSpecialityInfos;

            /**
             * Leaves every field null, including the row list, until the setters fill it.
             */
            public SchemeBean() {
            }

            /**
             * Parcel data carries no field names, only a sequence of values. Each read here must
             * therefore match writeToParcel position by position. Reordering, adding or removing a
             * read on one side only puts every later value into the wrong field. For example,
             * swapping the reads of remarks and schemeNo would put the written scheme number into
             * remarks and the remarks text into schemeNo, with no error raised.
             */
            protected SchemeBean(Parcel in) {
                // readString returns null where writeString wrote null, so unset fields stay null
                // after a round trip.
                id = in.readString();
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
                // Reads the count that writeTypedList wrote, then builds each row with
                // SchemeNewPlanSpecialityInfosBean.CREATOR. A null list written on the other side
                // comes back as null, and a zero-size list comes back as an empty ArrayList.
                // Whatever List type was originally set, the result here is an ArrayList.
                schemeNewPlanSpecialityInfos = in.createTypedArrayList(SchemeNewPlanSpecialityInfosBean.CREATOR);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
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

            public String getSchemeNo() {
                return schemeNo;
            }

            public void setSchemeNo(String schemeNo) {
                this.schemeNo = schemeNo;
            }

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
             * Returns the stored list itself, not a copy, so adding or removing rows through the
             * returned list changes this scheme directly.
             */
            public List<SchemeNewPlanSpecialityInfosBean> getSchemeNewPlanSpecialityInfos() {
                return schemeNewPlanSpecialityInfos;
            }

            /**
             * Keeps a reference to the caller's list instead of copying it. Later changes the
             * caller makes to that list show up in this scheme and in any parcel written from it
             * afterwards.
             */
            public void setSchemeNewPlanSpecialityInfos(List<SchemeNewPlanSpecialityInfosBean> schemeNewPlanSpecialityInfos) {
                this.schemeNewPlanSpecialityInfos = schemeNewPlanSpecialityInfos;
            }


            /**
             * Zero because no field is a file descriptor; the contents are strings and nested
             * beans of the same kind.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written in exactly the order the Parcel constructor reads. writeString accepts
                // null, so a scheme with unset fields is written without failing.
                dest.writeString(id);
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
                // Writes the list size, or -1 for a null list, and then each row through that
                // row's own writeToParcel. The flags argument is not passed along to the rows.
                dest.writeTypedList(schemeNewPlanSpecialityInfos);
            }


            /**
             * One speciality row of a scheme: identifying strings, three groups of
             * admission-count, min-ranking and min-score strings prefixed one, two and three, and
             * an optional nested score summary. Its Parcel layout is nine strings, then the score
             * object, then fourteen more strings, for twenty-three strings in total. That layout
             * differs from the field declaration order below.
             */
            public static class SchemeNewPlanSpecialityInfosBean implements Parcelable {

                public static final Parcelable.Creator<SchemeNewPlanSpecialityInfosBean> CREATOR = new Parcelable.Creator<SchemeNewPlanSpecialityInfosBean>() {
                    @Override
                    public SchemeNewPlanSpecialityInfosBean createFromParcel(Parcel source) {
                        return new SchemeNewPlanSpecialityInfosBean(source);
                    }

                    @Override
                    public SchemeNewPlanSpecialityInfosBean[] newArray(int size) {
                        return new SchemeNewPlanSpecialityInfosBean[size];
                    }
                };

                /**
                 * Declared first, but it is the fifteenth item in the Parcel layout, right after
                 * specialityRemark. When changing the layout, follow the constructor and
                 * writeToParcel, not these declarations.
                 */
                private String remark;
                private String batchNum;
                private String firstSubject;
                private String specialityRemark;
                private String id;
                private String logo;
                private String oneDivisionAdmissionNum;
                private String oneDivisionMinRanking;
                private String oneDivisionMinScore;
                private String orderNum;
                /**
                 * Stored as a plain string; nothing here checks it against the id of the
                 * SchemeBean whose list holds this row.
                 */
                private String schemeId;
                /**
                 * Optional and may be null. writeParcelable writes a null marker for it, and
                 * readParcelable turns that marker back into null.
                 */
                private SchemeNewPlanSpecialityScoreInfoBean schemeNewPlanSpecialityScoreInfo;
                private String specialityCharacteristic;
                private String specialityCode;
                private String specialityName;
                private String subject;
                private String threeDivisionAdminssionNum;
                private String threeDivisionMinRanking;
                private String threeDivisionMinScore;
                private String twoDivisionAdminssionNum;
                private String twoDivisionMinRanking;
                private String twoDivisionMinScore;
                private String universityCode;
                private String universityName;

                /**
                 * Leaves every field null, including the nested score object.
                 */
                public SchemeNewPlanSpecialityInfosBean() {
                }

                /**
                 * Reads in the same sequence writeToParcel writes: batchNum through schemeId, then
                 * the score object, then specialityCharacteristic through universityName. A
                 * mismatch does not fail at the boundary; it silently shifts values. For example,
                 * if specialityRemark and remark were swapped on one side only, a row's remark
                 * text would come back from getSpecialityRemark.
                 */
                protected SchemeNewPlanSpecialityInfosBean(Parcel in) {
                    batchNum = in.readString();
                    firstSubject = in.readString();
                    id = in.readString();
                    logo = in.readString();
                    oneDivisionAdmissionNum = in.readString();
                    oneDivisionMinRanking = in.readString();
                    oneDivisionMinScore = in.readString();
                    orderNum = in.readString();
                    schemeId = in.readString();
                    // readParcelable first reads the class name that writeParcelable stored, then
                    // resolves it with this class loader and uses that class's CREATOR. The loader
                    // must be able to see SchemeNewPlanSpecialityScoreInfoBean, or unparceling
                    // fails.
                    schemeNewPlanSpecialityScoreInfo = in.readParcelable(SchemeNewPlanSpecialityScoreInfoBean.class.getClassLoader());
                    specialityCharacteristic = in.readString();
                    specialityCode = in.readString();
                    specialityName = in.readString();
                    specialityRemark = in.readString();
                    remark = in.readString();
                    subject = in.readString();
                    threeDivisionAdminssionNum = in.readString();
                    threeDivisionMinRanking = in.readString();
                    threeDivisionMinScore = in.readString();
                    twoDivisionAdminssionNum = in.readString();
                    twoDivisionMinRanking = in.readString();
                    twoDivisionMinScore = in.readString();
                    universityCode = in.readString();
                    universityName = in.readString();
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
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

                public String getSpecialityRemark() {
                    return specialityRemark;
                }

                public void setSpecialityRemark(String specialityRemark) {
                    this.specialityRemark = specialityRemark;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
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

                public String getOrderNum() {
                    return orderNum;
                }

                public void setOrderNum(String orderNum) {
                    this.orderNum = orderNum;
                }

                public String getSchemeId() {
                    return schemeId;
                }

                public void setSchemeId(String schemeId) {
                    this.schemeId = schemeId;
                }

                /**
                 * Returns the nested score object itself, so edits to it change this row.
                 */
                public SchemeNewPlanSpecialityScoreInfoBean getSchemeNewPlanSpecialityScoreInfo() {
                    return schemeNewPlanSpecialityScoreInfo;
                }

                public void setSchemeNewPlanSpecialityScoreInfo(SchemeNewPlanSpecialityScoreInfoBean schemeNewPlanSpecialityScoreInfo) {
                    this.schemeNewPlanSpecialityScoreInfo = schemeNewPlanSpecialityScoreInfo;
                }

                public String getSpecialityCharacteristic() {
                    return specialityCharacteristic;
                }

                public void setSpecialityCharacteristic(String specialityCharacteristic) {
                    this.specialityCharacteristic = specialityCharacteristic;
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

                public String getSubject() {
                    return subject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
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


                /**
                 * No file descriptors are held, so the content flags are zero.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(batchNum);
                    dest.writeString(firstSubject);
                    dest.writeString(id);
                    dest.writeString(logo);
                    dest.writeString(oneDivisionAdmissionNum);
                    dest.writeString(oneDivisionMinRanking);
                    dest.writeString(oneDivisionMinScore);
                    dest.writeString(orderNum);
                    dest.writeString(schemeId);
                    // writeParcelable writes the class name before the object's own fields, or a
                    // null marker for null. readParcelable on the reading side consumes that name.
                    // Reading the score fields directly with the bean's CREATOR would instead take
                    // the class name as its first string.
                    dest.writeParcelable(schemeNewPlanSpecialityScoreInfo, flags);
                    dest.writeString(specialityCharacteristic);
                    dest.writeString(specialityCode);
                    dest.writeString(specialityName);
                    dest.writeString(specialityRemark);
                    dest.writeString(remark);
                    dest.writeString(subject);
                    dest.writeString(threeDivisionAdminssionNum);
                    dest.writeString(threeDivisionMinRanking);
                    dest.writeString(threeDivisionMinScore);
                    dest.writeString(twoDivisionAdminssionNum);
                    dest.writeString(twoDivisionMinRanking);
                    dest.writeString(twoDivisionMinScore);
                    dest.writeString(universityCode);
                    dest.writeString(universityName);
                }

                /**
                 * Score summary attached to one speciality row: average and minimum difference,
                 * ranking and score, a plan count, a remark and some identifiers, all kept as
                 * strings. Its Parcel layout is twelve strings.
                 */
                public static class SchemeNewPlanSpecialityScoreInfoBean implements Parcelable {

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

                    /**
                     * Nothing is validated or converted. A score or ranking that is not numeric
                     * text is stored and parceled exactly as set.
                     */
                    private String averageDifference;
                    private String averageRanking;
                    private String averageScore;
                    private String minDifference;
                    private String minRanking;
                    private String minScore;
                    private String planNum;
                    private String remark;
                    private String schemeNewSpecialityId;
                    private String specialityCode;

                    /**
                     * Declared before universityId, but it is the twelfth and last string in the
                     * Parcel layout, after universityId. Keep the constructor and writeToParcel in
                     * step with each other rather than with these declarations.
                     */
                    private String specialityName;
                    private String universityId;

                    /**
                     * Leaves all twelve strings null until set.
                     */
                    public SchemeNewPlanSpecialityScoreInfoBean() {
                    }

                    /**
                     * Twelve reads that mirror writeToParcel one for one. All of them are strings,
                     * so a swapped pair would not throw; the two values would simply trade places.
                     * For example, universityId would come back holding the speciality name.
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
                        schemeNewSpecialityId = in.readString();
                        specialityCode = in.readString();
                        universityId = in.readString();
                        specialityName = in.readString();
                    }

                    public String getUniversityId() {
                        return universityId;
                    }

                    public void setUniversityId(String universityId) {
                        this.universityId = universityId;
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

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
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



                    /**
                     * Zero, since the only contents are strings.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(averageDifference);
                        dest.writeString(averageRanking);
                        dest.writeString(averageScore);
                        dest.writeString(minDifference);
                        dest.writeString(minRanking);
                        dest.writeString(minScore);
                        dest.writeString(planNum);
                        dest.writeString(remark);
                        dest.writeString(schemeNewSpecialityId);
                        dest.writeString(specialityCode);
                        dest.writeString(universityId);
                        dest.writeString(specialityName);
                    }
                }
            }
        }
    }
}
