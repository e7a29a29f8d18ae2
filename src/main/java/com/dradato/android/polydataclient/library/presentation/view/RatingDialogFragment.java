/*
 * Dialog that shows how many votes each star rating from one to five received and lets the user
 * submit a rating. Counts come from the "stats" map of the first poly in the "votes" argument. The
 * button reads the RatingBar and passes a non-zero rating to the host activity when it implements
 * VoteListener, then closes the dialog.
 */
package com.dradato.android.polydataclient.library.presentation.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dradato.android.resources.AppResources;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.polydata.domain.BasicPolyList;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Dialog for displaying vote stats and rating poly
 */
public class RatingDialogFragment extends DialogFragment {

    /**
     * Index i holds the text view for a rating of i + 1.
     */
    protected int[] starViewIds = new int[]{
            AppResources.IdRes.star1Txt,
            AppResources.IdRes.star2Txt,
            AppResources.IdRes.star3Txt,
            AppResources.IdRes.star4Txt,
            AppResources.IdRes.star5Txt
    };

    protected BasicPolyList getVotes() {
        // Returns null when no votes argument was set, and then every count stays at 0.
        return (BasicPolyList) getArguments().getSerializable("votes");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(AppResources.LayoutRes.rate_dialog, container, false);

        // Every count starts at 0, so ratings missing from the stats still show a value.
        for (int id : starViewIds) {
            TextView textView = (TextView) rootView.findViewById(id);
            textView.setText("0");
        }

        BasicPolyList votesList = getVotes();

        if (votesList != null) {
            // Only the first poly is read, so the list must hold at least one element with a
            // "stats" map.
            BasicPoly statsPoly = votesList.get(0);
            HashMap stats = (HashMap) statsPoly.fetch("stats");
            Set<Map.Entry> entries = stats.entrySet();

            for (Map.Entry entry : entries) {
                String ratingScoreKey = (String) entry.getKey();

                // Keys are rating numbers as strings: "3" gives position 2 and fills star3Txt;
                // keys outside 1 to 5 are ignored, and a non-numeric key throws
                // NumberFormatException.
                int position = Integer.parseInt(ratingScoreKey) - 1;
                if (position >= 0 && position < starViewIds.length) {
                    TextView textView = (TextView) rootView.findViewById(starViewIds[position]);
                    textView.setText("" + entry.getValue());
                }
            }
        }

        Button button = (Button) rootView.findViewById(AppResources.IdRes.rank_dialog_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is truncated to an int, so 3.5 becomes 3.
                int rating = (int) ((RatingBar) rootView.findViewById(AppResources.IdRes.ratingBar1)).getRating();
                // No selection only shows a toast and closes the dialog without voting.
                if (rating == 0) {
                    Toast.makeText(getActivity(), "Rating not selected", Toast.LENGTH_SHORT).show();
                    RatingDialogFragment.this.dismiss();
                } else {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof VoteListener) {
                        VoteListener voteListener = (VoteListener) activity;
                        voteListener.vote(rating);
                    }

                    RatingDialogFragment.this.dismiss();
                }
            }
        });


        return rootView;
    }
}
