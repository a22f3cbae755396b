/*
 * Holds a count and a list of XSZCard records; each record is a set of string fields plus an int
 * sfzCode, exposed through plain getters and setters. HomeController reads this bean for type 3.
 * num drives the row's count badge, and the last card's HPHM gives the masked number. A tap passes
 * the whole list to DZ_XSZActivity under the key "bean". num is kept apart from the list, so the
 * badge can differ from the list size.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class XSZBean extends BaseBean {

    /**
     * Shown as the badge only when greater than zero. Nothing here ties it to list.size(), so a
     * caller that changes the list must update it separately.
     */
    private int num;


    /**
     * May be null until setList is called. The home row reads its last element, so the list must
     * be non-null and non-empty before that row is bound.
     */
    private List<XSZCard> list;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<XSZCard> getList() {
        return list;
    }

    public void setList(List<XSZCard> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so it can only be created through an enclosing XSZBean instance,
     * as in xszBean.new XSZCard(). Its fields are package-private, so code in this package can
     * read them without the getters.
     */
    public class XSZCard implements Serializable {
        /**
         * The home row shows this value from index 1 on, so it must be non-null and hold at least
         * one character. A value of length 7 shows as "*" plus its last 6 characters.
         */
        String HPHM;
        String CLLX;
        String SYR;
        String ZSXXDZ;
        String SYXZ;
        String PPXH;
        String CLSBDH;
        String FDJH;
        String ZCRQ;
        String FZRQ;
        String FZJG;
        String DABH;
        String HDZRS;
        String ZZL;
        String ZBZL;
        String HDZZL;
        String WKCC;
        String ZQYZL;
        String BZ;
        String YXQZ;
        String ZT;
        /**
         * An int, so it reads 0 until set, while the String fields read null.
         */
        int sfzCode;

        public int getSfzCode() {
            return sfzCode;
        }

        public void setSfzCode(int sfzCode) {
            this.sfzCode = sfzCode;
        }

        public String getZT() {
            return ZT;
        }

        public void setZT(String ZT) {
            this.ZT = ZT;
        }

        public String getHPHM() {
            return HPHM;
        }

        public void setHPHM(String HPHM) {
            this.HPHM = HPHM;
        }

        public String getCLLX() {
            return CLLX;
        }

        public void setCLLX(String CLLX) {
            this.CLLX = CLLX;
        }

        public String getSYR() {
            return SYR;
        }

        public void setSYR(String SYR) {
            this.SYR = SYR;
        }

        public String getZSXXDZ() {
            return ZSXXDZ;
        }

        public void setZSXXDZ(String ZSXXDZ) {
            this.ZSXXDZ = ZSXXDZ;
        }

        public String getSYXZ() {
            return SYXZ;
        }

        public void setSYXZ(String SYXZ) {
            this.SYXZ = SYXZ;
        }

        public String getPPXH() {
            return PPXH;
        }

        public void setPPXH(String PPXH) {
            this.PPXH = PPXH;
        }

        public String getCLSBDH() {
            return CLSBDH;
        }

        public void setCLSBDH(String CLSBDH) {
            this.CLSBDH = CLSBDH;
        }

        public String getFDJH() {
            return FDJH;
        }

        public void setFDJH(String FDJH) {
            this.FDJH = FDJH;
        }

        public String getZCRQ() {
            return ZCRQ;
        }

        public void setZCRQ(String ZCRQ) {
            this.ZCRQ = ZCRQ;
        }

        public String getFZRQ() {
            return FZRQ;
        }

        public void setFZRQ(String FZRQ) {
            this.FZRQ = FZRQ;
        }

        public String getFZJG() {
            return FZJG;
        }

        public void setFZJG(String FZJG) {
            this.FZJG = FZJG;
        }

        public String getDABH() {
            return DABH;
        }

        public void setDABH(String DABH) {
            this.DABH = DABH;
        }

        public String getHDZRS() {
            return HDZRS;
        }

        public void setHDZRS(String HDZRS) {
            this.HDZRS = HDZRS;
        }

        public String getZZL() {
            return ZZL;
        }

        public void setZZL(String ZZL) {
            this.ZZL = ZZL;
        }

        public String getZBZL() {
            return ZBZL;
        }

        public void setZBZL(String ZBZL) {
            this.ZBZL = ZBZL;
        }

        public String getHDZZL() {
            return HDZZL;
        }

        public void setHDZZL(String HDZZL) {
            this.HDZZL = HDZZL;
        }

        public String getWKCC() {
            return WKCC;
        }

        public void setWKCC(String WKCC) {
            this.WKCC = WKCC;
        }

        public String getZQYZL() {
            return ZQYZL;
        }

        public void setZQYZL(String ZQYZL) {
            this.ZQYZL = ZQYZL;
        }

        public String getBZ() {
            return BZ;
        }

        public void setBZ(String BZ) {
            this.BZ = BZ;
        }

        public String getYXQZ() {
            return YXQZ;
        }

        public void setYXQZ(String YXQZ) {
            this.YXQZ = YXQZ;
        }
    }
}
