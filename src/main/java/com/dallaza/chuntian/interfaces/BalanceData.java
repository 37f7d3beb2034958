package com.dallaza.chuntian.interfaces;

/**
 * The user's book-coin balance: data is the number of coins.
 */
public class BalanceData {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
