package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

/**
 * Declares nothing beyond BaseView, so implementers need only BaseView's members.
 */
public interface TabView extends BaseView {
}
