package com.pelmerel.machine.proj;

public class SellBean extends BaseBean<PageBean<ReleaseSellBean.ReleaseSell>> {
}
