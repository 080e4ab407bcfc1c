/*
 * Home menu screen: each tile opens another screen by asking StartActivity to put a new fragment
 * into the home_fregment container. The events tile reuses the gallery fragment with an Events
 * title. The centres and online-training tiles use WebViewFrg with their own title and page. The
 * fragment keeps no state beyond its view references and sets the home toolbar when it is
 * initialized.
 */
package com.zennenia.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.ui.activities.StartActivity;

public class StartFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The nine menu tiles looked up in initializeComponent.
     */
    private LinearLayout llOffer, llCourses, llVacancies, llEvents, llOurCentres, llOnlineTraining, llRegistration, llGallery, llApplyForFranchies;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_start;
    }

    @Override
    public void initializeComponent() {

        llApplyForFranchies = (LinearLayout) getView().findViewById(R.id.llApplyForFranchies);
        llGallery = (LinearLayout) getView().findViewById(R.id.llGallery);
        llOffer = (LinearLayout) getView().findViewById(R.id.llOffer);
        llEvents = (LinearLayout) getView().findViewById(R.id.llEvents);
        llOurCentres = (LinearLayout) getView().findViewById(R.id.llOurCentres);
        llOnlineTraining = (LinearLayout) getView().findViewById(R.id.llOnlineTraining);
        llRegistration = (LinearLayout) getView().findViewById(R.id.llRegistration);
        llCourses = (LinearLayout) getView().findViewById(R.id.llCourses);
        llVacancies = (LinearLayout) getView().findViewById(R.id.llVacancies);

        // All nine tiles share this listener, and onClick tells them apart by view id.
        llOffer.setOnClickListener(this);
        llCourses.setOnClickListener(this);
        llVacancies.setOnClickListener(this);
        llEvents.setOnClickListener(this);
        llOurCentres.setOnClickListener(this);
        llOnlineTraining.setOnClickListener(this);
        llRegistration.setOnClickListener(this);
        llGallery.setOnClickListener(this);
        llApplyForFranchies.setOnClickListener(this);

        ((StartActivity) getActivity()).setToolBar(false, false, true, false, "");


    }

    @Override
    public void onClick(View v) {
        // Each case creates a fresh fragment and hands it to the same container with the same
        // third argument, so the screens differ only in the fragment and its settings.
        switch (v.getId()) {
            case R.id.llOffer:
                ((StartActivity) getActivity()).setFragment(R.id.home_fregment, new OfferFrg(), true);
                break;

            case R.id.llCourses:
                ((StartActivity) getActivity()).setFragment(R.id.home_fregment, new CoursesFrg(), true);
                break;

            case R.id.llVacancies:
                ((StartActivity) getActivity()).setFragment(R.id.home_fregment, new VacancyFrg(), true);
                break;

            case R.id.llEvents:
                // The events screen is a gallery fragment with a title set. The plain gallery tile
                // below sets no title.
                GalleryFrg galleryFrgForEvent = new GalleryFrg();
                galleryFrgForEvent.setTitle(getResources().getString(R.string.Events));
                ((StartActivity) getActivity()).setFragment(R.id.home_fregment, galleryFrgForEvent, true);
                break;

            // Our centres and online training both open WebViewFrg, each with its own title and
            // page address.
            case R.id.llOurCentres:
                WebViewFrg webViewFrg = new WebViewFrg();
                webViewFrg.setTitle(getResources().getString(R.string.Our_centres));
                webViewFrg.setData("https://training-portal.example/network.php");
                ((StartActivity) getActivity()).setFragment(R.id.home_fregment, webViewFrg, true);
                break;

            case R.id.llOnlineTraining:
                WebViewFrg webViewFrgForOnlineTraining = new WebViewFrg();
                webViewFrgForOnlineTraining.setTitle(getResources().getString(R.string.Online_training));
                webViewFrgForOnlineTraining.setData("https://training-portal.example/online-training/");
                ((StartActivity) getActivity()).setFragment(R.id.home_fregment, webViewFrgForOnlineTraining, true);
                break;

            case R.id.llRegistration:
                ((StartActivity) getActivity()).setFragment(R.id.home_fregment, new RegistrationFrg(), true);
                break;

            case R.id.llGallery:
                ((StartActivity) getActivity()).setFragment(R.id.home_fregment, new GalleryFrg(), true);
                break;

            case R.id.llApplyForFranchies:
                ((StartActivity) getActivity()).setFragment(R.id.home_fregment, new FranchiesFrg(), true);
                break;
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
