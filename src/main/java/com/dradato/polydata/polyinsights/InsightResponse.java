package com.dradato.polydata.polyinsights;

import com.dradato.polydata.AbstractResponse;
import com.dradato.polydata.domain.BasicPolyList;

/**
 * Answer of an insight query: one poly per entry, each with its "_id" and the figures asked for.
 */
public class InsightResponse extends AbstractResponse {

    private BasicPolyList data;

    public BasicPolyList getData() {
        return data;
    }

    public void setData(BasicPolyList data) {
        this.data = data;
    }
}
