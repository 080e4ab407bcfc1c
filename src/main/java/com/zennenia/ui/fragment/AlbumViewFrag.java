/*
 * Shows the images of one gallery album in a three-column grid and opens a tapped image in a
 * full-size dialog. The caller passes the album in with setData before the fragment initialises.
 * initializeComponent then calls loadData, which sends the album request only when the album and
 * its gid are both non-null. The reply arrives in onResponse, which replaces the adapter's item
 * list with the server's list and refreshes the grid.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqAlbumModel;
import com.zennenia.rest.restModel.resModel.ResGalleryModel;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.ui.adapter.GalleryAdapter;
import com.zennenia.ui.dialog.ImageViewInFullSizeFrag;
import com.zennenia.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumViewFrag extends BaseFragment implements View.OnClickListener, Callback {
    private Rest rest;
    private RecyclerView rcvAlbum;
    private LinearLayoutManager layoutManager;
    /**
     * This list is handed to the adapter when the adapter is created. It starts empty, so the grid
     * shows nothing until a reply arrives.
     */
    private List<ResGalleryModel.MessageBean> messageBeansList = new ArrayList<>();
    private GalleryAdapter galleryAdapter;
    private ResGalleryModel.MessageBean messageBean;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_our_centre;
    }

    @Override
    public void initializeComponent() {
        rest = new Rest(getActivity(), this);
        rcvAlbum = (RecyclerView) getView().findViewById(R.id.rcvAlbum);
        // GridLayoutManager extends LinearLayoutManager, so the field accepts it; the 3 is the
        // number of columns.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        rcvAlbum.setLayoutManager(layoutManager);
        galleryAdapter = new GalleryAdapter(getActivity(), messageBeansList, this);
        rcvAlbum.setAdapter(galleryAdapter);
        ((StartActivity) getActivity()).setToolBar(false, true, false, true, getResources().getString(R.string.Gallery));
        loadData();
    }

    private void loadData() {
        // With no album, or an album with no gid, no request is sent and the grid stays empty.
        if (messageBean != null) {
            if (messageBean.getGid() != null) {
                ReqAlbumModel reqAlbumModel = new ReqAlbumModel();
                reqAlbumModel.gid = messageBean.getGid();
                rest.showAlbumRequest(reqAlbumModel, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMainView:
                // The clicked view's tag is cast to a MessageBean, so the adapter must store one
                // there. Its getImages value is the URL passed to the dialog.
                ResGalleryModel.MessageBean messageBean = (ResGalleryModel.MessageBean) v.getTag();
                if (messageBean != null) {
                    if (messageBean.getImages() != null) {
                        ImageViewInFullSizeFrag imageViewInFullSizeFrag = new ImageViewInFullSizeFrag();
                        imageViewInFullSizeFrag.setUrl(messageBean.getImages());
                        // No caption is set, so the dialog hides its summary text.
                        imageViewInFullSizeFrag.show(getFragmentManager(),"ygg");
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
    public void onResponse(Call call, retrofit2.Response response) {
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        if (obj instanceof ResGalleryModel) {
            ResGalleryModel resGalleryModel = (ResGalleryModel) obj;
            if (resGalleryModel != null) {
                // A missing or empty message list leaves the current grid as it was.
                if (resGalleryModel.getMessage() != null && resGalleryModel.getMessage().size() > 0) {
                    if (messageBeansList != null && messageBeansList.size() > 0)
                        messageBeansList.clear();
                    if (galleryAdapter != null) {
                        // The adapter's itemList is replaced by the reply's list. The fragment's
                        // own list is only cleared here, so it no longer matches what the adapter
                        // shows.
                        galleryAdapter.itemList = resGalleryModel.getMessage();
                        galleryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }

    public void setData(ResGalleryModel.MessageBean messageBean) {
        this.messageBean = messageBean;
    }
}
