package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 221 首页轮播图：没有 body，只有 ReaderApi 设置的 head。
 */
public class Service_221Request extends Request {}
