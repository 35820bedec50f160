/*
 * Hosts the home screen: a two-column list fed by a presenter, a banner that fades as the list
 * scrolls, a camera-scan button and several dialogs. onCreateView builds the binding, attaches the
 * listeners and creates the presenter, and onViewCreated then sets up the list and starts loading.
 * On each resume, or whenever notifyUpdate is called, a posted runnable pulls the presenter's
 * items and gives one list to the adapter, the decoration and the span lookup. Helper listener
 * classes reach back into its package-visible fields.
 */
package com.syrelia.mytel.home.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.home.R;
import com.syrelia.mytel.base.MytelBaseFragment;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.mytel.home.binding.FragmentHomeBinding;
import com.syrelia.mytel.home.home.adapter.HomeAdapter;
import com.syrelia.mytel.home.home.adapter.HomeItemDecoration;
import com.syrelia.mytel.home.home.adapter.HomeSpanSizeLookup;
import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.home.home.presenter.HomePagePresenter;
import com.syrelia.mytel.home.home.viewholder.BannerViewHolder;
import com.syrelia.mytel.home.home.widget.PopupDialog;
import com.syrelia.mytel.home.home.widget.SignInDialog;
import com.syrelia.mytel.home.mtop.MtopAlicomAppSignResponseData;
import com.syrelia.mytel.widget.LoadingDialog;
import com.bulong.rudeness.RudenessScreenHelper;
import com.taobao.login4android.Login;

import java.util.List;

/**
 * 首页界面
 */

public class HomeFragment extends MytelBaseFragment {

    private static final String TAG = "HomeFragment";
    public static final String PAGE_NAME = "com.syrelia.mytel.home.home.HomeFragment";

    /**
     * Package-visible so that NotifyUpdateRunnable can read the current items from it.
     */
    HomePagePresenter presenter;

    private HomeAdapter adapter;

    private HomeItemDecoration decoration;

    private HomeSpanSizeLookup sizeLookup;

    private Dialog mWaitingDialog;


    /**
     * Package-visible so that HomeScrollListener can move and fade the banner container.
     */
    FragmentHomeBinding binding;

    private BannerViewHolder bannerViewHolder;

    /**
     * Accumulated scroll offset, which HomeScrollListener keeps at zero or below and which drives
     * the banner's translation and alpha.
     */
    int scroll = 0;

    private SignInDialog mSignInDialog;

    /**
     * Package-visible so that PopupClickListener can dismiss it. It is replaced on every showPopup
     * call.
     */
    PopupDialog mPopLayer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation so that the density set here already applies when the layout is
        // built.
        RudenessScreenHelper.resetDensity(getContext(), 750);
        binding = FragmentHomeBinding.inflate(inflater,container,false);
        binding.scanIcon.setOnClickListener(new ScanClickListener(this));
        binding.recyclerView.addOnScrollListener(new HomeScrollListener(this));
        // Created here, before onViewCreated calls init, because initView calls refresh and
        // checkSignIn on it.
        presenter = new HomePagePresenter(this);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also clears the loading dialog, so showLoading and hideLoading do nothing until initView
        // creates a new one.
        presenter.release();
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        mWaitingDialog = null;
    }

    private void init() {
      initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyUpdate();
    }

    private void initView() {
        mWaitingDialog = new LoadingDialog(getContext());
        // Each row holds two spans, and HomeSpanSizeLookup lets an item take one or both.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sizeLookup = new HomeSpanSizeLookup();
        layoutManager.setSpanSizeLookup(sizeLookup);
        binding.recyclerView.setLayoutManager(layoutManager);
        decoration = new HomeItemDecoration();
        adapter = new HomeAdapter();
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        presenter.refresh();
        presenter.checkSignIn();
    }

    @Override
    public void showLoading() {
        // Skips the call if the activity is finishing or if onDestroyView has already cleared the
        // dialog.
        if (getActivity().isFinishing() || mWaitingDialog == null)
            return;
        mWaitingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (getActivity().isFinishing() || mWaitingDialog == null)
            return;
        mWaitingDialog.dismiss();
    }

    public void refresh() {
        if (presenter == null)
            return;
        presenter.refresh();
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyUpdate() {
        // Does nothing before the binding exists. Posting to the root view runs the update later
        // on the view's message queue rather than inside the caller.
        if (binding == null)
            return;
        binding.getRoot().post(new NotifyUpdateRunnable(this));
    }


    public void update(List<HomeItem> list){

        Logger.info(TAG,"update: " + JSON.toJSONString(list));
        // The same list goes to all three so that each position's view type, spacing and span
        // agree.
        adapter.setItems(list);
        decoration.setItems(list);
        sizeLookup.setItems(list);
        binding.bannerContainer.setVisibility(View.GONE);

    }

    public void showQinxinGuide() {
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.home_qinxin_guide_1);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(-1, -1));
        imageView.setOnClickListener(new GuideClickListener(this, imageView, dialog));
        dialog.show();
    }

    public void showSignInSuccess(MtopAlicomAppSignResponseData.SignData data) {
        // The do-not-disturb flag is stored per user, with the login user id appended to the key,
        // and it defaults to false.
        Boolean isNotDisturb = PreferenceStore.getUserPref("SIGN_IN_NOT_DISTURB_FLAG" + Login.getUserId(), false);
        if (isNotDisturb) {
            toast(data.getSignContent() +"，"+ data.getSignBtn());
        } else {
            // mSignInDialog is only ever assigned here, so only the first result in this fragment
            // instance opens a dialog and later ones show nothing unless the flag turns them into
            // toasts.
            if (mSignInDialog == null) {
                mSignInDialog = new SignInDialog(getContext(), data);
                mSignInDialog.show();
            }
        }
    }

    public void showPopup(String title, String imgUrl, String btnText, String duration,final String popupAction) {
        mPopLayer = new PopupDialog(getActivity(), title, imgUrl, btnText, duration, new PopupClickListener(this, popupAction));
        mPopLayer.show();
    }

}
