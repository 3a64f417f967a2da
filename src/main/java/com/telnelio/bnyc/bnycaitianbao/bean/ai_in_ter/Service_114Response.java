/*
 * Models the 114 reply as a three-level tree: a scheme holds its id and a list of opportunity
 * entries, and each entry holds a university name, a profession name and one nested object
 * carrying its opportunity type. All three nested classes implement Parcelable, each writing its
 * own strings and handing nested objects to their own writeToParcel, so the whole tree goes into a
 * Parcel in one call. Reading rebuilds it through each class's CREATOR and Parcel constructor in
 * the same depth-first order the writes used.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 114 机会点方案详情：body.baseStudentOpportunityProgramme 为单个对象。
 */
public class Service_114Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Unlike Service_113Response, where the field of this name is a list, this holds one
         * scheme.
         */
        private BaseStudentOpportunityProgrammeBean baseStudentOpportunityProgramme;

        public BaseStudentOpportunityProgrammeBean getBaseStudentOpportunityProgramme() {
            return baseStudentOpportunityProgramme;
        }

        public void setBaseStudentOpportunityProgramme(BaseStudentOpportunityProgrammeBean baseStudentOpportunityProgramme) {
            this.baseStudentOpportunityProgramme = baseStudentOpportunityProgramme;
        }

        /**
         * 一个机会点方案（单个对象）。编辑页把它放进 Intent 交给预览页，故实现 Parcelable。
         */
        public static class BaseStudentOpportunityProgrammeBean implements Parcelable {

            // 方案 id，119 保存时随方案一起发回
            private String id;
            /**
             * May be null; writeTypedList and createTypedArrayList carry a null list back as null
             * and an empty one as empty.
             */
            private List<BaseStudentOpportunityBean> baseStudentOpportunity;

            /**
             * Kept alongside the Parcel constructor so the object can still be created empty and
             * filled through setters.
             */
            public BaseStudentOpportunityProgrammeBean() {
            }

            /**
             * Reads id first, then the entry list via the entry CREATOR; reading in another order
             * would treat the list length as a string position and corrupt every later value.
             */
            protected BaseStudentOpportunityProgrammeBean(Parcel in) {
                id = in.readString();
                baseStudentOpportunity = in.createTypedArrayList(BaseStudentOpportunityBean.CREATOR);
            }

            /**
             * Android looks this field up by the exact name CREATOR to rebuild the object;
             * createFromParcel hands the Parcel to the protected constructor and newArray sizes
             * arrays for typed reads.
             */
            public static final Parcelable.Creator<BaseStudentOpportunityProgrammeBean> CREATOR = new Parcelable.Creator<BaseStudentOpportunityProgrammeBean>() {
                @Override
                public BaseStudentOpportunityProgrammeBean createFromParcel(Parcel source) {
                    return new BaseStudentOpportunityProgrammeBean(source);
                }

                @Override
                public BaseStudentOpportunityProgrammeBean[] newArray(int size) {
                    return new BaseStudentOpportunityProgrammeBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<BaseStudentOpportunityBean> getBaseStudentOpportunity() {
                return baseStudentOpportunity;
            }

            public void setBaseStudentOpportunity(List<BaseStudentOpportunityBean> baseStudentOpportunity) {
                this.baseStudentOpportunity = baseStudentOpportunity;
            }

            /**
             * Zero means no file descriptors among the written contents, which holds since only
             * strings and nested beans are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            // 顺序须与 Parcel 构造方法一致
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeTypedList writes the list size and then each element through its own
                // writeToParcel, which createTypedArrayList on the reading side undoes with the
                // element CREATOR.
                dest.writeString(id);
                dest.writeTypedList(baseStudentOpportunity);
            }

            /**
             * 方案中的一条院校/专业机会点。
             */
            public static class BaseStudentOpportunityBean implements Parcelable {

                private String universityName;
                private String professionName;
                /**
                 * Nested Parcelable; may be null, which writeParcelable and readParcelable carry
                 * across as null.
                 */
                private BaseUniversityOpportunityBean baseUniversityOpportunity;

                public BaseStudentOpportunityBean() {
                }

                /**
                 * Reads the two names and then the nested type object in write order;
                 * readParcelable needs the nested class's loader to find its CREATOR.
                 */
                protected BaseStudentOpportunityBean(Parcel in) {
                    universityName = in.readString();
                    professionName = in.readString();
                    baseUniversityOpportunity = in.readParcelable(BaseUniversityOpportunityBean.class.getClassLoader());
                }

                /**
                 * Used by createTypedArrayList in the parent scheme to rebuild each list element.
                 */
                public static final Parcelable.Creator<BaseStudentOpportunityBean> CREATOR = new Parcelable.Creator<BaseStudentOpportunityBean>() {
                    @Override
                    public BaseStudentOpportunityBean createFromParcel(Parcel source) {
                        return new BaseStudentOpportunityBean(source);
                    }

                    @Override
                    public BaseStudentOpportunityBean[] newArray(int size) {
                        return new BaseStudentOpportunityBean[size];
                    }
                };

                public String getUniversityName() {
                    return universityName;
                }

                public void setUniversityName(String universityName) {
                    this.universityName = universityName;
                }

                public String getProfessionName() {
                    return professionName;
                }

                public void setProfessionName(String professionName) {
                    this.professionName = professionName;
                }

                public BaseUniversityOpportunityBean getBaseUniversityOpportunity() {
                    return baseUniversityOpportunity;
                }

                public void setBaseUniversityOpportunity(BaseUniversityOpportunityBean baseUniversityOpportunity) {
                    this.baseUniversityOpportunity = baseUniversityOpportunity;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                // 顺序须与 Parcel 构造方法一致
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(universityName);
                    dest.writeString(professionName);
                    // Writes the nested object's class name before its fields, so the reader can
                    // pick the right CREATOR, and passes the caller's flags down unchanged.
                    dest.writeParcelable(baseUniversityOpportunity, flags);
                }

                /**
                 * 机会点类型，显示在 tab 标签上。
                 */
                public static class BaseUniversityOpportunityBean implements Parcelable {

                    /**
                     * The only field, so the Parcel form of this object is a single string.
                     */
                    private String opportunityType;

                    public BaseUniversityOpportunityBean() {
                    }

                    protected BaseUniversityOpportunityBean(Parcel in) {
                        opportunityType = in.readString();
                    }

                    /**
                     * Looked up by readParcelable in the entry constructor above, after it reads
                     * the stored class name.
                     */
                    public static final Parcelable.Creator<BaseUniversityOpportunityBean> CREATOR = new Parcelable.Creator<BaseUniversityOpportunityBean>() {
                        @Override
                        public BaseUniversityOpportunityBean createFromParcel(Parcel source) {
                            return new BaseUniversityOpportunityBean(source);
                        }

                        @Override
                        public BaseUniversityOpportunityBean[] newArray(int size) {
                            return new BaseUniversityOpportunityBean[size];
                        }
                    };

                    public String getOpportunityType() {
                        return opportunityType;
                    }

                    public void setOpportunityType(String opportunityType) {
                        this.opportunityType = opportunityType;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    // 顺序须与 Parcel 构造方法一致
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Adding a field here also means adding a matching read in the Parcel
                        // constructor at the same position.
                        dest.writeString(opportunityType);
                    }
                }
            }
        }
    }
}
