// Stand-in for the view class of an outside staggered grid library (com.staggered.grid.view),
// which can't be had. It is a plain AdapterView: callers only cast an item's parent to it and call
// performItemClick.
package com.staggered.grid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Minimal AdapterView holding an adapter; it lays out nothing itself.
 */
public class StaggeredGridView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;

    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
