/*
 * Loads all users through DbQuery and, once they arrive, writes the count and appends one inflated
 * row per user to the layout, numbering rows by their position in g_usersList.
 */
package com.brivovel.assesment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivovel.assesment.Models.ProfileModel;

/**
 * Leaderboard tab: the users ranked by total score, highest first.
 */
public class Leaderboard extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        TextView total_users = view.findViewById(R.id.total_users);
        LinearLayout user_view = view.findViewById(R.id.user_view);

        DbQuery.loadUsers(new MyCompleteListener() {
            @Override
            public void onSuccess() {
                total_users.setText("Total users: " + DbQuery.g_usersList.size());
                // Ranks come from list position, so users with equal scores still get consecutive
                // ranks, e.g. two at 90 are 1 and 2.
                for (int i = 0; i < DbQuery.g_usersList.size(); i++) {
                    ProfileModel user = DbQuery.g_usersList.get(i);
                    // Inflated without attaching so the row takes the container's layout params
                    // before it is added; its name column shows getName, which loadUsers fills
                    // with the user document's id.
                    View row = inflater.inflate(R.layout.rank_item_layout, user_view, false);
                    ((TextView) row.findViewById(R.id.rank)).setText(String.valueOf(i + 1));
                    ((TextView) row.findViewById(R.id.name)).setText(user.getName());
                    ((TextView) row.findViewById(R.id.score)).setText(String.valueOf(user.getScore()));
                    user_view.addView(row);
                }
            }

            @Override
            public void onFaliure() {
            }
        });
        return view;
    }
}
