/*
 * Callbacks for project data: save and delete outcomes as booleans, and the loaded list of
 * ProjectBean.Project entries.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ProjectBean;

import java.util.List;

public interface ProjectView extends BaseView {

    void saveProjectBack(boolean isSuccess);

    void projectsBack(List<ProjectBean.Project> projects);

    void deleteProjectBack(boolean isSuccess);

}
