/*
 * Home tab fragment that lists subjects. Each time its view is created, it shows a loading dialog
 * and calls DbQuery.loadsubject. On success it stores the total from DbQuery.get_rt_total_score in
 * DbQuery.check_score and builds an Adapter over the shared DbQuery.g_subjectlist. On failure it
 * shows a toast. newInstance stores two strings as arguments, and onCreate reads them back.
 */
package com.brivovel.assesment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.Adapters.Adapter;

public class Home extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    Adapter adapter;

    public Home() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the argument Bundle under ARG_PARAM1 and ARG_PARAM2. onCreate copies
     * them into mParam1 and mParam2 only when arguments were set.
     */
    public static Home newInstance(String param1, String param2) {
        Home fragment = new Home();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_home, container, false);
        AlertScreen alertScreen =new AlertScreen(getActivity());
        // The dialog is hidden when the load succeeds or fails.
        alertScreen.startLoadingDialog();
        DbQuery.loadsubject(new MyCompleteListener() {
            @Override
            public void onSuccess() {
                // check_score is refreshed on each successful subject load, before the list is
                // built.
                DbQuery.check_score=DbQuery.get_rt_total_score();
                // The recycler is found through the view captured from inflate, not through
                // getView(). This lets the lookup work whenever the callback arrives, even before
                // onCreateView has returned.
                recyclerView = view.findViewById(R.id.subject_recycler);
                linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                adapter = new Adapter(DbQuery.g_subjectlist);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                alertScreen.hideLoadingDialog();
            }

            @Override
            public void onFaliure() {
                alertScreen.hideLoadingDialog();
                Toast.makeText(view.getContext(), "Something went wrong please try later.", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    /**
     * Sets up the list the same way as the success callback. It finds the recycler through
     * getView(), which is null until onCreateView has returned, so it needs an attached view.
     */
    private void initrecyclerview() {

        recyclerView = getView().findViewById(R.id.subject_recycler);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new Adapter(DbQuery.g_subjectlist);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
