package com.pelmerel.machine.proj;

public class TransportBean extends BaseBean<PageBean<ReleaseTransportBean.ReleaseTransport>> {
}
