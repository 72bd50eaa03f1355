/*
 * Fixes BaseBean's type argument to one page of ReleaseSell rows, adding no members.
 */
package com.pelmerel.machine.proj;

public class MyReleaseSell extends BaseBean<PageBean<ReleaseSellBean.ReleaseSell>> {
}
