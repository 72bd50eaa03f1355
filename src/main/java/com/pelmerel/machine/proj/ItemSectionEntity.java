package com.pelmerel.machine.proj;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Entry of a BRVAH section list: a header holds its title String, any other entry holds an Item.
 */
public class ItemSectionEntity implements SectionEntity {

    private boolean header;
    private Object object;

    public ItemSectionEntity(boolean header, Object object) {
        this.header = header;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    public Object getObject() {
        return object;
    }
}
