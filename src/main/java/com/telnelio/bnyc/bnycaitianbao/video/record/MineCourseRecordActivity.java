/*
 * Shows a play-history list for the mobile number saved in SharePreferenceUtil. initViews binds
 * the title bar and list, and initData attaches a MineCourseRecordLvAdapter and starts getNetData.
 * Results come back on the main thread and either replace the adapter's list or show a toast. The
 * loading dialog is shown before the request and dismissed in onNext and onError. Tapping a row
 * opens VideoInfoActivity for that record, and the back image finishes the screen.
 */
package com.telnelio.bnyc.bnycaitianbao.video.record;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppMyLearningBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.video.VideoInfoActivity;
import com.flyco.tablayout.CommonTabLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineCourseRecordActivity extends BaseActivity implements View.OnClickListener, MineCourseRecordLvAdapter.OnItemMineCourseRecordListener {
    private ListView mineRecordLv;
    private TextView titleTitleTv;
    private ImageView titleBackImg;
    private CommonTabLayout courseTablayout;
    private MineCourseRecordLvAdapter lvAdapter;

    @Override
    protected void initViewBefore() {
    }

    @Override
    protected void initViews() {
        mineRecordLv = (ListView) findViewById(R.id.mine_course_lv);
        titleTitleTv = (TextView) findViewById(R.id.title_title_tv);
        titleBackImg = (ImageView) findViewById(R.id.title_back_img);
        courseTablayout = (CommonTabLayout) findViewById(R.id.course_tablayout);
        titleTitleTv.setText("播放记录");
        titleBackImg.setOnClickListener(this);
        // The tab bar in this layout is not used here, so it is hidden and only the list shows.
        courseTablayout.setVisibility(View.GONE);
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_course;
    }

    @Override
    protected void initData() {
        lvAdapter = new MineCourseRecordLvAdapter(this);
        mineRecordLv.setAdapter(lvAdapter);
        getNetData();
        // The listener is set after the request starts, but results are delivered through the
        // main-thread scheduler, so they are handled only after initData returns and no row exists
        // before the listener is attached.
        lvAdapter.setOnItemMineCourseRecordListener(this);
    }


    /**
     * The request runs on the io scheduler and its callbacks return on the main thread, where
     * updating the adapter and dismissing the dialog are allowed.
     */
    private void getNetData() {
        getLoading().show();
        ReaderApi.getInstanceVideo().appMyLearning(SharePreferenceUtil.getMobile()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppMyLearningBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AppMyLearningBean appMyLearningBean) {
                // Only code 200 updates the list; any other code leaves the previous rows in place
                // and shows the server's message.
                if (appMyLearningBean.getCode() == 200) {
                    lvAdapter.setListBeans(appMyLearningBean.getData().getList());
                } else {
                    ToastUtil.show(appMyLearningBean.getMsg());
                }
                getLoading().dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the request ends here; the list keeps whatever it showed before.
                ToastUtil.showNetError();
                getLoading().dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back_img) {
            finish();
        }
    }

    @Override
    public void onItemClick(int position, AppMyLearningBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(this, VideoInfoActivity.class);
        // The record's id is passed under the key VIDEO_ID when VideoInfoActivity is opened.
        intent.putExtra("VIDEO_ID", listBean.getId());
        startActivity(intent);
    }
}
