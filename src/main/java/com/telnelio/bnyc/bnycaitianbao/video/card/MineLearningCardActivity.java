/*
 * Shows the user's learning cards, fetched for the mobile number stored by SharePreferenceUtil and
 * displayed through LearningCardLvAdapter. The list is fetched again whenever the screen resumes.
 * The exchange button opens CardExchangeActivity. Tapping a card passes the whole card bean to
 * CourseOfCardActivity, which lists that card's courses.
 */
package com.telnelio.bnyc.bnycaitianbao.video.card;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppUserCardBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的学习卡
 */
public class MineLearningCardActivity extends BaseActivity implements View.OnClickListener, LearningCardLvAdapter.OnItemLearningCardListener {

    private TextView titleTitleTv;
    private TextView titleRightTv;
    private ListView learningCardLv;
    private ImageView titleBackImg;

    private LearningCardLvAdapter lvAdapter;
    private AppCompatButton cardExchangeBtn;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_learning_card;
    }

    @Override
    protected void initViews() {
        titleTitleTv = (TextView) findViewById(R.id.title_title_tv);
        titleRightTv = (TextView) findViewById(R.id.title_right_tv);
        learningCardLv = (ListView) findViewById(R.id.learning_card_lv);
        titleBackImg = (ImageView) findViewById(R.id.title_back_img);
        cardExchangeBtn = (AppCompatButton) findViewById(R.id.card_exchange_btn);

        titleTitleTv.setText("我的学习卡");
        cardExchangeBtn.setOnClickListener(this);
        titleBackImg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter and its listener are set up before the first request because onNext writes
        // into lvAdapter; the activity itself handles row taps through OnItemClick.
        lvAdapter = new LearningCardLvAdapter(this);
        learningCardLv.setAdapter(lvAdapter);
        lvAdapter.setOnItemLearningCardListener(this);
        getNetData();
    }

    private void getNetData() {
        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // the adapter can be updated.
        ReaderApi.getInstanceVideo().appUserCard(SharePreferenceUtil.getMobile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppUserCardBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppUserCardBean appUserCardBean) {
                        // A 200 reply replaces the whole list; any other code keeps the old rows
                        // and toasts the server's message.
                        if (appUserCardBean.getCode() == 200) {
                            lvAdapter.setShopBeans(appUserCardBean.getData());
                        } else {
                            ToastUtil.show(appUserCardBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures keep whatever list is showing and only raise a generic network
                        // error toast.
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
            case R.id.card_exchange_btn:
                // No result is awaited here. onResume fetches again when this screen comes back,
                // so a card redeemed on the exchange screen shows up in the list.
                startActivity(new Intent(MineLearningCardActivity.this, CardExchangeActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here keeps the list current after returning from CardExchangeActivity or
        // CourseOfCardActivity.
        getNetData();
    }

    @Override
    public void OnItemClick(int position, AppUserCardBean.DataBean dataBean) {
        Intent intent = new Intent(MineLearningCardActivity.this, CourseOfCardActivity.class);
        // The bean travels as a Parcelable extra under the key CourseOfCardActivity reads, and
        // that screen takes its study id for the course request.
        intent.putExtra("LEARNINGCARD_Data", dataBean);
        startActivity(intent);
    }

    @Override
    protected void initViewBefore() {

    }
}
