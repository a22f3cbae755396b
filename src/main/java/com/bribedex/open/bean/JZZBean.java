/*
 * Holds a count and a list of JZZCard entries on top of BaseBean. Each card is eleven string
 * fields with getters and setters and no other logic.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class JZZBean extends BaseBean {
    /**
     * Defaults to 0 and is set only by setNum, independent of how many entries list holds.
     */
    private int num;
    /**
     * Null until setList stores a list. The getter exposes that same list, not a copy.
     */
    private List<JZZCard> list;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<JZZCard> getList() {
        return list;
    }

    public void setList(List<JZZCard> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so creating a card requires an enclosing JZZBean instance, which
     * the card then references.
     */
    public class JZZCard implements Serializable {
        /**
         * Each field starts as null, and the setters accept any value, including null.
         */
        String XM;
        String GMSFZH;
        /**
         * YXQ_Q and YXQ_Z keep the underscore in both the field and the accessor names (getYXQ_Q,
         * getYXQ_Z). The other fields use names without it.
         */
        String YXQ_Q;
        String YXQ_Z;
        String QFJG;
        String HJSZD;
        String XB;
        String MZ;
        String CSRQ;
        String XJZDZ;
        String JZZBH;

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

        public String getXJZDZ() {
            return XJZDZ;
        }

        public void setXJZDZ(String XJZDZ) {
            this.XJZDZ = XJZDZ;
        }

        public String getJZZBH() {
            return JZZBH;
        }

        public void setJZZBH(String JZZBH) {
            this.JZZBH = JZZBH;
        }

        public String getQFJG() {
            return QFJG;
        }

        public void setQFJG(String QFJG) {
            this.QFJG = QFJG;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getGMSFZH() {
            return GMSFZH;
        }

        public void setGMSFZH(String GMSFZH) {
            this.GMSFZH = GMSFZH;
        }



        public String getHJSZD() {
            return HJSZD;
        }

        public void setHJSZD(String HJSZD) {
            this.HJSZD = HJSZD;
        }

        public String getYXQ_Q() {
            return YXQ_Q;
        }

        public void setYXQ_Q(String YXQ_Q) {
            this.YXQ_Q = YXQ_Q;
        }

        public String getYXQ_Z() {
            return YXQ_Z;
        }

        public void setYXQ_Z(String YXQ_Z) {
            this.YXQ_Z = YXQ_Z;
        }
    }
}
