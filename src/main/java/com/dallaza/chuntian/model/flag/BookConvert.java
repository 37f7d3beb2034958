/*
 * Package-private contract pairing a network-transfer name with a local-database type name.
 */
package com.dallaza.chuntian.model.flag;

interface BookConvert {

    String getNetName();//网络传输

    String getTypeName();//本地数据库
}
