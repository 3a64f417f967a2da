/*
 * Drives the service-teacher chat screen under Robolectric. Each test logs a fresh student in to
 * both the app and the IM kit through logIn. openChat then builds IMChatActivity for a one-to-one
 * conversation and keeps the activity and its ChatLayout in the chat and chatLayout fields, which
 * every later helper reads. Input-bar actions are clicked by their visible text through clickText,
 * which searches the view tree with findText. The intent that an action starts is captured, a
 * result is fed back with receiveResult, and settle lets the main looper run so the message list
 * shows the outcome.
 */
package com.telnelio.bnyc.bnycaitianbao.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.ServerTest;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_206Response;
import com.telnelio.bnyc.bnycaitianbao.im.signature.GenerateTestUserSig;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao.SchemePerviewActivity_new;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen.SchemePerviewActivity_gufen;
import com.telnelio.bnyc.bnycaitianbao.modle.user.MineZhiYuanActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.File;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.PlanHandlers;
import stubserver.Student;

/** The chat with the service teacher (IMChatActivity → ChatFragment) on the IM stand-in. */
public class ChatTest extends ServerTest {

    private static final String PASSWORD = "secret123";
    /**
     * The prefix plus a number from 10000000 to 99999999 (nextInt(90000000) yields 0 to 89999999)
     * gives eleven digits. JUnit builds a new instance for each test, so each test gets its own
     * student.
     */
    private final String phone = "137" + (10000000 + new Random().nextInt(90000000));
    /**
     * Set by openChat; startAction, sendScheme and tapCard read it, so openChat must run before
     * them.
     */
    private Activity chat;
    private ChatLayout chatLayout;

    /** A fresh student with this subject type in province 41 (which has a service), logged in to the app and IM. */
    private Student logIn(String subjectType) throws InterruptedException {
        // The same phone number is the IM user id in the TUIKit login below.
        Student student = logInAs(phone, PASSWORD, "subjectType", subjectType, "schoolProvinceId", "41");

        // Holds "ok" or the error text. The assertion reads it right after TUIKit.login returns,
        // so it passes only if a callback has already run by then.
        AtomicReference<Object> login = new AtomicReference<>();
        TUIKit.login(phone, GenerateTestUserSig.genTestUserSig(phone), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                login.set("ok");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                login.set(errMsg);
            }
        });
        assertEquals("ok", login.get());
        return student;
    }

    private void openChat() {
        ChatInfo chatInfo = new ChatInfo();
        // C2C makes this a one-to-one conversation with the account set as the id.
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId("teacher01");
        chatInfo.setChatName("王老师");
        // setup() takes the activity through create, start and resume, so the ChatLayout exists
        // afterwards. The ChatInfo goes in as the "chatInfo" extra, the same key MainScreenTest
        // checks on the intent the home page starts.
        chat = Robolectric.buildActivity(IMChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class).putExtra("chatInfo", chatInfo)).setup().get();
        chatLayout = chat.findViewById(R.id.chat_layout);
        // Reading the title back shows that the extra reached the activity and was applied to the
        // title bar.
        assertEquals("王老师", chatLayout.getTitleBar().getMiddleTitle().getText().toString());
    }

    /** Lets the main looper lay out what changed. */
    private static void settle() {
        // Advances the paused main looper's clock by 100 ms and runs every task due within that
        // window, including posted layout work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first search that checks a view before its children, and children in index order,
     * returning the first TextView whose text equals text exactly, or null. contentEquals compares
     * against the CharSequence, so styled text matches too.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text, or its nearest ancestor that listens for clicks. */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        // The label is often a child of the clickable row or button, so this climbs parents until
        // one has a listener. If none has one, the walk ends in an exception instead of returning.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private int messageCount() {
        // Counts adapter items, not child views, so messages scrolled out of view are still
        // counted.
        return chatLayout.getMessageLayout().getAdapter().getItemCount();
    }

    /** Clicks an action of the input bar and returns the intent it started for a result. */
    private Intent startAction(String title) {
        clickText(chatLayout.getInputLayout(), title);
        // Takes the oldest started intent not yet consumed, so each intent is seen only once.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Hands the chat a scheme as the picker does (result 1589 with TYPE_SENDSCHEME_BACK_DATA). */
    private void sendScheme(String id, String serviceStep) {
        // The 方案 action is clicked for real so that receiveResult below answers an intent the chat
        // actually started.
        Intent pick = startAction("方案");
        Service_206Response.BodyBean.PageBeanX.ListBean scheme = new Service_206Response.BodyBean.PageBeanX.ListBean();
        scheme.setId(id);
        scheme.setSchemeNo("FA" + id);
        scheme.setServiceStep(serviceStep);
        // The ListBean is built directly instead of coming from the picker screen. Its serviceStep
        // is what the card later uses to choose a preview.
        shadowOf(chat).receiveResult(pick, 1589, new Intent().putExtra(ChatFragment.TYPE_SENDSCHEME_BACK_DATA, scheme));
        settle();
    }

    /** Taps the card showing text and returns the screen it started. */
    private Intent tapCard(String text) {
        clickText(chatLayout.getMessageLayout(), text);
        // Returns null when tapping the card starts nothing; the unreadable-card test relies on
        // this.
        return shadowOf(chat).getNextStartedActivity();
    }

    @Test
    public void sentSchemeCardShowsInTheListAndOpensItsPreview() throws Exception {
        Student student = logIn("2");
        // Saving one AI scheme for the student gives the picker a row to select.
        PlanHandlers.Scheme scheme = PlanHandlers.save(student, PlanHandlers.AI, new JsonObject());
        openChat();

        // This typed text and the scheme card sent below are the two messages counted later.
        chatLayout.getInputLayout().getInputText().setText("老师您好");
        clickText(chatLayout.getInputLayout(), "发送");
        assertNotNull(findText(chatLayout.getMessageLayout(), "老师您好"));

        Intent pick = startAction("方案");
        assertEquals(MineZhiYuanActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(MineZhiYuanActivity.class, pick).setup().get();
        // The picker loads its list from the server, so this settles the looper each round until
        // the saved scheme's number appears.
        idleUntil(() -> {
            settle();
            return findText(picker.findViewById(R.id.rv), scheme.schemeNo) != null;
        });
        // Selects the row and confirms, which finishes the picker. Its result code and intent are
        // then passed back to the chat by hand.
        picker.findViewById(R.id.select_img).performClick();
        picker.findViewById(R.id.share_btn).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();

        // One text message plus one scheme card.
        assertEquals(2, messageCount());
        Intent preview = tapCard(scheme.schemeNo);
        assertEquals(ContentWebActivity.class.getName(), preview.getComponent().getClassName());
        // An AI scheme opens a web page whose URL ReaderApi builds from the scheme id.
        assertEquals(ReaderApi.getAItianbao(scheme.id), preview.getStringExtra(ContentWebActivity.CONTENTWEB_URL));
    }

    @Test
    public void cardOpensThePreviewOfItsTypeForTheUsersSubjectType() throws Exception {
        logIn("2");
        openChat();
        sendScheme("31", "2");
        sendScheme("32", "3");

        // With subject type 2, card FA31 (service step 2) opens the gufen preview with id 31 and
        // isOver true.
        Intent gufen = tapCard("FA31");
        assertEquals(SchemePerviewActivity_gufen.class.getName(), gufen.getComponent().getClassName());
        assertEquals("31", gufen.getStringExtra("GUFEN_PERVIEW_ID"));
        assertTrue(gufen.getBooleanExtra("isOver", false));

        // 新高考 (subject type 3): every card opens the new-gaokao preview with the card's type.
        Service_001Response.ResponseBody.UserBean user = SharePreferenceUtil.getUserInfo();
        // The subject type is changed only after both cards were sent. That FA32 then opens the
        // new-gaokao preview shows the screen is chosen from the saved profile when the card is
        // tapped, not when it is sent.
        user.setSubjectType("3");
        SharePreferenceUtil.saveLoginInfo(user);
        Intent newGaokao = tapCard("FA32");
        assertEquals(SchemePerviewActivity_new.class.getName(), newGaokao.getComponent().getClassName());
        assertEquals("32", newGaokao.getStringExtra("NEW_PERVIEW_ID"));
        assertEquals("3", newGaokao.getStringExtra("NEW_SERVICE_TYPE"));
    }

    @Test
    public void backingOutOfThePickerOrAnEmptyPickSendsNothingAndAnUnreadableCardOpensNothing() throws Exception {
        logIn("1");
        openChat();
        Intent pick = startAction("方案");
        // A cancel with no data must add no message.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A correctly coded result whose scheme has a null id and null step must also add nothing.
        // The zero count below covers both cases.
        sendScheme(null, null);
        assertEquals(0, messageCount());

        // The payload is not valid JSON, so the list shows it under a fallback label holding the
        // raw text, and tapping it starts nothing.
        chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage("{not a card"), false);
        settle();
        assertNull(tapCard("不支持的自定义消息：{not a card"));
    }

    @Test
    public void photoAndFileAreSentOnceStorageIsAllowed() throws Exception {
        logIn("1");
        openChat();
        clickText(chatLayout.getInputLayout(), "相册");
        // Without storage permission the 相册 action shows a dialog and starts no gallery, as the
        // null next intent confirms.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(chat).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 设置: the app's settings page
        settle();
        // The settings page is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first tap after granting is answered with a cancel, which must add nothing. The two
        // messages counted below therefore come only from the photo and the file.
        shadowOf(chat).receiveResult(startAction("相册"), Activity.RESULT_CANCELED, null);
        Intent photo = startAction("相册");
        assertEquals("image/*", photo.getType());
        shadowOf(chat).receiveResult(photo, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(chat.getCacheDir(), "photo.jpg"))));
        Intent file = startAction("文件");
        shadowOf(chat).receiveResult(file, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/plan.pdf")));
        settle();

        // One image message and one file message.
        assertEquals(2, messageCount());
        View imageRow = chatLayout.getMessageLayout().getChildAt(0);
        assertNotNull(imageRow);
        // Row 0 is the photo. An ImageView two levels down shows that the image layout was chosen
        // for it.
        assertTrue(((ViewGroup) ((ViewGroup) imageRow).getChildAt(0)).getChildAt(0) instanceof ImageView);
        // A file message shows [文件] plus the last segment of the content Uri, here plan.pdf.
        assertNotNull(findText(chatLayout.getMessageLayout(), "[文件] plan.pdf"));
    }
}
