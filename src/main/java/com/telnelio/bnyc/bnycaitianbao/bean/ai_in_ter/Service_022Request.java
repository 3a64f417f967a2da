/*
 * Adds nothing to Request, so it holds only inherited members.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

public class Service_022Request extends Request {}
