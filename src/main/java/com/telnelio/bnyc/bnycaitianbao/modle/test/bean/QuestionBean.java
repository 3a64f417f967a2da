/*
 * Holds a list of question records under data. Each record has an ID, number, text, option string,
 * type, multiple-choice flag, image and answer, all as Strings.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

import java.util.List;

public class QuestionBean extends BaseBean_success {

    /**
     * data : [{"ID":"1","Num":"6","Name":"我觉得自己能够管理好自己的情感","Items":"A.完全不像|B.不太像|C.不一定|D.有点像|E.完全像","Type":"MBTI","MultipleChoice":"false","Image":"","Answer":"C"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * ID : 1
         * Num : 6
         * Name : 我觉得自己能够管理好自己的情感
         * Items : A.完全不像|B.不太像|C.不一定|D.有点像|E.完全像
         * Type : MBTI
         * MultipleChoice : false
         * Image :
         * Answer : C
         */

        private String ID;
        private String Num;
        private String Name;
        /**
         * All options share one String separated by the | character, as in the sample.
         * String.split takes a regex, so split("\\|") gives five options there, while split("|")
         * would split between every character.
         */
        private String Items;
        private String Type;
        /**
         * A text flag such as "false", not a boolean, so it must be compared with "true" or
         * parsed.
         */
        private String MultipleChoice;
        private String Image;
        /**
         * Holds an option letter such as "C", which matches the letter before the dot in one of
         * the Items options.
         */
        private String Answer;


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getItems() {
            return Items;
        }

        public void setItems(String Items) {
            this.Items = Items;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getMultipleChoice() {
            return MultipleChoice;
        }

        public void setMultipleChoice(String MultipleChoice) {
            this.MultipleChoice = MultipleChoice;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }
    }
}
