/*
 * Reuses the password dialog with a single field labelled by title, then makes that field plain
 * text once the parent's onCreate has built it.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.telnelio.bnyc.bnycaitianbao.R;

import java.util.Collections;

/**
 * 带一个编辑框的Dialog：即 CustomPwdDialog 的单行输入，只是输入的是普通文字。
 * 确定时 onYesClick 收到的 map 以 title 为键保存输入内容；两个按钮都不自行关闭弹窗。
 */
public class CustomEditDialog extends CustomPwdDialog {

    private final String title;

    public CustomEditDialog(Context context, String title) {
        super(context, Collections.singletonList(title));
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because edit_ed exists only after the parent sets its
        // layout. The setInputType call after it replaces whatever input type was there before.
        super.onCreate(savedInstanceState);
        EditText editEd = findViewById(R.id.edit_ed);
        editEd.setInputType(InputType.TYPE_CLASS_TEXT);
        // For title "姓名" the hint reads "请输入姓名".
        editEd.setHint("请输入" + title);
    }
}
