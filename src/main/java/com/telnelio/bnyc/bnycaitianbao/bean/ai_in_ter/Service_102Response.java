/*
 * Empty subclass of Response, declaring no fields or methods itself.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

public class Service_102Response extends Response {
}
