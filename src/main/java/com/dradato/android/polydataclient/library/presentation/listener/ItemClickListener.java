/*
 * Callback a host activity implements to receive clicks on grid items.
 */
package com.dradato.android.polydataclient.library.presentation.listener;

import com.dradato.polydata.domain.BasicPoly;

public interface ItemClickListener {
    void onItemClick(int position, BasicPoly poly);
}
