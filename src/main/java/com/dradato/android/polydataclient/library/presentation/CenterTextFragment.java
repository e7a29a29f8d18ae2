/*
 * Fragment that shows a single string in the center_text layout: newInstance stores the string in
 * its arguments under "text", and onCreateView reads it back and sets it on the layout's text
 * view.
 */
package com.dradato.android.polydataclient.library.presentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradato.android.resources.AppResources;

public class CenterTextFragment extends Fragment {

    /**
     * The text travels in the arguments rather than a field, so a fragment the system recreates
     * from its arguments still shows it.
     */
    public static CenterTextFragment newInstance(String text) {
        CenterTextFragment centerTextFragment = new CenterTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        centerTextFragment.setArguments(bundle);
        return centerTextFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View layout = inflater.inflate(AppResources.LayoutRes.center_text, container, false);
        String text = getArguments().getString("text");
        TextView textView = (TextView) layout.findViewById(AppResources.IdRes.text);
        textView.setText(text);
        return layout;
    }
}
