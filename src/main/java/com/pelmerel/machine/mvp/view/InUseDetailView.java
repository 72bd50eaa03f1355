/*
 * Single callback delivering a UseInfoBean.UseInfo object to the screen.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.UseInfoBean;

public interface InUseDetailView extends BaseView {
    void useInfoBack(UseInfoBean.UseInfo useInfo);
}
