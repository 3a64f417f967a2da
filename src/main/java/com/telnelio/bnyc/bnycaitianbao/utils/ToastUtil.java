/*
 * Shows custom-view toasts built from the application context: each method inflates a layout, puts
 * the message into its toast_msg TextView, sets gravity and offsets, then shows it. show,
 * showLight_Bottom, showLight and showNetError build a new Toast on every call. shortShow instead
 * reuses one static Toast and one shared daemon Timer, so repeated calls change the text of the
 * same toast and restart its cancel countdown.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {

    /**
     * Centered toast using the toast_center layout, with no offset.
     */
    public static void show(String msg) {
        Toast toast = new Toast(MyApp.getContext());
        View inflate = View.inflate(MyApp.getContext(), R.layout.toast_center, null);
        TextView toastMsg = (TextView) inflate.findViewById(R.id.toast_msg);
        toastMsg.setText(msg);
        toast.setView(inflate);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Uses the light layout, anchored at the bottom edge and raised 300 pixels.
     */
    public static void showLight_Bottom(String msg) {
        Toast toast = new Toast(MyApp.getContext());
        View inflate = View.inflate(MyApp.getContext(), R.layout.toast_center_light, null);
        TextView toastMsg = (TextView) inflate.findViewById(R.id.toast_msg);
        toastMsg.setText(msg);
        toast.setView(inflate);
        toast.setGravity(Gravity.BOTTOM, 0, 300);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * g is a Gravity constant such as Gravity.TOP; x and y are pixel offsets from that anchor.
     */
    public static void showLight(String msg, int g, int x, int y) {
        Toast toast = new Toast(MyApp.getContext());
        View inflate = View.inflate(MyApp.getContext(), R.layout.toast_center_light, null);
        TextView toastMsg = (TextView) inflate.findViewById(R.id.toast_msg);
        toastMsg.setText(msg);
        toast.setView(inflate);
        toast.setGravity(g, x, y);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Same as show, but always with a fixed message.
     */
    public static void showNetError() {
        Toast toast = new Toast(MyApp.getContext());
        View inflate = View.inflate(MyApp.getContext(), R.layout.toast_center, null);
        TextView toastMsg = (TextView) inflate.findViewById(R.id.toast_msg);
        toastMsg.setText("网络异常");
        toast.setView(inflate);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Created lazily by the first shortShow call and reused for every later call.
     */
    private static Toast mToast;

    private static Timer sCancelTimer;

    private static TimerTask sCancelTask;

    public static void shortShow(String msg) {
        if (mToast == null) {
            mToast = new Toast(MyApp.getContext());
            View inflate = View.inflate(MyApp.getContext(), R.layout.toast_center, null);
            TextView toastMsg = (TextView) inflate.findViewById(R.id.toast_msg);
            toastMsg.setText(msg);
            mToast.setView(inflate);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Reads back the view set when the toast was first created, so only the text needs to
            // change.
            View view = mToast.getView();
            TextView toastMsg = (TextView) view.findViewById(R.id.toast_msg);
            toastMsg.setText(msg);
        }
        // Each call schedules a task on a shared Timer that cancels the toast after 300 ms,
        // shorter than LENGTH_SHORT.
        mToast.show();

        //算好时间将Toast取消
        if (sCancelTask != null) {
            // Cancels the previous pending task so an older countdown cannot close the toast
            // early. Each call therefore gets its own full 300 ms window.
            sCancelTask.cancel();
        }
        sCancelTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not on the caller's thread.
                mToast.cancel();
            }
        };
        if (sCancelTimer == null) {
            // A daemon Timer, created once and shared by all later calls.
            sCancelTimer = new Timer(true);
        }
        sCancelTimer.schedule(sCancelTask, 300);
    }
}
