package com.telnelio.bnyc.bnycaitianbao.modle.web;

/**
 * H5 工具页面（搜索、一键填报、院校/专业查询与详情、排行、批次线、成绩查询、院校对比、测概率等）：
 * 即 BaseTencentWebActivity（腾讯X5 WebView），地址由 Intent 的 {@link #CONTENTWEB_URL} 传入，返回键按其规则处理。
 */
public class ContentWebActivity extends BaseTencentWebActivity {
}
