/*
 * Declares no members, so any data it carries is inherited from Request.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

public class Service_150Request extends Request {
}
