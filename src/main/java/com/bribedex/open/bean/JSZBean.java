/*
 * Holds a count and a list of JSZCard entries. Unlike several sibling beans, it does not extend
 * BaseBean and implements Serializable directly. Each card carries fourteen string fields and an
 * int sfzCode, with plain accessors that store and return values unchanged.
 */
package com.bribedex.open.bean;

import java.io.Serializable;
import java.util.List;

public class JSZBean implements Serializable {
    /**
     * Starts at 0 and changes only through setNum. Nothing here ties it to the size of list.
     */
    private int num;
    /**
     * Null until setList is called; getList returns this same list object.
     */
    private List<JSZCard> list;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<JSZCard> getList() {
        return list;
    }

    public void setList(List<JSZCard> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each card needs an enclosing JSZBean to be created and keeps a
     * reference to it. It declares Serializable itself.
     */
    public class JSZCard implements Serializable {
        /**
         * The string fields are null until set and are never parsed or validated here.
         */
        String GMSFZH;
        String JFXX;
        String JSZZT;
        String XM;
        String ZH;
        String ZZ;
        String XB;
        String CSRQ;
        String CCLZRQ;
        String DABH;
        String CCFZJG;
        String ZJCX;
        String YXQS;
        String YXQZ;
        /**
         * An int, so an unset value reads as 0 rather than null. SFZBean.SFZCard has a field with
         * the same name and type.
         */
        int sfzCode;

        public int getSfzCode() {
            return sfzCode;
        }

        public void setSfzCode(int sfzCode) {
            this.sfzCode = sfzCode;
        }

        public String getGMSFZH() {
            return GMSFZH;
        }

        public void setGMSFZH(String GMSFZH) {
            this.GMSFZH = GMSFZH;
        }

        public String getJFXX() {
            return JFXX;
        }

        public void setJFXX(String JFXX) {
            this.JFXX = JFXX;
        }

        public String getJSZZT() {
            return JSZZT;
        }

        public void setJSZZT(String JSZZT) {
            this.JSZZT = JSZZT;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getZH() {
            return ZH;
        }

        public void setZH(String ZH) {
            this.ZH = ZH;
        }

        public String getZZ() {
            return ZZ;
        }

        public void setZZ(String ZZ) {
            this.ZZ = ZZ;
        }

        public String getXB() {
            return XB;
        }

        public void setXB(String XB) {
            this.XB = XB;
        }

        public String getCSRQ() {
            return CSRQ;
        }

        public void setCSRQ(String CSRQ) {
            this.CSRQ = CSRQ;
        }

        public String getCCLZRQ() {
            return CCLZRQ;
        }

        public void setCCLZRQ(String CCLZRQ) {
            this.CCLZRQ = CCLZRQ;
        }

        public String getDABH() {
            return DABH;
        }

        public void setDABH(String DABH) {
            this.DABH = DABH;
        }

        public String getCCFZJG() {
            return CCFZJG;
        }

        public void setCCFZJG(String CCFZJG) {
            this.CCFZJG = CCFZJG;
        }

        public String getZJCX() {
            return ZJCX;
        }

        public void setZJCX(String ZJCX) {
            this.ZJCX = ZJCX;
        }

        public String getYXQS() {
            return YXQS;
        }

        public void setYXQS(String YXQS) {
            this.YXQS = YXQS;
        }

        public String getYXQZ() {
            return YXQZ;
        }

        public void setYXQZ(String YXQZ) {
            this.YXQZ = YXQZ;
        }
    }
}
