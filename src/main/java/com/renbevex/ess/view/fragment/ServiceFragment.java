/*
 * Shows a service-center page whose tiles either open feedback screens or open a web page whose
 * address comes from the server. On first load the fragment asks its presenter for index data, and
 * getDataResult stores one address per known entry name in url1 to url5. The click handlers read
 * those fields only when tapped, so a tile tapped before the result arrives passes a null address
 * to the web view screen. The inflated root view is cached across view recreation and bound again
 * each time, and onDestroyView releases each binding.
 */
package com.renbevex.ess.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cbl.base.fragment.RxMvpBaseFragment;
import com.cbl.base.log.HexLog;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.ServiceContact;
import com.renbevex.ess.entity.ServiceIndexDataBean;
import com.renbevex.ess.presenter.ServicePresenter;
import com.renbevex.ess.view.activity.SingleWebViewActivity;
import com.renbevex.ess.view.activity.service_center.AddFeedBackActivity;
import com.renbevex.ess.view.activity.service_center.MyFeedBackListActivity;

/**
 * Acts as the view side of ServiceContact: the presenter created here calls back into
 * getDataResult.
 */
public class ServiceFragment extends RxMvpBaseFragment<ServiceContact.presenter> implements ServiceContact.view {

    @BindView(R.id.ll_left_part)
    LinearLayout llLeftPart;
    @BindView(R.id.ll_yjfk)
    LinearLayout llYjfk;
    @BindView(R.id.iv_yjfk)
    ImageView ivYjfk;
    @BindView(R.id.tv_yjfk)
    TextView tvYjfk;
    @BindView(R.id.ll_wdfk)
    LinearLayout llWdfk;
    @BindView(R.id.iv_wdfk)
    ImageView ivWdfk;
    @BindView(R.id.tv_wdfk)
    TextView tvWdfk;
    @BindView(R.id.ll_fwyzc_main)
    LinearLayout llFwyzcMain;
    @BindView(R.id.ll_fwyzc)
    LinearLayout llFwyzc;
    @BindView(R.id.iv_fwyzc)
    ImageView ivFwyzc;
    @BindView(R.id.tv_fwyzc)
    TextView tvFwyzc;
    /**
     * Set on every onCreateView and released in onDestroyView. Each bind returns a new Unbinder,
     * so the two calls must stay matched one to one.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_gg)
    LinearLayout llGg;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.ll_xptj)
    LinearLayout llXptj;
    @BindView(R.id.iv_xptj)
    ImageView ivXptj;
    @BindView(R.id.tv_xptj)
    TextView tvXptj;
    @BindView(R.id.ll_hydt)
    LinearLayout llHydt;
    @BindView(R.id.iv_hydt)
    ImageView ivHydt;
    @BindView(R.id.tv_hydt)
    TextView tvHydt;
    @BindView(R.id.ll_cgal_main)
    LinearLayout llCgalMain;
    @BindView(R.id.ll_cgal)
    LinearLayout llCgal;
    @BindView(R.id.iv_cgal)
    ImageView ivCgal;
    @BindView(R.id.tv_cgal)
    TextView tvCgal;
    /**
     * Kept after onDestroyView, so a later onCreateView returns the same view instead of inflating
     * a new one.
     */
    private View root_view;
    /**
     * Addresses filled by getDataResult: url1 from serviceAndSupport, url2 from notice, url3 from
     * hot, url4 from dynamics, url5 from case. Each stays null until a matching entry arrives.
     */
    private String url1;
    private String url2;
    private String url3;
    private String url4;
    private String url5;

    @Override
    public ServiceContact.presenter createPresenter() {
        // The presenter gets this fragment as its view, so it can deliver results through
        // getDataResult.
        return new ServicePresenter(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Sets the font scale on the resources of the attaching context before the base class
        // runs. Text sized in sp from these resources then ignores the user's system font-size
        // setting.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1; //1 设置正常字体大小的倍数
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class result is discarded; this fragment always returns its own root view.
        super.onCreateView(inflater, container, savedInstanceState);
        HexLog.e("onCreateView执行");
        // Only the first call inflates; later calls reuse the cached view. ButterKnife still binds
        // it again on every call.
        if (root_view == null) {
            root_view = setContentView(inflater, R.layout.service_fragment, container, false);
            HexLog.e("onCreateView set执行");
        }

        unbinder = ButterKnife.bind(this, root_view);
        return root_view;
    }


    @Override
    public void initView() {
        // The listeners capture the fragment, not the current URL values, so each tap sends
        // whatever getDataResult has stored by then.
        super.initView();

        //服务与支持
        llFwyzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HexLog.e("当前url1=" + url1);
                // SingleWebViewActivity receives the address and page title under the keys
                // load_url and load_title. All the web tiles below use the same keys.
                Bundle bundle = new Bundle();
                bundle.putString("load_url", url1);
                bundle.putString("load_title", getString(R.string.service_and_support_desc));
                mActivity.toActivity(SingleWebViewActivity.class, bundle);
            }
        });

        //意见反馈
        llYjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feedback tiles need no server data and open their activities without extras.
                mActivity.toActivity(AddFeedBackActivity.class);
            }
        });

        //我的反馈
        llWdfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.toActivity(MyFeedBackListActivity.class);
            }
        });

        //公告
        llGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HexLog.e("当前url2=" + url2);
                Bundle bundle = new Bundle();
                bundle.putString("load_url", url2);
                bundle.putString("load_title", getString(R.string.announcement_desc));
                mActivity.toActivity(SingleWebViewActivity.class, bundle);
            }
        });

        //新品推荐
        llXptj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HexLog.e("当前url3=" + url3);
                Bundle bundle = new Bundle();
                bundle.putString("load_url", url3);
                bundle.putString("load_title", getString(R.string.new_products_desc));
                mActivity.toActivity(SingleWebViewActivity.class, bundle);
            }
        });

        //行业动态
        llHydt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HexLog.e("当前url4=" + url4);
                Bundle bundle = new Bundle();
                bundle.putString("load_url", url4);
                bundle.putString("load_title", getString(R.string.industry_products_desc));
                mActivity.toActivity(SingleWebViewActivity.class, bundle);
            }
        });

        //成功案例
        llCgal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HexLog.e("当前url5=" + url5);
                Bundle bundle = new Bundle();
                bundle.putString("load_url", url5);
                bundle.putString("load_title", getString(R.string.success_case_desc));
                mActivity.toActivity(SingleWebViewActivity.class, bundle);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void firstLoad() {
        super.firstLoad();

        HexLog.e("ServiceFragment firstLoad执行");
        // Data is fetched only when a presenter exists; without one, the URLs stay null.
        if (presenter != null) {
            presenter.getData();

        }
    }

    @Override
    public void getDataResult(ServiceIndexDataBean contentList) {

        // A null bean, a null list or an empty list leaves all five addresses as they were,
        // including values from an earlier call.
        if (contentList != null && contentList.getData() != null) {

            if (contentList.getData().size() > 0) {
                // Each entry is matched by exact, case-sensitive name, and unknown names are
                // skipped. If a name repeats, the later entry's path wins: data [notice→A, hot→B,
                // notice→C] leaves url2 = C and url3 = B. Each entry's name must be non-null,
                // because equals is called on it.
                for (int i = 0; i < contentList.getData().size(); i++) {

                    if (contentList.getData().get(i).getName().equals("serviceAndSupport")) {
                        //服务与支持
                        url1 = contentList.getData().get(i).getPath();
                    } else if (contentList.getData().get(i).getName().equals("notice")) {
                        //公告
                        url2 = contentList.getData().get(i).getPath();
                    } else if (contentList.getData().get(i).getName().equals("hot")) {
                        //新品推荐
                        url3 = contentList.getData().get(i).getPath();
                    } else if (contentList.getData().get(i).getName().equals("dynamics")) {
                        //行业动态
                        url4 = contentList.getData().get(i).getPath();
                    } else if (contentList.getData().get(i).getName().equals("case")) {
                        //成功案例
                        url5 = contentList.getData().get(i).getPath();
                    }
                }

                HexLog.e("当前url1=" + url1);
                HexLog.e("当前url2=" + url2);
                HexLog.e("当前url3=" + url3);
                HexLog.e("当前url4=" + url4);
                HexLog.e("当前url5=" + url5);

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in the latest onCreateView. The cached root_view itself is
        // kept for reuse.
        unbinder.unbind();
    }
}
