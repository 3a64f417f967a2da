/*
 * Carries a list of DataBean enrolment records under data, and makes each record Parcelable so it
 * can be placed in a Bundle or Intent extra. The Parcel constructor reads ten strings in one fixed
 * order, and writeToParcel writes the same ten in the same order. CREATOR ties the two together
 * for the framework. All ten fields are Strings with plain accessors, and null is allowed.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetUniversityEnrolmentInfoBean extends BaseBean_success {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String uuid;
        private String universityCode;
        private String provinceId;
        private String years;
        private String universityName;
        private String planNum;
        private String minScore;
        private String minDifference;
        private String minRanking;

        public String getUniversityMinScore() {
            return universityMinScore;
        }

        public void setUniversityMinScore(String universityMinScore) {
            this.universityMinScore = universityMinScore;
        }

        /**
         * Declared after its accessors, but it is still the tenth and last value in both parcel
         * methods.
         */
        private String universityMinScore;

        /**
         * Reads must mirror writeToParcel field for field. Inserting a field in only one of the
         * two shifts every later value: an extra write before minScore would land in minScore on
         * read and push universityMinScore off the end. This is the only declared constructor.
         */
        public DataBean(Parcel in) {
            uuid = in.readString();
            universityCode = in.readString();
            provinceId = in.readString();
            years = in.readString();
            universityName = in.readString();
            planNum = in.readString();
            minScore = in.readString();
            minDifference = in.readString();
            minRanking = in.readString();
            universityMinScore = in.readString();
        }

        /**
         * The Parcelable contract needs this public static final field named CREATOR, because
         * unparceling looks it up by that name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, which the framework then
                // fills.
                return new DataBean[size];
            }
        };

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUniversityCode() {
            return universityCode;
        }

        public void setUniversityCode(String universityCode) {
            this.universityCode = universityCode;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getUniversityName() {
            return universityName;
        }

        public void setUniversityName(String universityName) {
            this.universityName = universityName;
        }

        public String getPlanNum() {
            return planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        public String getMinScore() {
            return minScore;
        }

        public void setMinScore(String minScore) {
            this.minScore = minScore;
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


        @Override
        public int describeContents() {
            // A value of 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uuid);
            dest.writeString(universityCode);
            dest.writeString(provinceId);
            dest.writeString(years);
            dest.writeString(universityName);
            dest.writeString(planNum);
            dest.writeString(minScore);
            dest.writeString(minDifference);
            dest.writeString(minRanking);
            dest.writeString(universityMinScore);
        }
    }
}
