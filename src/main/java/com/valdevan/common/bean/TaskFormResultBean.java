/*
 * Pairs a report-way flag with the list of task form entries it applies to. Both are stored as
 * given, so the list stays null until setTaskFormBeanList is called and reportWay defaults to 0.
 */
package com.valdevan.common.bean;

import java.util.List;

/**
 * Title : TaskFormResultBean
 *
 */
public class TaskFormResultBean {

    /*
    * 任务上报方式
    * <p/>
    * 0: 老项目的上报方式
    * 1: 新上报方式
    *
    * */
    private int reportWay;
    // 任务表单列表
    private List<TaskFormBean> taskFormBeanList;

    public int getReportWay() {
        return reportWay;
    }

    public void setReportWay(int reportWay) {
        this.reportWay = reportWay;
    }

    public List<TaskFormBean> getTaskFormBeanList() {
        return taskFormBeanList;
    }

    public void setTaskFormBeanList(List<TaskFormBean> taskFormBeanList) {
        this.taskFormBeanList = taskFormBeanList;
    }
}
