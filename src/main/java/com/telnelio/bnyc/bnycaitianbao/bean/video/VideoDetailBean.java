/*
 * Maps the older course-detail response down to chapter titles, nested as data, then the
 * expendParent list, then each expendChild list, then chapter_title. Each level only has a getter,
 * and any level is null when its key is missing. Readers must null-check every level before
 * iterating.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import java.util.List;

/**
 * 旧版课程详情：{data:{expendParent:[{expendChild:[{chapter_title}]}]}}。
 * 只剩 DownloadManagerUtil 里一个没人调用的重载用到章节标题。
 */
public class VideoDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExpendParentBean> expendParent;

        public List<ExpendParentBean> getExpendParent() {
            return expendParent;
        }

        public static class ExpendParentBean {
            private List<ExpendChildBean> expendChild;

            public List<ExpendChildBean> getExpendChild() {
                return expendChild;
            }

            public static class ExpendChildBean {
                private String chapter_title;

                public String getChapter_title() {
                    return chapter_title;
                }
            }
        }
    }
}
