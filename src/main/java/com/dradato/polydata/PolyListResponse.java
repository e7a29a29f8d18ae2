package com.dradato.polydata;

import com.dradato.polydata.domain.BasicPolyList;

/**
 * Answer of a poly list query: a page, random polys or polys by id.
 */
public class PolyListResponse extends AbstractResponse {

    private BasicPolyList data;

    public BasicPolyList getData() {
        return data;
    }

    public void setData(BasicPolyList data) {
        this.data = data;
    }
}
