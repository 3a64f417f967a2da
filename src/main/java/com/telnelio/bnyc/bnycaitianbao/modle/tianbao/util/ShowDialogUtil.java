/*
 * Shows a major's name in a CustomDetailsDialog titled as the major name, with a single confirm
 * button that only dismisses it.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util;

import android.content.Context;

import com.telnelio.bnyc.bnycaitianbao.dialog.CustomDetailsDialog;

/**
 * 专业名称展示详情
 */
public class ShowDialogUtil {
    Context context;

    public ShowDialogUtil(Context context) {
        this.context = context;
    }

    public static void showMajor(Context context,String majorStr){
        CustomDetailsDialog detailsDialog = new CustomDetailsDialog(context);
        detailsDialog.setTitle("专业名称");
        detailsDialog.setMessage(majorStr);
        // The listener gets the button text and closes the same dialog instance it is attached to.
        detailsDialog.setYesOnclickListener("确定", new CustomDetailsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                detailsDialog.dismiss();
            }
        });
        detailsDialog.show();
    }
}
