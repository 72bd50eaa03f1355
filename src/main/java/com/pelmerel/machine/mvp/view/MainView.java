/*
 * Single callback delivering a VersionBean.Version object.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.VersionBean;

public interface MainView extends BaseView {
    void versionBack(VersionBean.Version version);
}
