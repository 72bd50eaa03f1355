/*
 * Callbacks delivering a list of User entries and a delete outcome as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.User;

import java.util.List;

public interface PersonManageView extends BaseView {
    void getPersonBack(List<User> users);

    void deleteBack(boolean isSuccess);
}
