/*
 * Hosts an OnlineQuestionFragment full-screen. On Lollipop and later the window draws behind a
 * transparent status bar, then initData applies AndroidBug5497Workaround to this activity and
 * places a new fragment into the fragment_fl container of activity_infomation.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.online_question.OnlineQuestionFragment;
import com.telnelio.bnyc.bnycaitianbao.utils.AndroidBug5497Workaround;

public class BWBDActivity extends BaseActivity {

    private OnlineQuestionFragment questionFragment;

    @Override
    protected void initViewBefore() {
        // setStatusBarColor needs API 21, hence the check; the two layout flags let the content
        // extend under the status bar while keeping insets stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_infomation;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        AndroidBug5497Workaround.assistActivity(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        questionFragment = new OnlineQuestionFragment();
        // replace, not add, removes any fragment already in fragment_fl, so the container ends up
        // holding only this new instance.
        transaction.replace(R.id.fragment_fl, questionFragment);
        transaction.commit();
    }
}
