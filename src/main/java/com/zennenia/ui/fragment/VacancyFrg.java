/*
 * Lists the institute's vacancies under a "vacancies" toolbar title. The host must be a
 * StartActivity. The list is given a layout and then the vacancy request goes out with this
 * fragment as the callback, so rcvVacancy is ready by the time a reply arrives. A body of type
 * ResVacancyModel fills the list with a VacancyAdapter over its data. A bad reply shows only the
 * generic toast. A failed request dismisses the progress dialog and shows the connection toast.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.resModel.ResVacancyModel;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.ui.adapter.VacancyAdapter;
import com.zennenia.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The institute's job vacancies, as the portal lists them.
 */
public class VacancyFrg extends BaseFragment implements Callback {
    private RecyclerView rcvVacancy;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_vacancy;
    }

    @Override
    public void initializeComponent() {
        ((StartActivity) getActivity()).setToolBar(false, true, false, true, getResources().getString(R.string.vacancies));
        rcvVacancy = (RecyclerView) getView().findViewById(R.id.rcvVacancy);
        rcvVacancy.setLayoutManager(new LinearLayoutManager(getActivity()));
        new Rest(getActivity(), this).vacancyReq(true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Called for its toast on a bad reply. Its result does not gate the adapter below.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        // A null or unexpected body fails the type check and leaves the list empty.
        if (obj instanceof ResVacancyModel) {
            rcvVacancy.setAdapter(new VacancyAdapter(getActivity(), ((ResVacancyModel) obj).getData()));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Dismissing first keeps the non-cancelable progress dialog from staying on screen.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
