/*
 * Models the 023 reply as a body holding a list of course entries, each with state,
 * courseClassifyId, name, teacher and cover address. Only getters exist, so these classes never
 * assign their fields themselves.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 023 "我的课程"：body.baseSchoolVideoLists 为课程列表。
 */
public class Service_023Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * No default is given, so this reads null until filled, and callers must treat null
         * differently from an empty list.
         */
        private List<BaseSchoolVideoListsBean> baseSchoolVideoLists;

        public List<BaseSchoolVideoListsBean> getBaseSchoolVideoLists() {
            return baseSchoolVideoLists;
        }

        /**
         * 一门课程；state 为 3 才可打开，courseClassifyId 作为课程 id (VIDEO_ID) 打开详情。
         */
        public static class BaseSchoolVideoListsBean {
            /**
             * As an int, an absent state reads 0, which is not 3, so such a course cannot be
             * opened.
             */
            private int state;
            private int courseClassifyId;
            private String courseName;
            private String teacherName;
            private String courseCoverUrl;

            public int getState() {
                return state;
            }

            public int getCourseClassifyId() {
                return courseClassifyId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getCourseCoverUrl() {
                return courseCoverUrl;
            }
        }
    }
}
