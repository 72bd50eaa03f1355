/*
 * Single callback delivering a release count as an int.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface ReleaseView extends BaseView {
    void releaseNumBack(int releaseNum);
}
