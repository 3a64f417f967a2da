/*
 * Hosts a single ChatFragment in im_chat_fl and passes the launching Intent's extras to it
 * unchanged as its arguments.
 */
package com.telnelio.bnyc.bnycaitianbao.im.chat;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;

/**
 * 与服务老师聊天：承载 ChatFragment，把 Intent 的 extras（"chatInfo"：聊天对象 ChatInfo）作为它的参数。
 */
public class IMChatActivity extends BaseActivity {

    @Override
    protected void setLayoutBefore() {
        // 聊天界面自带标题栏，内容不延伸到状态栏下
        setIsOpenTopTitle(false);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_im_chat;
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        ChatFragment chatFragment = new ChatFragment();
        // getExtras returns null when the Intent carries no extras; in that case the fragment gets
        // null arguments.
        chatFragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss commits even after state has been saved, instead of throwing
        // IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.im_chat_fl, chatFragment).commitAllowingStateLoss();
    }
}
