/*
 * Binds BaseBean's type argument to a PageBean of ReleaseRentBean.ReleaseRent, as LeaseBean does.
 */
package com.pelmerel.machine.proj;

public class MyReleaseRent extends BaseBean<PageBean<ReleaseRentBean.ReleaseRent>> {
}
