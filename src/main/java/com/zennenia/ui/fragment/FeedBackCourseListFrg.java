/*
 * Turns the stored student's software field into a list of course names and shows it as a vertical
 * list, with this fragment as the click listener for each row. Entries are split at commas and
 * trimmed, and blank ones are dropped. Tapping a course-name view pushes a TrainingEvalutionFrg
 * into the dashboard's home container and adds it to the back stack. That fragment receives the
 * course name from the tapped view's tag.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.ui.activities.DashboardMainActivity;
import com.zennenia.ui.adapter.CourseListAdapter;
import com.zennenia.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored student's courses (its software, split at commas); a tap opens that course's
 * training evaluation.
 */
public class FeedBackCourseListFrg extends BaseFragment implements View.OnClickListener {

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_feedback_course_list;
    }

    @Override
    public void initializeComponent() {
        List<String> courses = new ArrayList<>();
        // isValidString turns a null field into "". Splitting "" gives one empty entry, which the
        // blank check drops, so the list comes out empty. Example: "AutoCAD, ,Revit" gives
        // ["AutoCAD", "Revit"].
        for (String course : Utils.isValidString(CustSharePreference.getUserData().getSoftware()).split(",")) {
            if (!course.trim().isEmpty()) {
                courses.add(course.trim());
            }
        }
        RecyclerView rcvFeedbackCourse = (RecyclerView) getView().findViewById(R.id.rcvFeedbackCourse);
        rcvFeedbackCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvFeedbackCourse.setAdapter(new CourseListAdapter(getActivity(), courses, this));
    }

    @Override
    public void onClick(View v) {
        // Only taps on the course-name view react. The host must be a DashboardMainActivity for
        // the cast below.
        if (v.getId() == R.id.tvcourseName) {
            TrainingEvalutionFrg trainingEvalutionFrg = new TrainingEvalutionFrg();
            // The tag is cast to String, so a tag of any other type throws here.
            trainingEvalutionFrg.setData((String) v.getTag());
            ((DashboardMainActivity) getActivity()).setFragment(R.id.home_fregment, trainingEvalutionFrg, true);
        }
    }
}
