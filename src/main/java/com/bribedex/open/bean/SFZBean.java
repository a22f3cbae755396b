/*
 * Holds a count and a list of SFZCard entries, implementing Serializable directly instead of
 * extending BaseBean. Each card stores string fields, among them separate year, month and day,
 * plus an int sfzCode. Getter and setter pairs store and return the values unchanged.
 */
package com.bribedex.open.bean;

import java.io.Serializable;
import java.util.List;

public class SFZBean implements Serializable {
    /**
     * Starts at 0 and changes only through setNum; it is not derived from list.
     */
    private int num;
    /**
     * Null until setList; getList returns the stored list itself.
     */
    private List<SFZCard> list;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<SFZCard> getList() {
        return list;
    }

    public void setList(List<SFZCard> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so a card can only be created through an enclosing SFZBean and
     * holds a reference to it.
     */
    public class SFZCard implements Serializable {
        /**
         * Stored and returned as an opaque string; nothing here loads or checks it.
         */
        String img;
        String XM;
        String XB;
        String MZ;
        String CSRQ;

        /**
         * year, month and day are three independent strings. No code here splits a date into them
         * or joins them back.
         */
        String year;
        String month;
        String day;
        String ZZ;
        String QFJG;
        String GMSFHM;
        String YXQXQSRQ;
        String YXQXJZRQ;
        /**
         * An int that reads as 0 when unset. JSZBean.JSZCard has a field with the same name and
         * type.
         */
        int sfzCode;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getSfzCode() {
            return sfzCode;
        }

        public void setSfzCode(int sfzCode) {
            this.sfzCode = sfzCode;
        }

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


        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getZZ() {
            return ZZ;
        }

        public void setZZ(String ZZ) {
            this.ZZ = ZZ;
        }

        public String getQFJG() {
            return QFJG;
        }

        public void setQFJG(String QFJG) {
            this.QFJG = QFJG;
        }

        public String getGMSFHM() {
            return GMSFHM;
        }

        public void setGMSFHM(String GMSFHM) {
            this.GMSFHM = GMSFHM;
        }

        public String getYXQXQSRQ() {
            return YXQXQSRQ;
        }

        public void setYXQXQSRQ(String YXQXQSRQ) {
            this.YXQXQSRQ = YXQXQSRQ;
        }

        public String getYXQXJZRQ() {
            return YXQXJZRQ;
        }

        public void setYXQXJZRQ(String YXQXJZRQ) {
            this.YXQXJZRQ = YXQXJZRQ;
        }
    }
}
