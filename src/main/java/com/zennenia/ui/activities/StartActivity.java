/*
 * Home screen. On creation it labels the login button with the stored user's name or a login text,
 * sends four Rest requests (slider, state, city, course) and puts StartFragment in the
 * home_fregment container. onResponse sorts the replies by the class of their body: slider entries
 * feed the auto-scrolling pager, while state, city and course models are saved in
 * CustSharePreference. The public setToolBar toggles the toolbar elements. Pressing back on
 * StartFragment while a user is stored asks to log out, which clears the preferences and finishes,
 * and onResume refreshes the label.
 */
package com.zennenia.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.zennenia.R;
import com.zennenia.base.BaseSupportActivity;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.resModel.ResCityModel;
import com.zennenia.rest.restModel.resModel.ResCourseModel;
import com.zennenia.rest.restModel.resModel.ResSliderModel;
import com.zennenia.rest.restModel.resModel.ResStateModel;
import com.zennenia.ui.adapter.ViewPagerAdapter;
import com.zennenia.ui.fragment.StartFragment;
import com.zennenia.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartActivity extends BaseSupportActivity implements View.OnClickListener, Callback {

    private ImageView ivToolBack, menu_icon,ivLogo;
    private TextView tvStudentLogin,tvToolTitle;
    private AutoScrollViewPager view_pager;
    private FrameLayout home_fregment;
    private LinearLayout llmenu;
    private Rest rest;
    /**
     * Filled only by slider replies. addAll appends, so a second slider reply would add to the
     * earlier entries rather than replace them.
     */
    private List<String> sliderList=new ArrayList<>();
    @Override
    public int setView() {
        return R.layout.activity_start;
    }

    @Override
    public void findView() {
        // This activity is the callback for all four loadData requests, so each reply lands in
        // onResponse.
        rest=new Rest(StartActivity.this,this);
        ivToolBack = (ImageView) findViewById(R.id.ivToolBack);
        menu_icon = (ImageView) findViewById(R.id.menu_icon);
        tvStudentLogin = (TextView) findViewById(R.id.tvStudentLogin);
        home_fregment = (FrameLayout) findViewById(R.id.home_fregment);
        view_pager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        llmenu = (LinearLayout) findViewById(R.id.llmenu);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);
        tvToolTitle=(TextView)findViewById(R.id.tvToolTitle);
        ivToolBack.setVisibility(View.GONE);
        menu_icon.setVisibility(View.GONE);
        // A non-null getUserData() is the logged-in test here and also in onClick, onBackPressed
        // and onResume.
        if(CustSharePreference.getUserData()!=null){
            tvStudentLogin.setText(Utils.isValidString(CustSharePreference.getUserData().getName()));
        }else{
            tvStudentLogin.setText(getResources().getString(R.string.student_login));
        }


        tvStudentLogin.setOnClickListener(this);
        ivToolBack.setOnClickListener(this);

        loadData();
        setFragment(R.id.home_fregment, new StartFragment(), false);
    }

    /**
     * Only the slider request passes true; the other three pass false. onResponse tells the
     * replies apart by body type, not by which Call produced them.
     */
    private void loadData() {
        rest.sliderRequest(true);
        rest.stateReq(false);
        rest.cityReq(false);
        rest.getCourseReq(false);
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivToolBack:
                onBackPressed();
                break;
            case R.id.tvStudentLogin:
                // A stored user goes straight to the dashboard, and anyone else goes to
                // LoginActivity. Neither path finishes this activity, so back returns here and
                // onResume updates the label.
                if(CustSharePreference.getUserData()!=null){
                    Intent intent=new Intent(StartActivity.this,DashboardMainActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(StartActivity.this,LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Each flag shows or hides one toolbar element. The title is used only when titleFlag is true.
     * For example, setToolBar(false, true, false, true, "Courses") leaves only the back arrow and
     * the title visible.
     */
    public void setToolBar(boolean menuFlag, boolean backFlag, boolean logoFlag, boolean titleFlag,String title ) {
        if (menuFlag) {
            menu_icon.setVisibility(View.VISIBLE);
        } else {
            menu_icon.setVisibility(View.GONE);
        }

        if (backFlag) {
            ivToolBack.setVisibility(View.VISIBLE);
        } else {
            ivToolBack.setVisibility(View.GONE);
        }
        if (logoFlag) {
            ivLogo.setVisibility(View.VISIBLE);
        } else {
            ivLogo.setVisibility(View.GONE);
        }
        if (titleFlag) {
            tvToolTitle.setVisibility(View.VISIBLE);
            tvToolTitle.setText(Utils.isValidString(title));
        } else {
            tvToolTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is read without an isSuccessful check. A null body, or one of none of the four
        // types, matches no branch because instanceof is false for null and is simply ignored.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object object=response.body();
        if(object instanceof  ResSliderModel){
            ResSliderModel resSliderModel=(ResSliderModel)object;
            if(resSliderModel!=null && resSliderModel.getMessage()!=null && resSliderModel.getMessage().size()>0){
                // The pager is built only when the slider message list is non-empty; an empty
                // reply leaves the pager without an adapter.
                sliderList.addAll(resSliderModel.getMessage());
                setImageInSlider(sliderList);
            }
        }else if(object instanceof ResStateModel){
            ResStateModel resStateModel=(ResStateModel)object;
            if(resStateModel!=null){
                // State, city and course models are stored whole whenever they are non-null,
                // without their contents being checked.
                CustSharePreference.setStateData(resStateModel);
            }
        }else if(object instanceof ResCityModel){
            ResCityModel resCityModel=(ResCityModel)object;
            if(resCityModel!=null){
                CustSharePreference.setCityData(resCityModel);
            }
        }else if(object instanceof ResCourseModel){
            ResCourseModel resCourseModel=(ResCourseModel)object;
            if(resCourseModel!=null){
                CustSharePreference.setCourseData(resCourseModel);
            }
        }
    }

    /**
     * A new adapter is created on each call. startAutoScroll(5000) and setInterval(5000) make both
     * the first page change and later ones wait 5000 ms.
     */
    private void setImageInSlider(List<String> sliderList) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(StartActivity.this, getSupportFragmentManager(), sliderList);
        view_pager.setAdapter(adapter);
        view_pager.startAutoScroll(5000);
        view_pager.setInterval(5000);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }

    /**
     * Confirmation dialog that uses the Material alert theme on Lollipop and later. "Yes" clears
     * all preferences through clearPrefsdata and finishes this activity; "No" does nothing.
     */
    private void logout(){
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setTitle("Logout !")
                .setMessage("Confirm Logout")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CustSharePreference.clearPrefsdata();
                        StartActivity.this.finish();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
    /**
     * With an empty back stack, pressing back on StartFragment while a user is stored asks to log
     * out instead of leaving, and in every other case the default back applies. When the back
     * stack has entries, one entry is popped per press.
     */
    @Override
    public void onBackPressed() {
        int countValue = this.getFragmentManager().getBackStackEntryCount();
        if (countValue == 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_fregment);
            if (fragment != null && fragment instanceof StartFragment && CustSharePreference.getUserData()!=null) {
                logout();
            } else {
                super.onBackPressed();
            }
        } else {
            getFragmentManager().popBackStack();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check guards the label. Refreshing on every resume lets changes to the stored
        // user data since the last visit show up, such as a name appearing after login.
        if(tvStudentLogin!=null){
            if(CustSharePreference.getUserData()!=null){
                tvStudentLogin.setText(Utils.isValidString(CustSharePreference.getUserData().getName()));
            }else{
                tvStudentLogin.setText(getResources().getString(R.string.student_login));
            }
        }
    }
}
