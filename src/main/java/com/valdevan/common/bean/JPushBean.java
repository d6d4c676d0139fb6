/*
 * Holds one pushed message about a consultation as mutable fields, each with a getter and setter
 * and no logic. messageType is the only int field. Every other field is a string, including the
 * times, the follow-up count and the score, so the caller must parse them before ordering or
 * summing. Accessors follow the field spellings as they stand, such as getQuetions and
 * getConsulTime. An unset string reads null.
 */
package com.valdevan.common.bean;

/**
 * 咨询消息推送Bean
 */


public class JPushBean {

    /**
     * id and consultId are separate fields set independently; neither is derived from the other.
     */
    private String id;
    /**
     * Reads 0 when unset, which cannot be told apart from a message type sent as 0.
     */
    private int messageType;
    private String processInstanceId;
    /**
     * Kept as one string; this class does no splitting of it.
     */
    private String receiverIds;
    private String basesId;
    private String batchId;
    private String consulTime;
    private String quetions;
    private String consultUserName;
    /**
     * A count held as text: "10" sorts before "9" as a string, so parse it before comparing.
     */
    private String questioncloselyNum;
    private String questionclosely;
    private String questioncloselyTime;
    private String evaluationUserUserName;
    private String evaluationContent;
    private String evaluationTime;
    /**
     * The score is text too, so numeric use needs parsing, and an unset score is null rather than
     * 0.
     */
    private String score;
    private String consultId;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(String receiverIds) {
        this.receiverIds = receiverIds;
    }

    public String getBasesId() {
        return basesId;
    }

    public void setBasesId(String basesId) {
        this.basesId = basesId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getConsulTime() {
        return consulTime;
    }

    public void setConsulTime(String consulTime) {
        this.consulTime = consulTime;
    }


    public String getQuetions() {
        return quetions;
    }

    public void setQuetions(String quetions) {
        this.quetions = quetions;
    }

    public String getConsultUserName() {
        return consultUserName;
    }

    public void setConsultUserName(String consultUserName) {
        this.consultUserName = consultUserName;
    }

    public String getQuestioncloselyNum() {
        return questioncloselyNum;
    }

    public void setQuestioncloselyNum(String questioncloselyNum) {
        this.questioncloselyNum = questioncloselyNum;
    }

    public String getQuestionclosely() {
        return questionclosely;
    }

    public void setQuestionclosely(String questionclosely) {
        this.questionclosely = questionclosely;
    }

    public String getQuestioncloselyTime() {
        return questioncloselyTime;
    }

    public void setQuestioncloselyTime(String questioncloselyTime) {
        this.questioncloselyTime = questioncloselyTime;
    }

    public String getEvaluationUserUserName() {
        return evaluationUserUserName;
    }

    public void setEvaluationUserUserName(String evaluationUserUserName) {
        this.evaluationUserUserName = evaluationUserUserName;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }


    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }
}
