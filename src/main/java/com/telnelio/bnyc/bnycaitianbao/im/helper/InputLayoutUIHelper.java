package com.telnelio.bnyc.bnycaitianbao.im.helper;

/**
 * 聊天输入栏的定制。输入栏的按钮（相册、拍照、方案、文件）在 ChatFragment.inputLayoutSetting 中添加，
 * ChatFragment 以本类的类名作为日志 TAG。
 */
public class InputLayoutUIHelper {
}
