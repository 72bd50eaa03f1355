/*
 * Binds BaseBean's type argument to a PageBean of ReleaseRentBean.ReleaseRent entries.
 */
package com.pelmerel.machine.proj;

public class LeaseBean extends BaseBean<PageBean<ReleaseRentBean.ReleaseRent>> {
}
