/*
 * Callbacks delivering Dictionary entries for units and the URL of an uploaded photo.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.Dictionary;

import java.util.List;

public interface RentInBasicView extends BaseView {
    void unitsBack(List<Dictionary> dictionaries);

    void uploadPhotoBack(String photoUrl);
}
