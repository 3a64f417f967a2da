/*
 * Shows one order's details. initData reads a list item and a numeric id from the launching
 * intent, fetches the order from the server on an IO thread, and fills the views on the main
 * thread. The pay state in the response decides which extra section appears: state 1 shows the pay
 * and cancel buttons, and state 7 shows the review when one exists. Each button starts its own
 * request: cancel closes the screen on success, and pay opens a web page with the returned payment
 * URL. A static field holds the running instance from initData until onDestroy, and onDestroy
 * disposes the details request.
 */
package com.telnelio.bnyc.bnycaitianbao.video.order;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppCancelOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.OrderDetailsBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.WxPayBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ContentUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.DateUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.video.VideoInfoActivity;
import com.telnelio.bnyc.bnycaitianbao.video.pay.PayWebActivity;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as its own click listener for the back image and both pay-row buttons, and onClick tells
 * them apart by view id.
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView typeTv;
    private TextView priceTv;
    private TextView stateTv;
    private TextView titleTv;
    private TextView orderCodeTv;//订单号
    private TextView createTimeTv;//创建时间
    private TextView actualPaymentTv;//实付款
    private TextView titleTitleTv;
    private ImageView showImg;
    private ImageView titleBackImg;
    private TextView paymentMethodTv;//支付方式


    private LinearLayout mPayBtnLayout;
    private Button cancelPayBtn;
    private Button goPayBtn;

    private LinearLayout mEvaluationLayout;
    private RatingBar evaluationRatingbar;
    private TextView evaluationTimeTv, evaluationTv;
    /**
     * List item passed in the ORDER_Data extra; cancelOrder and getWxPay take the order id and
     * order number from it, not from the details response.
     */
    private AppOrderBean.DataBean.ListBean orderData;
    /**
     * Overwritten with the response's order_id after each successful details load.
     */
    private int orderNum = 0;
    /**
     * Read from the ORDER_NUM extra, 0 when the extra is absent; it keys the details request, and
     * the pay and cancel buttons do nothing while it is 0.
     */
    private int orderId;
    private LinearLayout goVideoLayout;
    /**
     * Set in initData and cleared in onDestroy, so getInstance can hand out the screen that is
     * currently alive.
     */
    private static OrderDetailsActivity instance;
    /**
     * Subscription of the details request, kept so onDestroy can dispose it and a late response
     * never writes into a destroyed screen's views.
     */
    private Disposable detailsDisposable;

    /**
     * Returns the last instance that ran initData and is not yet destroyed. Otherwise it returns a new object that the
     * system never started, so it has no window or intent.
     */
    public static OrderDetailsActivity getInstance() {
        if (instance != null) {
            return instance;
        }
        return ( new OrderDetailsActivity());
    }

    @Override
    protected void onDestroy() {
        // Only the details request is disposed; the cancel and pay requests keep no handle and are
        // not stopped here.
        if (detailsDisposable != null) {
            detailsDisposable.dispose();
        }
        // The identity check keeps a newer instance, whose initData already ran, from being
        // cleared when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViewBefore() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order_details;
    }

    /**
     * Binds every view before initData touches them; the back image and both pay buttons route to
     * onClick below.
     */
    @Override
    protected void initViews() {
        typeTv = findViewById(R.id.type_tv);
        priceTv = findViewById( R.id.price_tv );
        stateTv = findViewById( R.id.state_tv );
        titleTv = findViewById( R.id.title_tv );
        orderCodeTv = findViewById( R.id.order_code_tv );
        createTimeTv = findViewById( R.id.create_time_tv );
        actualPaymentTv = findViewById( R.id.actual_payment_tv );
        titleTitleTv = findViewById( R.id.title_title_tv );
        showImg = findViewById( R.id.show_img );
        titleBackImg = findViewById( R.id.title_back_img );
        paymentMethodTv = findViewById( R.id.payment_method_tv );

        titleTitleTv.setText("我的订单");
        titleBackImg.setOnClickListener(this);

        cancelPayBtn = findViewById(R.id.cancel_pay_btn);
        goPayBtn = findViewById(R.id.go_pay_btn);
        mEvaluationLayout = findViewById(R.id.evaluation_layout);
        mPayBtnLayout = findViewById(R.id.pay_btn_layout);
        evaluationRatingbar = findViewById(R.id.evaluation_ratingbar);
        evaluationTimeTv = findViewById(R.id.evaluation_time_tv);
        evaluationTv = findViewById(R.id.evaluation_tv);
        goPayBtn.setOnClickListener(this);
        cancelPayBtn.setOnClickListener(this);
        goVideoLayout = findViewById(R.id.go_video_layout);

    }

    @Override
    protected void initData() {
        // Registered before the request starts, so getInstance returns this screen even while the
        // details are still loading.
        instance = this;
        orderData = getIntent().getParcelableExtra("ORDER_Data");
        orderId = getIntent().getIntExtra("ORDER_NUM", 0 );
        // The id is sent as its decimal string, for example 42 becomes "42"; the call runs on an
        // IO thread and its callbacks run on the main thread, so they can set views directly.
        ReaderApi.getInstanceVideo().orderdetails(orderId+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        detailsDisposable = d;
                    }

                    @Override
                    public void onNext(OrderDetailsBean data) {
                        // Only code 200 fills the screen; any other code just shows the server
                        // message and leaves the views as laid out.
                        if (data.getCode()==200){
                            OrderDetailsBean.DataBean.InfoBean infoBean = data.getData().getInfo();
                            stateTv.setText(ContentUtil.getCodeToPayStates(infoBean.getPay_states()));
                            // 设置圆角图片
                            RequestOptions options =
                                    new RequestOptions()
                                            .transform( new RoundedCornersTransformation( UiUtil.dip2Px( OrderDetailsActivity.this, 10 ), 0 ))
                                            .error( R.mipmap.img_default )
                                            .placeholder( R.mipmap.img_default );
                            // Loads the order image with 10dp rounded corners, showing the default
                            // picture while loading and on error.
                            Glide.with(OrderDetailsActivity.this).load(data.getData().getInfo().getImg()).apply(options)
                                    .into(showImg);
                            titleTv.setText(infoBean.getShop_name());
                            typeTv.setText("类型:"+ ContentUtil.getCodeToShopType(infoBean.getShop_type()));
                            String moneyInFloat = StringUtil.getMoneyInFloat(infoBean.getOrder_price());
                            priceTv.setText(moneyInFloat );
                            orderCodeTv.setText("订单编号: "+infoBean.getOrder_number());
                            paymentMethodTv.setText("支付渠道: "+ ContentUtil.getCodeToPayType(infoBean.getPay_type()));
                            // created_at goes through Integer.valueOf before formatting, so it has
                            // to fit in an int.
                            createTimeTv.setText("下单时间: "+ DateUtil.timestampToString(Integer.valueOf(infoBean.getCreated_at())));
                            SpannableStringBuilder spannable = new SpannableStringBuilder("实付款:");
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorTextBlack));
                            // Indexes 0 to 4 cover exactly the four characters of the label, which
                            // are drawn black.
                            spannable.setSpan(foregroundColorSpan, 0, 4,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                           int payPrice=0;

                           // The amount stays 0 unless pay_states is 7 (finished). Then it is
                           // order_price in cents, shown in yuan like the price above.
                           if (infoBean.getPay_states()==7){
                               payPrice=infoBean.getOrder_price();
                           }
                            spannable.append(StringUtil.getMoneyInFloat(payPrice));
                            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorTextGray));
                            // The gray span runs from the end of the label to the end of the text,
                            // so it covers only the appended amount; a five-character amount gives
                            // the span 4 to 9.
                            spannable.setSpan(foregroundColorSpan1, 4, spannable.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            actualPaymentTv.setText(spannable);


                            // State 1 makes the pay-button row visible, and state 7 with non-empty
                            // content shows the review; no branch here hides either section.
                            if (infoBean.getPay_states()==1){
                                mPayBtnLayout.setVisibility(View.VISIBLE);
                            }else if (infoBean.getPay_states() == 7) {
                                if (null != infoBean.getContent() && !infoBean.getContent().equals("")) {
                                    mEvaluationLayout.setVisibility(View.VISIBLE);
                                    evaluationRatingbar.setRating(infoBean.getGrade());
                                    evaluationTv.setText("评价内容: " + infoBean.getContent());
                                    // comment_date goes through Integer.valueOf like created_at,
                                    // and the leading tabs indent the date.
                                    evaluationTimeTv.setText("\t\t\t\t\t\t\t\t\t\t" + DateUtil.timestampToString(Integer.valueOf(infoBean.getComment_date())));
                                }

                            }
                            orderNum = infoBean.getOrder_id();
                            // The jump to the video screen is wired only after a successful load,
                            // and it passes this response's shop id and shop type.
                            goVideoLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(OrderDetailsActivity.this, VideoInfoActivity.class);
                                    intent.putExtra("VIDEO_ID",infoBean.getShop_id());
                                    intent.putExtra("VIDEO_TYPE",infoBean.getShop_type());
                                    startActivity(intent);
                                }
                            });
                        }else {
                            ToastUtil.show(data.getMsg());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a generic network toast, and the screen
                        // keeps its initial views.
                        ToastUtil.showNetError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Back closes the screen. Cancel and pay return without sending a request while orderId is 0,
     * which happens when the ORDER_NUM extra was missing or 0.
     */
    @Override
    public void onClick(View v) {
                switch (v.getId()){
                    case R.id.title_back_img:
                        finish();
                        break;
                    case R.id.cancel_pay_btn:
                        if (orderId==0){
                            return;
                        }
                        cancelOrder();

                        break;
                    case R.id.go_pay_btn:
                        if (orderId==0){
                            return;
                        }
                        getWxPay();
                        break;

                }

    }

    /**
     * Cancels the order for the stored mobile number, using order_id from the intent's list item.
     * Unlike the details call, the code is compared as the string "200". On success the screen
     * closes, and the server message is toasted in every case.
     */
    private void cancelOrder() {
        ReaderApi.getInstanceVideo().appCancelOrder(SharePreferenceUtil.getMobile(), orderData.getOrder_id() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppCancelOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppCancelOrderBean data) {
                        if (data.getCode().equals("200")) {
                           finish();
                        }
                        ToastUtil.show(data.getMsg());

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showNetError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    /**
     * Requests a payment with the fixed first argument "5" and the list item's order number. On
     * code 200 it opens PayWebActivity with a fixed title, the returned mweb_url, and web_isPay
     * set to true, leaving this screen open underneath; otherwise it toasts the server message.
     */
    private void getWxPay() {
        ReaderApi.getInstanceVideo().pay_wxpay("5", "" + orderData.getOrder_number())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxPayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WxPayBean data) {
                        if (data.getCode() == 200) {
                            Intent intent = new Intent(OrderDetailsActivity.this, PayWebActivity.class);
                            intent.putExtra("web_title", "支付");
                            intent.putExtra("web_url", data.getData().getResponse().getMweb_url());
                            intent.putExtra("web_isPay", true);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(data.getMsg());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showNetError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
