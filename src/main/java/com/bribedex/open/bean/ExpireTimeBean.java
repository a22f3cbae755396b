package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The cardInfo/expire answer: the vehicle licences (xsz) with their plate (HPHM) and the date
 * they fall due (DQSJ).
 */
public class ExpireTimeBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<XszBean> xsz;

        public List<XszBean> getXsz() {
            return xsz;
        }

        public static class XszBean {
            private String DQSJ;
            private String HPHM;

            public String getDQSJ() {
                return DQSJ;
            }

            public String getHPHM() {
                return HPHM;
            }
        }
    }
}
