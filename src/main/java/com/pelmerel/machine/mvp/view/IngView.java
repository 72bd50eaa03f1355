/*
 * Single callback delivering the loaded list of Approval items.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.Approval;

import java.util.List;

public interface IngView extends BaseView {
    void approvalListBack(List<Approval> approvals);
}
