/*
 * Has no fields of its own. Its nested AddressItemBean is a mutable pair of strings with plain
 * getters and setters for one address entry.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * 测评注册时选择的地址（省、市、区）。
 */
public class CPAddressBean {

    /**
     * 一个地址项：I 为编号，N 为名称。
     */
    public static class AddressItemBean {

        private String I;
        private String N;

        public String getI() {
            return I;
        }

        public void setI(String I) {
            this.I = I;
        }

        public String getN() {
            return N;
        }

        public void setN(String N) {
            this.N = N;
        }
    }
}
