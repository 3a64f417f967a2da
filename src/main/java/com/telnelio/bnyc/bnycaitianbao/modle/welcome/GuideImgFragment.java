/*
 * Displays one guide image whose drawable resource ID is passed to the constructor and stored in
 * the fragment arguments. Because of that, a fragment recreated through the no-argument
 * constructor still finds its image. A resource value of 0 leaves the image view unset.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.welcome;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;

/**
 * 类的介绍:引导页fragment
 */
@SuppressLint("ValidFragment")
public class GuideImgFragment extends BaseFragment {
    private AppCompatImageView guideImg;
    private Integer imgRes = 0;

    public GuideImgFragment() {
    }

    public GuideImgFragment(Integer imgRes){
        this.imgRes = imgRes;
        Bundle args = new Bundle();
        args.putInt("imgRes", imgRes);
        setArguments(args);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_guide_img;
    }

    @Override
    protected void initView(View view) {
        guideImg = (AppCompatImageView) findViewById(R.id.guide_img);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Arguments take priority over the field because a recreated fragment only has them.
            // getInt yields 0 if the key is absent, which the check below treats as no image.
            imgRes = getArguments().getInt("imgRes");
        }
        if(imgRes!=0){
            guideImg.setImageResource(imgRes);
        }
    }

    @Override
    protected void initWhenUserIsVisble() {

    }
}
