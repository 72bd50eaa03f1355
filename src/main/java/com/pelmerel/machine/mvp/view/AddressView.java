/*
 * Callbacks for address data: save and delete outcomes as booleans, and the loaded list of
 * AddressBean.Address entries.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.AddressBean;

import java.util.List;

public interface AddressView extends BaseView {
    void saveAddressBack(boolean isSuccess);

    void addressesBack(List<AddressBean.Address> addresses);

    void deleteAddressesBack(boolean isSuccess);
}
