/*
 * Carries one byte-array message; getInstance returns a new wrapper on each call.
 */
package com.selrovel.utils;

public class MessageEvent {
    public final byte[] message;

    public static MessageEvent getInstance(byte[] msg) {
        return new MessageEvent(msg);
    }

    private MessageEvent(byte[] message) {
        this.message = message;
    }
}
