/*
 * Mutable holder for poly query parameters: an optional tag filter, a random order flag, a start
 * key, and paging settings that start at page 0.
 */
package com.dradato.polydata;

/**
 * Poly query parameters
 */
public class PolyQuery {

    /**
     * Serves as the initial itemPerPage, so a query whose page size is never set holds 30 items
     * per page.
     */
    public static final Long DEFAULT_ITEM_PER_PAGE = 30L;

    /**
     * Tag filter
     */
    private String tag;

    /**
     * Random order flag
     */
    private Boolean randomOrder;

    /**
     * Page number
     */
    private Long page = 0L;

    private String startKey;

    /**
     * Number of items per page
     */
    private Long itemPerPage = DEFAULT_ITEM_PER_PAGE;

    public Long getItemPerPage() {
        return itemPerPage;
    }

    public Long getPage() {
        return page;
    }

    /**
     * Null until set, since the flag has no default.
     */
    public Boolean getRandomOrder() {
        return randomOrder;
    }

    public String getStartKey() {
        return startKey;
    }

    public String getTag() {
        return tag;
    }

    public void setItemPerPage(Long itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public void setPage(Long page) {
        this.page = page;
    }

    public void setRandomOrder(Boolean randomOrder) {
        this.randomOrder = randomOrder;
    }

    public void setStartKey(String startKey) {
        this.startKey = startKey;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Only tag, page and itemPerPage appear here; randomOrder and startKey are left out.
        return "PolyQuery{" +
                "tag='" + tag + '\'' +
                ", page=" + page +
                ", itemPerPage=" + itemPerPage +
                '}';
    }
}
