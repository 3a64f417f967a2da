/*
 * Reply with the playback history. data.list has one entry per course watched, giving its id,
 * title, cover and the position last reached, and code and msg report the outcome.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import java.util.List;

/**
 * 播放记录 (api/app/appMyLearning) 的返回：{code, msg, data:{list:[{id, title, reTrme, course_cover}]}}。
 */
public class AppMyLearningBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条记录；reTrme 是上次观看到的位置（毫秒，即 appPlay 上报的 recTime）。
         */
        public static class ListBean {
            private int id;
            private String title;
            /**
             * An int of milliseconds holds at most about 24.8 days, so 90 minutes is 5,400,000. It
             * reads 0 when the value is absent.
             */
            private int reTrme;
            private String course_cover;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getReTrme() {
                return reTrme;
            }

            public String getCourse_cover() {
                return course_cover;
            }
        }
    }
}
