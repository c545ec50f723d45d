/* Stand-in for the maker's base library com.cbl (not served by any registry): MVP fragment base; inflates and binds the content, runs initView/initData once, and firstLoad() once when the fragment is first visible. */
package com.cbl.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cbl.base.activity.HexBaseActivity;
import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.view.LoadingDialog;

import butterknife.ButterKnife;

public abstract class RxMvpBaseFragment<P extends RxBasePresenter> extends Fragment implements HexBaseView {
    protected P presenter;
    protected Context context;
    protected HexBaseActivity mActivity;

    private boolean viewInitiated;
    private boolean firstLoaded;

    public abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof HexBaseActivity) {
            mActivity = (HexBaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    /**
     * Inflates the layout and binds this fragment's views to it.
     */
    public View setContentView(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, container, attachToRoot);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!viewInitiated) {
            viewInitiated = true;
            initView();
            initData();
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Called once, the first time the fragment is visible after its view is set up.
     */
    protected void firstLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            tryFirstLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            tryFirstLoad();
        }
    }

    private void tryFirstLoad() {
        if (viewInitiated && !firstLoaded) {
            firstLoaded = true;
            firstLoad();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showSysLoadingDialog(getActivity(), "", false);
    }

    @Override
    public void showLoading(String msg) {
        LoadingDialog.showSysLoadingDialog(getActivity(), msg, false);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        super.onDestroy();
    }
}
