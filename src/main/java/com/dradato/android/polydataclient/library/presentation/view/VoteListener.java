package com.dradato.android.polydataclient.library.presentation.view;

/**
 * Listener used for rating
 */
public interface VoteListener {

    /**
     * Called with the chosen rating. ViewActivity logs it as a "vote" insight.
     */
    void vote(int value);
}
