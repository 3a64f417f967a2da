/*
 * An empty Response subtype with no fields or methods added.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

public class Service_121Response extends Response {}
