/*
 * Checks MainActivity under Robolectric after logging in a fresh student through the shared
 * LoginRegisterTest helpers, which also supply tap, opens, startedClass and the await helpers.
 * openMain builds the activity. tapTab clicks a tab by index, and shown reads whichever fragment
 * fills the content container. The tests follow a user's path: they switch tabs, wait for the home
 * feed to load from the server, click each tile and compare the intent it starts, drive an avatar
 * upload through gallery and camera results, log out, and press Back twice to exit. Server-side
 * effects such as the uploaded avatar are read from server().state().
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main;

import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.awaitStarted;
import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.awaitToast;
import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.logInFresh;
import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.opens;
import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.startedClass;
import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.ServerTest;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomDetailsDialog;
import com.telnelio.bnyc.bnycaitianbao.im.chat.IMChatActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.info.InfomationPreviewActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.HomeFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.InformationFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.UserFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.course.CourseFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.CPAccessActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs.ZZZSCPLoginActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.VIPServiceActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tuijian.TuijianMajorActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tuijian.TuijianSchoolActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.BWBDActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.EditUserInfoActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.MineCollectActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.MineTestActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.MineZhiYuanActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.chengji.ChengJiManagementActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.ForgetPwdActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.vip.MineVIPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.vip.PayVIPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.video.VideoInfoActivity;
import com.telnelio.bnyc.bnycaitianbao.video.card.MineLearningCardActivity;
import com.telnelio.bnyc.bnycaitianbao.video.course.MineCourseActivity;
import com.telnelio.bnyc.bnycaitianbao.video.download.DownloadManagerActivity;
import com.telnelio.bnyc.bnycaitianbao.video.order.MineOrderActivity;
import com.telnelio.bnyc.bnycaitianbao.video.record.MineCourseRecordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import cn.jpush.android.api.JPushInterface;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.friendship.TIMFriend;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Student;

/** MainActivity's tabs, the home feed and tiles, the user page, and leaving the app. */
public class MainScreenTest extends ServerTest {

    /**
     * The prefix plus an eight-digit number from 10000000 to 99999999 makes eleven digits. The
     * number is drawn again for each test instance, so each test gets its own account.
     */
    private final String phone = "135" + (10000000 + new Random().nextInt(90000000));

    /** Logs a fresh student with a complete profile (in 河南省, which has a service) in and opens the main screen. */
    private MainActivity openMain() throws InterruptedException {
        // Login comes first so that the activity is built for a signed-in student whose phone
        // number the user page shows later.
        logInFresh(phone, true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tapTab(MainActivity main, int i) {
        CommonTabLayout tabs = main.findViewById(R.id.main_tablayout);
        // The tab layout's first child holds the tab views in order, so child i is tab i: 0 is the
        // home page and 4 is the user page.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the fragment_fl container, or null when none is attached.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_fl);
    }

    @SuppressWarnings("unchecked")
    private static View bannerPage(RecyclerView banner, int position) {
        // The banner's pages need not be laid out as children. This creates a holder of view type
        // 0 and binds it at position, returning the bound page's image view and its click
        // listener. The raw Adapter type is why the unchecked warning is suppressed.
        RecyclerView.Adapter adapter = banner.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(banner, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.image);
    }

    @Test
    public void theFiveTabs() throws Exception {
        MainActivity main = openMain();
        CommonTabLayout tabs = main.findViewById(R.id.main_tablayout);
        String[] titles = {"首页", "课程", "资讯", "问答", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        assertTrue(shown(main) instanceof HomeFragment);
        // The home page asks for permissions when it opens. The answers array starts as all 0
        // (PERMISSION_GRANTED), and only the last entry is set to denied, which is enough for the
        // partial-grant toast.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission(); // the home page's
        int[] answers = new int[asked.requestedPermissions.length];
        answers[answers.length - 1] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        awaitToast("未全部授权，部分功能可能无法使用！");
        tapTab(main, 1);
        assertTrue(shown(main) instanceof CourseFragment);
        tapTab(main, 2);
        assertTrue(shown(main) instanceof InformationFragment);
        tapTab(main, 3);
        // The 问答 tab starts BWBDActivity instead of switching fragments, and the selection returns
        // to tab 0 with the home page still shown.
        assertEquals(BWBDActivity.class.getName(), startedClass(awaitStarted()));
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(shown(main) instanceof HomeFragment);
        tapTab(main, 4);
        assertTrue(shown(main) instanceof UserFragment);
    }

    @Test
    public void theHomeFeedAndItsTiles() throws Exception {
        MainActivity main = openMain();
        ViewGroup news = main.findViewById(R.id.gaokao_message_ll);
        ViewGroup courses = main.findViewById(R.id.jiazhang_xuetang_ll);
        RecyclerView banner = (RecyclerView) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        // Waits until exactly two news rows and at least one course row have arrived from the
        // server; the next line checks that no more than four courses are shown.
        idleUntil(() -> news.getChildCount() == 2 && courses.getChildCount() > 0);
        assertTrue(courses.getChildCount() <= 4);
        // No service-teacher toast should appear, because this student's province has a service.
        assertFalse("请联系服务老师开通功能".equals(lastToast()));

        // 221: once the banners have come, the first one opens its article; the second has none
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the permission requests made as the page opened
        }
        // The banner data may arrive after the page opens, so this keeps clicking the first page
        // until something is started. The loop above first drains the intents started while the
        // page opened, so peek sees only what the click started.
        idleUntil(() -> {
            bannerPage(banner, 0).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent article = awaitStarted();
        assertEquals(InfomationPreviewActivity.class.getName(), startedClass(article));
        assertEquals("2026年高考志愿填报指南", article.getStringExtra("HOME_INFO_TITLE"));
        // The second banner has no article, so clicking it must start nothing.
        bannerPage(banner, 1).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // 201 news with its column prefix, and the parents' class courses
        String title = ((TextView) news.getChildAt(0).findViewById(R.id.gaokao_msg_title_tv)).getText().toString();
        assertTrue(title, title.startsWith("["));
        // The article receives the title after the first ']': a row showing "[x]y" passes "y" as
        // HOME_INFO_TITLE.
        assertEquals(title.substring(title.indexOf(']') + 1), opens(news.getChildAt(0)).getStringExtra("HOME_INFO_TITLE"));
        Intent course = opens(courses.getChildAt(0));
        assertEquals(VideoInfoActivity.class.getName(), startedClass(course));
        // VIDEO_ID defaults to 0 here, so a positive value shows that the course row passed a real
        // id.
        assertTrue(course.getIntExtra("VIDEO_ID", 0) > 0);

        // tiles of the web pages, the tests, the recommendations and the plan service
        int[] webTiles = {R.id.main_searh_img, R.id.main_yijiantianbao, R.id.main_yuanxiaochaxun, R.id.main_zhuanyechaxun,
                R.id.main_yuanxiaopaihang, R.id.main_picixianchaxun, R.id.main_chengjichaxun, R.id.main_xingaokaoxuanke,
                R.id.main_yuanxiaoduibi};
        // urls[i] is the address that tile webTiles[i] must open, so both arrays must keep the
        // same order and length.
        String[] urls = {ReaderApi.getMainSearch(), ReaderApi.getMainYijiangtianbao(), ReaderApi.getMainYuanxiaoChaxun(),
                ReaderApi.getMainZhuanyeChaxun(), ReaderApi.getMainYuanxiaoPaihang(), ReaderApi.getMainPicixianhchaxun(),
                ReaderApi.getMainChengjiChaxun(), ReaderApi.getMainXingaokao(), ReaderApi.getMainYuanxiaoDuibi()};
        for (int i = 0; i < webTiles.length; i++) {
            Intent web = opens(main.findViewById(webTiles[i]));
            assertEquals(ContentWebActivity.class.getName(), startedClass(web));
            assertEquals(urls[i], web.getStringExtra(ContentWebActivity.CONTENTWEB_URL));
        }
        assertEquals(CPAccessActivity.class.getName(), startedClass(opens(main.findViewById(R.id.main_ceping))));
        assertEquals(TuijianSchoolActivity.class.getName(), startedClass(opens(main.findViewById(R.id.main_ninhaizishihedexuexiao))));
        assertEquals(TuijianMajorActivity.class.getName(), startedClass(opens(main.findViewById(R.id.main_ninhaizishihedezhuanye))));
        assertEquals(VIPServiceActivity.class.getName(), startedClass(opens(main.findViewById(R.id.main_gaokaozhiyuantianbao))));
        // Both admission-service tiles start ZZZSCPLoginActivity and differ only in their type
        // extra, 3 and 5.
        Intent zzzs = opens(main.findViewById(R.id.main_zizhuzhaoshengfuwu));
        assertEquals(ZZZSCPLoginActivity.class.getName(), startedClass(zzzs));
        assertEquals(3, zzzs.getIntExtra("type", 0));
        assertEquals(5, opens(main.findViewById(R.id.main_zonghesuzhipingjiafuwu)).getIntExtra("type", 0));

        // VIP-gated tiles, for this unpaid account
        assertEquals(PayVIPActivity.class.getName(), startedClass(opens(main.findViewById(R.id.main_zhinengtianbao))));
        assertEquals(PayVIPActivity.class.getName(), startedClass(opens(main.findViewById(R.id.main_cegailv))));
        tap(main.findViewById(R.id.main_gaojizhinengtianbao));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDetailsDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // the service teacher's chat: none assigned yet, then one
        tap(main.findViewById(R.id.main_msg_img));
        // With nobody in the logged-in user's IM friend list, the message icon only shows a toast.
        // After a friend is added, the next tap starts the chat with a ChatInfo extra.
        awaitToast("您还未被分配老师");
        TIMFriendshipManager.getInstance().addFriend(TIMManager.getInstance().getLoginUser(), new TIMFriend("teacher01", "王老师", ""));
        Intent chat = opens(main.findViewById(R.id.main_msg_img));
        assertEquals(IMChatActivity.class.getName(), startedClass(chat));
        assertNotNull(chat.getSerializableExtra("chatInfo"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: an empty photo file uploads nothing
    public void theUserPageRowsAvatarAndLogOut() throws Exception {
        MainActivity main = openMain();
        tapTab(main, 4);
        // The user page shows the phone number the student logged in with.
        assertEquals(phone, ((TextView) main.findViewById(R.id.user_phone_tv)).getText().toString());
        int[] rows = {R.id.edit_img, R.id.user_chengjiguanli_btn, R.id.user_wodezhiyuan_btn, R.id.user_wodeshoucang_btn,
                R.id.user_wodecp_btn, R.id.user_wodevip_btn, R.id.wodedingdan_btn, R.id.wodekecheng_btn, R.id.xiugaimima_btn,
                R.id.xuexika_btn, R.id.lixianzhongxi_btn, R.id.bofangjilu_btn, R.id.wenda_btn};
        // screens[i] is the activity that row rows[i] must start, so the two arrays must stay
        // paired by index.
        Class<?>[] screens = {EditUserInfoActivity.class, ChengJiManagementActivity.class, MineZhiYuanActivity.class,
                MineCollectActivity.class, MineTestActivity.class, MineVIPActivity.class, MineOrderActivity.class,
                MineCourseActivity.class, ForgetPwdActivity.class, MineLearningCardActivity.class,
                DownloadManagerActivity.class, MineCourseRecordActivity.class, BWBDActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Intent row = opens(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), startedClass(row));
        }
        // The change-password row reuses ForgetPwdActivity. Because 0 is the default read back, 1
        // shows that the row set PASSWORD_TYPE.
        assertEquals(1, opens(main.findViewById(R.id.xiugaimima_btn)).getIntExtra("PASSWORD_TYPE", 0));

        // avatar from the gallery → 209; the stored head image is the uploaded file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The photo's bytes are copied from an image held in the server state, so the file decodes
        // as a real picture and is uploaded.
        File photo = new File(main.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(server().state().file("start/banner1.png"));
        }
        tap(main.findViewById(R.id.head_img));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        // Item 1 of the choice dialog is the gallery; performItemClick needs a view for the item,
        // taken from the dialog's adapter.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        ShadowActivity.IntentForResult pick = null;
        // Other for-result intents may come before the gallery request, so this pops them until
        // one has ACTION_PICK, failing if the queue runs out first.
        while (pick == null || !Intent.ACTION_PICK.equals(pick.intent.getAction())) {
            pick = shadowOf(main).getNextStartedActivityForResult();
            assertNotNull("no gallery opened", pick);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Student student = server().state().studentByMobile(phone);
        // The upload finishes asynchronously, so both checks poll: first until the server records
        // an avatar path, then until the stored head image equals the image URL that ReaderApi
        // builds for that path.
        idleUntil(() -> !student.get("avatar").isEmpty());
        assertNotNull(server().state().file(student.get("avatar")));
        idleUntil(() -> SharePreferenceUtil.getHeadImg().equals(ReaderApi.getInstance().getImgUrl(student.get("avatar"))));

        // avatar from the camera: the file that the camera writes is the one uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera upload is recognised by the avatar path changing away from this one.
        String galleryAvatar = student.get("avatar");
        tap(main.findViewById(R.id.head_img));
        items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 is the camera.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // The camera intent names its output Uri in EXTRA_OUTPUT. The image is written there, and
        // the result intent sent back is empty, so the upload below can only come from reading
        // that Uri.
        try (OutputStream out = main.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(server().state().file("start/banner1.png"));
        }
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        idleUntil(() -> !student.get("avatar").equals(galleryAvatar));

        // log out: the login is forgotten and the push alias deleted
        Intent login = opens(main.findViewById(R.id.exit_app_tv));
        assertEquals(LoginRegisterActivity.class.getName(), startedClass(login));
        assertTrue(main.isFinishing());
        assertFalse(SharePreferenceUtil.isLogin());
        assertEquals("delete(2437)", JPushInterface.aliasCalls().get(JPushInterface.aliasCalls().size() - 1).toString());
        assertNull(JPushInterface.currentAlias());
    }

    @Test
    public void backTwiceToExit() throws Exception {
        MainActivity main = openMain();
        // The first Back only shows a toast and leaves the activity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", lastToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        try {
            // checkExit throws, so the second Back's System.exit becomes an exception the test can
            // catch. checkPermission allows everything else, and the previous manager is restored
            // in finally.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) {
            // Some JVMs refuse to install a SecurityManager at run time; the test is then skipped
            // so that System.exit cannot end the test run.
            org.junit.Assume.assumeNoException("this JVM can't stop System.exit", e);
        }
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the second Back did not exit");
        } catch (SecurityException e) {
            // The message carries the status passed to System.exit, so "exit 0" means the app
            // exited with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // exit threw before anything after it could run, so the activity must have called finish
        // before System.exit.
        assertTrue(main.isFinishing());
    }
}
