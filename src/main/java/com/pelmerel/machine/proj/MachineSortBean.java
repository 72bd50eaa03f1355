/*
 * Binds BaseBean's type argument to a list of MachineSort entries, each with an int id, a long
 * company id, a name and a selected flag.
 */
package com.pelmerel.machine.proj;

import java.io.Serializable;
import java.util.List;

public class MachineSortBean extends BaseBean<List<MachineSortBean.MachineSort>> {

    /**
     * Serializable and static, so it is written without an outer bean; MachineDetail uses it as
     * its type field.
     */
    public static class MachineSort implements Serializable {

        private int id;
        private long companyId;
        private String name;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
