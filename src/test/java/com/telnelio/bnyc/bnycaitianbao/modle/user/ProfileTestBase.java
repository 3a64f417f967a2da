package com.telnelio.bnyc.bnycaitianbao.modle.user;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.ServerTest;

import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.shadows.ShadowDialog;

import stubserver.Student;

/** Helpers of the profile-area tests: a fresh logged-in student, picks in the app's list dialogs, list rows. */
public abstract class ProfileTestBase extends ServerTest {

    private static final Random RANDOM = new Random();

    /** A complete profile (as CompleteInformationActivity leaves it) for a new-exam student in 河南. */
    protected static final String[] COMPLETE_PROFILE = {"sex", "1", "sexName", "男", "gradeInfo", "2026",
            "belongProvinceId", "41", "belongProvinceName", "河南省", "city", "郑州市", "schoolProvinceId", "41",
            "schoolProvinceName", "河南省", "schoolName", "示例第一中学", "className", "三年级二班", "gaokaoScore", "560",
            "rankingNo", "35000", "parentsName", "张大明", "nations", "01", "nationString", "汉族",
            "subjectType", "4,5,6", "subjectTypeName", "物理,化学,生物"};

    /** Creates a student on the server with these user fields, then logs in through the app (001, prefs). */
    protected static Student logIn(String... fields) throws InterruptedException {
        return logInAs("137" + (10000000 + RANDOM.nextInt(90000000)), "secret123", fields);
    }

    /** A user field as the server now holds it. */
    protected static String held(Student student, String key) {
        synchronized (server().state()) {
            return student.get(key);
        }
    }

    /** Waits for the newest showing dialog of this type. */
    protected static <T extends Dialog> T dialog(Class<T> type) throws InterruptedException {
        AtomicReference<T> found = new AtomicReference<>();
        idleUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                    found.set(type.cast(shown.get(i)));
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** Taps the row with this text in a list dialog (a CheckBox row is toggled). */
    protected static void pick(Dialog dialog, String text) {
        ListView list = dialog.findViewById(R.id.context_lv);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView tv = row.findViewById(R.id.tv);
            CheckBox cb = row.findViewById(R.id.check_cb);
            if (tv != null && text.equals(tv.getText().toString())) {
                row.performClick();
                return;
            }
            if (cb != null && text.equals(cb.getText().toString())) {
                cb.performClick();
                return;
            }
        }
        fail("no row " + text);
    }

    /** Lays the list out and returns its row views. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps tab i of a flyco CommonTabLayout (its tabs sit in its first child). */
    protected static void tapTab(ViewGroup tabLayout, int i) {
        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i).performClick();
    }
}
