/*
 * Shows a list of information items under four fixed tabs and reloads the list whenever a tab is
 * selected. initData sets up the adapter and item clicks, loads tab 0, then builds the tabs. Each
 * load goes through initRvData, which clears the list, sends the tab index as the request type and
 * fills the adapter from the response. rvRequestSeq is shared by all loads so that only the newest
 * response reaches the list. Tapping an item opens a preview screen.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_201Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_201Response;
import com.telnelio.bnyc.bnycaitianbao.modle.info.InfomationPreviewActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.main.adapter.InformationRvAdapter;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment {

    private CommonTabLayout informationCtl;
    private RecyclerView informationRv;
    private ArrayList<CustomTabEntity> informationTitles;
    private InformationRvAdapter rvAdapter;
    /**
     * Counter for list requests. Each initRvData call takes the next value, and its callback only
     * applies results while that value is still the current one.
     */
    private int rvRequestSeq;

    @Override
    protected void initData() {
        rvAdapter = new InformationRvAdapter(getActivity());
        informationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        informationRv.setAdapter(rvAdapter);
        rvAdapter.setOnRvItemClickListener(new InformationRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(int position, Service_201Response.BodyBean.PageBeanX.ListBean bean) {
                // The item's content and title are passed as extras under these two keys.
                startActivity(new Intent(getActivity(), InfomationPreviewActivity.class)
                        .putExtra("HOME_INFO_IMG", bean.getContent())
                        .putExtra("HOME_INFO_TITLE", bean.getTitle())
                );
            }
        });
        // Loads type 0 so the list matches the first tab, because initTabDatas sets no other
        // current tab.
        initRvData(0);
        initTabDatas();
    }

    private void initRvData(int pos) {
        // Clears the previous tab's items right away so they are not shown while the new request
        // is pending.
        rvAdapter.setDatas(new ArrayList<>());
        // Example: the initial load takes seq 1. Tapping tabs 1 and then 2 quickly takes 2 and 3.
        // When the reply for seq 2 arrives, rvRequestSeq is already 3, so that reply is dropped
        // and cannot overwrite tab 2's list.
        final int seq = ++rvRequestSeq;
        Service_201Request request = new Service_201Request();
        Service_201Request.BodyBean bean = new Service_201Request.BodyBean();
        // The tab position is sent as a string, so position 2 sends "2".
        bean.setType(pos + "");
        request.setBody(bean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface201(request, 1), getActivity(), new HttpUtils.HttpCallBack<Service_201Response>() {
            @Override
            public void success(Service_201Response response) {
                if (seq != rvRequestSeq) {
                    return;
                }
                if (response.getHead().getStatus() == 1) {
                    // hasType is set only for position 0, and every other tab clears it.
                    if (pos == 0) {
                        rvAdapter.setHasType(true);
                    } else {
                        rvAdapter.setHasType(false);
                    }
                    rvAdapter.setDatas(response.getBody().getPage().getList());
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    private void initTabDatas() {
        getTabDatas();
        informationCtl.setTabData(informationTitles);
        informationCtl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                initRvData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The order of the four titles defines tab positions 0 to 3, which are also the request types.
     */
    private void getTabDatas() {
        informationTitles = new ArrayList<>();
        final List<String> informationTitleStrs = new ArrayList<>();
        informationTitleStrs.add("推荐");
        informationTitleStrs.add("通知类");
        informationTitleStrs.add("新闻类");
        informationTitleStrs.add("学习类");
        for (int i = 0; i < informationTitleStrs.size(); i++) {
            // The index is copied into a final local because the anonymous entity reads it later,
            // when the tab layout asks for the title.
            final int finalI = i;
            informationTitles.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return informationTitleStrs.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
    }

    @Override
    protected void initView(View view) {
        informationCtl = (CommonTabLayout) findViewById(R.id.information_ctl);
        informationRv = (RecyclerView) findViewById(R.id.information_rv);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initWhenUserIsVisble() {

    }
}
