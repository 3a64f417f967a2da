package com.telnelio.bnyc.bnycaitianbao.bean.video;

/**
 * api/app/informationInfo 的返回。没有界面调用这个接口，也没有代码读取它的字段，所以这里不声明字段。
 */
public class InformationInfoBean {
}
