/*
 * Confirms an order and starts a WeChat payment for it. initData reads the order from the
 * "PAY_data" extra and shows its number and price. The pay button needs the WeChat option to be
 * checked. It then requests payment for the order number, and on code 200 opens PayWebActivity
 * with the returned mweb_url. The static instance lets the payment result screen finish this
 * screen later.
 */
package com.telnelio.bnyc.bnycaitianbao.video.pay;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.DownOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.WxPayBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaySubmitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * initData sets this so the payment result page can finish this screen. onDestroy clears
     * it once the screen finishes.
     */
    private static PaySubmitActivity instance;
    private TextView titleTitleTv;
    private Button payBtn;
    private TextView orderNumTv;
    private ImageView titleBackImg;
    private DownOrderBean.DataBean dataBean;
    private TextView payMoneyTv;
    private CheckBox isWechatPayCb;
    private LinearLayout wechatPayLayout;

    //获取实例
    public static PaySubmitActivity getInstance() {
        // Returns the registered screen, or a new object that was never started when none is
        // registered, so callers get a non-null value to call finish on.
        return instance != null ? instance : new PaySubmitActivity();
    }

    @Override
    protected void initViewBefore() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_submit_pay;
    }

    @Override
    protected void initViews() {
        titleTitleTv = bindView(R.id.title_title_tv);
        payBtn = bindView(R.id.pay_btn);
        orderNumTv = bindView(R.id.order_num_tv);
        titleBackImg = bindView(R.id.title_back_img);
        payMoneyTv = bindView(R.id.pay_money_tv);
        isWechatPayCb = bindView(R.id.is_wechat_pay_cb);
        wechatPayLayout = bindView(R.id.wechat_pay_layout);

        titleTitleTv.setText("确认支付");
        titleBackImg.setOnClickListener(this);
        wechatPayLayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Registers this screen as soon as data loads, so PayWebActivity can reach it through
        // getInstance.
        instance = this;
        //获得数据
        dataBean = getIntent().getParcelableExtra("PAY_data");
        //展示数据
        orderNumTv.setText(dataBean.getOrder_number());
        payMoneyTv.setText(StringUtil.getMoneyInFloat(dataBean.getOrder_price()));
    }

    @Override
    protected void onDestroy() {
        // The instance is cleared only when it is still this screen and the screen is really
        // closing. This way a newer screen that registered itself is not unset.
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.wechat_pay_layout:
                // Tapping anywhere on the WeChat row flips the checkbox.
                isWechatPayCb.setChecked(isWechatPayCb.isChecked() ? false : true);
                break;
            case R.id.pay_btn:
                // WeChat is the only payment method here. If it is unchecked, a toast is shown and
                // no request is made.
                if (!isWechatPayCb.isChecked()) {
                    ToastUtil.show("请先选择支付方式");
                    return;
                }
                getWxPay(dataBean.getOrder_number());
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     */
    private void getWxPay(String order_num) {
        // The dialog is dismissed in both onNext and onError, so it closes on success, on a
        // failure code and on a network error.
        getLoading().show();
        ReaderApi.getInstanceVideo()
                .pay_wxpay("5", order_num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxPayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WxPayBean bean) {
                        int mCode = bean.getCode();
                        // Only code 200 counts as success. Any other code shows the server's msg
                        // text.
                        if (mCode == 200) {
                            Intent intent = new Intent(PaySubmitActivity.this, PayWebActivity.class);
                            intent.putExtra("web_title", "支付");
                            // PayWebActivity loads this URL, and web_isPay marks the page as a
                            // payment page.
                            intent.putExtra("web_url", bean.getData().getResponse().getMweb_url());
                            intent.putExtra("web_isPay", true);
                            startActivity(intent);
                        } else ToastUtil.show(bean.getMsg());
                        getLoading().dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showNetError();
                        getLoading().dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
