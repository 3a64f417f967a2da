/*
 * Request bean for service 210 that carries one AchievementBean: an optional id, a title, ten int
 * subject scores, a total and a rank. The fields mirror Service_211Response ListBean, but the two
 * are separate types, so an edited record is copied over field by field; this bean is not
 * Parcelable.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 210 新建/修改成绩：{achievement}。新建时不带 id，修改时 id 取自 211 的条目。
 */
public class Service_210Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private AchievementBean achievement;

        public AchievementBean getAchievement() {
            return achievement;
        }

        public void setAchievement(AchievementBean achievement) {
            this.achievement = achievement;
        }

        /**
         * Has the same twelve number fields as the 211 item, in the same order, which keeps a
         * field-by-field copy easy to check.
         */
        public static class AchievementBean {
            /**
             * A String while the scores are ints, so an unset id stays null and can be told apart
             * from any set value.
             */
            private String id;
            /**
             * Free text such as a term name; no format is imposed.
             */
            private String title;
            /**
             * Primitive int, so every subject defaults to 0; an untouched subject is sent as 0 and
             * cannot be told apart from a real score of zero.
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
             * Stored, not computed: nothing here keeps it in step with the subject fields, so
             * after setMathScore(120) the total stays at its previous value until setTotal is
             * called.
             */
            private int total;
            /**
             * Also 0 when never set; no range is enforced, so zero or negative values pass
             * through.
             */
            private int rank;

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
