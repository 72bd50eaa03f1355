package com.pelmerel.machine.utils;

/**
 * desc: EventBus 事件Code
 */
public class EventCode {

    //刷新机械页面
    public static final int EVENT_MACHINE_REFRESH = 0;
    //刷新租赁页面
    public static final int EVENT_RENT_REFRESH = 1;
    //刷新销售页面
    public static final int EVENT_SELL_REFRESH = 2;
    //刷新运输页面
    public static final int EVENT_TRANSPORT_REFRESH = 3;
    //刷新人工页面
    public static final int EVENT_JOB_REFRESH = 4;
    //刷新公司
    public static final int EVENT_COMPANY_REFRESH = 5;
    //刷新主页
    public static final int EVENT_MAIN_REFRESH = 6;

}
