/*
 * Holds a count and a list of HZCard entries on top of BaseBean, and each card is eleven string
 * fields with plain accessors. The count and the list are separate fields. No method here computes
 * one from the other or checks them against each other.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HZBean extends BaseBean {
    /**
     * Defaults to 0 and is changed only by setNum. It is not updated when the list changes, so it
     * can differ from list.size().
     */
    private int num;
    /**
     * Null until setList runs. The getter returns the stored list itself, so changes made through
     * it show up in this bean.
     */
    private List<HZCard> list;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<HZCard> getList() {
        return list;
    }

    public void setList(List<HZCard> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so constructing one needs an enclosing HZBean, and each card holds
     * a reference to it.
     */
    public class HZCard implements Serializable {
        /**
         * Unset fields stay null, and the setters store values as given.
         */
        String XM;
        String CSDD;
        String CSRQ;
        String YWX;
        String YWM;
        String HZHM;
        String XB;
        String GJ;
        String QFDD;
        String QFRQ;
        String YXQZ;

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getCSDD() {
            return CSDD;
        }

        public void setCSDD(String CSDD) {
            this.CSDD = CSDD;
        }

        public String getCSRQ() {
            return CSRQ;
        }

        public void setCSRQ(String CSRQ) {
            this.CSRQ = CSRQ;
        }

        public String getYWX() {
            return YWX;
        }

        public void setYWX(String YWX) {
            this.YWX = YWX;
        }

        public String getYWM() {
            return YWM;
        }

        public void setYWM(String YWM) {
            this.YWM = YWM;
        }

        public String getHZHM() {
            return HZHM;
        }

        public void setHZHM(String HZHM) {
            this.HZHM = HZHM;
        }

        public String getXB() {
            return XB;
        }

        public void setXB(String XB) {
            this.XB = XB;
        }

        public String getGJ() {
            return GJ;
        }

        public void setGJ(String GJ) {
            this.GJ = GJ;
        }

        public String getQFDD() {
            return QFDD;
        }

        public void setQFDD(String QFDD) {
            this.QFDD = QFDD;
        }

        public String getQFRQ() {
            return QFRQ;
        }

        public void setQFRQ(String QFRQ) {
            this.QFRQ = QFRQ;
        }

        public String getYXQZ() {
            return YXQZ;
        }

        public void setYXQZ(String YXQZ) {
            this.YXQZ = YXQZ;
        }
    }
}
