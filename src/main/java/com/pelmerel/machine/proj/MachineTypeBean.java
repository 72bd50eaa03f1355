/*
 * Holds a name with its list of sort strings and a selected flag that starts false; the list is
 * stored without copying.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class MachineTypeBean {

    private String name;
    private List<String> sorts;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getSorts() {
        return sorts;
    }

    public void setSorts(List<String> sorts) {
        this.sorts = sorts;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
