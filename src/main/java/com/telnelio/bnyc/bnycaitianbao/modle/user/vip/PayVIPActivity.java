/*
 * Lets a user buy the VIP membership through one of two payment SDKs. Tapping the pay button opens
 * a list dialog, and the chosen label sets type and calls wxPay or aliPay. Each of these requests
 * a server order for commodity at money; on status 1 it keeps the response body and hands its
 * payment data to the SDK on a background thread. WeChat payments are followed up in onResume,
 * which queries the order status by id once isPayed is set. Alipay's result map is posted back to
 * aliPayHandler, which shows a success or failure alert.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.vip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_018Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_018Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_019Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_019Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_020Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_020Response;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListClickDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.alipay.PayResult;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学生缴费
 */
public class PayVIPActivity extends BaseActivity {
    /**
     * After a choice, type holds one of these two values, or -1 before any. onResume uses it to
     * pick which stored order to query.
     */
    private static final int PAY_TYPE_WXPAY = 0;
    private static final int PAY_TYPE_ALIPAY = 1;
    /**
     * Sent unchanged as totalFee in both order requests. The label drawn by showMoney reads ¥298,
     * one hundredth of this value.
     */
    private int money = 29800;
    private String commodity = "VIP会员";
    private CardView mineVipCard;
    private TextView nowPayTv;

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        mineVipCard = (CardView) findViewById(R.id.mine_vip_card);
        nowPayTv = findViewById(R.id.now_pay_tv);
        showMoneyTv = findViewById(R.id.show_money_tv);
    }

    @Override
    protected void initData() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayVIPActivity.this.finish();
            }
        });

        showMoney();

        nowPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> typeList = new ArrayList<>();
                typeList.add("微信");
                typeList.add("支付宝");
                editListDialog("支付方式", typeList, new CallBack<String>() {
                    @Override
                    public void callBack(String content) {
                        // These labels must match the strings added to typeList exactly, because
                        // the choice comes back as the label text. A label with no match here
                        // leaves type unchanged and starts no payment.
                        if (content.equals("微信")) {
                            type = PAY_TYPE_WXPAY;
                            wxPay(money);
                        } else if (content.equals("支付宝")) {
                            type = PAY_TYPE_ALIPAY;
                            aliPay(money);
                        }
                    }
                });
            }
        });
    }

    private TextView showMoneyTv;

    private void showMoney() {
        RelativeSizeSpan firRSS = new RelativeSizeSpan(2.0f);// 2 倍大小字体
        RelativeSizeSpan RSS = new RelativeSizeSpan(1.3f);

        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        SubscriptSpan subscriptSpan = new SubscriptSpan();

        // Worked on "¥298/年" (length 6, so length - 2 is 4). Red covers indexes 0 to 3, "¥298",
        // and the 2x size covers 1 to 3, "298". The ¥ at index 0 is raised as superscript at 1.3x,
        // and "/年" keeps the view's default style.
        SpannableString spannableString = new SpannableString("¥298/年");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed_FF647D)), 0, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(firRSS, 1, spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(superscriptSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(RSS, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        showMoneyTv.setText(spannableString);
    }

    @Override
    protected void initViewBefore() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activty_pay_vip;
    }

    private Service_018Response.BodyBean wxpayInfo;

    private void wxPay(int money) {
        Service_018Request wxpay = new Service_018Request();
        Service_018Request.BodyBean bodyBean = new Service_018Request.BodyBean();
        bodyBean.setBody(commodity);
        bodyBean.setTotalFee(money);
        bodyBean.setTradeType("APP");
        wxpay.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface018(wxpay), this, new HttpUtils.HttpCallBack<Service_018Response>() {
            @Override
            public void success(Service_018Response model) {
                if (model.getHead().getStatus() == 1) {
                    // Stored before WeChat is launched, so onResume can read the order id for the
                    // status query when the user comes back to this screen.
                    wxpayInfo = model.getBody();
                    sendWxPay(mineVipCard, model.getBody().getPayReq(), bodyBean.getBody());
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
     * Sets isPayed and disables the given view, then builds a PayReq from the server's prepay
     * fields and sends it through the WeChat API on a new thread. The package value is the fixed
     * "Sign=WXPay", and the view is re-enabled as soon as sendReq returns, not when the payment
     * ends.
     */
    public void sendWxPay(final View view, final Service_018Response.BodyBean.PayReqBean payInfo, final String title) {
        isPayed = true;
        view.setEnabled(false);
        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                IWXAPI api = WXAPIFactory.createWXAPI(PayVIPActivity.this, null);
                api.registerApp(payInfo.getAppid());
                PayReq request = new PayReq();
                request.appId = payInfo.getAppid();
                request.partnerId = payInfo.getPartnerid();
                request.prepayId = payInfo.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payInfo.getNoncestr();
                request.timeStamp = payInfo.getTimestamp();
                request.sign = payInfo.getSign();
                api.sendReq(request);
                view.setEnabled(true);//再次点击才有效
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Set only by sendWxPay. While it is false, getPayedStatus does nothing, so no status query
     * runs before a WeChat request has been sent.
     */
    boolean isPayed = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. wxpayInfo and aliPayInfo stay null until an
        // order request succeeds, so nothing is queried before then.
        if (type == PAY_TYPE_WXPAY && wxpayInfo != null) {
            getPayedStatus(wxpayInfo.getStudentOrder().getId());
        } else if (type == PAY_TYPE_ALIPAY && aliPayInfo != null) {
            getPayedStatus(aliPayInfo.getStudentOrder().getId());
        }
    }

    /**
     * Posts the order id in request 019, but only while isPayed is set.
     */
    private void getPayedStatus(String id) {
        if (isPayed) {
            Service_019Request service019Request = new Service_019Request();
            Service_019Request.BodyBean bodyBean = new Service_019Request.BodyBean();
            bodyBean.setId(id);
            service019Request.setBody(bodyBean);
            HttpUtils.postHttp(ReaderApi.getInstance().newInterface019(service019Request), this, new HttpUtils.HttpCallBack<Service_019Response>() {
                @Override
                public void success(Service_019Response model) {

                }

                @Override
                public void error(Throwable e) {

                }
            }, true);
        }
    }

    private Service_020Response.BodyBean aliPayInfo;
    private int type = -1;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that built the activity, so
     * showAlert creates its dialog there rather than on the payment thread. Only messages whose
     * what equals SDK_PAY_FLAG are handled.
     */
    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showAlert(PayVIPActivity.this, "支付成功");
                    } else {
                        showAlert(PayVIPActivity.this, "支付失败");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Works like wxPay but with request 020. The order string from getAlipayTradeAppPayResponse
     * goes to sendAliPay, and the body is kept in aliPayInfo for onResume.
     */
    private void aliPay(int money) {
        Service_020Request service_020Request = new Service_020Request();
        Service_020Request.BodyBean bodyBean = new Service_020Request.BodyBean();
        bodyBean.setBody(commodity);
        bodyBean.setTotalFee(money);
        bodyBean.setTradeType("APP");
        service_020Request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface020(service_020Request), this, new HttpUtils.HttpCallBack<Service_020Response>() {
            @Override
            public void success(Service_020Response model) {
                if (model.getHead().getStatus() == 1) {
                    aliPayInfo = model.getBody();
                    sendAliPay(mineVipCard, model.getBody().getAlipayTradeAppPayResponse(), bodyBean.getBody());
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
     * payV2 returns its result map only after the payment flow finishes, so it runs on a new
     * thread. The map is wrapped in a message tagged SDK_PAY_FLAG and posted to aliPayHandler, and
     * afterwards the view disabled here is re-enabled.
     */
    private void sendAliPay(final View view, final String orderInfo, String title) {
        view.setEnabled(false);
        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayVIPActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                aliPayHandler.sendMessage(msg);
                view.setEnabled(true);//再次点击才有效
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Shorthand for the three-argument form with no dismiss listener; both show a dialog with a
     * single confirm button.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确认", null).setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Shows the choices in a CustomListClickDialog. Picking one passes its text to callBack and
     * then dismisses the dialog. The cancel button only dismisses, so callBack never runs on
     * cancel.
     */
    private void editListDialog(String title, List<String> dataList, final CallBack<String> callBack) {
        final CustomListClickDialog dialog = new CustomListClickDialog(PayVIPActivity.this, dataList, CustomListClickDialog.Type_String);
        dialog.setTitle(title);
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnStringClickListener(new CustomListClickDialog.OnClickListener<String>() {
            @Override
            public void onClick(String s) {
                callBack.callBack(s);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private AppCompatImageView backImg;
}
