/*
 * Plain bean for the shared request head, carried in Request.head.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 请求头：接口编号、令牌、uuid 与分页参数。
 */
public class RequestHead {
    private String interfaceCode;
    private String tokenId;
    private String uuid;
    /**
     * Boxed, so it is null, not 0, until set; the setter takes an int, so once set it cannot be
     * cleared back to null.
     */
    private Integer pageNo;
    /**
     * Same as pageNo: null until set.
     */
    private Integer pageSize;

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
