package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ProjectBean;

import java.util.List;

public interface ProjectView extends BaseView {

    void saveProjectBack(boolean b);

    void projectsBack(List<ProjectBean.Project> projects);

    void deleteProjectBack(boolean b);

}
