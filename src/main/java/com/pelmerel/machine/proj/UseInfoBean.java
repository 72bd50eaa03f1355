package com.pelmerel.machine.proj;

import java.io.Serializable;
import java.util.List;

public class UseInfoBean extends BaseBean<UseInfoBean.UseInfo> {

    public static class UseInfo implements Serializable {

        private long id;
        private ProjectBean.Project project;
        private User administrators;
        private List<User> operator;
        private String address;
        private long allocationTime;
        private String remake;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public ProjectBean.Project getProject() {
            return project;
        }

        public void setProject(ProjectBean.Project project) {
            this.project = project;
        }

        public User getAdministrators() {
            return administrators;
        }

        public void setAdministrators(User administrators) {
            this.administrators = administrators;
        }

        public List<User> getOperator() {
            return operator;
        }

        public void setOperator(List<User> operator) {
            this.operator = operator;
        }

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

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }
    }
}
