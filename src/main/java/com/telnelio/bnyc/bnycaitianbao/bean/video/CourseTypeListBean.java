/*
 * Reply for the course categories. data.app lists each category's id and title, and code and msg
 * report the status. Only getters exist.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import java.util.List;

/**
 * 课程分类 (api/app/courseClassify?from=app) 的返回：{code, msg, data:{app:[{id, title}]}}。
 */
public class CourseTypeListBean {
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
        /**
         * Named app to match the key inside data. It is null when the reply has no such key.
         */
        private List<AppBean> app;

        public List<AppBean> getApp() {
            return app;
        }

        /**
         * 一个分类；id 作为 classify_id1 回传给 courseBasis，title 为"全部"时表示不限分类。
         */
        public static class AppBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
