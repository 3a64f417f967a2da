/*
 * Shows the user's course list under four tabs and opens a course's detail screen when a listed
 * course is tapped. `initData` builds the tab titles and attaches the shared
 * `MineCourseLvAdapter`, then loads the first tab. The first three tabs fetch through
 * `appMyCourse` with a type code from `getStateByPos`. The fourth tab calls `getMineCourse`, a
 * separate request whose result fills the adapter's other list. Each response replaces the
 * adapter's contents, so the list always shows the most recently delivered result. Row taps come
 * back through `onItemClick` or `onItemClick2`, depending on which request filled the list.
 */
package com.telnelio.bnyc.bnycaitianbao.video.course;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_023Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_023Response;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppMyCourseBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.TabEntity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.video.VideoInfoActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 我的课程
 */
public class MineCourseActivity extends BaseActivity implements View.OnClickListener, MineCourseLvAdapter.OnItemMineCourseListener {


    private ListView mineCourseLv;
    private TextView titleTitleTv;
    private ImageView titleBackImg;
    private MineCourseLvAdapter lvAdapter;
    private ArrayList<CustomTabEntity> mTabEntities;
    private CommonTabLayout courseTablayout;
    /**
     * Type code sent to `appMyCourse`; it starts at "5", the same value `getStateByPos` returns
     * for tab 0, so the first load matches the tab selected by default.
     */
    private String netType = "5";

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_course;
    }

    @Override
    protected void initViews() {
        mineCourseLv = (ListView) findViewById(R.id.mine_course_lv);
        titleTitleTv = (TextView) findViewById(R.id.title_title_tv);
        titleBackImg = (ImageView) findViewById(R.id.title_back_img);
        courseTablayout = (CommonTabLayout) findViewById(R.id.course_tablayout);
        titleTitleTv.setText("我的课程");
        titleBackImg.setOnClickListener(this);
    }

    /**
     * The adapter must be set before `getNetData` so the response has somewhere to go.
     * `initFragmentWithTitles` must run before `setTabData`, because it is the only place
     * `mTabEntities` is created.
     */
    @Override
    protected void initData() {
        lvAdapter = new MineCourseLvAdapter(this);
        mineCourseLv.setAdapter(lvAdapter);
        initFragmentWithTitles();
        getNetData(netType);
        lvAdapter.setOnItemMineCourseListener(this);
        courseTablayout.setTabData(mTabEntities);
        courseTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // `netType` is updated for every tab, including tab 3, which does not use it.
                netType = getStateByPos(position);
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                        getNetData(netType);
                        break;
                    case 3:
                        getMineCourse();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Loads the fourth tab's list through a separate service call. A head status of 1 counts as
     * success and hands the body's video list to the adapter. Any other status shows the server's
     * error message as a toast and leaves the list unchanged.
     */
    private void getMineCourse() {
        Service_023Request request = new Service_023Request();
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface023(request), this, new HttpUtils.HttpCallBack<Service_023Response>() {
            @Override
            public void success(Service_023Response response) {
                if (response.getHead().getStatus() == 1) {
                    lvAdapter.setMineCourseList(response.getBody().getBaseSchoolVideoLists());
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        }, true);

    }

    /**
     * Shows the loading dialog, runs the request on the io scheduler and delivers the result on
     * the main thread. Both `onNext` and `onError` dismiss the dialog. A body code of 200 replaces
     * the adapter list with the returned items; any other code toasts the body's message instead.
     */
    private void getNetData(String type) {
        getLoading().show();
        ReaderApi.getInstanceVideo().appMyCourse(type, SharePreferenceUtil.getMobile()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppMyCourseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppMyCourseBean appMyCourseBean) {
                        getLoading().dismiss();
                        if (appMyCourseBean.getCode() == 200) {
                            lvAdapter.setListBeans(appMyCourseBean.getData().getList());
                        } else {
                            ToastUtil.show(appMyCourseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getLoading().dismiss();
                        ToastUtil.showNetError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * Only a course whose `states` equals 3 opens `VideoInfoActivity`. The adapter labels rows
     * with any other value, and tapping them does nothing.
     */
    @Override
    public void onItemClick(int position, AppMyCourseBean.DataBean.ListBean resultsBean) {
        if (resultsBean.getStates() == 3) {
            Intent intent = new Intent(this, VideoInfoActivity.class);
            intent.putExtra("VIDEO_ID", resultsBean.getId());
            startActivity(intent);
        }
    }

    /**
     * Handles rows from the fourth tab. As with the other handler, only state 3 navigates, and the
     * course classify id is passed under the same "VIDEO_ID" extra.
     */
    @Override
    public void onItemClick2(int position, Service_023Response.BodyBean.BaseSchoolVideoListsBean bean) {
        if (bean.getState() == 3) {
            Intent intent = new Intent(this, VideoInfoActivity.class);
            intent.putExtra("VIDEO_ID", bean.getCourseClassifyId());
            startActivity(intent);
        }
    }


    /**
     * The order of the entries sets the tab positions that `onTabSelect` and `getStateByPos`
     * switch on.
     */
    private void initFragmentWithTitles() {
        mTabEntities = new ArrayList<CustomTabEntity>();
        mTabEntities.add(new TabEntity("录播"));
        mTabEntities.add(new TabEntity("直播"));
        mTabEntities.add(new TabEntity("音频"));
        mTabEntities.add(new TabEntity("我的课程"));
    }

    /**
     * Maps a tab position to the type code for `appMyCourse`, for example position 2 to "8".
     * Positions outside 0–3 get an empty string.
     */
    private String getStateByPos(int type) {
        switch (type) {
            case 0:
                return "5";
            case 1:
                return "1";
            case 2:
                return "8";
            case 3:
                return "99";
        }
        return "";
    }


}
