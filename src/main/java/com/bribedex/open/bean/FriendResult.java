package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The friend list answer (friend/getInfo).
 */
public class FriendResult extends BaseBean {
    private List<Friend> result;

    public List<Friend> getResult() {
        return result;
    }

    /**
     * index is not sent by the server: the list screen sets it to the row a friend was checked
     * on.
     */
    public static class Friend implements Serializable {
        private String reltCardId;
        private String reltname;
        private String imagePath;
        private int index;

        public String getReltCardId() {
            return reltCardId;
        }

        public String getReltname() {
            return reltname;
        }

        public String getImagePath() {
            return imagePath;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
