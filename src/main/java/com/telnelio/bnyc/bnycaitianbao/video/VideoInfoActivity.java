/*
 * Shows one course's detail page. initData reads the course id from the launching intent, and
 * every onResume calls getNetData, which fetches the course info and rebuilds the cover, title,
 * action button and three tab fragments from it. The tab bar and the fragment container are kept
 * in step through pagerIndex, which survives reloads so the same tab comes back. The action button
 * picks between playing, free enrolment and the order screen from the fetched purchase flags.
 * Playing branches into recorded video, a live room or a live replay, and the outline fragment's
 * callbacks reuse those same paths.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.DownOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.VideoInfoBean;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.StringCallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.main.NullFragment;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions.PermissionsManager;
import com.telnelio.bnyc.bnycaitianbao.video.download.DownloadManagerUtil;
import com.telnelio.bnyc.bnycaitianbao.video.order.OrderSubmitActivity;
import com.telnelio.bnyc.bnycaitianbao.video.page.CourseDetailFragment;
import com.telnelio.bnyc.bnycaitianbao.video.page.CourseEvaluationFragment;
import com.telnelio.bnyc.bnycaitianbao.video.page.CourseOutlineFragment;
import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.bumptech.glide.Glide;
import com.example.statusbarlibrary.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoInfoActivity extends BaseActivity implements View.OnClickListener, CourseOutlineFragment.OutlineCallBack {

    /**
     * Tab indices matched against the tab bar position in JumpFragment; they must follow the order
     * in which initFragment adds the titles and fragments.
     */
    static public Integer 课程详细 = 0;
    static public Integer 课程大纲 = 1;
    static public Integer 课程评价 = 2;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private LinearLayout iv, layout;
    private FrameLayout infoFl;
    private AppCompatImageView courseImg;
    private AppCompatTextView titleTv;
    private AppCompatImageView backImg;
    private CourseOutlineFragment outlineFragment;
    private CourseEvaluationFragment evaluationFragment;
    private CourseDetailFragment detailFragment;
    private CommonTabLayout vpTablayout;
    private List<String> titles;
    private ArrayList<CustomTabEntity> mTabEntities;
    private List<Fragment> fragments;
    private Button payOrPalyBtn;
    private int courseId, courseType;
    private Intent jumpIntent;
    private CustomProgressDialog loadingDialog;
    /**
     * Last selected tab, starting at 0; it is kept across reloads so the page reopens on the same
     * tab after returning from another screen.
     */
    private int pagerIndex=0;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_video_info;

    }

    @Override
    protected void initViews() {
        loadingDialog = new CustomProgressDialog(this);
        courseImg = (AppCompatImageView) bindView(R.id.course_img);
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (AppCompatTextView) findViewById(R.id.title_tv);
        infoFl = (FrameLayout) bindView(R.id.info_fl);
        vpTablayout = (CommonTabLayout) bindView(R.id.vp_tablayout);
        payOrPalyBtn = (Button) bindView(R.id.pay_or_paly_btn);
        backImg.setOnClickListener(this);
        collapsingToolbarLayout = (CollapsingToolbarLayout) bindView(R.id.collapsingToolbarLayout);

    }

    @Override
    protected void initData() {
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorBtnGrayDark);
        // Defaults to 0 when the extra is absent; that id is then sent as-is in the request.
        courseId = getIntent().getIntExtra("VIDEO_ID", 0);
        courseType = getIntent().getIntExtra("VIDEO_TYPE", 0);

    }

    /**
     * Loads the course and rebuilds the whole page. It runs on each onResume and again after a
     * successful free enrolment, so the button label and click handler always reflect the latest
     * purchase state. The loading dialog is shown here and dismissed in both callbacks.
     */
    private void getNetData() {
        getLoading().show();
        ReaderApi.getInstanceVideo().appCourseInfo(courseId + "", SharePreferenceUtil.getMobile()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getSupportFragmentManager().isStateSaved()) return; // stopped or gone: onResume reloads
                try {
                    // A missing body is routed into the same network-error toast as a read
                    // failure.
                    if (response.body() == null) throw new IOException();
                    VideoInfoBean bean = new Gson().fromJson(response.body().string(), VideoInfoBean.class);
                    // Any code other than 200 shows the server message and leaves the page as it
                    // was, without tabs or a button handler.
                    if (bean.getCode() == 200) {
                        VideoInfoBean.DataBean.InfoBean value = bean.getData().getInfo();
                        Glide.with(VideoInfoActivity.this).load(value.getCourse_cover()).into(courseImg);
                        titleTv.setText(value.getTitle());
                        // Label depends on the flags: is_buy 1 takes the first label whatever
                        // is_free is; otherwise is_free 1 takes the second, and anything else the
                        // purchase label. The click handler below uses the same order.
                        payOrPalyBtn.setText(bean.getData().getInfo().getIs_buy() == 1 ? "立即学习" : bean.getData().getInfo().getIs_free() == 1 ? "加入学习" : "立即购买");
                        initFragment(bean);
                        initVp();
                        // Restores the remembered tab on the freshly built tab data, then shows
                        // the matching fragment, since setTabData alone does not place one in the
                        // container.
                        vpTablayout.setCurrentTab(pagerIndex);
                        JumpFragment(pagerIndex, VideoInfoActivity.this);
                        // The listener captures this response's bean, so each reload replaces it
                        // with one bound to the new data.
                        payOrPalyBtn.setOnClickListener(getPayOrPalyClick(bean));
                    } else {
                        ToastUtil.show(bean.getMsg());
                    }
                } catch (IOException e) {
                    ToastUtil.showNetError();
                }

                // Reached after success, a non-200 code or an IOException alike, so the dialog
                // never stays open after a delivered response.
                getLoading().dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (getSupportFragmentManager().isStateSaved()) return; // stopped or gone: onResume reloads
                ToastUtil.showNetError();
                getLoading().dismiss();
            }
        });

    }

    /**
     * Builds the action button handler from a fetched course. Bought courses play at once, free
     * courses are enrolled through a server call, and the rest open the order screen.
     */
    @NonNull
    private View.OnClickListener getPayOrPalyClick(VideoInfoBean value) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (value.getData().getInfo().getIs_buy() == 1) {
                    jumpVideo(value);
                } else if (value.getData().getInfo().getIs_free() == 1) {
                    // The "1" sent here matches the commodity type used for the order screen
                    // below; on code 200 the page is reloaded so is_buy flips and the button turns
                    // into the study action.
                    IntentUtil.appDownOrder(value.getData().getInfo().getId() + ""  , "1", new IntentUtil.NetCallBack<DownOrderBean>() {
                        @Override
                        public void onNext(DownOrderBean bean) {
                            ToastUtil.show(bean.getMsg());
                            if (bean.getCode() == 200) {
                                getNetData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reuses the current button label in the failure toast, so it names
                            // the action that failed.
                            ToastUtil.show(payOrPalyBtn.getText() + "失败");
                        }
                    }, VideoInfoActivity.this);
                } else {
                    // Passes the course info bean itself as the commodity data; the order screen
                    // reads the commodity type string "1" alongside it.
                    jumpIntent = new Intent(VideoInfoActivity.this, OrderSubmitActivity.class);
                    jumpIntent.putExtra("SUBMIT_commodityType","1");
                    jumpIntent.putExtra("SUBMIT_commodityData", value.getData().getInfo());
                    startActivity(jumpIntent);
                }
            }

        };
    }

    /**
     * Plays the first lesson of the first chapter. Course type 1 goes through the live path with
     * that lesson's play type; any other type opens the recorded video player. An empty chapter or
     * lesson list shows the not-available toast instead of crashing.
     */
    private void jumpVideo(VideoInfoBean value) {
        if (value.getData().getInfo().getCourse_type() == 1) {
            try {
                int play_type = value.getData().getList().get(0).getChild().get(0).getPlay_type();
                int id = value.getData().getList().get(0).getChild().get(0).getId();
                int is_playback = value.getData().getList().get(0).getChild().get(0).getIs_playback();
                gotoLive(play_type, id);
            } catch (IndexOutOfBoundsException e) {
                ToastUtil.show("此课程暂时无法观看");
            }
        } else {
            try {
                // Broader catch than the live branch: any failure in looking up or opening the
                // lesson is logged and turned into the same toast.
                VideoInfoBean.DataBean.ListBean.ChildBean bean = value.getData().getList().get(0).getChild().get(0);
                IntentUtil.gotoVideo(bean.getId(), bean, this, false, null);
            } catch (Exception e) {
                Log.d("video_try", e.getMessage());
                ToastUtil.show("此课程暂时无法观看");

            }
        }
    }

    /**
     * Play type 1 means not started yet (toast only); 2 fetches a room id and enters the live
     * room; 3 fetches a replay id and token and opens the replay screen; any other value shows the
     * ended toast.
     */
    private void gotoLive(int play_type, int id) {
        if (play_type == 1) {
            ToastUtil.show("本直播还未开始");
        } else if (play_type == 2) {
            IntentUtil.gotoLive(id, this, new IntentUtil.GotoLiveCallback() {
                @Override
                public void OnCallback(String value) {
                    bjyLivePlay(value);
                }
            });
        } else if (play_type == 3) {
            IntentUtil.gotoBackPlay(id, this, new IntentUtil.BackplayCallback() {
                @Override
                public void OnCallback(long playbackId, String playToken) {
                    bjyBackPlay(playbackId, playToken);
                }
            });
        } else {
            ToastUtil.show("本章节已结束");
        }
    }

    /**
     * Display name for the live room. It tries the stored user name, then the WeChat real name,
     * then the student name, and finally the WeChat nickname or, when that is null, the WeChat
     * user name.
     */
    private String getLiveUserName() {
        if (SharePreferenceUtil.getUserName() == null) {
            if (SharePreferenceUtil.getWx_real_name() == null) {
                if (SharePreferenceUtil.getStudentName() == null) {
                    return SharePreferenceUtil.getWx_user_nickname() == null ? SharePreferenceUtil.getWx_user_name() : SharePreferenceUtil.getWx_user_nickname() == null ? SharePreferenceUtil.getMobile() : SharePreferenceUtil.getWx_user_nickname();
                } else {
                    return SharePreferenceUtil.getStudentName();
                }
            } else {
                return SharePreferenceUtil.getWx_real_name();
            }
        } else {
            return SharePreferenceUtil.getUserName();
        }
    }

    /**
     * Creates the three tab pages in a fixed order (detail, outline, evaluation), matching the
     * index constants, and gives each its data through arguments. The outline fragment also gets
     * this activity as its callback, which is how lesson clicks and downloads come back here.
     */
    private void initFragment(VideoInfoBean bean) {

        titles = new ArrayList<>();
        titles.add("课程详细");
        titles.add("课程大纲");
        titles.add("课程评价");
        fragments = new ArrayList<>();

        detailFragment = new CourseDetailFragment();
        Bundle detailBundle = new Bundle();
        detailBundle.putString("Course_detail",bean.getData().getInfo().getCourse_details());
        detailFragment.setArguments(detailBundle);
        fragments.add(detailFragment);

        outlineFragment = new CourseOutlineFragment();
        outlineFragment.setCallBack(this);
        Bundle outlineBundle = new Bundle();
        outlineBundle.putInt("Course_id", bean.getData().getInfo().getId());
        // The outline receives the whole chapter list plus the course id. The evaluation page
        // receives the course type and id as strings.
        outlineBundle.putParcelableArrayList("Course_outline", (ArrayList<? extends Parcelable>) bean.getData().getList());
        outlineFragment.setArguments(outlineBundle);
        fragments.add(outlineFragment);

        evaluationFragment = new CourseEvaluationFragment();
        Bundle evaluationBundle = new Bundle();
        evaluationBundle.putString("Course_evaluation_type",String.valueOf(bean.getData().getInfo().getCourse_type()));
        evaluationBundle.putString("Course_evaluation_id",String.valueOf( bean.getData().getInfo().getId()));
        evaluationFragment.setArguments(evaluationBundle);
        fragments.add(evaluationFragment);

    }

    /**
     * Builds one icon-less tab per title, so the tab count always equals the fragment count set up
     * just before.
     */
    private void initVp() {
        mTabEntities = new ArrayList<>();

        for (int i = 0; i < titles.size(); i++) {
            mTabEntities.add(new TabEntity(titles.get(i)));
        }
        vpTablayout.setTabData(mTabEntities);
        // Selecting a tab records it in pagerIndex before swapping the fragment, which is what
        // lets the next reload restore it. Reselecting does nothing.
        vpTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pagerIndex=position;
                JumpFragment(position, VideoInfoActivity.this);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Shows the page for a tab index by replacing whatever sits in info_fl. Indices 0, 1 and 2 map
     * to the detail, outline and evaluation fragments; any other index gets a new empty
     * NullFragment. Integer equals compares values, so boxed ints from either caller match.
     */
    private void JumpFragment(Integer index, AppCompatActivity activity) {

        FragmentManager childFm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = childFm.beginTransaction();

        transaction.replace(R.id.info_fl, index.equals(课程详细)
                ? detailFragment : index.equals(课程大纲)
                ? outlineFragment : index.equals(课程评价)
                ? evaluationFragment : new NullFragment());
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;

        }

    }

    /**
     * Lesson click from the outline: live-type lessons go through gotoLive with their own play
     * type, and others open the recorded player directly.
     */
    @Override
    public void OutlineJumpCallBack(VideoInfoBean.DataBean.ListBean.ChildBean bean) {
        if (bean.getCourse_type() == 1) {
            gotoLive(bean.getPlay_type(), bean.getId());
        } else {
            IntentUtil.gotoVideo(bean.getId(), bean, this, false, null);

        }
    }

    /**
     * Shows the loading dialog while the download info is fetched; it is dismissed whatever value
     * the callback returns.
     */
    @Override
    public void OutlineDownloadCallBack(VideoInfoBean.DataBean.ListBean.ChildBean bean) {
        getLoading().show();
        DownloadManagerUtil.getDownloadInfo(this, bean.getId(), bean, new StringCallBack() {
            @Override
            public void callBack(String value) {
                getLoading().dismiss();
            }
        });
    }
    /**
     * Enters the live room through the live SDK with the resolved display name; only failures are
     * reported, with a generic toast.
     */
    private void bjyLivePlay(String roomId)
    {

        LiveSDKWithUI.enterRoom(this, roomId, getLiveUserName(), new LiveSDKWithUI.LiveSDKEnterRoomListener() {
            @Override
            public void onError(String msg) {
                ToastUtil.show("进入直播失败");
            }
        });
    }

    /**
     * Opens the replay screen with the id and token returned by the replay lookup; the extra keys
     * must match what LivePlayBackActivity reads.
     */
    private void bjyBackPlay(long playbackId,String playToken)
    {
        Intent intent = new Intent(this, LivePlayBackActivity.class);
        intent.putExtra("PLAYBACK_id",playbackId);
        intent.putExtra("PLAYBACK_token",playToken);
        startActivity(intent);
    }

    /**
     * Reloading here is what refreshes the page after returning from the order or player screens.
     * It also restarts work whose responses were dropped while the state was saved.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNetData();

    }

    /**
     * Text-only tab item for the tab bar; both icon ids are 0, so no icons are shown.
     */
    private class TabEntity implements CustomTabEntity {
        String title;

        TabEntity(String string) {
            title = string;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }


    /**
     * Forwards permission results to the shared manager so pending requests (for example, download
     * storage access) get their grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
