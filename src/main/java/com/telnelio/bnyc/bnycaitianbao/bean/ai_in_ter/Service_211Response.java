/*
 * Response bean for service 211: body holds page, page holds list, and each ListBean is one score
 * record with two strings and twelve ints. ListBean is Parcelable: writeToParcel writes id and
 * title as strings, then the twelve ints in declaration order, and the protected constructor reads
 * them back in that same order, with CREATOR tying the constructor to the framework. The record's
 * fields match Service_210Request's AchievementBean, so values can be copied across one by one to
 * build a save request.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 211 成绩列表（分页）：body.page.list[]，每项为一学期的各科成绩、总分和排名。
 */
public class Service_211Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Null until set, so body.page.list needs a null check at each level.
         */
        private PageBeanX page;

        public PageBeanX getPage() {
            return page;
        }

        public void setPage(PageBeanX page) {
            this.page = page;
        }

        public static class PageBeanX {
            /**
             * Holds one page; nothing here merges pages.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * 一条成绩记录。ChengJiManagementActivity 通过 Intent 交给编辑页，所以实现 Parcelable；
             * 读写顺序必须一致。
             */
            public static class ListBean implements Parcelable {

                /**
                 * Declared before the fields; its position does not matter, only that it is
                 * public, static and named CREATOR so the framework finds it. createFromParcel
                 * defers to the protected constructor.
                 */
                public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel source) {
                        return new ListBean(source);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };

                /**
                 * A String id, so it can be null after a round trip; Parcel.readString returns
                 * null for a null written by writeString.
                 */
                private String id;
                /**
                 * 如 "2020年上半学期期中"。
                 */
                private String title;
                /**
                 * Ints read 0 when never set, so a subject not taken and a zero score look alike,
                 * both here and after parcelling.
                 */
                private int mathScore;
                private int chineseScore;
                private int englishScore;
                private int chemistryScore;
                private int physicsScore;
                private int biologyScore;
                private int politicsScore;
                private int historyScore;
                private int geographyScore;
                private int technologyScore;
                /**
                 * Carried as sent, not recomputed from the subjects, so it may differ from their
                 * sum.
                 */
                private int total;
                /**
                 * Also 0 when unset; no range is enforced.
                 */
                private int rank;

                /**
                 * Lets callers build an empty record and fill it by setters, alongside the Parcel
                 * path.
                 */
                public ListBean() {
                }

                /**
                 * Two readString calls, then twelve readInt calls, mirroring writeToParcel. A
                 * mismatch fails quietly: if one int read were dropped here, chineseScore would
                 * receive englishScore's value, and every later field would shift by one.
                 */
                protected ListBean(Parcel in) {
                    id = in.readString();
                    title = in.readString();
                    mathScore = in.readInt();
                    chineseScore = in.readInt();
                    englishScore = in.readInt();
                    chemistryScore = in.readInt();
                    physicsScore = in.readInt();
                    biologyScore = in.readInt();
                    politicsScore = in.readInt();
                    historyScore = in.readInt();
                    geographyScore = in.readInt();
                    technologyScore = in.readInt();
                    // total and rank come last, so they are the first values to go wrong when a
                    // subject is added on only one side.
                    total = in.readInt();
                    rank = in.readInt();
                }

                /**
                 * Zero since nothing written is a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // A new field must be written and read at the same position; a new int written
                    // after total must also be read after total, or rank receives it.
                    dest.writeString(id);
                    dest.writeString(title);
                    dest.writeInt(mathScore);
                    dest.writeInt(chineseScore);
                    dest.writeInt(englishScore);
                    dest.writeInt(chemistryScore);
                    dest.writeInt(physicsScore);
                    dest.writeInt(biologyScore);
                    dest.writeInt(politicsScore);
                    dest.writeInt(historyScore);
                    dest.writeInt(geographyScore);
                    dest.writeInt(technologyScore);
                    dest.writeInt(total);
                    dest.writeInt(rank);
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getMathScore() {
                    return mathScore;
                }

                public void setMathScore(int mathScore) {
                    this.mathScore = mathScore;
                }

                public int getChineseScore() {
                    return chineseScore;
                }

                public void setChineseScore(int chineseScore) {
                    this.chineseScore = chineseScore;
                }

                public int getEnglishScore() {
                    return englishScore;
                }

                public void setEnglishScore(int englishScore) {
                    this.englishScore = englishScore;
                }

                public int getChemistryScore() {
                    return chemistryScore;
                }

                public void setChemistryScore(int chemistryScore) {
                    this.chemistryScore = chemistryScore;
                }

                public int getPhysicsScore() {
                    return physicsScore;
                }

                public void setPhysicsScore(int physicsScore) {
                    this.physicsScore = physicsScore;
                }

                public int getBiologyScore() {
                    return biologyScore;
                }

                public void setBiologyScore(int biologyScore) {
                    this.biologyScore = biologyScore;
                }

                public int getPoliticsScore() {
                    return politicsScore;
                }

                public void setPoliticsScore(int politicsScore) {
                    this.politicsScore = politicsScore;
                }

                public int getHistoryScore() {
                    return historyScore;
                }

                public void setHistoryScore(int historyScore) {
                    this.historyScore = historyScore;
                }

                public int getGeographyScore() {
                    return geographyScore;
                }

                public void setGeographyScore(int geographyScore) {
                    this.geographyScore = geographyScore;
                }

                public int getTechnologyScore() {
                    return technologyScore;
                }

                public void setTechnologyScore(int technologyScore) {
                    this.technologyScore = technologyScore;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getRank() {
                    return rank;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }
            }
        }
    }
}
