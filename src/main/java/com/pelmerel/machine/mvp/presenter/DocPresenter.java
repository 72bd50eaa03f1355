/*
 * Presenter for the DocView with no behaviour of its own beyond what BasePresenter provides.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.DocView;

public class DocPresenter extends BasePresenter<DocView> {

}
