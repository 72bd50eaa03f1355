/*
 * Presenter bound to WorldView that adds nothing to BasePresenter.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.WorldView;

public class WorldPresenter extends BasePresenter<WorldView> {

}
