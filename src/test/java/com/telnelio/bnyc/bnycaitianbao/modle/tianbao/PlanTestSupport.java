package com.telnelio.bnyc.bnycaitianbao.modle.tianbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telnelio.bnyc.bnycaitianbao.ServerTest;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;


import stubserver.Json;
import stubserver.Student;

/** Helpers of the plan/VIP tests: a fresh student logged in through the app's own 001 call, rows, toasts. */
public abstract class PlanTestSupport extends ServerTest {

    private static final String PASSWORD = "secret123";

    /**
     * Adds a student on the server (理科, 报考省份 河南 with its 高报 service config, score 560) and logs in through
     * HttpUtils.getNewUserInfo. userFields: more key/value pairs of the user record (the tests set paid state such
     * as isVip or xgbService this way).
     */
    protected static Student logIn(String provinceId, String provinceName, String... userFields) throws InterruptedException {
        List<String> fields = new ArrayList<>(Arrays.asList("subjectType", "2", "schoolProvinceId", provinceId,
                "schoolProvinceName", provinceName, "gaokaoScore", "560"));
        fields.addAll(Arrays.asList(userFields));
        return logInAs("136" + (10000000 + new Random().nextInt(90000000)), PASSWORD, fields.toArray(new String[0]));
    }

    protected static Student logIn() throws InterruptedException {
        return logIn("41", "河南省");
    }

    /** A scheme object with one school (and one major) in the shape the editors save. */
    protected static JsonObject oneSchool(String id) {
        JsonObject school = Json.obj("universityName", "中原大学", "orderNum", "1");
        JsonObject scheme = Json.obj("schemeUniversityInfo", Json.array(Collections.singletonList(school)));
        if (id != null) {
            scheme.addProperty("id", id);
        }
        return scheme;
    }

    /** The row view at position, laid out. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
