/*
 * Shows a screen built from activity_yuanxi_setting. It looks up a back image and a non-scrolling
 * expandable list from that layout, and initData attaches a listener only to the back image.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter.YuanxiSettingExLvAdapter;
import com.telnelio.bnyc.bnycaitianbao.view.NoScrollExListView;

public class YuanXiSettingActivity extends BaseActivity {

    private AppCompatImageView backImg;
    private NoScrollExListView yuanxiExlv;
    private YuanxiSettingExLvAdapter exLvAdapter;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_yuanxi_setting;
    }

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        yuanxiExlv = findViewById(R.id.yuanxi_exlv);

    }

    @Override
    protected void initData() {
        // Tapping back finishes the activity and returns to the previous screen.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
