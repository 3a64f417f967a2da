/*
 * Adds nothing to Response, so it holds only inherited members.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

public class Service_003Response extends Response {}
