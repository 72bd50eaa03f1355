/*
 * Marker contract that adds no methods to BaseView.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface WantView extends BaseView {
}
