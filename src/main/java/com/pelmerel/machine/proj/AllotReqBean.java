/*
 * Mutable holder of address, time, project number, remake text, user id and a list of nested
 * AllotBean entries, each naming an administrator id, an equipment id and operator ids. No field
 * is checked; unset numbers are 0 and unset references null.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class AllotReqBean {

    private String address;
    private long allocationTime;
    /**
     * Several entries per request; null until setAllocate runs.
     */
    private List<AllotBean> allocate;
    private int project;
    private String remake;
    private long userId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAllocationTime() {
        return allocationTime;
    }

    public void setAllocationTime(long allocationTime) {
        this.allocationTime = allocationTime;
    }

    public List<AllotBean> getAllocate() {
        return allocate;
    }

    public void setAllocate(List<AllotBean> allocate) {
        this.allocate = allocate;
    }

    public int getProject() {
        return project;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * AllotEditReqBean declares its own nested class with the same fields, and the two types are
     * not interchangeable.
     */
    public static class AllotBean {

        private long administratorsId;
        private long equipmentId;
        /**
         * The setter stores the given list, not a copy, so later changes to that list show
         * through.
         */
        private List<Long> operatorIds;

        public long getAdministratorsId() {
            return administratorsId;
        }

        public void setAdministratorsId(long administratorsId) {
            this.administratorsId = administratorsId;
        }

        public long getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(long equipmentId) {
            this.equipmentId = equipmentId;
        }

        public List<Long> getOperatorIds() {
            return operatorIds;
        }

        public void setOperatorIds(List<Long> operatorIds) {
            this.operatorIds = operatorIds;
        }
    }
}
