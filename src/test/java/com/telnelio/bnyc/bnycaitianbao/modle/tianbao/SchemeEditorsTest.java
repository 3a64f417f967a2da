/*
 * Drives each scheme editor and preview screen under Robolectric, then reads the saved scheme back
 * through PlanHandlers.load or the app's 206 list to check what the server stored. Each test logs
 * in a fresh student, builds activities from intents, waits with idleUntil for asynchronous loads,
 * and simulates taps through view clicks and the helpers at the bottom. Hops between screens go
 * through parcelled intents, so extras make the same Parcel round trip as a system start. A
 * preview's result is handed back to the editor by hand with receiveResult. An @After hook waits
 * for the shared loading dialog to close, so a request from one test cannot leak into the next.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_206Request;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListClickDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao.SchemeEditActivity_new;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao.SchemePerviewActivity_new;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan.SchemeEditActivity_chuxuan;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan.SchemePerviewActivity_chuxuan;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen.SchemeEditActivity_gufen;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian.SchemeEditActivity_jihuidian;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian.SchemePerviewActivity_jihuidian;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao.SchemeEditActivity_zhonggao;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu.SchemeEditActivity_zizhu;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu.SchemePerviewActivity_zizhu;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu.ZhiNengMuneActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.PlanHandlers;
import stubserver.Student;

/** The scheme editors and their drag-to-reorder previews against SchemeHandlers. */
public class SchemeEditorsTest extends PlanTestSupport {

    /** 自助 from the 智能填报 menu: 2 schools at most, the preview's order comes back, saved (218) and loaded (151). */
    @Test
    public void selfServiceEditorKeepsTheSchoolCountAndSavesThePreviewOrder() throws Exception {
        // The menu click only records the started intent; nextStarted picks it up and open
        // re-parcels it before building the editor.
        Student student = logIn();
        ZhiNengMuneActivity menu = Robolectric.buildActivity(ZhiNengMuneActivity.class).setup().get();
        menu.findViewById(R.id.yijiantianbao_ll).performClick();
        SchemeEditActivity_zizhu editor = open(SchemeEditActivity_zizhu.class, nextStarted(menu));
        RecyclerView rv = editor.findViewById(R.id.rv);
        // The first page holds 10 schools. Reading rows before this point would find an empty
        // adapter.
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("批次: 本科二批", text(editor.getWindow().getDecorView(), R.id.pici_tv));

        pickMajor(rv, 0, "计算机科学与技术");
        pickMajor(rv, 1, "临床医学");
        pickMajor(rv, 2, "电子信息工程");
        // The editor allows 2 schools, so the third pick is refused with the maximum-count toast.
        // Only the first two schools stay selected, and the rows below keep them in pick order.
        assertEquals("已达院校选取数量最大值", lastToast());
        assertEquals("京华大学", text(row(rv, 0), R.id.school_name_tv));
        assertEquals("钱塘大学", text(row(rv, 1), R.id.school_name_tv));

        editor.findViewById(R.id.preview_btn).performClick();
        // The preview is started for a result. Its intent is kept so the result can be routed back
        // to this request later.
        Intent toPreview = shadowOf(editor).getNextStartedActivityForResult().intent;
        SchemePerviewActivity_zizhu preview = open(SchemePerviewActivity_zizhu.class, toPreview);
        RecyclerView previewRv = preview.findViewById(R.id.rv);
        // Expanding row 0's major list before the drag lets the checks below show that the
        // expanded state moves with the school rather than staying at position 0.
        row(previewRv, 0).findViewById(R.id.major_list_onoff).performClick();
        drag(previewRv, 0, 1);
        // drag calls onMove and clearView directly. Idling the main looper runs any adapter
        // updates they posted before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("京华大学", text(row(previewRv, 1), R.id.school_name_tv));
        assertEquals(View.VISIBLE, row(previewRv, 1).findViewById(R.id.major_ll).getVisibility());
        assertEquals(View.GONE, row(previewRv, 0).findViewById(R.id.major_ll).getVisibility());
        preview.findViewById(R.id.back_img).performClick();
        ShadowActivity result = shadowOf(preview);
        // The back button sets the preview's result, which is delivered to the editor after a
        // Parcel round trip. The saved order checked below depends on this result reaching the
        // editor.
        shadowOf(editor).receiveResult(toPreview, result.getResultCode(), parcelled(result.getResultIntent()));
        editor.findViewById(R.id.save_btn).performClick();
        idleUntil(editor::isFinishing);

        // The scheme just saved is the newest one of type "6", so its id is fetched from the list
        // call.
        String id = newestId("6");
        JsonArray schools = PlanHandlers.load(student, id).getAsJsonArray("schemeUniversityInfo");
        // The order numbers show that the preview's swap was saved: 钱塘大学 is now 1 and 京华大学 is 2.
        // The last field is the first major's averageScore.
        assertEquals("钱塘大学 1 临床医学 607", describe(schools.get(0).getAsJsonObject(), "schemeSelfSpecialityInfoList"));
        assertEquals("京华大学 2 计算机科学与技术 618", describe(schools.get(1).getAsJsonObject(), "schemeSelfSpecialityInfoList"));

        // The LIST form type together with the id makes the editor load the saved scheme by id.
        SchemeEditActivity_zizhu again = Robolectric.buildActivity(SchemeEditActivity_zizhu.class, new Intent()
                .putExtra(SchemeEditActivity_zizhu.ZIZHU_EDIT_FORM_TYPE, SchemeEditActivity_zizhu.ZIZHU_EDIT_FORM_LIST)
                .putExtra(SchemeEditActivity_zizhu.ZIZHU_EDIT_FORM_ID, id)).setup().get();
        RecyclerView loaded = again.findViewById(R.id.rv);
        idleUntil(() -> loaded.getAdapter().getItemCount() > 2);
        assertEquals("钱塘大学", text(row(loaded, 0), R.id.school_name_tv));
        assertEquals("京华大学", text(row(loaded, 1), R.id.school_name_tv));
        // a school name that the look-up (141) doesn't know: its toast names a school
        HttpUtils.getUniversityId("不存在大学", again, found -> fail(found), none -> { });
        // The success callback fails the test, and the toast is awaited as proof that the
        // not-found branch ran.
        idleUntil(() -> "暂无此院校详情信息".equals(lastToast()));
    }

    /** 估分: the drawer's filters and the batch restart the list at page 1; the major count per school; empty save. */
    @Test
    public void estimateEditorFiltersPagesChangesBatchAndCapsMajors() throws Exception {
        Student student = logIn();
        // Caps the plan at 3 schools and 1 major per school; the major cap is what produces the
        // refusal toast further down.
        SchemeEditActivity_gufen editor = Robolectric.buildActivity(SchemeEditActivity_gufen.class, new Intent()
                .putExtra("universityCountForPlan", 3).putExtra("specialityCountForPlan", 1)).setup().get();
        RecyclerView rv = editor.findViewById(R.id.rv);
        TextView found = editor.findViewById(R.id.student_info_tv);
        // Unfiltered, the search reports 15 schools, and only 10 of them are on the first page.
        idleUntil(() -> found.getText().toString().startsWith("搜索到15所"));

        editor.findViewById(R.id.shaixuan_tv).performClick();
        tapTag(editor, R.id.characteristic_gv, "985");
        editor.findViewById(R.id.done_btn).performClick();
        // Choosing the 985 tag and pressing done restarts the search at page 1 with 2 matches, and
        // 京华大学 comes first.
        idleUntil(() -> found.getText().toString().startsWith("搜索到2所"));
        assertEquals("京华大学", text(row(rv, 0), R.id.school_name_tv));
        editor.findViewById(R.id.shaixuan_tv).performClick();
        editor.findViewById(R.id.reset_btn).performClick();
        editor.findViewById(R.id.done_btn).performClick();
        // Reset clears the tag, so the list is back to the first 10 of the 15 schools.
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);

        ((SmartRefreshLayout) editor.findViewById(R.id.refresh_view)).autoLoadMore();
        // Loading more adds the remaining 5 (10 + 5 = 15). No page is left after that, so the
        // last-page toast is shown.
        idleUntil(() -> rv.getAdapter().getItemCount() == 15);
        assertEquals("到达最后一页了~", lastToast());
        editor.findViewById(R.id.pici_layout).performClick();
        pick(dialog(), "本科一批");
        // Changing the batch to 本科一批 restarts the search. Its 9 schools fit on one page, so the
        // adapter holds exactly 9 rows.
        idleUntil(() -> found.getText().toString().startsWith("搜索到9所"));
        idleUntil(() -> rv.getAdapter().getItemCount() == 9);

        pickMajor(rv, 0, "计算机科学与技术");
        tapMajor(rv, 0, 1);
        // With one major allowed per school, tapping a second major on the same row is refused.
        assertEquals("已达当前院校选取专业数量最大值", lastToast());
        tapMajor(rv, 0, 0);
        // Tapping the chosen major again clears it, but the school's row stays in the list.
        assertEquals(9, rv.getAdapter().getItemCount());
        editor.findViewById(R.id.save_btn).performClick();
        // With nothing selected, save is refused with a toast and the editor stays open.
        assertEquals("请去添加院校及专业", lastToast());
        // Child 0 is 计算机科学与技术, the major picked above, so selecting it again restores a one-school
        // plan that can be saved.
        tapMajor(rv, 0, 0);
        editor.findViewById(R.id.save_btn).performClick();
        idleUntil(editor::isFinishing);
        JsonObject saved = PlanHandlers.load(student, newestId("2"));
        assertEquals("京华大学 1 计算机科学与技术 683",
                describe(saved.getAsJsonArray("schemeUniversityInfo").get(0).getAsJsonObject(), "schemeEstimateSpecialityInfoList"));
    }

    /** 终稿: the 服从调剂 choice shows, is saved (122) and comes back (117). */
    @Test
    public void finalEditorKeepsTheAdjustmentChoice() throws Exception {
        Student student = logIn();
        // 3 schools and 3 majors are allowed here; the test uses only one of each.
        SchemeEditActivity_zhonggao editor = Robolectric.buildActivity(SchemeEditActivity_zhonggao.class, new Intent()
                .putExtra("universityCountForPlan", 3).putExtra("specialityCountForPlan", 3)).setup().get();
        RecyclerView rv = editor.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        pickMajor(rv, 0, "经济学");
        row(rv, 0).findViewById(R.id.fucongtiaoji_tv).performClick();
        // The 服从调剂 cell opens a list dialog, and picking the "否" row rewrites the cell's text at
        // once.
        pick(dialog(), "服从调剂:否");
        assertEquals("服从调剂:否", text(row(rv, 0), R.id.fucongtiaoji_tv));
        editor.findViewById(R.id.save_btn).performClick();
        idleUntil(editor::isFinishing);

        String id = newestId("3");
        JsonObject school = PlanHandlers.load(student, id).getAsJsonArray("schemeUniversityInfo").get(0).getAsJsonObject();
        assertEquals("京华大学 1 经济学 611", describe(school, "schemeFinalSpecialityInfoList"));
        // The "否" choice is stored on the school as "0".
        assertEquals("0", Json.str(school, "professionalAdjustment"));
        SchemeEditActivity_zhonggao again = Robolectric.buildActivity(SchemeEditActivity_zhonggao.class, new Intent()
                .putExtra(SchemeEditActivity_zhonggao.ZHONGGAO_EDIT_FORM_TYPE, 0)
                .putExtra(SchemeEditActivity_zhonggao.ZHONGGAO_EDIT_FORM_ID, id)).setup().get();
        RecyclerView loaded = again.findViewById(R.id.rv);
        idleUntil(() -> loaded.getAdapter().getItemCount() > 1);
        // The reloaded row shows "否" again, so the stored "0" is turned back into the same label
        // when loaded.
        assertEquals("服从调剂:否", text(row(loaded, 0), R.id.fucongtiaoji_tv));
    }

    /** 新高考: majors the student's subjects allow, saved from the editor (146); loaded back (145) and reordered in its preview. */
    @Test
    public void newGaokaoSchemeIsSavedAndReorderedInItsPreview() throws Exception {
        // Zhejiang (province id 33) is used with a three-subject combination in place of the
        // default 理科 set by logIn.
        Student student = logIn("33", "浙江省");
        student.set("subjectType", "7,8,9");
        student.set("subjectTypeName", "政治/历史/地理");
        AtomicReference<String> refreshed = new AtomicReference<>();
        HttpUtils.getUserInfo(refreshed::set, RuntimeEnvironment.getApplication());
        // The subjects are changed on the server only, so getUserInfo refreshes the app's copy of
        // the user, and the test waits until its callback has run.
        idleUntil(() -> refreshed.get() != null);
        // Allows 2 schools and 10 majors. The same intent is copied later when the scheme is
        // reopened.
        Intent start = new Intent().putExtra("universityCountForPlan", 2).putExtra("specialityCountForPlan", 10)
                .putExtra(SchemeEditActivity_new.NEW_SERVICE_TYPE, "2");
        SchemeEditActivity_new editor = Robolectric.buildActivity(SchemeEditActivity_new.class, start).setup().get();
        RecyclerView rv = editor.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // The header begins with the short forms of the three subjects followed by a tab.
        assertTrue(text(editor.getWindow().getDecorView(), R.id.student_info_tv).startsWith("政/历/地\t"));
        assertEquals("京华大学 经济学", text(row(rv, 0), R.id.school_name_tv) + " " + text(row(rv, 0), R.id.major_name_tv));
        // load more asks for page 2 (144 carries the page), not page 1 again
        ((SmartRefreshLayout) editor.findViewById(R.id.refresh_view)).autoLoadMore();
        idleUntil(() -> rv.getAdapter().getItemCount() > 10);
        // Row 10 is the first row of the second page. If it matched row 0, page 1 would have been
        // fetched again.
        assertFalse("京华大学 经济学".equals(text(row(rv, 10), R.id.school_name_tv) + " " + text(row(rv, 10), R.id.major_name_tv)));
        row(rv, 0).performClick();
        // In this editor, clicking a row selects its school and major pair; the two clicks select
        // the first two pairs.
        row(rv, 1).performClick();
        editor.findViewById(R.id.save_btn).performClick();
        idleUntil(editor::isFinishing);
        String id = newestId("2");

        // new Intent(start) keeps the caps and the service type from the first start and adds the
        // form type and id.
        SchemeEditActivity_new again = Robolectric.buildActivity(SchemeEditActivity_new.class, new Intent(start)
                .putExtra(SchemeEditActivity_new.NEW_EDIT_FORM_TYPE, SchemeEditActivity_new.NEW_EDIT_FORM_LIST)
                .putExtra(SchemeEditActivity_new.NEW_EDIT_FORM_ID, id)).setup().get();
        RecyclerView loaded = again.findViewById(R.id.rv);
        idleUntil(() -> loaded.getAdapter().getItemCount() > 2);
        // The school type cell joins type, ownership and province with slashes.
        assertEquals("综合类/公办/北京市", text(row(loaded, 0), R.id.school_type_tv));
        again.findViewById(R.id.preview_btn).performClick();
        SchemePerviewActivity_new preview = open(SchemePerviewActivity_new.class,
                shadowOf(again).getNextStartedActivityForResult().intent);
        drag(preview.findViewById(R.id.rv), 0, 1);
        preview.findViewById(R.id.done_btn).performClick();
        idleUntil(preview::isFinishing);
        // The id of the newest scheme is unchanged, so the preview updated the existing scheme
        // instead of adding a new one.
        assertEquals(id, newestId("2"));
        // The drag swapped the two majors, and their order numbers were renumbered to 1 and 2.
        assertEquals("汉语言文学 1,经济学 2", names(student, id, "schemeNewPlanSpecialityInfos", "specialityName"));
    }

    /** 初选 and 机会点 (made by the teacher): rows removed in the editor and reordered in the preview are saved (120, 119). */
    @Test
    public void teacherSchemesAreTrimmedAndReordered() throws Exception {
        Student student = logIn();
        JsonObject chuxuan = new JsonObject();
        chuxuan.add("schemeUniversityInfo", schools("中原大学", "郑州理工学院", "洛水师范学院"));
        // The scheme is added as written by a teacher, with its schools built by schools().
        String chuxuanId = PlanHandlers.add(student, PlanHandlers.CHUXUAN, "王老师", false, chuxuan).id;
        SchemeEditActivity_chuxuan editor = Robolectric.buildActivity(SchemeEditActivity_chuxuan.class,
                new Intent().putExtra("CHUXUAN_SCHEMEID", chuxuanId)).setup().get();
        RecyclerView rv = editor.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Removing the middle school and saving renumbers the rest, so 洛水师范学院 moves from 3 to 2.
        row(rv, 1).findViewById(R.id.remove_school_img).performClick();
        editor.findViewById(R.id.save_btn).performClick();
        idleUntil(editor::isFinishing);
        assertEquals("中原大学 1,洛水师范学院 2", names(student, chuxuanId, "schemeUniversityInfo", "universityName"));
        SchemePerviewActivity_chuxuan preview = Robolectric.buildActivity(SchemePerviewActivity_chuxuan.class,
                new Intent().putExtra(SchemePerviewActivity_chuxuan.CHUXUAN_PERVIEW_FORM_ID, chuxuanId)).setup().get();
        idleUntil(() -> ((RecyclerView) preview.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        drag(preview.findViewById(R.id.rv), 0, 1);
        preview.findViewById(R.id.done_btn).performClick();
        idleUntil(preview::isFinishing);
        // The preview loads the saved scheme by id, and the drag swaps both its order and its
        // numbers.
        assertEquals("洛水师范学院 1,中原大学 2", names(student, chuxuanId, "schemeUniversityInfo", "universityName"));

        JsonObject programme = new JsonObject();
        JsonArray rows = new JsonArray();
        for (String name : new String[]{"中原大学", "河南政法学院", "黄河科技学院"}) {
            rows.add(Json.obj("universityName", name, "professionName", "法学",
                    "baseUniversityOpportunity", Json.obj("opportunityType", "冲")));
        }
        programme.add("baseStudentOpportunity", rows);
        // Three 机会点 rows, all for the same major, are stored under baseStudentOpportunity.
        String jihuidianId = PlanHandlers.add(student, PlanHandlers.JIHUIDIAN, "王老师", false, programme).id;
        SchemeEditActivity_jihuidian points = Robolectric.buildActivity(SchemeEditActivity_jihuidian.class,
                new Intent().putExtra("JIHUIDIAN_SCHEMEID", jihuidianId)).setup().get();
        RecyclerView pointRows = points.findViewById(R.id.rv);
        idleUntil(() -> pointRows.getAdapter().getItemCount() == 3);
        // Removing row 0 (中原大学) leaves two rows, which the preview loads below.
        row(pointRows, 0).findViewById(R.id.remove_school_img).performClick();
        points.findViewById(R.id.save_btn).performClick();
        idleUntil(points::isFinishing);
        SchemePerviewActivity_jihuidian pointsPreview = Robolectric.buildActivity(SchemePerviewActivity_jihuidian.class,
                new Intent().putExtra("JIHUIDIAN_SCHEMEID", jihuidianId)).setup().get();
        idleUntil(() -> ((RecyclerView) pointsPreview.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        drag(pointsPreview.findViewById(R.id.rv), 0, 1);
        // The toasts are cleared first, so the awaited success toast can only come from this save.
        ShadowToast.reset();
        pointsPreview.findViewById(R.id.done_btn).performClick();
        idleUntil(() -> "保存成功".equals(lastToast()));
        // These rows carry no order numbers, so after spaces are removed only the order of the
        // names is compared.
        assertEquals("黄河科技学院,河南政法学院", names(student, jihuidianId, "baseStudentOpportunity", "universityName")
                .replace(" ", ""));
        // Unlike the 初选 preview, this preview stays open after a successful save.
        assertFalse(pointsPreview.isFinishing());
    }

    /** A request still loading when a test ends would leave the shared loading dialog showing for the next test. */
    @After
    public void waitForLoading() throws InterruptedException {
        // Returns false, and keeps waiting, while any shown CustomProgressDialog is still showing.
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof CustomProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    // ---------- helpers ----------

    /** The intent as the system hands it to the started screen: written to a Parcel and read back. */
    private static Intent parcelled(Intent intent) {
        // Rewinding with setDataPosition(0) is needed before reading, or createFromParcel would
        // start at the end of the written data. The class loader is set so extras of the app's own
        // types can be read from the copy.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(SchemeEditorsTest.class.getClassLoader());
        return copy;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Every screen opened this way receives a copied intent, never the same object the sender
        // built.
        return Robolectric.buildActivity(type, parcelled(intent)).setup().get();
    }

    /** Expands the school at position, waits for its majors (133) and taps the one with this name. */
    private static void pickMajor(RecyclerView rv, int position, String major) throws InterruptedException {
        // pickMajor opens the row's major list first, then retries the scan until the requested
        // major appears. If several children share the name, the last one wins.
        row(rv, position).findViewById(R.id.major_list_onoff).performClick();
        AtomicReference<View> found = new AtomicReference<>();
        idleUntil(() -> {
            ViewGroup majors = row(rv, position).findViewById(R.id.major_ll);
            for (int i = 0; i < majors.getChildCount(); i++) {
                if (major.equals(text(majors.getChildAt(i), R.id.major_name_tv))) {
                    found.set(majors.getChildAt(i));
                }
            }
            return found.get() != null;
        });
        found.get().performClick();
    }

    /**
     * tapMajor does not wait, so the row's majors must already be shown. major is a child index,
     * not a name.
     */
    private static void tapMajor(RecyclerView rv, int position, int major) {
        ((ViewGroup) row(rv, position).findViewById(R.id.major_ll)).getChildAt(major).performClick();
    }

    /** What the drag helper does when a row is dragged onto another and dropped there. */
    private static void drag(RecyclerView rv, int from, int to) {
        // Laying the list out first ensures view holders exist for both positions. The adapter
        // must implement the helper's listener, and onMove followed by clearView stands for a
        // drop.
        row(rv, to);
        DragRvItemTouchHelper helper = new DragRvItemTouchHelper((DragRvItemTouchHelper.onMoveAndSwipedListener) rv.getAdapter());
        RecyclerView.ViewHolder moved = rv.findViewHolderForAdapterPosition(from);
        helper.onMove(rv, moved, rv.findViewHolderForAdapterPosition(to));
        helper.clearView(rv, moved);
    }

    /**
     * Every grid item equal to the tag is clicked, each on a fresh view built with a null
     * convertView.
     */
    private static void tapTag(Activity activity, int gridId, String tag) {
        GridView grid = activity.findViewById(gridId);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (tag.equals(adapter.getItem(i))) {
                adapter.getView(i, null, grid).performClick();
            }
        }
    }

    private static Dialog dialog() throws InterruptedException {
        // dialog waits until the latest dialog is a CustomListClickDialog and is showing, so a
        // loading dialog opened in between is not taken by mistake.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomListClickDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * pick clicks only the first row whose text matches and fails with the missing text if no row
     * matches.
     */
    private static void pick(Dialog dialog, String text) {
        ListView list = dialog.findViewById(R.id.context_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(R.id.tv)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The id of the student's newest scheme of this type, from the app's 206 call. */
    private static String newestId(String type) {
        Service_206Request request = new Service_206Request();
        Service_206Request.BodyBean body = new Service_206Request.BodyBean();
        body.setType(type);
        request.setBody(body);
        // newestId asks for page 1 and takes the first entry; the tests rely on that entry being
        // the scheme they just saved.
        return ReaderApi.getInstance().newInterface206(request, 1).blockingFirst().getBody().getPage().getList().get(0).getId();
    }

    /** "school orderNum firstMajor averageScore" of a saved school. */
    private static String describe(JsonObject school, String majorsKey) {
        // describe uses only the first major. Its score object is the last key ending in
        // SpecialityScoreInfo, so the same helper works for each editor's key. Example: 京华大学,
        // order 1, 计算机科学与技术, 683 gives "京华大学 1 计算机科学与技术 683".
        JsonObject major = school.getAsJsonArray(majorsKey).get(0).getAsJsonObject();
        JsonObject score = null;
        for (String key : major.keySet()) {
            if (key.endsWith("SpecialityScoreInfo")) {
                score = major.getAsJsonObject(key);
            }
        }
        return Json.str(school, "universityName") + " " + Json.str(school, "orderNum") + " "
                + Json.str(major, "specialityName") + " " + Json.str(score, "averageScore");
    }

    /**
     * Each entry becomes "name orderNum", and the entries are joined with commas, for example
     * "中原大学 1,洛水师范学院 2". trim only removes spaces at the two ends.
     */
    private static String names(Student student, String id, String listKey, String nameKey) {
        List<String> names = new ArrayList<>();
        for (com.google.gson.JsonElement e : PlanHandlers.load(student, id).getAsJsonArray(listKey)) {
            names.add(Json.str(e.getAsJsonObject(), nameKey) + " " + Json.str(e.getAsJsonObject(), "orderNum"));
        }
        return String.join(",", names).trim();
    }

    /** 初选 schools as the teacher made them. */
    private static JsonArray schools(String... names) {
        // Every school gets the same type, ownership, province, rate and minScore, so the tests
        // can only tell them apart by name.
        JsonArray list = new JsonArray();
        for (String name : names) {
            list.add(Json.obj("universityName", name, "universityType", "综合类", "schoolNature", "公办", "provinceName", "河南省",
                    "universityRate", "60", "schemeUniversityScoreInfo", Json.obj("minScore", "540", "year", "2023")));
        }
        return list;
    }
}
