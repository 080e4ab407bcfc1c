package com.zennenia.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.ui.adapter.QuizAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of question numbers, with the click listener passed to the adapter.
 */
public class QuizFrg extends BaseFragment implements View.OnClickListener {

    private RecyclerView rcvQueNoList;

    private LinearLayoutManager linearLayoutManager;
    private QuizAdapter quizAdapter;

    private List<String> queList = new ArrayList<>();

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_quiz;
    }

    @Override
    public void initializeComponent() {

        rcvQueNoList = (RecyclerView) getView().findViewById(R.id.rcvQueNoList);

        // Stores the numbers as strings, "1" through "30". queList is cleared first, so a view made
        // again on the same instance, as on a return from the back stack, still lists 30.
        queList.clear();
        for (int i = 0; i < 30; i++) {
            queList.add("" + (i + 1));
        }

        quizAdapter = new QuizAdapter(getActivity(), queList, this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvQueNoList.setLayoutManager(linearLayoutManager);
        rcvQueNoList.setAdapter(quizAdapter);
        quizAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }
}
