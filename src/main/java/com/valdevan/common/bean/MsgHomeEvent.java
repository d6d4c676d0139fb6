/*
 * Empty class with no fields or methods; an instance carries meaning only through its type.
 */
package com.valdevan.common.bean;

public class MsgHomeEvent {
}
