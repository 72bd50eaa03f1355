/*
 * Presenter bound to WantView that adds nothing to BasePresenter.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.WantView;

public class WantPresenter extends BasePresenter<WantView> {
}
