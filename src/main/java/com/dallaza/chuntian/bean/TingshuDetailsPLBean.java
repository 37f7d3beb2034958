package com.dallaza.chuntian.bean;

/**
 * tsdetailspinglun: the first comments of an audiobook and their total, in the shape of the book details' comments.
 */
public class TingshuDetailsPLBean extends XiangQingPingLunBean {
}
