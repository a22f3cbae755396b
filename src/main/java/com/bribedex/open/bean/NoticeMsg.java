/*
 * Wraps a Result holding total and unRead counts and a list of Notice entries, on top of BaseBean.
 * The Result is reached through getBody and setBody, or directly, since the result field is
 * public. The counts and the list are separate fields, and nothing here derives total or unRead
 * from the list.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.util.List;

public class NoticeMsg extends BaseBean {

    /**
     * The accessors are named getBody and setBody while the field is named result. The field stays
     * null until setBody or a direct write assigns it.
     */
    public Result result;

    public Result getBody() {
        return result;
    }

    public void setBody(Result result) {
        this.result = result;
    }

    /**
     * A non-static inner class, with Notice nested one level deeper. A Notice therefore needs an
     * enclosing Result, which in turn needs a NoticeMsg. Neither class declares Serializable.
     */
    public class Result {
        int total;
        int unRead;
        /**
         * Null until setNotice_info runs; the getter returns that same list.
         */
        List<Notice> notice_info;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getUnRead() {
            return unRead;
        }

        public void setUnRead(int unRead) {
            this.unRead = unRead;
        }

        public List<Notice> getNotice_info() {
            return notice_info;
        }

        public void setNotice_info(List<Notice> notice_info) {
            this.notice_info = notice_info;
        }

        public class Notice {
            String CARD_NUM;
            String CONTENT;
            String ADD_TIME;
            String ID_CARD;
            String REMARK;
            /**
             * ID, STATE and TYPE are ints and read as 0 when never set, while the string fields
             * read as null. No allowed values for STATE or TYPE are defined here.
             */
            int ID;
            int STATE;
            int TYPE;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public int getSTATE() {
                return STATE;
            }

            public void setSTATE(int STATE) {
                this.STATE = STATE;
            }

            public String getADD_TIME() {
                return ADD_TIME;
            }

            public void setADD_TIME(String ADD_TIME) {
                this.ADD_TIME = ADD_TIME;
            }

            public String getID_CARD() {
                return ID_CARD;
            }

            public void setID_CARD(String ID_CARD) {
                this.ID_CARD = ID_CARD;
            }

            public String getCONTENT() {
                return CONTENT;
            }

            public void setCONTENT(String CONTENT) {
                this.CONTENT = CONTENT;
            }

            public int getTYPE() {
                return TYPE;
            }

            public void setTYPE(int TYPE) {
                this.TYPE = TYPE;
            }

            public String getCARD_NUM() {
                return CARD_NUM;
            }

            public void setCARD_NUM(String CARD_NUM) {
                this.CARD_NUM = CARD_NUM;
            }


        }
    }
}
