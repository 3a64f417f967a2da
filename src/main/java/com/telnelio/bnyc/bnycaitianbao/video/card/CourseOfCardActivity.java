/*
 * Lists the courses attached to one learning card. The card arrives as a Parcelable extra from
 * MineLearningCardActivity, and its study id is sent to the shop request. A successful reply fills
 * CourseOfCardLvAdapter on the main thread. Tapping a row opens VideoInfoActivity with that
 * course's id, and the back arrow finishes the screen.
 */
package com.telnelio.bnyc.bnycaitianbao.video.card;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppGetShopBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppUserCardBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.video.VideoInfoActivity;
import com.flyco.tablayout.CommonTabLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程列表
 */
public class CourseOfCardActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTitleTv;
    private ImageView titleBackImg;
    private ListView mineCourseLv;

    private CourseOfCardLvAdapter lvAdapter;
    private CommonTabLayout mCourseTablayout;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_course;
    }

    @Override
    protected void initViews() {
        titleTitleTv = (TextView) findViewById(R.id.title_title_tv);
        titleBackImg = (ImageView) findViewById(R.id.title_back_img);
        mineCourseLv = (ListView) findViewById(R.id.mine_course_lv);
        mCourseTablayout = (CommonTabLayout) findViewById(R.id.course_tablayout);

        titleTitleTv.setText("我的课程");
        titleBackImg.setOnClickListener(this);
        // The layout includes a tab bar that this screen never fills, so it is hidden rather than
        // left empty.
        mCourseTablayout.setVisibility(View.GONE);
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The key must match the one MineLearningCardActivity.OnItemClick writes, since the card
        // has no other source here.
        AppUserCardBean.DataBean dataBean = intent.getParcelableExtra("LEARNINGCARD_Data");
        lvAdapter = new CourseOfCardLvAdapter(CourseOfCardActivity.this);
        mineCourseLv.setAdapter(lvAdapter);
        // Concatenating with an empty string turns the study id into the text form the request
        // takes; for example, an id of 12 is sent as "12".
        getNetData("" + dataBean.getStudy_id());

    }

    private void getNetData(String useId) {
        ReaderApi.getInstanceVideo().appGetShop(useId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppGetShopBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AppGetShopBean appGetShopBean) {
                // Only a 200 reply replaces the list and installs the row click handler, so rows
                // and their click handling appear together; any other code leaves the list as it
                // was and toasts the server message.
                if (appGetShopBean.getCode() == 200) {
                    lvAdapter.setCourseListBeans(appGetShopBean.getData().getCourse_list());
                    lvAdapter.setOnItemCourseOfCardListener(new CourseOfCardLvAdapter.OnItemCourseOfCardListener() {
                        @Override
                        public void onItemClick(int position, AppGetShopBean.DataBean.CourseListBean courseListBean) {
                            Intent intent = new Intent(CourseOfCardActivity.this, VideoInfoActivity.class);
                            // Only the course id is passed on, under the VIDEO_ID key.
                            intent.putExtra("VIDEO_ID", courseListBean.getId());
                            startActivity(intent);
                        }
                    });
                }else {
                    ToastUtil.show(appGetShopBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures leave the list without rows and show a generic error
                // toast.
                ToastUtil.showNetError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
