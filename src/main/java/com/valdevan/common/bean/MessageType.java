package com.valdevan.common.bean;

/**
 * 消息类型
 * 0-预警消息、 1- 任务消息、2-调度消息、3-种植方案、5-专家咨询消息、6-专家回复消息、7-基地考核消息、8专家归属考核消息
 *  9	专家问题中办消息
 * 10	OA申请消息
 * 11	OA审批消息
 * 12	OA驳回消息
 * 13	OA物资配送
 * 14	OA配送完成
 */
public interface MessageType {

    /*预警消息*/
    public static final  int WARNING_MESSAGE = 0;
    /*任务消息*/
    public static final  int TASK_MESSAGE = 1;
    /*调度消息*/
    public static final  int SCHEDULING_MESSAGE = 2;
    /*种植方案*/
    public static final  int PLANTING_SCHEME_MESSAGE = 3;
    /*专家咨询消息*/
    public static final  int EXPERT_CONSULT_MESSAGE = 5;
    /*专家回复消息*/
    public static final  int EXPERT_ANSWER_MESSAGE = 6;
    /*基地考核消息*/
    public static final  int BASES_EVALUATION_MESSAGE = 7;
    /*专家归属考核消息*/
    public static final  int EXPERT_EVALUATION_MESSAGE = 8;
    /*专家问题中办消息*/
    public static final  int EXPERT_QUESTION_CLOSELY_MESSAGE = 9;
    /*OA申请消息*/
    public static final  int OA_PPLYFOR_MESSAGE = 10;
    /*OA审批消息*/
    public static final  int OA_APPROVE_MESSAGE = 11;
    /*OA驳回消息*/
    public static final  int OA_REJECT_MESSAGE = 12;
    /*OA物资配送*/
    public static final  int OA_DELIVERY_MESSAGE = 13;
    /*OA配送完成*/
    public static final  int OA_COMPLETE_DELIVERY_MESSAGE = 14;

}
