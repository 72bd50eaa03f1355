/*
 * Binds BaseBean's type argument to a list of the nested Corporation records, each carrying its
 * own id, a company id, a name and a selected flag.
 */
package com.pelmerel.machine.proj;

import java.io.Serializable;
import java.util.List;

public class CorporationBean extends BaseBean<List<CorporationBean.Corporation>> {

    /**
     * Static, so a Corporation holds no reference to an outer CorporationBean and can be
     * serialized on its own.
     */
    public static class Corporation implements Serializable {

        private long id;
        private long companyId;
        private String name;
        private boolean selected;

        public long getId() {
            return id;
        }

        public void setId(long id) {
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
