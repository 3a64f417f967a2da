/*
 * Shows three full-screen guide images in a ViewPager and lets the user leave for the
 * login/register screen through a single image button. The button's icon changes on the last page.
 * Tapping it on any page starts LoginRegisterActivity and finishes this activity.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.welcome;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterActivity;
import com.telnelio.bnyc.bnycaitianbao.view.ViewPagerWithFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的介绍:引导页
 */
public class GuideActivity extends BaseActivity {
    private AppCompatImageView jumpImg;
    private ViewPager showImgVp;
    private ViewPagerWithFragmentAdapter vpAdapter;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.avtivity_guide;
    }

    @Override
    protected void initViews() {
        jumpImg = (AppCompatImageView) findViewById(R.id.jump_img);
        showImgVp = (ViewPager) findViewById(R.id.show_img_vp);
    }

    @Override
    protected void initData() {
        jumpImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting the login screen removes the guide from the back stack,
                // so back does not return to it.
                startActivity(new Intent(GuideActivity.this, LoginRegisterActivity.class));
                finish();
            }
        });
        setGuide();
    }

    private void setGuide() {
        // Page indexes 0 to 2 follow the order in which fragments are added. onPageSelected below
        // treats index 2 as the last page, so adding or reordering pages means updating that
        // check.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GuideImgFragment(R.mipmap.guide_1));
        fragments.add(new GuideImgFragment(R.mipmap.guide_2));
        fragments.add(new GuideImgFragment(R.mipmap.guide_3));
        vpAdapter = new ViewPagerWithFragmentAdapter(getSupportFragmentManager(), fragments);
        showImgVp.setAdapter(vpAdapter);
        showImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the third and last page. For example, swiping from page 1 to page
                // 2 shows icon_lijitiyan, and swiping back to 1 restores icon_jump. ViewPager does
                // not report the initial page here, so before any swipe the button keeps the image
                // set by the layout.
                if (position == 2) {
                    jumpImg.setImageResource(R.mipmap.icon_lijitiyan);
                } else {
                    jumpImg.setImageResource(R.mipmap.icon_jump);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
