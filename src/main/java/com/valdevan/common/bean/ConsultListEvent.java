package com.valdevan.common.bean;

/**
 * 刷新咨询列表页面
 */

public class ConsultListEvent {

}
