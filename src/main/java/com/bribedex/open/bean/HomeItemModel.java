/*
 * Pairs an int type with a hasCard flag. The constructors differ only in which of the two they
 * set.
 */
package com.bribedex.open.bean;

import java.io.Serializable;

public class HomeItemModel implements Serializable {

    private int type;
    private boolean hasCard;

    public HomeItemModel(int type, boolean hasCard) {
        this.type = type;
        this.hasCard = hasCard;
    }

    /**
     * Leaves hasCard at false. The no-argument constructor also leaves type at 0.
     */
    public HomeItemModel(int type) {
        this.type = type;
    }

    public HomeItemModel() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHasCard() {
        return hasCard;
    }

    public void setHasCard(boolean hasCard) {
        this.hasCard = hasCard;
    }
}
