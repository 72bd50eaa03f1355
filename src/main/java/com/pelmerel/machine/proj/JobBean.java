/*
 * Binds BaseBean's type argument to a PageBean of ReleaseJobBean.ReleaseJob entries.
 */
package com.pelmerel.machine.proj;

public class JobBean extends BaseBean<PageBean<ReleaseJobBean.ReleaseJob>> {
}
