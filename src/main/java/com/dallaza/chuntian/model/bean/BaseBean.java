/*
 * Base response type carrying the public ok flag that subclasses inherit.
 */
package com.dallaza.chuntian.model.bean;

public class BaseBean {

    /**
     * ok : true
     */

    public boolean ok;
}
