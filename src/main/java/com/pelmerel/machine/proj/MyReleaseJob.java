/*
 * Binds BaseBean's type argument to a PageBean of ReleaseJobBean.ReleaseJob, the same as JobBean.
 */
package com.pelmerel.machine.proj;

public class MyReleaseJob extends BaseBean<PageBean<ReleaseJobBean.ReleaseJob>> {
}
