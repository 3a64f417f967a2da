/*
 * Carries the region list of the 101 reply as a List of CnRegion under the body, with a getter and
 * setter at each level and no default value.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 101 行政区划：body.cnRegionList。
 */
public class Service_101Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private List<CnRegion> cnRegionList;

        public List<CnRegion> getCnRegionList() {
            return cnRegionList;
        }

        public void setCnRegionList(List<CnRegion> cnRegionList) {
            this.cnRegionList = cnRegionList;
        }
    }
}
