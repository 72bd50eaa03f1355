/*
 * Presenter bound to TabView that adds nothing to BasePresenter.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.TabView;

public class TabPresenter extends BasePresenter<TabView> {

}
