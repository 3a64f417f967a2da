/*
 * Shows a checkout page for one item, either a video course or a membership plan, and turns the
 * submit tap into an order request. initData picks the item kind from the "SUBMIT_commodityType"
 * extra and fills in the title, list price, member price and total. It stores commodityId and
 * commodityType, which the submit listener later passes to submitOrder. submitOrder posts the
 * order and opens PaySubmitActivity with the first returned order record. A static instance field
 * points at the live activity from initData until it is destroyed while finishing.
 */
package com.telnelio.bnyc.bnycaitianbao.video.order;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppVipListBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.DownOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.VideoInfoBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.video.pay.PaySubmitActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSubmitActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTitleTv;

    private ImageView titleBackImg;

    private ImageView commodityShowImg;
    private TextView commodityTitleTv;
    private TextView commodityPriceTv;

    private TextView totalPriceTv;

    private Button submitOrderBtn;

    /**
     * Set in initData and cleared in onDestroy only when this same activity is finishing.
     */
    private static OrderSubmitActivity instance;
    private VideoInfoBean.DataBean.InfoBean videoInfo;
    private AppVipListBean.DataBean.ListBean.ChildBean vipInfo;
    private TextView vipPriceTv;
    private TextView orderPriceTv;
    /**
     * Both fields start empty and are filled in initData; the submit listener reads them at click
     * time, not when it is created.
     */
    private String commodityId = "";
    private String commodityType = "";//1:视频2:会员
    private LinearLayout vipPriceLayout;

    /**
     * Returns the activity stored by initData, or a newly constructed object that has not gone
     * through the activity lifecycle when none is stored.
     */
    public static OrderSubmitActivity getInstance() {
        return instance == null ? new OrderSubmitActivity() : instance;
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order_submit;
    }

    @Override
    protected void initViews() {
        titleTitleTv = findViewById(R.id.title_title_tv);
        titleBackImg = findViewById(R.id.title_back_img);

        totalPriceTv = findViewById(R.id.total_price_tv);

        commodityShowImg = findViewById(R.id.commodity_show_img);
        commodityTitleTv = findViewById(R.id.commodity_title_tv);
        commodityPriceTv = findViewById(R.id.commodity_price_tv);


        submitOrderBtn = findViewById(R.id.submit_order_btn);
        vipPriceTv = findViewById(R.id.vip_price_tv);
        orderPriceTv = findViewById(R.id.order_price_tv);

        titleTitleTv.setText("提交订单");

        titleBackImg.setOnClickListener(this);
        vipPriceLayout = findViewById(R.id.vip_price_layout);
    }

    @Override
    protected void initData() {

        instance = this;
        // A missing extra defaults to "1", so the video branch runs; any other non-null value,
        // such as "2", takes the membership branch.
        commodityType= getIntent().getStringExtra("SUBMIT_commodityType")==null ? "1" : getIntent().getStringExtra("SUBMIT_commodityType");
        if (commodityType != null && commodityType.equals("1")) {
            // The same extra key carries a video info bean or a membership child bean, depending
            // on commodityType.
            videoInfo = getIntent().getParcelableExtra("SUBMIT_commodityData");
            commodityId = String.valueOf(videoInfo.getId());
            commodityTitleTv.setText(videoInfo.getTitle());
            String infoPrice = StringUtil.getMoneyInFloat(videoInfo.getPrice());
            commodityPriceTv.setText(infoPrice);
            orderPriceTv.setText(infoPrice);
            // A course with is_vip 0 hides the member-price row entirely.
            if (videoInfo.getIs_vip() == 0)
                vipPriceLayout.setVisibility(View.GONE);
            Glide.with(this).load(videoInfo.getCourse_cover()).into(commodityShowImg);
            Log.d("OrderSubmitActivity", "sss:" + SharePreferenceUtil.getWx_vip_course_discount());
            // When is_vip is 1 the member price is shown; any other value shows the
            // join-membership prompt instead.
            vipPriceTv.setText(videoInfo.getIs_vip() == 1 ? StringUtil.getMoneyInFloat(videoInfo.getVip_price()) : "开通会员,享受优惠");
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("合计:");
            // The total uses the member price only when is_vip is 1; otherwise it repeats the list
            // price.
            ssb.append(videoInfo.getIs_vip() == 1 ? StringUtil.getMoneyInFloat(videoInfo.getVip_price()) : infoPrice);
            // The span runs from index 3 to the end, covering only the amount after the
            // three-character prefix "合计:". EXCLUSIVE_INCLUSIVE means text later appended at the
            // end would also take this size.
            ssb.setSpan(new AbsoluteSizeSpan(UiUtil.dip2Px(this, 6), true), 3, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            totalPriceTv.setText(ssb);
        } else  {
            vipInfo = getIntent().getParcelableExtra("SUBMIT_commodityData");
            commodityId = String.valueOf(vipInfo.getId());
            commodityTitleTv.setText(vipInfo.getClassify_name());
            String vipPrice = StringUtil.getMoneyInFloat(vipInfo.getPrice());
            commodityPriceTv.setText(vipPrice);
            orderPriceTv.setText(vipPrice);
            // Membership orders never show the member-price row.
            vipPriceLayout.setVisibility(View.GONE);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("合计:");
            ssb.append(vipPrice);
            ssb.setSpan(new AbsoluteSizeSpan(UiUtil.dip2Px(this, 6), true), 3, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            totalPriceTv.setText(ssb);
        }
        submitOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder(commodityId, commodityType);
            }
        });

    }

    /*订单提交
     *   id	商品id
     *   type	1:视频2:会员
     **/
    private void submitOrder(String commodityId, String commodityType) {
        // Every exit path of both callbacks below dismisses this loading dialog.
        getLoading().show();
        // Sends the stored mobile number, the fixed value "4", the item id and the item type;
        // Retrofit delivers the callbacks on the Android main thread.
        ReaderApi.getInstanceVideo().appDownOrder_call(SharePreferenceUtil.getMobile(), "4", commodityId, commodityType).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx status or an empty body is reported as a network error.
                    if (!response.isSuccessful() || response.body() == null) {
                        ToastUtil.showNetError();
                        getLoading().dismiss();
                        return;
                    }
                    // The body stream can be read only once; a read failure is caught as an
                    // IOException below.
                    JSONObject respObj = new JSONObject(response.body().string());
                    // The code field is checked twice, first in the raw JSON and again in the Gson
                    // bean, and both checks must equal 200. A missing "code" key throws a
                    // JSONException, which is then shown as a network error.
                    if (respObj.getInt("code") == 200) {
                        DownOrderBean downOrderBean = new Gson().fromJson(respObj.toString(), DownOrderBean.class);
                        if (downOrderBean.getCode() == 200) {
                            // Only element 0 of the data list is forwarded to the payment screen,
                            // under the key "PAY_data".
                            DownOrderBean.DataBean orderData = downOrderBean.getData().get(0);
                            Intent intent = new Intent(OrderSubmitActivity.this, PaySubmitActivity.class);
                            intent.putExtra("PAY_data", orderData);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(downOrderBean.getMsg());
                        }
                        getLoading().dismiss();
                    } else {
                        ToastUtil.show(respObj.getString("msg"));
                        getLoading().dismiss();
                    }
                } catch (JSONException e) {
                    // Covers malformed JSON and a missing "code" or "msg" key.
                    e.printStackTrace();
                    ToastUtil.showNetError();
                    getLoading().dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showNetError();
                    getLoading().dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on transport failures such as no connection or a timeout, not on server
                // error codes.
                ToastUtil.showNetError();
                getLoading().dismiss();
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

    @Override
    protected void onDestroy() {
        // A destroy caused by a configuration change leaves isFinishing false, so instance keeps
        // pointing here until the next initData overwrites it. The identity check keeps a newer
        // activity's reference from being cleared.
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }
}
