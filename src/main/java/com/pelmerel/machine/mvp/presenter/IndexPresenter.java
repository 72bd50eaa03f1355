/*
 * Presenter for the IndexView with no behaviour of its own beyond what BasePresenter provides.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.IndexView;

public class IndexPresenter extends BasePresenter<IndexView> {

}
