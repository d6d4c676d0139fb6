/*
 * One message of the message list, read through getters only. msgCatalog stays a raw int, so any
 * code that displays a message compares it against the known category values.
 */
package com.valdevan.common.bean;

/**
 * 消息列表的一条消息, msgCatalog 见 MessageType
 */
public class MsgHomeBean {

    private String id;
    private int msgCatalog;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public int getMsgCatalog() {
        return msgCatalog;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
