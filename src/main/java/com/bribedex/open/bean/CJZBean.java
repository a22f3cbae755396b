/*
 * Holds one CJZCard under result, on top of BaseBean. The card is eleven string fields with plain
 * getters and setters and no checks, conversion or defaults beyond null.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.io.Serializable;

public class CJZBean extends BaseBean {
    /**
     * Null until setResult is called. getResult hands back this same instance, not a copy.
     */
    CJZCard result;

    public CJZCard getResult() {
        return result;
    }

    public void setResult(CJZCard result) {
        this.result = result;
    }

    /**
     * Declared without static, so creating an instance needs an enclosing CJZBean, and each card
     * keeps a reference to that bean.
     */
    public class CJZCard implements Serializable {
        /**
         * Each field is a raw String with no format check, so any of them may be null or empty.
         * The setters store values exactly as given.
         */
        String XM;
        String XB;
        String MZ;
        String CSRQ;
        String CJZH;
        String LB;
        String DJ;
        String JTZZ;
        String FZRQ;
        String JHR;
        String LXDH;

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getXB() {
            return XB;
        }

        public void setXB(String XB) {
            this.XB = XB;
        }

        public String getMZ() {
            return MZ;
        }

        public void setMZ(String MZ) {
            this.MZ = MZ;
        }

        public String getCSRQ() {
            return CSRQ;
        }

        public void setCSRQ(String CSRQ) {
            this.CSRQ = CSRQ;
        }

        public String getCJZH() {
            return CJZH;
        }

        public void setCJZH(String CJZH) {
            this.CJZH = CJZH;
        }

        public String getLB() {
            return LB;
        }

        public void setLB(String LB) {
            this.LB = LB;
        }

        public String getDJ() {
            return DJ;
        }

        public void setDJ(String DJ) {
            this.DJ = DJ;
        }

        public String getJTZZ() {
            return JTZZ;
        }

        public void setJTZZ(String JTZZ) {
            this.JTZZ = JTZZ;
        }

        public String getFZRQ() {
            return FZRQ;
        }

        public void setFZRQ(String FZRQ) {
            this.FZRQ = FZRQ;
        }

        public String getJHR() {
            return JHR;
        }

        public void setJHR(String JHR) {
            this.JHR = JHR;
        }

        public String getLXDH() {
            return LXDH;
        }

        public void setLXDH(String LXDH) {
            this.LXDH = LXDH;
        }
    }
}
