package com.pelmerel.machine.utils;

/**
 * desc: EventBus 事件，code 见 EventCode
 */
public class Event<T> {

    private int code;

    public Event(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
