package com.telnelio.bnyc.bnycaitianbao.modle.user.fragment;

import com.telnelio.bnyc.bnycaitianbao.modle.user.YonghuXieyiActivity;

/**
 * 注册须知：注册页（RegisterFragment.gotoNotices）打开，显示注册即同意的《用户协议及隐私政策》，
 * 与 YonghuXieyiActivity 是同一页面。
 */
public class NoticesForRegistrationActivity extends YonghuXieyiActivity {
}
