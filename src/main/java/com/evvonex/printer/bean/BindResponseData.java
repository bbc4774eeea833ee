/*
 * Server reply whose data holds the bound box id.
 */
package com.evvonex.printer.bean;

/**
 * Wraps the bind reply: code and msg come from ResponseData, and data carries the single boxid
 * value.
 */
public class BindResponseData extends ResponseData {

    /**
     * A non-static inner class, so in plain Java a Data instance needs an enclosing
     * BindResponseData.
     */
    public class Data {
        public String boxid;
    }

    public Data data;

}
