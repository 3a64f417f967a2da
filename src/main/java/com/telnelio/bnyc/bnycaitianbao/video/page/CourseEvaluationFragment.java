/*
 * Pages through the comments for the course id from the arguments, starting with page 1 when the
 * fragment opens. Pull-down resets to page 1 and replaces the list; pull-up requests the next page
 * and appends it until num reaches total. Each request shows a progress dialog, and stopRefresh
 * ends whichever gesture is running and hides the dialog.
 */
package com.telnelio.bnyc.bnycaitianbao.video.page;

import android.view.View;
import android.widget.Button;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.bean.video.GetAllCommentByTypeBean;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.view.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseEvaluationFragment extends BaseFragment {

    private NoScrollListView evaluationLv;
    private CourseEvaluationAdapter evaluationAdapter;
    private String id;
    private CustomProgressDialog loadingDialog;
    private SmartRefreshLayout mRefreshView;

    /**
     * num is the 1-based page most recently requested; total is the page count from the last
     * successful response.
     */
    private int num = 1;
    /**
     * Starting at 1 blocks pull-up until the first response sets the real page count.
     */
    private int total = 1;//总页数

    private Button mPreviousPageBtn;
    private Button mNextPageBtn;

    @Override
    protected int setLayout() {
        return R.layout.fragment_course_evaluation;
    }

    @Override
    protected void initView(View view) {
        evaluationLv = bindView(R.id.evaluation_lv);
        mRefreshView = bindView(R.id.refresh_view);
    }

    @Override
    protected void initData() {
        loadingDialog = new CustomProgressDialog(getActivity());
        evaluationAdapter = new CourseEvaluationAdapter(getActivity());
        evaluationLv.setAdapter(evaluationAdapter);
        id = getArguments().getString("Course_evaluation_id");
        String type = getArguments().getString("Course_evaluation_type");

        mRefreshView.setPrimaryColorsId(R.color.colorWhite);
        // Pull-down calls previousPage, which always goes back to page 1.
        mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                previousPage();
            }
        });
        // The first load counts as a refresh, so it replaces rather than appends.
        getNetData(num,true);

    }

    private void getNetData(int page, final boolean isRefresh) {
        loadingDialog.show();
        // The request runs on the IO scheduler and results arrive on the main thread; it sends the
        // id, the fixed type "1" and the page number as text.
        ReaderApi.getInstanceVideo().getAllCommentByType(id, "1", page+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAllCommentByTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetAllCommentByTypeBean getAllCommentByTypeBean) {
                        if (getAllCommentByTypeBean.getCode() == 200) {
                            // The page count is refreshed on every successful response, so pages
                            // added later become reachable.
                            total = getAllCommentByTypeBean.getData().getTotal();
                            if (isRefresh) {
                                evaluationAdapter.setListBeans(getAllCommentByTypeBean.getData().getList());
                            }else {
                                evaluationAdapter.addListBeans(getAllCommentByTypeBean.getData().getList());
                            }
                        } else {
                            ToastUtil.show(getAllCommentByTypeBean.getMsg());
                        }
                        stopRefresh();


                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showNetError();
                        // Only append loads roll num back. For example, if page 3 fails, num
                        // returns to 2 and the next pull-up asks for page 3 again; a refresh
                        // already has num at 1.
                        if (!isRefresh) {
                            num--;
                        }
                        stopRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void stopRefresh() {
        // Each state check ends only the gesture that is actually running.
        if (mRefreshView.getState() == RefreshState.Loading) {
            mRefreshView.finishLoadMore();
        }

        if (mRefreshView.getState() == RefreshState.Refreshing) {
            mRefreshView.finishRefresh();
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void nextPage() {
        // With total 3 and num 3, this shows the last-page toast, stops the load-more spinner and
        // sends no request; num is clamped to total.
        if (num >= total) {
            num = total;
            ToastUtil.show("已是最后一页");
            mRefreshView.finishLoadMore();
            return;
        }
        // num is advanced before the request, and onError undoes it if the request fails.
        num++;
        getNetData(num,false);
    }

    private void previousPage() {
        num=1;
        getNetData(num,true);
    }


    @Override
    protected void initWhenUserIsVisble() {

    }
}
