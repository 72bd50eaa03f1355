/*
 * Fixes BaseBean's type argument to a list of Project rows, each a serializable holder of ids, a
 * name and a selection flag.
 */
package com.pelmerel.machine.proj;

import java.io.Serializable;
import java.util.List;

public class ProjectBean extends BaseBean<List<ProjectBean.Project>> {

    public static class Project implements Serializable {

        /**
         * An int, unlike the long companyId beside it, so ids above 2147483647 do not fit.
         */
        private int id;
        private long companyId;
        private String projectName;
        /**
         * Starts false on a new instance and is independent of the other fields.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
