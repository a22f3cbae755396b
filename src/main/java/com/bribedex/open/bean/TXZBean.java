/*
 * Holds a count and a list of TXZCard entries on top of BaseBean, and HomeBean.Result uses this
 * type for two separate slots. Each card is twelve string fields with getter and setter pairs and
 * no other logic.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TXZBean extends BaseBean {
    /**
     * Defaults to 0 and is changed only by setNum, so it need not match the size of list.
     */
    private int num;
    /**
     * Null until setList; the getter returns the same list object that was stored.
     */
    private List<TXZCard> list;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<TXZCard> getList() {
        return list;
    }

    public void setList(List<TXZCard> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each card needs an enclosing TXZBean to be created and keeps a
     * reference to it.
     */
    public class TXZCard implements Serializable {
        /**
         * Unset fields remain null, and the setters take any string, null included.
         */
        String XM;
        String ZJHM;
        String XB;
        String CSRQ;
        String QFJG;
        String QFDD;
        String ZWXM;
        String GJDQ;
        String YWX;
        String YWM;
        /**
         * YXQZ and ZJYXQZ are two separate strings with their own accessors. No code here compares
         * them or copies one into the other.
         */
        String YXQZ;
        String ZJYXQZ;

        public String getYXQZ() {
            return YXQZ;
        }

        public void setYXQZ(String YXQZ) {
            this.YXQZ = YXQZ;
        }

        public String getQFJG() {
            return QFJG;
        }

        public void setQFJG(String QFJG) {
            this.QFJG = QFJG;
        }



        public String getQFDD() {
            return QFDD;
        }

        public void setQFDD(String QFDD) {
            this.QFDD = QFDD;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getZJHM() {
            return ZJHM;
        }

        public void setZJHM(String ZJHM) {
            this.ZJHM = ZJHM;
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



        public String getZWXM() {
            return ZWXM;
        }

        public void setZWXM(String ZWXM) {
            this.ZWXM = ZWXM;
        }

        public String getGJDQ() {
            return GJDQ;
        }

        public void setGJDQ(String GJDQ) {
            this.GJDQ = GJDQ;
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

        public String getZJYXQZ() {
            return ZJYXQZ;
        }

        public void setZJYXQZ(String ZJYXQZ) {
            this.ZJYXQZ = ZJYXQZ;
        }
    }
}
