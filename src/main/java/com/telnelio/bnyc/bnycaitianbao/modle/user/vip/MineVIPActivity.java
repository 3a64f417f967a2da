/*
 * Shows the user's VIP status and sends them on according to a server check. initData asks
 * HttpUtils.getIsVip for a status string and branches on it. On "1" it reveals the second card,
 * which runs the service-config query and then opens VIPServiceActivity. On "2" it refreshes user
 * info and, if the stored order has expired, calls newPay before wiring the first card to
 * PayVIPActivity. Any other value goes straight to PayVIPActivity. Both branches work on the view
 * fields bound in initViews.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.vip;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_158Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_158Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.VIPServiceActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.TimeUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class MineVIPActivity extends BaseActivity {
    private TextView nowPayTv, gaobaoVipDaoqiTv;
    private TextView vipDaoqiTv;
    private CardView mineVipCard;
    private CardView mineGaobaoVipCard;

    private AppCompatImageView backImg;

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        vipDaoqiTv = findViewById(R.id.vip_daoqi_tv);
        mineVipCard = findViewById(R.id.mine_vip_card);
        gaobaoVipDaoqiTv = findViewById(R.id.gaobao_vip_daoqi_tv);
        mineGaobaoVipCard = findViewById(R.id.mine_gaobao_vip_card);
    }

    @Override
    protected void initData() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getIsVip delivers a status string, and only "1" and "2" have their own branches. Any
        // other value is treated as a non-member: the expiry text is cleared and the payment
        // screen opens.
        HttpUtils.getIsVip(this, new CallBack<String>() {
            @Override
            public void callBack(String content) {
                if (content.equals("1")) {
                    mineGaobaoVipCard.setVisibility(View.VISIBLE);
                    mineGaobaoVipCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A click that CommonUtil.isFastClick reports is dropped, so rapid
                            // taps do not start repeated service queries.
                            if (CommonUtil.isFastClick()) {

                            } else {
                                // The result string ("0" or "1") is not inspected, so
                                // VIPServiceActivity opens whenever the query returns head status
                                // 1. On any other status only a toast is shown and nothing opens.
                                getVipServireInfo(new CallBack<String>() {
                                    @Override
                                    public void callBack(String content) {
                                        MineVIPActivity.this.startActivity(new Intent(MineVIPActivity.this, VIPServiceActivity.class));
                                    }
                                });
                            }
                        }
                    });
                } else if (content.equals("2")) {
                    //查询vip信息
                    HttpUtils.getNewUserInfo(new CallBack<String>() {
                        @Override
                        public void callBack(String content) {
                            // Reads the user saved in SharePreferenceUtil rather than the content
                            // argument, so the check uses whatever profile is stored when this
                            // callback runs.
                            if (SharePreferenceUtil.getUserInfo().getIsVip().equals("1")) {
                                vipDaoqiTv.setText(String.format(
                                        "到期时间:%s",
                                        StringUtils.getNoNullTime(SharePreferenceUtil.getUserInfo().getStudentOrder().getEndTime())));
                                // Expiry compares the parsed end time in milliseconds with the
                                // device clock. An end time of yesterday gives a smaller value
                                // than now and takes this branch.
                                if (TimeUtils.strToDateLong(SharePreferenceUtil.getUserInfo().getStudentOrder().getEndTime()) < System.currentTimeMillis()) {
                                    ToastUtil.show("时间已到期,请去重新购买VIP");

                                    newPay(new CallBack<String>() {
                                        @Override
                                        public void callBack(String content) {
                                            // The card opens PayVIPActivity only after newPay
                                            // reports status 1. Until then, and for members whose
                                            // order has not expired, this file gives the card no
                                            // click action.
                                            mineVipCard.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    MineVIPActivity.this.startActivity(new Intent(MineVIPActivity.this, PayVIPActivity.class));
                                                }
                                            });
                                        }
                                    });
                                }
                                // The card is shown for every user whose stored isVip is "1",
                                // whether or not the order has expired.
                                mineVipCard.setVisibility(View.VISIBLE);
                            } else {
                                vipDaoqiTv.setText("");
                                // Users whose refreshed profile is not VIP are sent straight to
                                // payment, with the expiry text cleared first.
                                MineVIPActivity.this.startActivity(new Intent(MineVIPActivity.this, PayVIPActivity.class));
                            }
                        }
                    }, MineVIPActivity.this);
                } else {
                    vipDaoqiTv.setText("");
                    MineVIPActivity.this.startActivity(new Intent(MineVIPActivity.this, PayVIPActivity.class));
                }
            }
        }, true);
    }

    /**
     * Sends the stored order end time in request 158 and calls back "1" only when the response
     * head status is 1. Other statuses show the server's error message, and the callback never
     * fires.
     */
    private void newPay(final CallBack<String> callBack) {
        Service_158Request service_158Request = new Service_158Request();
        Service_158Request.BodyBean bodyBean = new Service_158Request.BodyBean();
        bodyBean.setEndTime(SharePreferenceUtil.getUserInfo().getStudentOrder().getEndTime());
        service_158Request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface158(service_158Request), MineVIPActivity.this, new HttpUtils.HttpCallBack<Service_158Response>() {
            @Override
            public void success(Service_158Response model) {
                if (model.getHead().getStatus() == 1) {
                    callBack.callBack("1");
                } else {
                    ToastUtil.show(model.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    /**
     * Posts the saved province id in request 132 and reports whether a service type is configured:
     * "0" when getServiceType is null or empty, "1" otherwise. A null callBack is skipped, and a
     * head status other than 1 shows the error message instead.
     */
    private void getVipServireInfo(final CallBack<String> callBack) {
        Service_132Request service_132Request = new Service_132Request();
        Service_132Request.BodyBean bodyBean = new Service_132Request.BodyBean();
        bodyBean.setProvinceId(SharePreferenceUtil.getProvinceId());
        service_132Request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface132(service_132Request), this, new HttpUtils.HttpCallBack<Service_132Response>() {
            @Override
            public void success(Service_132Response model) {
                if (model.getHead().getStatus() == 1) {
                    if (model.getBody().getConfigServiceCondition().getServiceType() == null || model.getBody().getConfigServiceCondition().getServiceType().equals("")) {
                        if (callBack != null) callBack.callBack("0");
                    } else {
                        if (callBack != null) callBack.callBack("1");
                    }
                } else {
                    ToastUtil.show(model.getHead().getErrorMessage());

                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, false);
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activty_mine_vip;
    }
}
