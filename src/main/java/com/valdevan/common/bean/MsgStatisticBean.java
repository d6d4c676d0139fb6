/*
 * Carries message counts for one user: the overall total and unread numbers, the user type, and
 * two MsgStatisticItem entries that each hold the counts for one message category. Only accessors
 * are present, so values are stored exactly as given and nothing here checks that unread counts
 * stay within totals.
 */
package com.valdevan.common.bean;

/**
 * 消息统计
 */
public class MsgStatisticBean {
    private int msgTotals;//消息总数
    private int unreadMsgs;//未读消息数
    private int userType;//1-基地操作员 2-专家
    private MsgStatisticItem expertConsultMsgs;//专家咨询消息_元素结构
    private MsgStatisticItem expertEvaluationMsgs;//专家归属考核信息_元素结构

    public void setUserType(int userType){
        this.userType = userType;
    }
    public int getUserType(){
        return this.userType;
    }
    public void setUnreadMsgs(int unreadMsgs){
        this.unreadMsgs = unreadMsgs;
    }
    public int getUnreadMsgs(){
        return this.unreadMsgs;
    }
    public void setMsgTotals(int msgTotals){
        this.msgTotals = msgTotals;
    }
    public int getMsgTotals(){
        return this.msgTotals;
    }
    public void setExpertConsultMsgs(MsgStatisticItem expertConsultMsgs){
        this.expertConsultMsgs = expertConsultMsgs;
    }
    public MsgStatisticItem getExpertConsultMsgs(){
        return this.expertConsultMsgs;
    }
    public void setExpertEvaluationMsgs(MsgStatisticItem expertEvaluationMsgs){
        this.expertEvaluationMsgs = expertEvaluationMsgs;
    }
    public MsgStatisticItem getExpertEvaluationMsgs(){
        return this.expertEvaluationMsgs;
    }

    /**
     * Being a non-static inner class, a MsgStatisticItem created with new needs an enclosing
     * MsgStatisticBean instance, written as outer.new MsgStatisticItem(), and each item keeps a
     * reference to that outer object.
     */
    public class MsgStatisticItem{
        private int msgCatalog;//消息类别（5-专家咨询消息6-专家回复消息）
        private int unreadNum;//未读消息数
        private int msgTotal;//消息总数
        public void setMsgCatalog(int msgCatalog){
            this.msgCatalog = msgCatalog;
        }
        public int getMsgCatalog(){
            return this.msgCatalog;
        }
        public void setUnreadNum(int unreadNum){
            this.unreadNum = unreadNum;
        }
        public int getUnreadNum(){
            return this.unreadNum;
        }
        public void setMsgTotal(int msgTotal){
            this.msgTotal = msgTotal;
        }
        public int getMsgTotal(){
            return this.msgTotal;
        }
    }
}
