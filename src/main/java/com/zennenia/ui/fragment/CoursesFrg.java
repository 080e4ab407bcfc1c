/*
 * Lists the available courses in a two-column grid and opens a tapped course's URL in an in-app
 * web view fragment. If course data is cached in preferences it is shown directly. Otherwise a
 * request is sent, and its reply is both shown and cached, so later visits skip the network. A tap
 * reads the course from the item view's tag, and the web view is placed in the home container.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.resModel.ResCourseModel;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.ui.adapter.CourseAdapter;
import com.zennenia.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoursesFrg extends BaseFragment implements View.OnClickListener, Callback {
    private RecyclerView rcvCourseList;
    private LinearLayoutManager linearLayoutManager;
    private List<ResCourseModel.DataBean> list = new ArrayList<>();
    private Rest rest;
    private CourseAdapter courseAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_courses;
    }

    @Override
    public void initializeComponent() {
        rest = new Rest(getActivity(), this);
        rcvCourseList = (RecyclerView) getView().findViewById(R.id.rcvCourseList);
        ((StartActivity) getActivity()).setToolBar(false, true, false, true, getResources().getString(R.string.courses));

        // Cached courses are shown without asking the server again
        if (CustSharePreference.getCourseData() != null) {
            ResCourseModel courseModel = CustSharePreference.getCourseData();
            setRecyclerView(courseModel);
        } else
            rest.getCourseReq(true);

    }

    /**
     * The layout manager and adapter are set only for a non-empty list, so with no data the
     * RecyclerView has no adapter and shows nothing. Each call builds a new adapter from the
     * model's own list.
     */
    private void setRecyclerView(ResCourseModel courseModel) {
        if (courseModel != null) {
            if (courseModel.getData() != null) {
                if (courseModel.getData().size() > 0) {
                    linearLayoutManager = new GridLayoutManager(getActivity(), 2);
                    courseAdapter = new CourseAdapter(getActivity(), courseModel.getData(), this);
                    rcvCourseList.setLayoutManager(linearLayoutManager);
                    rcvCourseList.setAdapter(courseAdapter);
                    courseAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMainView:
                // The item view's tag must hold a DataBean, and items without a URL do nothing
                // when tapped.
                ResCourseModel.DataBean dataBean = (ResCourseModel.DataBean) v.getTag();
                if (dataBean != null) {
                    if (dataBean.getUrl() != null) {
                        WebViewFrg webViewFrg = new WebViewFrg();
                        // The title and URL must be set before the fragment is placed, since
                        // WebViewFrg receives them only through these setters.
                        webViewFrg.setTitle(getResources().getString(R.string.courses));
                        webViewFrg.setData(dataBean.getUrl());
                        ((StartActivity) getActivity()).setFragment(R.id.home_fregment, webViewFrg, true);
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        if (obj instanceof ResCourseModel) {
            ResCourseModel resCourseModel = (ResCourseModel) obj;
            if (resCourseModel != null) {
                setRecyclerView(resCourseModel);
                // The reply is saved after it is displayed, whatever the size of its data list.
                CustSharePreference.setCourseData(resCourseModel);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
