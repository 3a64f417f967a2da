/*
 * Lets the user redeem a learning card. The screen reads a card number and password and sends
 * them, with the stored mobile number, to the exchange request on a background thread. It then
 * reports the server's message on the main thread. Back and exchange clicks both go through
 * onClick, and a reply with code 200 closes the screen.
 */
package com.telnelio.bnyc.bnycaitianbao.video.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppExchangeBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 兑换学习卡
 */
public class CardExchangeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView titleBackImg;
    private TextView titleTitleTv;
    private EditText cardNumEd;
    private EditText passwordEd;
    private AppCompatButton exchangeBtn;

    @Override
    protected int setLayout() {
        return R.layout.activity_card_exchange;
    }

    @Override
    protected void initViews() {
        titleBackImg = (ImageView) findViewById(R.id.title_back_img);
        titleTitleTv = (TextView) findViewById(R.id.title_title_tv);
        cardNumEd = (EditText) findViewById(R.id.card_num_ed);
        passwordEd = (EditText) findViewById(R.id.password_ed);
        exchangeBtn = (AppCompatButton) findViewById(R.id.exchange_btn);

        titleTitleTv.setText("学习卡兑换");
        titleBackImg.setOnClickListener(this);
        exchangeBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.exchange_btn:
                getNetData();
                break;
        }
    }

    private void getNetData() {
        // The fields are read at click time, so empty fields are sent as empty strings, and the
        // last two arguments are fixed constants. The request runs on the io scheduler and its
        // result is delivered on the Android main thread, which the toast and finish calls need.
        ReaderApi.getInstanceVideo().appExchange(SharePreferenceUtil.getMobile(), cardNumEd.getText().toString(), passwordEd.getText().toString(), "4", "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppExchangeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AppExchangeBean appExchangeBean) {
                // Code 200 finishes the activity, but the toast below runs in every case, so
                // success and failure both show the server's text.
                if (appExchangeBean.getCode() == 200)
                    finish();
                ToastUtil.show(appExchangeBean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures arrive here instead of onNext and show a generic
                // network error; the screen stays open so the user can try again.
                ToastUtil.showNetError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initViewBefore() {

    }
}
