/*
 * Single callback, scrapBack, reporting success or failure as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface ScrapView extends BaseView {
    void scrapBack(boolean isSuccess);
}
