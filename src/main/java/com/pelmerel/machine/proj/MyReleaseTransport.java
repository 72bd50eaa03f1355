/*
 * Fixes BaseBean's type argument to one page of ReleaseTransport rows, adding no members.
 */
package com.pelmerel.machine.proj;

public class MyReleaseTransport extends BaseBean<PageBean<ReleaseTransportBean.ReleaseTransport>> {
}
