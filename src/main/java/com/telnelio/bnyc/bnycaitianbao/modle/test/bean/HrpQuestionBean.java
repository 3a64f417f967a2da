/*
 * Holds a list of questionnaire items under data, each with identifiers, a type, a text field and
 * five fixed answer slots, all as Strings. There is no count of choices, so an item with fewer
 * than five answers leaves the later slots null unless they are filled. A caller listing the
 * choices has to check each of the five for null.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

import java.util.List;

public class HrpQuestionBean extends BaseBean_success {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Field names keep an upper-case first letter, and any serializer that maps by field name
         * uses these exact spellings, so renaming one changes its key.
         */
        private String QuestionnaireNo;
        private String SystemType;
        private String QuestionnaireType;
        private String QuestionnaireNm;
        /**
         * Exactly five answer slots exist; a sixth choice has nowhere to go without a new field
         * and new accessors.
         */
        private String ChoiceAnswer1;
        private String ChoiceAnswer2;
        private String ChoiceAnswer3;
        private String ChoiceAnswer4;
        private String ChoiceAnswer5;

        public String getQuestionnaireNo() {
            return QuestionnaireNo;
        }

        /**
         * The parameter differs from the field only by case, so plain assignment without this.
         * reaches the field; the other setters rely on the same difference.
         */
        public void setQuestionnaireNo(String questionnaireNo) {
            QuestionnaireNo = questionnaireNo;
        }

        public String getSystemType() {
            return SystemType;
        }

        public void setSystemType(String systemType) {
            SystemType = systemType;
        }

        public String getQuestionnaireType() {
            return QuestionnaireType;
        }

        public void setQuestionnaireType(String questionnaireType) {
            QuestionnaireType = questionnaireType;
        }

        public String getQuestionnaireNm() {
            return QuestionnaireNm;
        }

        public void setQuestionnaireNm(String questionnaireNm) {
            QuestionnaireNm = questionnaireNm;
        }

        public String getChoiceAnswer1() {
            return ChoiceAnswer1;
        }

        public void setChoiceAnswer1(String choiceAnswer1) {
            ChoiceAnswer1 = choiceAnswer1;
        }

        public String getChoiceAnswer2() {
            return ChoiceAnswer2;
        }

        public void setChoiceAnswer2(String choiceAnswer2) {
            ChoiceAnswer2 = choiceAnswer2;
        }

        public String getChoiceAnswer3() {
            return ChoiceAnswer3;
        }

        public void setChoiceAnswer3(String choiceAnswer3) {
            ChoiceAnswer3 = choiceAnswer3;
        }

        public String getChoiceAnswer4() {
            return ChoiceAnswer4;
        }

        public void setChoiceAnswer4(String choiceAnswer4) {
            ChoiceAnswer4 = choiceAnswer4;
        }

        public String getChoiceAnswer5() {
            return ChoiceAnswer5;
        }

        public void setChoiceAnswer5(String choiceAnswer5) {
            ChoiceAnswer5 = choiceAnswer5;
        }
    }
}
