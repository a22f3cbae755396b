/*
 * Holds a count and a list of YYZZCard records of string fields with getters and setters. For type
 * 10, HomeController shows num as a badge when it is positive and masks the last card's XYDM. On
 * tap it passes the entire list to DZ_YYZZActivity under the key "bean".
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class YYZZBean extends BaseBean {

    /**
     * Read only for the badge. It is not derived from list, so the two can disagree.
     */
    private int num;

    /**
     * The home row uses the last element, at index size() - 1. With three cards it shows index 2;
     * an empty list gives index -1 and throws.
     */
    private List<YYZZCard> list;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<YYZZCard> getList() {
        return list;
    }

    public void setList(List<YYZZCard> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so instances need an enclosing YYZZBean, as in yyzzBean.new
     * YYZZCard().
     */
    public class YYZZCard implements Serializable {
        /**
         * The home row shows "*" plus this value from index 4 on, so it must be non-null with at
         * least four characters; "ABCD5678" becomes "*5678".
         */
        String XYDM;
        String MC;
        String LX;
        String ZZ;
        String FDDBR;
        String ZCZB;
        String CLRQ;
        String YYQX;
        String JYFW;
        String QR;
        String DJJG;
        String FZRQ;
        String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getXYDM() {
            return XYDM;
        }

        public void setXYDM(String XYDM) {
            this.XYDM = XYDM;
        }

        public String getMC() {
            return MC;
        }

        public void setMC(String MC) {
            this.MC = MC;
        }

        public String getLX() {
            return LX;
        }

        public void setLX(String LX) {
            this.LX = LX;
        }

        public String getZZ() {
            return ZZ;
        }

        public void setZZ(String ZZ) {
            this.ZZ = ZZ;
        }

        public String getFDDBR() {
            return FDDBR;
        }

        public void setFDDBR(String FDDBR) {
            this.FDDBR = FDDBR;
        }

        public String getZCZB() {
            return ZCZB;
        }

        public void setZCZB(String ZCZB) {
            this.ZCZB = ZCZB;
        }

        public String getCLRQ() {
            return CLRQ;
        }

        public void setCLRQ(String CLRQ) {
            this.CLRQ = CLRQ;
        }

        public String getYYQX() {
            return YYQX;
        }

        public void setYYQX(String YYQX) {
            this.YYQX = YYQX;
        }

        public String getJYFW() {
            return JYFW;
        }

        public void setJYFW(String JYFW) {
            this.JYFW = JYFW;
        }

        public String getQR() {
            return QR;
        }

        public void setQR(String QR) {
            this.QR = QR;
        }

        public String getDJJG() {
            return DJJG;
        }

        public void setDJJG(String DJJG) {
            this.DJJG = DJJG;
        }

        public String getFZRQ() {
            return FZRQ;
        }

        public void setFZRQ(String FZRQ) {
            this.FZRQ = FZRQ;
        }
    }
}
