/*
 * Subclass of the JPush common service that adds no behavior of its own.
 */
package com.telnelio.bnyc.bnycaitianbao.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
