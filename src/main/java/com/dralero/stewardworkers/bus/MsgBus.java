/*
 * Holds one private preset text field and declares no methods.
 */
package com.dralero.stewardworkers.bus;

/**
 主动刷新列表消息
 */
public class MsgBus {
    private String msg="消息详情已经查看，刷新列表页面";

}
