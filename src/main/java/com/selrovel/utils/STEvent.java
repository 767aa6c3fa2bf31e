/*
 * Stateless class whose getInstance builds a new object on every call.
 */
package com.selrovel.utils;

public class STEvent {

    private STEvent(){}
    public static STEvent getInstance(){
        return new STEvent();
    }
}
