/*
 * Holds one int, gold, read through getGold; it is 0 until filled.
 */
package com.garrilix.common.bean;

/**
 * The gold answer (Index/addGoldDouble): the user's gold after the addition.
 */
public class GoldBean {
    private int gold;

    public int getGold() {
        return gold;
    }
}
