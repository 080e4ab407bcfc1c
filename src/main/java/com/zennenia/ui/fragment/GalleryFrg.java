/*
 * Shows gallery albums in a three-column grid and opens an album screen when one is tapped. The
 * adapter starts out with an empty list; initializeComponent requests the albums at once and
 * onResponse swaps the reply's list into the adapter. The toolbar title depends on whether
 * setTitle ran before the view was built.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.resModel.ResGalleryModel;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.ui.adapter.GalleryAdapter;
import com.zennenia.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFrg extends BaseFragment implements View.OnClickListener, Callback {

    private Rest rest;
    private RecyclerView rcvGallary;

    private LinearLayoutManager layoutManager;
    private GalleryAdapter galleryAdapter;
    private List<ResGalleryModel.MessageBean> messageBeansList = new ArrayList<>();
    private String title ;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_gallery;
    }

    @Override
    public void initializeComponent() {
        // setTitle must be called before the fragment is shown; any non-null title selects the
        // Events label, and the text passed in is never displayed itself.
        if(title != null){
            ((StartActivity) getActivity()).setToolBar(false, true, false, true, getResources().getString(R.string.Events));
        }else {
            ((StartActivity) getActivity()).setToolBar(false, true, false, true, getResources().getString(R.string.gallery));
        }
        rest = new Rest(getActivity(), this);
        rcvGallary = (RecyclerView) getView().findViewById(R.id.rcvGallary);

        // A GridLayoutManager is a LinearLayoutManager, so it fits the declared field type.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        rcvGallary.setLayoutManager(layoutManager);
        galleryAdapter = new GalleryAdapter(getActivity(), messageBeansList, this);
        rcvGallary.setAdapter(galleryAdapter);

        loadData();
    }

    private void loadData() {
        rest.getGalleryReq(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMainView:
                // The tapped view's tag is expected to hold its album bean; a null tag ignores the
                // tap, and the album screen gets the bean through setData before it is shown.
                ResGalleryModel.MessageBean messageBean = (ResGalleryModel.MessageBean) v.getTag();
                if (messageBean != null) {
                    AlbumViewFrag albumViewFrag = new AlbumViewFrag();
                    albumViewFrag.setData(messageBean);
                    ((StartActivity) getActivity()).setFragment(R.id.home_fregment, albumViewFrag, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();

        Object obj = response.body();
        if (obj instanceof ResGalleryModel) {
            ResGalleryModel resGalleryModel = (ResGalleryModel) obj;
            // A null or empty reply leaves the grid as it was; otherwise the adapter's itemList is
            // pointed at the reply's own list and the grid is redrawn.
            if (resGalleryModel != null && resGalleryModel.getMessage() != null && resGalleryModel.getMessage().size() > 0) {
                if (messageBeansList != null && messageBeansList.size() > 0) {
                    messageBeansList.clear();
                }
                if (galleryAdapter != null) {
                    galleryAdapter.itemList = resGalleryModel.getMessage();
                    galleryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure the grid keeps whatever it showed before.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }

    public void setTitle(String title){
        this.title = title;
    }
}
