/*
 * Binds BaseBean's type argument to a PageBean of Machine records.
 */
package com.pelmerel.machine.proj;

public class MachineBean extends BaseBean<PageBean<Machine>> {
}
