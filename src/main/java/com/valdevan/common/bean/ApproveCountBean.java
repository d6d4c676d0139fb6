/*
 * Holds two integer counters, for to-do tasks and tasks waiting for submission, with plain
 * accessors; both read 0 until set.
 */
package com.valdevan.common.bean;

public class ApproveCountBean {

    private int todoTaskNum;
    private int waitSubmitTaskNum;

    public int getTodoTaskNum() {
        return todoTaskNum;
    }

    public void setTodoTaskNum(int todoTaskNum) {
        this.todoTaskNum = todoTaskNum;
    }

    public int getWaitSubmitTaskNum() {
        return waitSubmitTaskNum;
    }

    public void setWaitSubmitTaskNum(int waitSubmitTaskNum) {
        this.waitSubmitTaskNum = waitSubmitTaskNum;
    }
}
