/*
 * Builds the home screen: a banner, two tabbed lists of articles and video courses, a grid of
 * shortcut tiles, and a message button that opens a one-to-one chat. Setup runs in two steps
 * driven by the base fragment: initView binds views and click targets, then initData requests
 * permissions, builds the tabs and loads the banner. Each network load goes through
 * HttpUtils.postHttp with a request built by ReaderApi, and results arrive on callbacks that fill
 * views directly. Gated entries first ask the server about VIP or service status and start the
 * next screen only inside that callback, so most taps start a chain of asynchronous callbacks.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_201Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_201Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_221Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_221Response;
import com.telnelio.bnyc.bnycaitianbao.bean.video.HomeTabVideoBean;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomDetailsDialog;
import com.telnelio.bnyc.bnycaitianbao.im.chat.IMChatActivity;
import com.telnelio.bnyc.bnycaitianbao.im.signature.GenerateTestUserSig;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.info.InfomationPreviewActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.main.adapter.NormalRecyclerAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.CPAccessActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.CPLoginActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.StringCodeUtil012;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.StringCodeUtil345;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs.ZZZSCPLoginActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.VIPServiceActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu.ZhiNengMuneActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tuijian.TuijianMajorActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tuijian.TuijianSchoolActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.vip.PayVIPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.video.VideoInfoActivity;
import com.telnelio.bnyc.bnycaitianbao.view.ImageWithTextViewMain;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.library.banner.BannerLayout;
import com.example.library.banner.RecyclerViewBannerBase;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab of the main screen. It acts as the click listener for every shortcut view and picks the
 * action by view id in onClick.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the single batched runtime-permission request. onRequestPermissionsResult
     * handles only results that carry this code and passes the others to the superclass.
     */
    private static final int REQ_PERMISSION_CODE = 0x100;
    /**
     * Header icons, shortcut tiles and promo images. Each one bound in initView also gets this
     * fragment as its click listener, and its id selects the branch in onClick.
     */
    private AppCompatImageView mainTitleImg;
    private AppCompatImageView mainSearhImg;
    private ImageWithTextViewMain mainYijiantianbao;
    private ImageWithTextViewMain mainZhinengtianbao;
    private ImageWithTextViewMain mainGaojizhinengtianbao;
    private ImageWithTextViewMain mainCegailv;
    private ImageWithTextViewMain mainCeping;
    private ImageWithTextViewMain mainYuanxiaochaxun;
    private ImageWithTextViewMain mainZhuanyechaxun;
    private ImageWithTextViewMain mainYuanxiaopaihang;
    private ImageWithTextViewMain mainPicixianchaxun;
    private ImageWithTextViewMain mainChengjichaxun;
    private ImageWithTextViewMain mainXingaokaoxuanke;
    private ImageWithTextViewMain mainYuanxiaoduibi;
    private AppCompatImageView mainMsgImg;
    private AppCompatImageView mainGaokaozhiyuantianbao;
    private AppCompatImageView mainZizhuzhaoshengfuwu;
    private AppCompatImageView mainZonghesuzhipingjiafuwu;
    private AppCompatImageView mainNinhaizishihedexuexiao;
    private AppCompatImageView mainNinhaizishihedezhuanye;
    /**
     * The banner's adapter is replaced twice: first with a local placeholder image, then with the
     * server list.
     */
    private BannerLayout mainBanner;
    private NestedScrollView scrollView;

    /**
     * Tab entries for the two tab layouts, created by initTabData. They must exist before
     * initGaokaoMsg and initJiazhangXuetang pass them to setTabData.
     */
    private ArrayList<CustomTabEntity> gaokaoMsgtabDatas;
    private ArrayList<CustomTabEntity> jiazhangKetangTabDatas;
    private CommonTabLayout gaokaoMessageTablayout;
    private LinearLayout gaokaoMessageLl;
    private CommonTabLayout jiazhangXuetangTablayout;
    private LinearLayout jiazhangXuetangLl;

    /**
     * Upper bounds on the rows drawn per load: at most two articles and at most four video
     * courses, fewer when the server returns fewer.
     */
    static final int showZixunCount = 2;
    static final int showShipinCount = 4;
    /**
     * One request counter per list. Each load increments its counter and captures the new value,
     * and a response whose captured value no longer matches is dropped. For example, the first
     * load makes the counter 1, tapping tab 1 makes it 2 and tapping tab 2 makes it 3. If the
     * reply for 2 arrives after that, it is ignored, so only the last tab's rows are drawn.
     */
    private int gaokaoRequestSeq;
    private int jiazhangRequestSeq;
    /**
     * Binds every view by id and registers this fragment as the click listener. It must run before
     * initData, which uses the banner and the tab layouts. It also sends a status query with no
     * callback. The only visible effect of that query is a toast when no service is configured or
     * the server reports an error.
     */
    @Override
    protected void initView(View view) {
        mainTitleImg = findViewById(R.id.main_title_img);
        mainBanner = findViewById(R.id.main_banner);
        mainSearhImg = findViewById(R.id.main_searh_img);
        mainMsgImg = findViewById(R.id.main_msg_img);
        mainYijiantianbao = findViewById(R.id.main_yijiantianbao);
        mainZhinengtianbao = findViewById(R.id.main_zhinengtianbao);
        mainGaojizhinengtianbao = findViewById(R.id.main_gaojizhinengtianbao);
        mainCegailv = findViewById(R.id.main_cegailv);
        mainCeping = findViewById(R.id.main_ceping);
        mainYuanxiaochaxun = findViewById(R.id.main_yuanxiaochaxun);
        mainZhuanyechaxun = findViewById(R.id.main_zhuanyechaxun);
        mainYuanxiaopaihang = findViewById(R.id.main_yuanxiaopaihang);
        mainPicixianchaxun = findViewById(R.id.main_picixianchaxun);
        mainChengjichaxun = findViewById(R.id.main_chengjichaxun);
        mainXingaokaoxuanke = findViewById(R.id.main_xingaokaoxuanke);
        mainYuanxiaoduibi = findViewById(R.id.main_yuanxiaoduibi);
        mainGaokaozhiyuantianbao = findViewById(R.id.main_gaokaozhiyuantianbao);
        mainZizhuzhaoshengfuwu = findViewById(R.id.main_zizhuzhaoshengfuwu);
        mainZonghesuzhipingjiafuwu = findViewById(R.id.main_zonghesuzhipingjiafuwu);
        mainNinhaizishihedexuexiao = findViewById(R.id.main_ninhaizishihedexuexiao);
        mainNinhaizishihedezhuanye = findViewById(R.id.main_ninhaizishihedezhuanye);

        mainSearhImg.setOnClickListener(this);
        mainMsgImg.setOnClickListener(this);
        mainYijiantianbao.setOnClickListener(this);
        mainZhinengtianbao.setOnClickListener(this);
        mainGaojizhinengtianbao.setOnClickListener(this);
        mainCegailv.setOnClickListener(this);
        mainCeping.setOnClickListener(this);
        mainYuanxiaochaxun.setOnClickListener(this);
        mainZhuanyechaxun.setOnClickListener(this);
        mainYuanxiaopaihang.setOnClickListener(this);
        mainPicixianchaxun.setOnClickListener(this);
        mainChengjichaxun.setOnClickListener(this);
        mainXingaokaoxuanke.setOnClickListener(this);
        mainYuanxiaoduibi.setOnClickListener(this);
        mainGaokaozhiyuantianbao.setOnClickListener(this);
        mainZizhuzhaoshengfuwu.setOnClickListener(this);
        mainZonghesuzhipingjiafuwu.setOnClickListener(this);
        mainNinhaizishihedexuexiao.setOnClickListener(this);
        mainNinhaizishihedezhuanye.setOnClickListener(this);

        // Tab layouts and their row containers. Each tab load clears its container and then
        // refills it.
        gaokaoMessageTablayout = findViewById(R.id.gaokao_message_tablayout);
        gaokaoMessageLl = findViewById(R.id.gaokao_message_ll);
        jiazhangXuetangTablayout = findViewById(R.id.jiazhang_xuetang_tablayout);
        jiazhangXuetangLl = findViewById(R.id.jiazhang_xuetang_ll);

        getVipServireInfo(null);
        scrollView = findViewById(R.id.scroll_view);

    }

    /**
     * Asks the server (request 132, keyed by the stored province id) whether a service is
     * configured for this user. The callback receives "1" only when the status is 1 and the
     * service type is non-null and non-empty. An empty type shows a toast instead, a non-1 status
     * shows the server's error message, and a transport error is ignored. In all of those cases
     * the caller's callback never runs, so any chain waiting on it stops.
     */
    private void getVipServireInfo(CallBack<String> callBack) {
        Service_132Request service_132Request = new Service_132Request();
        Service_132Request.BodyBean body = new Service_132Request.BodyBean();
        body.setProvinceId(SharePreferenceUtil.getProvinceId());
        service_132Request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface132(service_132Request), getActivity(), new HttpUtils.HttpCallBack<Service_132Response>() {
            @Override
            public void success(Service_132Response service_132Response) {
                if (service_132Response.getHead().getStatus() == 1) {
                    if (service_132Response.getBody().getConfigServiceCondition().getServiceType() != null
                            && !service_132Response.getBody().getConfigServiceCondition().getServiceType().equals("")) {
                        // A null callback is allowed, as in initView. On success it then has
                        // nothing to notify.
                        if (callBack != null) {
                            callBack.callBack("1");
                        }

                    } else {
                        ToastUtil.show("请联系服务老师开通功能");
                    }
                } else {
                    ToastUtil.show(service_132Response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        }, false);
    }

    /**
     * Runs after initView. It requests any missing permissions first, then builds both tab
     * sections and starts their first loads, and loads the banner last.
     */
    @Override
    protected void initData() {
        checkPermission(getActivity());
        initTab();
        initBanner();
    }

    /**
     * Shows one local banner image at once so the banner is not blank while loading, then swaps in
     * the server list when getBannerData calls back.
     */
    private void initBanner() {
        List<Object> list = new ArrayList<Object>();
        list.add(R.mipmap.icon_banner_top);
        NormalRecyclerAdapter adapter = new NormalRecyclerAdapter(getActivity(), list,null);
        mainBanner.setAdapter(adapter);
        // getBannerData calls back with an empty list on a non-1 status or a transport error, so
        // this replacement also runs in those cases.
        getBannerData(new CallBack<List<Service_221Response.BodyBean.ListBean>>() {
            @Override
            public void callBack(final List<Service_221Response.BodyBean.ListBean> listBeans) {
                List<Object> list = new ArrayList<Object>();
                List<Object> resultList = new ArrayList<Object>();
                // Each server item adds its image URL. An empty list falls back to the local
                // image, so the banner always has at least one page.
                if (listBeans.size() > 0) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        resultList.add(listBeans.get(i).getUrl());
                    }
                } else {
                    resultList.add(R.mipmap.icon_banner_top);
                }
                NormalRecyclerAdapter adapter = new NormalRecyclerAdapter(getActivity(), resultList,new RecyclerViewBannerBase.OnBannerItemClickListener(){
                    @Override
                    public void onItemClick(int position) {
                        // A click does nothing when the page has no matching server item, or when
                        // that item's information or title is null or empty. With the fallback
                        // page the list is empty, so position 0 is not less than size 0 and the
                        // click is ignored.
                        if (position >= listBeans.size()
                                ||listBeans.get(position).getInformationInfo()==null
                                ||listBeans.get(position).getInformationInfo().equals("")
                                ||listBeans.get(position).getTitle()==null
                                ||listBeans.get(position).getTitle().equals("")){
                        }else{
                            startActivity(new Intent(getActivity(), InfomationPreviewActivity.class)
                                    .putExtra("HOME_INFO_IMG",listBeans.get(position).getInformationInfo())
                                    .putExtra("HOME_INFO_TITLE",listBeans.get(position).getTitle()));
                        }
                    }
                });
                mainBanner.setAdapter(adapter);
            }
        });

    }

    /**
     * Fetches banner items with request 221, which has an empty body. On status 1 the callback
     * gets the server list. On any other status it shows a toast and then passes a new empty list.
     * On a transport error it passes an empty list without a toast.
     */
    private void getBannerData(final CallBack<List<Service_221Response.BodyBean.ListBean>> listCallBack) {
        Service_221Request service_221Request = new Service_221Request();
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface221(service_221Request),
                getContext(), new HttpUtils.HttpCallBack<Service_221Response>() {
                    @Override
                    public void success(Service_221Response service_221Response) {
                        if (service_221Response.getHead().getStatus() == 1) {
                            listCallBack.callBack(service_221Response.getBody().getList());
                        } else {
                            ToastUtil.show(service_221Response.getHead().getErrorMessage());
                            listCallBack.callBack(new ArrayList<Service_221Response.BodyBean.ListBean>());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        listCallBack.callBack(new ArrayList<Service_221Response.BodyBean.ListBean>());
                    }
        }, true);
    }

    /**
     * Left empty, so nothing reloads when the fragment becomes visible again.
     */
    @Override
    protected void initWhenUserIsVisble() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Routes taps by view id. Search, the one-click tile and the query tiles open
     * ContentWebActivity with a URL supplied by ReaderApi, without any login or VIP check. Gated
     * tiles first go through a server check, and the recommendation tiles at the end open their
     * screens directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_searh_img:
                startActivity(new Intent(getContext(), ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainSearch()));
                break;
            // Starts a three-step chain, and each step runs only inside the previous step's
            // callback: make sure the IM session exists, then confirm the service is open, then
            // open the chat. A failure at any step ends the chain without opening the chat.
            // isFastClick drops repeated taps so the chain is not started twice.
            case R.id.main_msg_img:
                if (!CommonUtil.isFastClick()) {
                    loginIM(SharePreferenceUtil.getAccount(), new CallBack<String>() {
                        @Override
                        public void callBack(String s) {
                            getVipServireInfo(new CallBack<String>() {
                                @Override
                                public void callBack(String s) {
                                    startChat();

                                }
                            });
                        }

                    });
                }
                break;
            case R.id.main_yijiantianbao:
                startActivity(new Intent(getContext(), ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainYijiangtianbao()));
                break;
            case R.id.main_zhinengtianbao:
                gotoZhiNengTianBao();
                break;
            case R.id.main_gaojizhinengtianbao:
                gotoGJZhiNengTianBao();
                break;
            case R.id.main_cegailv:
                gotoCeGaiLv();
                break;
            case R.id.main_ceping:
                // The assessment tile opens CPAccessActivity directly, with no server check.
                startActivity(new Intent(getContext(), CPAccessActivity.class));
                break;
            case R.id.main_yuanxiaochaxun:
                startActivity(new Intent(getContext(), ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainYuanxiaoChaxun()));
                break;
            case R.id.main_zhuanyechaxun:
                startActivity(new Intent(getContext(), ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainZhuanyeChaxun()));
                break;
            case R.id.main_yuanxiaopaihang:
                startActivity(new Intent(getContext(), ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainYuanxiaoPaihang()));
                break;
            case R.id.main_picixianchaxun:
                startActivity(new Intent(getContext(), ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainPicixianhchaxun()));
                break;
            case R.id.main_chengjichaxun:
                startActivity(new Intent(getContext(), ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainChengjiChaxun()));
                break;
            case R.id.main_xingaokaoxuanke:
                startActivity(new Intent(getContext(), ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainXingaokao()));
                break;
            case R.id.main_yuanxiaoduibi:
                startActivity(new Intent(getContext(), ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainYuanxiaoDuibi()));
                break;
            // Opens VIPServiceActivity only after getVipServireInfo reports a non-empty service
            // type. The fast-click guard again prevents duplicate queries.
            case R.id.main_gaokaozhiyuantianbao:
                if (!CommonUtil.isFastClick()) {
                    getVipServireInfo(new CallBack<String>() {
                        @Override
                        public void callBack(String s) {
                            startActivity(new Intent(getContext(), VIPServiceActivity.class));
                        }
                    });

                }
                break;
            // Types 3 and 5 are passed to the server lookup in checkIsCPCode and, when no code
            // exists, to the login-screen choice in checkCPCode.
            case R.id.main_zizhuzhaoshengfuwu:
                gotoCpLogin(3);
                break;
            case R.id.main_zonghesuzhipingjiafuwu:
                gotoCpLogin(5);
                break;
            case R.id.main_ninhaizishihedexuexiao:
                startActivity(new Intent(getContext(), TuijianSchoolActivity.class));
                break;
            case R.id.main_ninhaizishihedezhuanye:
                startActivity(new Intent(getContext(), TuijianMajorActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Asks HttpUtils.getIsVip for the membership level. Levels "1" and "2" open the web page, but
     * only when the stored subject type is also "1" or "2"; any other subject type shows a toast
     * instead. Any other level opens PayVIPActivity.
     */
    private void gotoCeGaiLv() {
        HttpUtils.getIsVip(getActivity(), new CallBack<String>() {
            @Override
            public void callBack(String s) {
                if (s.equals("1")
                        || s.equals("2")) {
                    if (SharePreferenceUtil.getUserInfo().getSubjectType().equals("1")
                            ||
                            SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")) {
                        startActivity(new Intent(getContext(), ContentWebActivity.class)
                                .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainCegailv()));
                    } else {
                        ToastUtil.show("新高考省份暂时无法使用测概率功能");
                    }
                } else {
                    startActivity(new Intent(getActivity(), PayVIPActivity.class));
                }
            }
        }, false);
    }

    /**
     * Levels "1" and "2" open ZhiNengMuneActivity with ZHINENG_TYPE 0. Any other level opens
     * PayVIPActivity.
     */
    private void gotoZhiNengTianBao() {
        HttpUtils.getIsVip(getActivity(), new CallBack<String>() {
            @Override
            public void callBack(String s) {
                if (s.equals("1")
                        || s.equals("2")) {
                    startActivity(new Intent(getContext(), ZhiNengMuneActivity.class).putExtra("ZHINENG_TYPE", 0));
                } else {
                    startActivity(new Intent(getActivity(), PayVIPActivity.class));
                }
            }
        }, false);
    }

    /**
     * Only level "1" opens ZhiNengMuneActivity, here with ZHINENG_TYPE 1. Level "2" and every
     * other value get an information dialog rather than the payment screen.
     */
    private void gotoGJZhiNengTianBao() {
        HttpUtils.getIsVip(getActivity(), new CallBack<String>() {
            @Override
            public void callBack(String s) {
                if (s.equals("1")) {
                    startActivity(new Intent(getContext(), ZhiNengMuneActivity.class).putExtra("ZHINENG_TYPE", 1));

                } else {
                    // The dialog's single button only dismisses it, and no navigation follows.
                    CustomDetailsDialog tsDialog = new CustomDetailsDialog(getActivity());
                    tsDialog.setTitle("温馨提示");
                    tsDialog.setMessage("请咨询示例教育高考志愿一对一咨询服务，热线电话:400-000-0000");
                    tsDialog.setYesOnclickListener("确定", new CustomDetailsDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            tsDialog.dismiss();
                        }
                    });
                    tsDialog.show();
                }
            }
        }, true);
    }

    /**
     * 登录即时聊天
     */
    private void loginIM(String id, CallBack<String> callBack) {
        // Calls TUIKit.login only when the current login user is non-null and equal to the empty
        // string. In every other case, including a null login user, the callback runs at once with
        // "". On a login error the code and message are logged and a toast is shown, but the
        // callback is not invoked, so the chat chain stops there.
        if (TIMManager.getInstance().getLoginUser() != null
                && TIMManager.getInstance().getLoginUser().equals("")) {
            // The user signature passed to login is produced locally from the account id by
            // GenerateTestUserSig.
            TUIKit.login(id, GenerateTestUserSig.genTestUserSig(id), new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.i("http_bnyc_IM_LOGIN", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                    ToastUtil.show("未查询到服务老师");
                }

                @Override
                public void onSuccess(Object data) {
                    Log.i("http_bnyc_IM_LOGIN", new Gson().toJson(data));
                    callBack.callBack("");
                }
            });
        } else {
            callBack.callBack("");
        }

    }

    /**
     * 调到聊天
     */
    private void startChat() {

        // Reads the friend list and uses its first entry as the chat partner. An empty list shows
        // a toast, and a lookup error is logged and shows another toast.
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                Log.d("http_bnyc_error", "code: " + code + "/desc: " + desc);
                ToastUtil.show("未查询到服务老师");
            }

            @Override
            public void onSuccess(List<TIMFriend> imFriends) {

                if (imFriends.size() > 0) {
                    HashMap<String, Object> profileParams = new HashMap<>();
                    // The profile image key is added only when a head image is stored. Otherwise
                    // the modify call still goes out, with an empty map.
                    if (!TextUtils.isEmpty(SharePreferenceUtil.getHeadImg())) {
                        profileParams.put("Tag_Profile_IM_Image", SharePreferenceUtil.getHeadImg());
                    }
                    // The profile update is not awaited: the chat screen opens right after this
                    // call, and a failure only shows the returned message as a toast.
                    TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            ToastUtil.show(s);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                    // Only index 0 is used, so any further friends are ignored.
                    TIMFriend data1 = imFriends.get(0);
                    ContactItemBean bean = new ContactItemBean();
                    bean.covertTIMFriend(data1);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(bean.getId());
                    // The chat title falls back in order: friend remark, then nickname, then the
                    // bare id. For example, an empty remark with nickname N gives N, and both
                    // empty give the id.
                    String chatName = bean.getId();
                    if (!TextUtils.isEmpty(data1.getRemark())) {
                        chatName = data1.getRemark();
                    } else if (!TextUtils.isEmpty(bean.getNickname())) {
                        chatName = bean.getNickname();
                    }
                    chatInfo.setChatName(chatName);
                    // The intent is built on the application context, carries the ChatInfo under
                    // "chatInfo", and has FLAG_ACTIVITY_NEW_TASK added.
                    Intent intent = new Intent(MyApp.getContext(), IMChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastUtil.show("您还未被分配老师");
                }
            }
        });

    }


    /**
     * Both sections call setTabData with the lists built here, so initTabData has to run first.
     */
    private void initTab() {
        initTabData();

        //高考资讯咨询
        initGaokaoMsg();
        //家长学堂
        initJiazhangXuetang();
    }

    /**
     * Loads the first category (id "19") before wiring the tabs. Tab positions then map to
     * category ids: 0 to "19", 1 to "18", and any other position to "17".
     */
    private void initJiazhangXuetang() {
        jiazhangXuetangData("19",false);
        jiazhangXuetangTablayout.setTabData(jiazhangKetangTabDatas);
        jiazhangXuetangTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position==0){
                    jiazhangXuetangData("19",true);
                }else if (position==1){
                    jiazhangXuetangData("18",true);
                }else {
                    jiazhangXuetangData("17",true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Loads tab 0 at once, then forwards the selected position unchanged as the article type, so
     * position 3 requests type "3". Reselecting the current tab does nothing.
     */
    private void initGaokaoMsg() {

        gaokaoListData(0,false);
        gaokaoMessageTablayout.setTabData(gaokaoMsgtabDatas);
        gaokaoMessageTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                gaokaoListData(position,true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * On every resume it restarts banner auto-play, dismisses the base fragment's loading
     * indicator, and refreshes the stored user info with a callback that ignores the result.
     */
    @Override
    public void onResume() {
        mainBanner.setAutoPlaying(true);
        getLoading().dismiss();
        HttpUtils.getUserInfo(new CallBack<String>() {
            @Override
            public void callBack(String s) {

            }
        },getActivity());
        super.onResume();
    }

    /**
     * Requests the course index for a category id. The response holds several groups, and only the
     * group whose id equals the requested id is drawn, with at most showShipinCount rows.
     */
    private void jiazhangXuetangData(String id,boolean dismiss){
        // Rows are cleared before the request is sent. The section therefore stays empty until the
        // current reply arrives, and stays empty if that reply fails or is dropped as stale.
        jiazhangXuetangLl.removeAllViews();
        final int seq = ++jiazhangRequestSeq;
        HttpUtils.postHttp(ReaderApi.getInstanceVideo().appMainCourseIndex(id), getActivity(), new HttpUtils.HttpCallBack<HomeTabVideoBean>() {
            @Override
            public void success(HomeTabVideoBean homeTabVideoBean) {
                if (seq != jiazhangRequestSeq) {
                    return;
                }
                // Success here is code 200, unlike the status-1 head checked by the other
                // requests.
                if (homeTabVideoBean.getCode() == 200) {
                    if (homeTabVideoBean.getData() != null
                            && homeTabVideoBean.getData().getCourse_list() != null
                            && homeTabVideoBean.getData().getCourse_list().size() > 0) {

                        for (int i = 0; i < homeTabVideoBean.getData().getCourse_list().size(); i++) {
                            if (homeTabVideoBean.getData().getCourse_list().get(i).getId().equals(id)){
                                // The loop bound is min(group size, 4): a group of 6 courses draws
                                // 4 rows, and a group of 2 draws 2.
                                for (int j = 0; j < (homeTabVideoBean.getData().getCourse_list().get(i).getCourse_list().size()<showShipinCount?
                                        homeTabVideoBean.getData().getCourse_list().get(i).getCourse_list().size()
                                        :showShipinCount); j++) {

                                    HomeTabVideoBean.DataBean.CourseListBeanX.CourseListBean courseListBean =
                                            homeTabVideoBean.getData().getCourse_list().get(i).getCourse_list().get(j);
                                    // Each row is inflated without a parent and appended to
                                    // jiazhangXuetangLl below.
                                    View itemView = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.item_jiazhang_xuetang, null);
                                    AppCompatImageView ketang_img = itemView.findViewById(R.id.ketang_img);
                                    TextView title_tv = itemView.findViewById(R.id.title_tv);
                                    TextView msg_tv = itemView.findViewById(R.id.msg_tv);
                                    TextView money_tv = itemView.findViewById(R.id.money_tv);
                                    TextView goumairenshu_tv = itemView.findViewById(R.id.goumairenshu_tv);
                                    title_tv.setText(courseListBean.getTitle());
                                    msg_tv.setText("主讲："+courseListBean.getTeacher_name());
                                    // The cover image gets 5dp rounded corners and shows a default
                                    // drawable if loading fails.
                                    RequestOptions options = new RequestOptions()
                                            .transform(new RoundedCornersTransformation(UiUtil.dip2Px(
                                                    context,5), 0))
                                            .error(R.mipmap.img_default).error(R.mipmap.img_default);
                                    Glide.with(MyApp.getContext())
                                            .load(courseListBean.getCourse_cover())
                                            .apply(options)
                                            .into(ketang_img);

                                    // When the formatted price contains a dot, the text from the
                                    // dot to the end is drawn at 80% size. For "12.50", ".50"
                                    // shrinks while "12" stays full size. A price without a dot is
                                    // set unchanged.
                                    String showMoney = StringUtil.getMoneyInFloat(courseListBean.getPrice());
                                    if (showMoney.contains(".")){
                                        SpannableString spanText = new SpannableString(showMoney);
                                        spanText.setSpan(new RelativeSizeSpan(0.8f),showMoney.indexOf("."),showMoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        money_tv.setText(spanText);
                                    }else {
                                        money_tv.setText(showMoney);
                                    }
                                    goumairenshu_tv.setText(String.valueOf(courseListBean.getGet_order_count())+"购买");

                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Logged-out users get a toast and stay on this
                                            // screen. Logged-in users open VideoInfoActivity with
                                            // the course id and course type.
                                            if (!SharePreferenceUtil.isLogin()) {
                                                ToastUtil.show("请登录之后再查看");
                                                return;
                                            }
                                            startActivity(new Intent(getActivity(), VideoInfoActivity.class)
                                                    .putExtra("VIDEO_ID",courseListBean.getId())
                                                    .putExtra("VIDEO_TYPE",courseListBean.getCourse_type()));
                                        }
                                    });
                                    jiazhangXuetangLl.addView(itemView);
                                }
                            }

                        }
                    }
                } else {
                    // A code other than 200 shows the server message. A transport error leaves the
                    // cleared section empty.
                    ToastUtil.show(homeTabVideoBean.getMsg());
                }
            }

            @Override
            public void error(Throwable throwable) {
            }
        }, false);


    }

    /**
     * Requests page 1 of articles for the given type (request 201) after clearing the rows. From a
     * non-empty list, up to showZixunCount items are drawn. Each row shows cover, title and
     * creation time, and a tap opens the preview screen with the item's content and title.
     */
    private void gaokaoListData(int type,boolean dismiss){
        //咨询
        gaokaoMessageLl.removeAllViews();
        final int seq = ++gaokaoRequestSeq;
        Service_201Request service_201Request = new Service_201Request();
        Service_201Request.BodyBean bodyBean = new Service_201Request.BodyBean();
        bodyBean.setType(""+type);
        service_201Request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface201(service_201Request, 1), getActivity(), new HttpUtils.HttpCallBack<Service_201Response>() {
            @Override
            public void success(Service_201Response service_201Response) {
                if (seq != gaokaoRequestSeq) {
                    return;
                }
                // A non-1 status shows the server's error message. A null body, page or list, or
                // an empty list, leaves the section empty.
                if (service_201Response.getHead().getStatus() == 1) {
                    if (service_201Response.getBody() != null
                            && service_201Response.getBody().getPage() != null
                            && service_201Response.getBody().getPage().getList() != null
                            && service_201Response.getBody().getPage().getList().size() > 0) {

                        // The loop bound is min(list size, 2): five items draw two rows, and one
                        // item draws one.
                        for (int i = 0; i <
                                (service_201Response.getBody().getPage().getList().size()>=showZixunCount?
                                        showZixunCount
                                        :service_201Response.getBody().getPage().getList().size());
                             i++) {
                            Service_201Response.BodyBean.PageBeanX.ListBean listBean =
                                    service_201Response.getBody().getPage().getList().get(i);
                            View itemView = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.item_gaokao_msg, null);
                            TextView gaokao_msg_title_tv = itemView.findViewById(R.id.gaokao_msg_title_tv);
                            TextView gaokao_msg_time_tv = itemView.findViewById(R.id.gaokao_msg_time_tv);
                            AppCompatImageView gaokao_msg_img = itemView.findViewById(R.id.gaokao_msg_img);
                            RequestOptions options = new RequestOptions()
                                    .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context,5), 0))
                                    .error(R.mipmap.img_default).placeholder(R.mipmap.img_default);
                            Glide.with(MyApp.getContext()).load(listBean.getCareerPath()).apply(options).into(gaokao_msg_img);
                            String typeText = "";
                            // Only type 0 prefixes titles with a bracketed label chosen by the
                            // item's own type "1" to "4". Any other item type leaves the prefix
                            // empty, and requests of other types never add one.
                            if (type==0){
                                switch (listBean.getType()) {
                                    case "1":
                                        typeText="[政策通知]";
                                        break;
                                    case "2":
                                        typeText="[新闻推荐]";
                                        break;
                                    case "3":
                                        typeText="[高报知识]";
                                        break;
                                    case "4":
                                        typeText="[学习技巧]";
                                        break;
                                }
                            }

                            // The shown title is prefix followed by title; with an empty prefix it
                            // is just the title.
                            gaokao_msg_title_tv.setText(String.format("%s%s",typeText,listBean.getTitle()));
                            gaokao_msg_time_tv.setText(listBean.getCreateTime());
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), InfomationPreviewActivity.class)
                                            .putExtra("HOME_INFO_IMG", listBean.getContent())
                                            .putExtra("HOME_INFO_TITLE", listBean.getTitle()));
                                }
                            });
                            gaokaoMessageLl.addView(itemView);
                        }


                    }
                } else {
                    ToastUtil.show(service_201Response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable throwable) {
            }
        }, false);

    }

    /**
     * Builds text-only tab entries: four for the article section and three for the course section.
     * Both icon getters return 0, and each entry returns the title at its captured index.
     */
    private void initTabData() {
        gaokaoMsgtabDatas = new ArrayList<>();
        jiazhangKetangTabDatas = new ArrayList<>();

        List<String> gaokaoMsgTitles = new ArrayList<>();
        gaokaoMsgTitles.add("推荐");
        gaokaoMsgTitles.add("通知类");
        gaokaoMsgTitles.add("新闻类");
        gaokaoMsgTitles.add("学习类");

        List<String> jiazhangKetangTitles = new ArrayList<>();
        jiazhangKetangTitles.add("志愿填报");
        jiazhangKetangTitles.add("状态激励");
        jiazhangKetangTitles.add("生涯规划");

        // finalI copies the loop index so each anonymous entry keeps its own position.
        for (int i = 0; i < gaokaoMsgTitles.size(); i++) {
            final int finalI = i;
            gaokaoMsgtabDatas.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return gaokaoMsgTitles.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        for (int i = 0; i < jiazhangKetangTitles.size(); i++) {
            final int finalI = i;
            jiazhangKetangTabDatas.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return jiazhangKetangTitles.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
    }

    // 检查权限
    private void checkPermission(Activity activity) {
        // Runtime checks apply only from API 23; on older versions nothing is requested. Each of
        // five permissions (storage write and read, camera, audio recording, phone state) is
        // checked against TUIKit's app context, and the missing ones are collected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // All missing permissions go out in a single request with REQ_PERMISSION_CODE. When
            // none are missing, no dialog appears.
            if (permissions.size() != 0) {
                // toArray fills and returns the one-slot array when exactly one permission is
                // missing, and returns a new array of the right size when more are missing.
                requestPermissions((String[]) permissions.toArray(new String[1]),
                        REQ_PERMISSION_CODE);
                return;
            }
        }
    }

    /**
     * Any denied entry shows one warning toast. An empty result array shows nothing: allGranted
     * stays true, and the length check guards that case as well.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION_CODE:
                // 请求被中断时结果数组为空
                boolean allGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (grantResults.length > 0 && !allGranted) {
                    ToastUtil.show("未全部授权，部分功能可能无法使用！");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    //跳转cp
    private void gotoCpLogin(final int type) {
        // Goes straight to the server lookup. The type picks both the key under which the code is
        // stored and the next screen.
        checkIsCPCode(type);

    }

    /**
     * Asks the server (request 134) for an access code of the given type. A non-empty code is
     * saved with the type as key, for example "5". It is then given to StringCodeUtil012 for types
     * 0 to 2, or to StringCodeUtil345 for any other type, so the home tiles (3 and 5) always use
     * the second. A null or empty code leads to a login screen via checkCPCode, a non-1 status
     * shows the server message, and a transport error does nothing.
     */
    private void checkIsCPCode(final int type) {
        Service_134Request service_134Request = new Service_134Request();
        Service_134Request.BodyBean body = new Service_134Request.BodyBean();
        body.setType(String.valueOf(type));
        service_134Request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface134(service_134Request), getActivity(), new HttpUtils.HttpCallBack<Service_134Response>() {
            @Override
            public void success(Service_134Response response) {
                if (response.getHead().getStatus() == 1) {
                    String cPCode = response.getBody().getCode();
                    if (cPCode != null
                            && !cPCode.equals("")) {
                        SharePreferenceUtil.saveStringCode(String.valueOf(type), cPCode);
                        if (type == 0
                                || type == 2
                                || type == 1) {

                            // The helper is created and its reference is not kept.
                            new StringCodeUtil012(getActivity(), type, cPCode);
                        } else {
                            new StringCodeUtil345(getActivity(), type, cPCode);
                        }
                    } else {
                        checkCPCode(type);
                    }
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        }, true);
    }

    /**
     * Types 3, 4 and 5 open ZZZSCPLoginActivity, and every other type opens CPLoginActivity. Both
     * receive the type in the "type" extra.
     */
    private void checkCPCode(int type) {

        if (4 == type) {
            Intent intent = new Intent(getContext(), ZZZSCPLoginActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (3 == type) {
            Intent intent = new Intent(getContext(), ZZZSCPLoginActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (5 == type) {
            Intent intent = new Intent(getContext(), ZZZSCPLoginActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), CPLoginActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }
}
