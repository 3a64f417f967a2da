/*
 * Shows the user's orders in a list filtered by five status tabs, and lets the user rate an order
 * in a bottom dialog. initViews binds the widgets, then initData builds the tabs and the list and
 * loads orders. Selecting a tab sets pay_states, which getNetData sends with the stored mobile
 * number, and the result goes to the adapter. Rating runs from the adapter's callback through
 * gotoEvaluation, which builds the dialog, to sendEvaluation, which posts via a Retrofit Callback
 * and reloads the list on success. Order loads are RxJava subscriptions held in disposables, which
 * onDestroy clears.
 */
package com.telnelio.bnyc.bnycaitianbao.video.order;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppMsgBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppOrderBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ScreenUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.view.CRatingBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* 我的订单*/
public class MineOrderActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView orderRv;
    private CRatingBar starBar;
    private TextView titleTitleTv, titleRightTv;
    private ImageView titleBackImg, closeBtn;
    private Button titleRightBtn, sendBtn;
    private ImageButton titleSearchBtn;
    /**
     * Receives each loaded order list and reports row clicks and rating requests back through its
     * listener.
     */
    private OrderListRvAdapter rvAdapter;
    private CommonTabLayout orderTablayout;
    private RelativeLayout pingjia;
    private String pay_states = "";//订单支付状态，由getStateByPos按选中的标签取值，空为全部
    /**
     * Filled by initFragmentWithTitles. The index of each entry is the tab position later passed
     * to getStateByPos.
     */
    private ArrayList<CustomTabEntity> mTabEntities;
    private View cancleSendBtn;
    /**
     * Rebuilt on every gotoEvaluation call. sendEvaluation dismisses it only after the server
     * accepts the rating.
     */
    private Dialog evaluationDialog;
    private EditText messageEd;
    /**
     * Star count sent with a rating, updated live by the rating bar listener.
     */
    private int ratingStars = 3;
    /**
     * Holds only the order-list subscriptions. The rating request uses a Retrofit Callback and is
     * not tracked here.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initViewBefore() {
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void initViews() {
        orderRv = (RecyclerView) bindView(R.id.order_rv);
        titleTitleTv = (TextView) findViewById(R.id.title_title_tv);
        titleBackImg = (ImageView) findViewById(R.id.title_back_img);
        pingjia = (RelativeLayout) findViewById(R.id.pingjia);
        orderRv = (RecyclerView) findViewById(R.id.order_rv);
        orderTablayout = (CommonTabLayout) findViewById(R.id.order_tablayout_sss);
        titleTitleTv.setText("我的订单");
    }

    @Override
    protected void initData() {
        titleBackImg.setOnClickListener(this);
        // Order matters: mTabEntities must be filled before setTabData below, and rvAdapter must
        // exist before getNetData, because onNext calls it.
        initFragmentWithTitles();
        initRv();
        orderTablayout.setTabData(mTabEntities);
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, selecting position 2 sets pay_states to "3" and reloads.
                // onTabReselect is empty, so tapping the current tab does not reload.
                pay_states = getStateByPos(position);
                getNetData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The first load uses the initial empty pay_states, which matches tab 0.
        getNetData();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        orderRv.setLayoutManager(layoutManager);
        rvAdapter = new OrderListRvAdapter(this);
        orderRv.setAdapter(rvAdapter);
        rvAdapter.setOnItemOrderListener(new OrderListRvAdapter.OnItemOrderListener() {
            @Override
            public void OnItemClick(int pos, AppOrderBean.DataBean.ListBean listBean) {
                Intent intent=new Intent(MineOrderActivity.this,OrderDetailsActivity.class);
                intent.putExtra("ORDER_NUM",listBean.getOrder_id());
                intent.putExtra("ORDER_Data",listBean);
                startActivity(intent);
            }

            @Override
            public void OnItemEvaluation(int pos, AppOrderBean.DataBean.ListBean listBean) {
                gotoEvaluation(listBean);
            }
        });
    }

    //订单评价
    private void gotoEvaluation(AppOrderBean.DataBean.ListBean listBean) {
        ratingStars = 3;
        // A new dialog and new views are inflated each time, and the view fields are overwritten
        // to point at the newest dialog.
        evaluationDialog = new Dialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_evaluation, null);
        closeBtn = inflate.findViewById(R.id.close_btn);
        cancleSendBtn = inflate.findViewById(R.id.cancel_send_btn);
        sendBtn = inflate.findViewById(R.id.send_btn);
        messageEd = inflate.findViewById(R.id.message_ed);
        starBar = inflate.findViewById(R.id.evaluation_dialog_ratingbar);
        // Cancel and close only dismiss. Nothing is sent, and the typed text is lost with the
        // dialog.
        cancleSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluationDialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluationDialog.dismiss();
            }
        });

        starBar.setOnRatingChangeListener(new CRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The rating is truncated to an int, so 3.5 becomes 3. The field is reset to 3
                // each time a new dialog opens.
                ratingStars= (int) RatingCount;
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text and ratingStars are read at click time, so the latest bar position is
                // sent. The dialog stays open until the server replies.
                sendEvaluation(messageEd.getText().toString(), ratingStars, listBean);
            }
        });
        evaluationDialog.setContentView(inflate);
        Window dialogWindow = evaluationDialog.getWindow();
        // The dialog is anchored at the bottom, spans the full width, and is 400dp tall, converted
        // to pixels for the window.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtil.dip2px(this, 400);
        dialogWindow.setAttributes(lp);
        evaluationDialog.show();
    }

    /**
     * 提交评论
     */
    private void sendEvaluation(String content, int rateStars, AppOrderBean.DataBean.ListBean listBean) {
        // The loading indicator is dismissed on every path: the null-body return, the end of
        // onResponse, and onFailure.
        getLoading().show();
        // The shop id and shop type are turned into strings by concatenating with "", and the star
        // count by String.valueOf.
        ReaderApi.getInstanceVideo().storeComment(SharePreferenceUtil.getMobile(), listBean.getShop_id() + "", content, String.valueOf(rateStars), listBean.getShop_type() + "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // Retrofit gives a null body for non-2xx responses, so server errors end here
                    // with a network-error toast.
                    if (body == null) {
                        ToastUtil.showNetError();
                        getLoading().dismiss();
                        return;
                    }
                    // string() reads the whole body. An IOException here is only logged, and
                    // control falls through to the dismiss at the end.
                    String s = body.string();
                    Log.d("MineOrderActivity", s);
                    AppMsgBean appMsgBean = new Gson().fromJson(s, AppMsgBean.class);
                    // The code is compared as the string "200". On success the dialog closes and
                    // the list reloads; otherwise the server message is shown and the dialog stays
                    // open for a resend.
                    if (appMsgBean.getCode().equals("200")) {
                        ToastUtil.show("评论成功");
                        if (evaluationDialog != null) {
                            evaluationDialog.dismiss();
                        }
                        getNetData();
                    } else {
                        ToastUtil.show("" + appMsgBean.getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                getLoading().dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show("网络异常");
                getLoading().dismiss();
            }
        });
    }


    /**
     * Shows loading, runs the request on an IO thread and delivers the result on the main thread,
     * where the adapter and toasts are touched.
     */
    private void getNetData() {
        getLoading().show();
        ReaderApi.getInstanceVideo().appOrder(SharePreferenceUtil.getMobile(), pay_states, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking each subscription lets onDestroy dispose pending loads, so no
                        // results arrive after the screen is gone.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AppOrderBean appOrderBean) {
                        // Here the code is an int. Success passes the list to the adapter;
                        // anything else shows the server message.
                        if (appOrderBean.getCode() == 200) {
                            rvAdapter.setListBeans(appOrderBean.getData().getList());
                        } else {
                            ToastUtil.show(appOrderBean.getMsg());
                        }
                        // Loading is dismissed in both onNext and onError, which is why onComplete
                        // has nothing to do.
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

    /**
     * Builds one tab per title from three parallel lists. Index i ties a title, a selected icon
     * and an unselected icon together, so the lists must keep the same order and length as the
     * cases in getStateByPos.
     */
    private void initFragmentWithTitles() {
        mTabEntities = new ArrayList<>();
        List<Integer> selectImgs = new ArrayList<>();
        List<Integer> selectedImgs = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("全部订单");
        titles.add("待支付");
        titles.add("已超时");
        titles.add("已完成");
        titles.add("已取消");

        //没选中的状态
        selectImgs.add(R.mipmap.tag_noselect_allorder);
        selectImgs.add(R.mipmap.tag_noselect_nopayment);
        selectImgs.add(R.mipmap.tag_noselect_outtime);
        selectImgs.add(R.mipmap.tag_noselect_finish);
        selectImgs.add(R.mipmap.tag_noselect_cancel);

        //选中的状态
        selectedImgs.add(R.mipmap.tag_selected_allorder);
        selectedImgs.add(R.mipmap.tag_selected_nopayment);
        selectedImgs.add(R.mipmap.tag_selected_outtime);
        selectedImgs.add(R.mipmap.tag_selected_finish);
        selectedImgs.add(R.mipmap.tag_selected_cancel);

        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so the anonymous entry can capture this iteration's index.
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {

                @Override
                public String getTabTitle() {
                    return titles.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return selectedImgs.get(finalI);
                }

                @Override
                public int getTabUnselectedIcon() {
                    return selectImgs.get(finalI);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so every other id falls to
        // default.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the outstanding subscriptions before the activity is torn down.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume using the current pay_states, so returning from the detail
        // screen keeps the selected tab's filter.
        getNetData();
    }

    /**
     * Maps a tab position to the status string sent to the server: 0 gives "", 1 gives "1", 2
     * gives "3", 3 gives "7", 4 gives "8", and any other position falls back to "".
     */
    private String getStateByPos(int pos) {
        switch (pos) {
            case 0:
                return "";
            case 1:
                return "1";
            case 2:
                return "3";
            case 3:
                return "7";
            case 4:
                return "8";
            default:
                return "";
        }
    }
}
