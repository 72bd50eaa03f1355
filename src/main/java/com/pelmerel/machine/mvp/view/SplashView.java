/*
 * Screen contract extending BaseView, with one callback that receives a User object.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.User;

public interface SplashView extends BaseView {
     void tokenLoginBack(User user);
}
