/*
 * Groups several card beans under one Result, plus a backtype string, on top of BaseBean. Result
 * holds eight slots, two of them of type TXZBean. Any slot that is never set stays null, so
 * readers must check each getter's result.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.io.Serializable;

public class HomeBean extends BaseBean {
    /**
     * A plain string with no accepted values defined here; it is null until set.
     */
    private String backtype;
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getBacktype() {
        return backtype;
    }

    public void setBacktype(String backtype) {
        this.backtype = backtype;
    }

    /**
     * Static nested, unlike the card classes in the other beans, so it can be created without a
     * HomeBean instance.
     */
    public static class Result implements Serializable {
        /**
         * HZBean, JZZBean and TXZBean extend BaseBean, while SFZBean and JSZBean only implement
         * Serializable, so these slots do not share one base type.
         */
        private SFZBean sfz;
        private JSZBean jsz;
        private XSZBean xsz;
        private JZZBean jzz;
        private HZBean pthz;
        private TXZBean wlgatxz;
        private TXZBean dljmwltwtxz;
        private YYZZBean yyzz;

        public SFZBean getSfz() {
            return sfz;
        }

        public void setSfz(SFZBean sfz) {
            this.sfz = sfz;
        }

        public JSZBean getJsz() {
            return jsz;
        }

        public void setJsz(JSZBean jsz) {
            this.jsz = jsz;
        }

        public XSZBean getXsz() {
            return xsz;
        }

        public void setXsz(XSZBean xsz) {
            this.xsz = xsz;
        }

        public JZZBean getJzz() {
            return jzz;
        }

        public void setJzz(JZZBean jzz) {
            this.jzz = jzz;
        }

        public HZBean getPthz() {
            return pthz;
        }

        public void setPthz(HZBean pthz) {
            this.pthz = pthz;
        }

        public TXZBean getWlgatxz() {
            return wlgatxz;
        }

        public void setWlgatxz(TXZBean wlgatxz) {
            this.wlgatxz = wlgatxz;
        }

        public TXZBean getDljmwltwtxz() {
            return dljmwltwtxz;
        }

        public void setDljmwltwtxz(TXZBean dljmwltwtxz) {
            this.dljmwltwtxz = dljmwltwtxz;
        }

        public YYZZBean getYyzz() {
            return yyzz;
        }

        public void setYyzz(YYZZBean yyzz) {
            this.yyzz = yyzz;
        }
    }
}
