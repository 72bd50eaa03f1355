package com.pelmerel.machine.mvp.base;

/**
 * desc: MVP 的 View 基础接口
 */
public interface BaseView {
}
