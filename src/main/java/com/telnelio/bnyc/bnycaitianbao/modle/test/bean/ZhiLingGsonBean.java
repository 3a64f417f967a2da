/*
 * Holds the result of a speech pronunciation evaluation: accuracy, completion and fluency scores
 * for the whole utterance, plus a per-word breakdown in WordsBean. Top-level scores are floats,
 * but every per-word value is a string, so the same measure needs parsing at word level. Field
 * names are spelled exactly like the keys in the sample response, including begStringime. The
 * class has no logic and only carries values.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

import java.util.List;

/**
 * 语音评测解析
 */
public class ZhiLingGsonBean {



    /**
     * pronAccuracy : 85.11522
     * pronCompletion : 100.0
     * pronFluency : 0.73
     * sessionId : c484e4d7-8d92-478f-80f9-dbb4127a60d5
     * suggestedScore : 4
     * words : [{"begStringime":"10","endTime":"410","matchTag":"0","pronAccuracy":"87","pronFluency":"0.887755","word":"what","phoneInfos":[]},{"begStringime":"410","endTime":"830","matchTag":"0","pronAccuracy":"100","pronFluency":"0.571429","word":"is","phoneInfos":[]},{"begStringime":"830","endTime":"980","matchTag":"0","pronAccuracy":"93","pronFluency":"0.433333","word":"your","phoneInfos":[]},{"begStringime":"980","endTime":"1430","matchTag":"0","pronAccuracy":"65","pronFluency":"0.777778","word":"name","phoneInfos":[]},{"begStringime":"1430","endTime":"1890","matchTag":"0","pronAccuracy":"87.905334","pronFluency":"0.23913","word":"what's","phoneInfos":[]},{"begStringime":"1890","endTime":"2410","matchTag":"0","pronAccuracy":"100","pronFluency":"0.480769","word":"your","phoneInfos":[]},{"begStringime":"2410","endTime":"2850","matchTag":"0","pronAccuracy":"100","pronFluency":"0.909091","word":"name","phoneInfos":[]}]
     */

    private String audioUrl;
    /**
     * Whole-utterance scores. In the sample, accuracy is 85.11522 beside a 0.73 fluency, so these
     * measures do not share one range and should not be mixed without scaling.
     */
    private float pronAccuracy;
    private float pronCompletion;
    private float pronFluency;
    private String sessionId;
    /**
     * Kept as a String although the sample shows it as the number 4, so parse it before any
     * arithmetic.
     */
    private String suggestedScore;
    /**
     * Null until set; each entry describes one word of the utterance.
     */
    private List<WordsBean> words;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public float getPronAccuracy() {
        return pronAccuracy;
    }

    public void setPronAccuracy(float pronAccuracy) {
        this.pronAccuracy = pronAccuracy;
    }

    public float getPronCompletion() {
        return pronCompletion;
    }

    public void setPronCompletion(float pronCompletion) {
        this.pronCompletion = pronCompletion;
    }

    public float getPronFluency() {
        return pronFluency;
    }

    public void setPronFluency(float pronFluency) {
        this.pronFluency = pronFluency;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSuggestedScore() {
        return suggestedScore;
    }

    public void setSuggestedScore(String suggestedScore) {
        this.suggestedScore = suggestedScore;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

    /**
     * Per-word detail. Every field here is a String, so a word's pronAccuracy "87" must be parsed
     * before comparing it with the float on the outer bean.
     */
    public static class WordsBean {
        /**
         * begStringime : 10
         * endTime : 410
         * matchTag : 0
         * pronAccuracy : 87
         * pronFluency : 0.887755
         * word : what
         * phoneInfos : []
         */

        private String begStringime;
        /**
         * Times are text. In the sample, each word's endTime equals the next word's begStringime
         * (410, then 830). A word's span is therefore endTime minus begStringime after parsing,
         * e.g. 410 - 10 = 400.
         */
        private String endTime;
        private String matchTag;
        private String pronAccuracy;
        private String pronFluency;
        private String word;
        /**
         * The element type is left open, so callers must cast each entry; the sample shows only
         * empty arrays.
         */
        private List<?> phoneInfos;

        public String getBegStringime() {
            return begStringime;
        }

        public void setBegStringime(String begStringime) {
            this.begStringime = begStringime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMatchTag() {
            return matchTag;
        }

        public void setMatchTag(String matchTag) {
            this.matchTag = matchTag;
        }

        public String getPronAccuracy() {
            return pronAccuracy;
        }

        public void setPronAccuracy(String pronAccuracy) {
            this.pronAccuracy = pronAccuracy;
        }

        public String getPronFluency() {
            return pronFluency;
        }

        public void setPronFluency(String pronFluency) {
            this.pronFluency = pronFluency;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public List<?> getPhoneInfos() {
            return phoneInfos;
        }

        public void setPhoneInfos(List<?> phoneInfos) {
            this.phoneInfos = phoneInfos;
        }
    }
}
