/*
 * Hosts CourseFragment in a bare AppCompatActivity and checks its list against the stub video
 * server: paging through SmartRefreshLayout, the category, sort and filter popups, and the search
 * screen round trip. openCatalogue must run first, because titles, popup and search all read the
 * host and list fields it sets. search plays the started SearchActivity by hand and passes its
 * result code and intent back to the host with receiveResult, since Robolectric does not deliver
 * activity results by itself. The last test calls courseBasis directly to check server-side
 * filtering, paging and ordering.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.CourseBasisBean;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.course.CourseFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.course.SearchActivity;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The course catalogue: CourseFragment's pages, category / sort / filter popups and search (courseBasis, courseClassify). */
public class CourseCatalogueTest extends VideoTestBase {

    /**
     * The host activity, course list and refresh layout are set by openCatalogue and shared by
     * every helper in the test.
     */
    private AppCompatActivity host;
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    private void openCatalogue() throws InterruptedException {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseFragment()).commitNow();
        list = host.findViewById(R.id.course_rv);
        refresh = host.findViewById(R.id.refresh_view);
        // The first page holds four courses, so a count of 4 marks that the first load is done.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads every row the adapter currently holds, so titles reflects the whole list after
            // any paging or filtering.
            titles.add(text(row(list, i), R.id.title_tv));
        }
        return titles;
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails here if the last click did not open a popup, instead of acting on an older popup.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Answers the search screen: types text into it and taps 搜索 (null: presses back), then hands its result to the
     * catalogue. Returns the text that the search screen started with.
     */
    private String search(String typed) throws InterruptedException {
        // The host must already have started the search screen; started takes that request, so the
        // result can be routed back to it.
        Intent request = started(host);
        SearchActivity search = start(SearchActivity.class, request);
        String shown = ((EditText) search.findViewById(R.id.title_search_et)).getText().toString();
        if (typed != null) {
            ((EditText) search.findViewById(R.id.title_search_et)).setText(typed);
            search.findViewById(R.id.title_search_btn).performClick();
        } else {
            search.onBackPressed();
        }
        // Hands the search screen's result code and intent to the host as if the screen had
        // finished, which is how the typed text reaches the catalogue.
        shadowOf(host).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return shown;
    }

    @Test
    public void pagesCategoriesAndSearch() throws Exception {
        openCatalogue();
        assertEquals("高考志愿填报入门", titles().get(0));

        clearToasts();
        refresh.autoLoadMore();
        // Two pages of four give 8 rows; another load-more then reports the last page.
        idleUntil(() -> list.getAdapter().getItemCount() == 8);
        refresh.autoLoadMore();
        awaitToast("已是最后一页");
        // autoRefresh returns true only if a pull-down can start, and it reloads page 1, bringing
        // the list back to 4 rows.
        assertTrue("pull-down works again after the last page", refresh.autoRefresh());
        idleUntil(() -> list.getAdapter().getItemCount() == 4);

        host.findViewById(R.id.course_class_btn).performClick();
        ListView categories = popup().findViewById(R.id.listView);
        idleUntil(() -> categories.getAdapter().getCount() == 4);
        // Category row 3 narrows the list to two courses and puts that category's name on the
        // button label.
        row(categories, 3).performClick();
        idleUntil(() -> titles().equals(java.util.Arrays.asList("家长如何陪伴高三", "考前心理调适")));
        assertEquals("家长课堂", text(host.getWindow().getDecorView(), R.id.course_class_tv));

        host.findViewById(R.id.title_open_search_btn).performClick();
        // The search runs while the category from above is still selected.
        search("心理");
        idleUntil(() -> titles().equals(java.util.Collections.singletonList("考前心理调适")));
    }

    @Test
    public void searchScreenStartsFromTheCurrentTextAndBackKeepsIt() throws Exception {
        openCatalogue();
        host.findViewById(R.id.title_open_search_btn).performClick();
        search("数学");
        idleUntil(() -> titles().equals(java.util.Collections.singletonList("数学压轴题突破")));

        host.findViewById(R.id.title_search_ets).performClick();
        // Opening search from the text field starts it with the current text, "数学", and pressing
        // back keeps the list as it was.
        assertEquals("数学", search(null));
        // Runs anything the returned result posted before comparing the list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList("数学压轴题突破"), titles());
    }

    @Test
    public void sortAndFilterPopupsOrderAndSelect() throws Exception {
        openCatalogue();
        host.findViewById(R.id.course_type_btn).performClick();
        ListView sorts = popup().findViewById(R.id.listView);
        // Sort row 4 puts the most expensive course first, and its label replaces the sort
        // button's text.
        row(sorts, 4).performClick();
        idleUntil(() -> titles().get(0).equals("志愿填报全程套餐"));
        assertEquals("价格从高到低", text(host.getWindow().getDecorView(), R.id.course_type_tv));

        host.findViewById(R.id.course_select_btn).performClick();
        View filter = popup();
        TagFlowLayout price = filter.findViewById(R.id.price_flowlayout);
        // The third price tag, index 2, limits the list to two courses once confirmed.
        price.getChildAt(2).performClick();
        filter.findViewById(R.id.affirm_btn).performClick();
        idleUntil(() -> titles().equals(java.util.Arrays.asList("志愿填报全程套餐", "新高考选科指导")));

        host.findViewById(R.id.course_select_btn).performClick(); // reopened and confirmed as it stands
        popup().findViewById(R.id.affirm_btn).performClick();
        // No change is expected here, so the test idles for a fixed second of wall-clock time and
        // then checks that the list is unchanged.
        long until = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals(java.util.Arrays.asList("志愿填报全程套餐", "新高考选科指导"), titles());
    }

    @Test
    public void serverFiltersCombineAndOffSaleCoursesAreNeverListed() {
        CourseBasisBean paidVideos = ReaderApi.getInstanceVideo().courseBasis("1", "0", "2", "5", "", "0", "0", "1")
                .blockingFirst();
        List<String> titles = new ArrayList<>();
        for (CourseBasisBean.DataBean.ListBean course : paidVideos.getData().getList()) {
            titles.add(course.getTitle());
        }
        // The total is 1 while two courses are listed, so total counts pages rather than courses
        // here.
        assertEquals(java.util.Arrays.asList("考前心理调适", "数学压轴题突破"), titles);
        assertEquals(1, paidVideos.getData().getTotal());

        List<CourseBasisBean.DataBean.ListBean> hot = new ArrayList<>();
        for (String page : new String[]{"1", "2", "3"}) {
            CourseBasisBean reply = ReaderApi.getInstanceVideo().courseBasis(page, "0", "0", "0", "", "1", "0", "0").blockingFirst();
            // Eight courses at four per page give a total of 2 pages, so page 3 adds nothing and
            // the three pages together hold 8 courses.
            assertEquals(2, reply.getData().getTotal());
            hot.addAll(reply.getData().getList());
        }
        assertEquals(8, hot.size());
        for (int i = 0; i < hot.size(); i++) {
            // Each listed course is not the off-sale one, and browse counts never rise from one
            // course to the next across the pages.
            assertTrue(!hot.get(i).getTitle().equals("旧版物理复习") && (i == 0 || hot.get(i - 1).getBrowse_num() >= hot.get(i).getBrowse_num()));
        }
    }
}
