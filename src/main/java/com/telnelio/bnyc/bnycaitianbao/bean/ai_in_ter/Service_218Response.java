package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 218 保存自助填报方案的回复，只读 head。
 */
public class Service_218Response extends Response {
}
