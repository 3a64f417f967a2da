/*
 * Seeds collections directly through the 011 API, then opens MineCollectActivity to check its
 * school list. It then cancels one school and checks that the list shrinks. Finally it switches to
 * the second tab, where the collected major is listed.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_011Request;
import com.telnelio.bnyc.bnycaitianbao.modle.user.adapter.CollectMajorRvAdapter;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Collections: MineCollectActivity lists schools and majors (207) and cancels one (011). */
public class CollectionTest extends ProfileTestBase {

    /** Collects through 011 operation "1", as the school and major pages do. */
    private static void collect(String type, int businessKey) {
        // Builds the same body the school and major pages send; the tests use type "1" for schools
        // and "2" for a major.
        Service_011Request request = new Service_011Request();
        Service_011Request.BodyBean body = new Service_011Request.BodyBean();
        body.setType(type);
        body.setBusinessKey(businessKey);
        body.setOperation("1");
        request.setBody(body);
        // blockingFirst waits for the Rx response, and a head status of 1 is required, so a failed
        // collect stops the test before the screen opens.
        assertEquals(1, ReaderApi.getInstance().newInterface011(request).blockingFirst().getHead().getStatus());
    }

    @Test
    public void schoolsAndMajorsAreListedAndACancelledSchoolLeaves() throws Exception {
        logIn();
        collect("1", 101);
        collect("1", 102);
        collect("2", 202);
        MineCollectActivity a = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Two schools were collected and the major belongs to the other tab, so the first list
        // settles at 2 rows.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        View newest = row(rv, 0);
        // Row 0 holds the most recently collected school.
        assertEquals("示例师范大学", text(newest, R.id.school_name_tv));

        newest.findViewById(R.id.cancel_btn).performClick();
        // The cancel goes through the server and the list reloads; waiting for one row confirms
        // that the school has left.
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        View left = row(rv, 0);
        assertEquals("示例理工大学", text(left, R.id.school_name_tv));
        assertEquals("理工", text(left, R.id.school_type_tv));
        assertEquals(3, ((ViewGroup) left.findViewById(R.id.school_type_ll)).getChildCount());

        tapTab(a.findViewById(R.id.vp_tablayout), 1);
        // Switching tabs swaps in a different adapter, so the wait checks the adapter's type as
        // well as its count.
        idleUntil(() -> rv.getAdapter() instanceof CollectMajorRvAdapter && rv.getAdapter().getItemCount() == 1);
        View major = row(rv, 0);
        assertEquals("汉语言文学", text(major, R.id.major_name_tv));
        assertEquals("文学", text(((ViewGroup) major.findViewById(R.id.major_type_ll)).getChildAt(0), R.id.type_tv));
    }
}
