/*
 * Callbacks delivering the logged-in User and whether requesting a code succeeded.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.User;

public interface LoginView extends BaseView {
    void loginBack(User user);

    void getCodeBack(boolean isSuccess);
}
