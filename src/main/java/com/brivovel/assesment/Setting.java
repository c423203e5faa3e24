/*
 * Inflates the settings layout and wires two buttons, each starting its activity with a plain
 * intent that carries no extras.
 */
package com.brivovel.assesment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Setting tab: opens the bookmarked questions and the admin's data entry.
 */
public class Setting extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // The fragment keeps no state of its own; each tap just starts the next screen.
        view.findViewById(R.id.saved_questions).setOnClickListener(v -> startActivity(new Intent(getActivity(), BookMarksActivity.class)));
        view.findViewById(R.id.data_entry).setOnClickListener(v -> startActivity(new Intent(getActivity(), DataEnterActivity.class)));
        return view;
    }
}
