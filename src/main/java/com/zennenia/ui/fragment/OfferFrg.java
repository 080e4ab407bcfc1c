/*
 * Lists offers in a three-column grid and opens a tapped offer's image full size in a dialog. The
 * RecyclerView gets no layout manager or adapter until the first non-empty reply, so it stays
 * blank until then. Each such reply refills offerList and builds a fresh grid manager and adapter
 * around it.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.resModel.ResOfferModel;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.ui.adapter.OfferAdapter;
import com.zennenia.ui.dialog.ImageViewInFullSizeFrag;
import com.zennenia.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferFrg extends BaseFragment implements View.OnClickListener, Callback {

    private Rest rest;
    private LinearLayoutManager linearLayoutManager;
    private OfferAdapter offerAdapter;
    private RecyclerView rcvOfferList;
    private List<ResOfferModel.MessageBean> offerList = new ArrayList<>();

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_offer;
    }

    @Override
    public void initializeComponent() {
        rest = new Rest(getActivity(), this);
        rcvOfferList = (RecyclerView) getView().findViewById(R.id.rcvOfferList);
        ((StartActivity) getActivity()).setToolBar(false, true, false, true, getResources().getString(R.string.Offer));
        // The request goes out on every view creation, so coming back to this screen reloads the
        // offers.
        rest.offerReq(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.offerImage:
                // The bean is read from the tag stored under R.id.offer_tag on the tapped image; a
                // missing bean ignores the tap, and the dialog gets the display image URL and the
                // summary before show.
                ResOfferModel.MessageBean messageBean = (ResOfferModel.MessageBean) v.getTag(R.id.offer_tag);
                if (messageBean != null) {
                    ImageViewInFullSizeFrag imageViewInFullSizeFrag = new ImageViewInFullSizeFrag();
                    imageViewInFullSizeFrag.setUrl(messageBean.getDisplayImage());
                    imageViewInFullSizeFrag.setSummary(messageBean.getSummary());
                    imageViewInFullSizeFrag.show(getFragmentManager(), "ygg");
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
        if (obj instanceof ResOfferModel) {
            ResOfferModel resOfferModel = (ResOfferModel) obj;
            // A null or empty reply keeps the current grid; otherwise offerList is emptied and
            // refilled with the reply's items, so the adapter works on this fragment's own list
            // rather than the reply's.
            if (resOfferModel != null && resOfferModel.getMessage() != null && resOfferModel.getMessage().size() > 0) {
                if (offerList != null && offerList.size() > 0) {
                    offerList.clear();
                } else {
                    offerList = new ArrayList<>();
                }
                offerList.addAll(resOfferModel.getMessage());
                linearLayoutManager = new GridLayoutManager(getActivity(), 3);
                offerAdapter = new OfferAdapter(getActivity(), offerList, this);
                rcvOfferList.setLayoutManager(linearLayoutManager);
                rcvOfferList.setAdapter(offerAdapter);
                offerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Closes the progress dialog on failure, as onResponse does on success, and tells the user.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
