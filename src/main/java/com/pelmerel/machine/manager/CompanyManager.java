/*
 * Eagerly created process-wide holder of one Company; getCompany returns null until setCompany
 * runs, and every caller sees the last value set.
 */
package com.pelmerel.machine.manager;

import com.pelmerel.machine.proj.Company;

/**
 * desc: 当前选中的公司
 */
public class CompanyManager {

    private static final CompanyManager INSTANCE = new CompanyManager();
    private Company company;

    public static CompanyManager getInstance() {
        return INSTANCE;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }
}
