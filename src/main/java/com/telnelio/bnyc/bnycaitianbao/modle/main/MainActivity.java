/*
 * Hosts the main screen: a five-tab CommonTabLayout above a FrameLayout, where one fragment at a
 * time is swapped in by LoginJumpFragment. Tab positions map to the static Integer constants.
 * Selecting the questions tab opens BWBDActivity instead, then returns the bar and content to
 * home. Back requires two presses within 2000 ms to exit the process. On destroy it removes the
 * push alias under PushHelper.appPushAlias and releases the video SDK download client.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.jpush.PushHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.HomeFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.InformationFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.UserFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.course.CourseFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.user.BWBDActivity;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.baijiahulian.BJVideoPlayerSDK;
import com.example.statusbarlibrary.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * These constants are tab indexes that match the order titles are added in initTabData. NULL
     * selects the placeholder fragment.
     */
    public static Integer HOME = 0;
    public static Integer COURSE = 1;
    public static Integer INFO = 2;
    public static Integer FAQS = 3;
    public static Integer USER = 4;
    public static Integer NULL = -1;
    private FrameLayout fragmentFl;
    private CommonTabLayout mainTablayout;
    private long mExitTime;
    private ArrayList<CustomTabEntity> tabDatas;

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setLayoutBefore() {
        super.setLayoutBefore();
    }

    @Override
    protected void initViewBefore() {
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initViews() {
        fragmentFl = (FrameLayout) findViewById(R.id.fragment_fl);
        mainTablayout = (CommonTabLayout) findViewById(R.id.main_tablayout);
    }

    @Override
    protected void initData() {
        initTabData();
        initTabLayout();
        // The first screen shown is always the home fragment.
        LoginJumpFragment(HOME, MainActivity.this);
    }

    private void initTabLayout() {
        mainTablayout.setTabData(tabDatas);
        mainTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // i is a primitive int, so each comparison unboxes the Integer constant and
                // compares values, not references.
                if (i == HOME) {
                    LoginJumpFragment(HOME, MainActivity.this);
                } else if (i == COURSE) {
                    LoginJumpFragment(COURSE, MainActivity.this);
                } else if (i == INFO) {
                    LoginJumpFragment(INFO, MainActivity.this);
                } else if (i == USER) {
                    LoginJumpFragment(USER, MainActivity.this);
                } else if (i == FAQS) {
                    // 问答页单独打开，标签切回首页
                    startActivity(new Intent(MainActivity.this, BWBDActivity.class));
                    // Moves the highlight back to the first tab while BWBDActivity opens on top,
                    // and reloads the home fragment behind it.
                    mainTablayout.setCurrentTab(0);
                    LoginJumpFragment(HOME, MainActivity.this);
                } else {
                    // Any other index falls back to the placeholder NullFragment.
                    LoginJumpFragment(NULL, MainActivity.this);
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    /**
     * 切换主界面显示的Fragment
     */
    public static void LoginJumpFragment(Integer tab, AppCompatActivity activity) {
        // The method is static so any AppCompatActivity whose layout contains R.id.fragment_fl can
        // switch fragments this way. Each call builds a new fragment and replaces the previous
        // one, so earlier fragment state is not kept. FAQS is not matched in the chain below:
        // passing 3 yields NullFragment.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.fragment_fl, tab.equals(HOME) ? new HomeFragment() :
                        tab.equals(COURSE) ? new CourseFragment() :
                                tab.equals(INFO) ? new InformationFragment() :
                                        tab.equals(USER) ? new UserFragment() :
                                                new NullFragment());
        // commit() is applied asynchronously on the main thread. It throws IllegalStateException
        // if called after the activity's state has been saved.
        transaction.commit();
    }

    /**
     * titles, selectedImgs and selectImgs are parallel lists read by the same index, so they must
     * keep equal length and matching order.
     */
    private void initTabData() {
        tabDatas = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Integer> selectedImgs = new ArrayList<>();
        List<Integer> selectImgs = new ArrayList<>();

        titles.add("首页");
        titles.add("课程");
        titles.add("资讯");
        titles.add("问答");
        titles.add("我的");

        selectedImgs.add(R.mipmap.main_tab_selected_home);
        selectedImgs.add(R.mipmap.main_tab_selected_video);
        selectedImgs.add(R.mipmap.main_tab_selected_information);
        selectedImgs.add(R.mipmap.main_tab_selected_faqs);
        selectedImgs.add(R.mipmap.main_tab_selected_user);

        selectImgs.add(R.mipmap.main_tab_select_home);
        selectImgs.add(R.mipmap.main_tab_select_video);
        selectImgs.add(R.mipmap.main_tab_select_information);
        selectImgs.add(R.mipmap.main_tab_select_faqs);
        selectImgs.add(R.mipmap.main_tab_select_user);

        for (int i = 0; i < titles.size(); i++) {
            // The anonymous tab entity needs an effectively final copy of the loop index to
            // capture.
            int finalI = i;
            tabDatas.add(new CustomTabEntity() {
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


    /**
     * 按两次退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the superclass never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: on the first press mExitTime is 0, the difference exceeds 2000, so a toast is
        // shown and the time is recorded. A second press 1500 ms later exits; one 2500 ms later
        // toasts again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.show("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit(0) ends the whole process right after finish().
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        PushHelper.deleteAlias(MainActivity.this, PushHelper.appPushAlias);
        BJVideoPlayerSDK.getInstance().releaseDownloadClient();
        super.onDestroy();
    }
}
