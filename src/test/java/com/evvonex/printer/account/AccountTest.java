/*
 * Runs the account screens end to end under AppRunner against the Cloud from StandIns. Each test
 * starts logged out, drives an activity with real clicks and typed text, and waits on the main
 * Looper with Harness.waitFor while replies arrive. It then checks toasts, activity results,
 * broadcasts, saved preferences and the Cloud's own records. Screens are chained with follow,
 * which opens whatever activity a click started, so navigation is tested along with the work. A
 * test that needs a signed-in user gets one directly through loggedIn instead of through the login
 * screen.
 */
package com.evvonex.printer.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.stub.Cloud;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.LoginActivity;
import com.evvonex.printer.ui.MineActivity;
import com.evvonex.printer.util.CommonUtils;
import com.evvonex.printer.util.Validator;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs A1-A11: log in, register, sign-in stand-in, password, Mine, user centre, caches, guide, contact, about, push. */
@RunWith(AppRunner.class)
public class AccountTest {
    /**
     * Replaced before each test, so added failures or users do not carry over to the next test.
     */
    Cloud cloud;

    @Before
    public void loggedOut() {
        cloud = StandIns.reset();
        UserBean.getInstance().bLogin = false;   // the app's own log-out steps
        UserBean.getInstance().saveUserInfo();
        BoxManager.getInstance().stopGetCloudBox();
    }

    /**
     * Signs a user in without the login screen: it takes the user's id, name and email from the
     * Cloud and a real token from cloud.login, then saves them as the app's logged-in state with
     * mode 0.
     */
    private void loggedIn(String name) {
        Cloud.User user = cloud.find(name);
        UserBean data = new UserBean();
        data.id = user.id;
        data.name = user.name;
        data.email = user.email;
        data.token = cloud.login(name);
        UserBean.getInstance().bLogin = true;
        UserBean.getInstance().mode = 0;
        UserBean.getInstance().saveUserInfo(data);
    }

    private static Activity open(Class<? extends Activity> cls) {
        // setup brings the activity to the resumed, visible state, so its views can be clicked.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Clicks the view and opens the activity the click started. */
    private static Activity follow(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off Robolectric's record, so a later call
        // returns the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        // The new activity is built with the started intent, so extras the source put on it reach
        // the new screen.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean toast(String text) {
        // String.valueOf turns a missing toast into the text null, so the comparison gives false
        // instead of throwing.
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean toast(int res) {
        return toast(RuntimeEnvironment.getApplication().getString(res));
    }

    private static boolean broadcast(String action) {
        // Looks through every broadcast the application sent for one with this action.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    private static void confirmDialog() {
        // Presses the confirm button of the most recently shown dialog, the question the log-out
        // rows ask first.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    }

    private static void logIn(Activity login, String account, String password) {
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        // The click runs the app's own input checks and, only if they pass, sends the login
        // request.
        login.findViewById(R.id.tv_login).performClick();
    }

    /**
     * Full login from the Mine screen: result, saved user, push account, broadcast, box polling,
     * saved preferences and the refreshed header.
     */
    @Test
    public void a1LogsInFromMine() throws Exception {
        // A controller is kept so the Mine screen can be paused and resumed later, to check that
        // it refreshes.
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        assertEquals(mine.get().getString(R.string.mine_login), text(mine.get(), R.id.tv_username));
        // While logged out, ll_username on Mine opens the login screen.
        Activity login = follow(mine.get(), R.id.ll_username);
        logIn(login, "alice", "alice123");
        // The login screen finishes only after a successful reply, so waiting on isFinishing waits
        // for the request.
        assertTrue(Harness.waitFor(login::isFinishing));
        assertTrue(toast(R.string.login_success));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("alice", UserBean.getInstance().name);
        assertEquals("1", XGPushManager.lastAccount);   // A11: push registered under the user's id
        assertTrue(broadcast("user_login"));
        // In the seeded Cloud this user has two boxes, so a list of size 2 shows polling has
        // fetched them.
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getCloudBoxList().size() == 2));   // box polling
        // The account name is kept in the mohou preferences for the next login.
        assertEquals("alice", login.getSharedPreferences("mohou", 0).getString("loginname", null));
        assertFalse(login.getSharedPreferences("mohou", 0).contains("loginpwd"));   // the password is not kept
        // Pausing and resuming Mine makes it show the now logged-in user's name.
        mine.pause().resume();
        assertEquals("alice", text(mine.get(), R.id.tv_username));
    }

    @Test
    public void a1BadInputIsCaughtBeforeAnyRequest() {
        Activity login = open(LoginActivity.class);
        // A two-letter account fails the account check.
        logIn(login, "al", "alice123");
        assertTrue(toast(R.string.account_error));
        // A five-letter password fails the password check, so neither attempt reaches the Cloud.
        logIn(login, "alice", "alice");
        assertTrue(toast(R.string.pwd_error));
        assertNull(ShadowDialog.getLatestDialog());   // no "logging in" progress: nothing was sent
        // The bound is one second of nanoTime around a single check of a 27000-character name,
        // nine characters repeated 3000 times.
        long start = System.nanoTime();
        assertFalse(Validator.isValidAccount("carol2026".repeat(3000)));   // a long name of letters and digits is refused at once
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
    }

    @Test
    public void a1WrongPasswordShowsTheServersMessage() {
        Activity login = open(LoginActivity.class);
        // A wrong password gets a reply from the Cloud, and its message is shown as the toast
        // text.
        logIn(login, "alice", "alice999");
        assertTrue(Harness.waitFor(() -> toast("wrong account or password")));
        assertFalse(login.isFinishing());
        assertFalse(UserBean.getInstance().bLogin);
    }

    @Test
    public void a1NetworkFailure() {
        // This entry in cloud.failing makes the Cloud fail the login request, so the app's network
        // error path runs.
        cloud.failing.add("m.printcloud.example user/login");
        Activity login = open(LoginActivity.class);
        logIn(login, "alice", "alice123");
        assertTrue(Harness.waitFor(() -> toast(R.string.net_err_info)));
        assertFalse(login.isFinishing());
    }

    @Test
    public void a2RegistersFromLogin() throws Exception {
        Activity login = open(LoginActivity.class);
        // tv_register on the login screen opens the register screen.
        Activity register = follow(login, R.id.tv_register);
        type(register, R.id.et_account, "carol@mail.example");
        type(register, R.id.et_password, "carol123");
        register.findViewById(R.id.tv_register).performClick();
        assertTrue(Harness.waitFor(register::isFinishing));
        assertTrue(toast(R.string.regist_success));
        // The new account is checked in the Cloud itself, not only on the screen.
        assertNotNull(cloud.find("carol@mail.example"));
        assertFalse(register.getSharedPreferences("mohou", 0).contains("loginpwd"));
        // Registering also leaves the user logged in.
        assertTrue(UserBean.getInstance().bLogin);
        // The register result is handed to the login screen by hand, since the two activities were
        // built separately; the login screen then finishes with RESULT_OK.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void a3QqSignInFailsThroughTheStandIn() {
        Activity login = open(LoginActivity.class);
        // img_tencent starts the QQ sign-in, which fails in this environment, so the
        // authorize_fail text shows and nobody is logged in.
        login.findViewById(R.id.img_tencent).performClick();
        assertTrue(Harness.waitFor(() -> Harness.screenText(login).contains(login.getString(R.string.authorize_fail))));
        assertFalse(UserBean.getInstance().bLogin);
    }

    @Test
    public void a4ChangesThePassword() throws Exception {
        loggedIn("alice");
        // ll_revise_pwd on Mine opens the password screen.
        Activity revise = follow(open(MineActivity.class), R.id.ll_revise_pwd);
        type(revise, R.id.et_old_pwd, "alice123");
        type(revise, R.id.et_new_pwd, "alice456");
        revise.findViewById(R.id.tv_complete).performClick();
        assertTrue(Harness.waitFor(revise::isFinishing));
        assertTrue(toast(R.string.reset_pwd_success));
        // The Cloud stores the MD5 of the password, so the check compares it with CommonUtils.md5
        // of the new one.
        assertEquals(CommonUtils.md5("alice456"), cloud.find("alice").password);
    }

    @Test
    public void a5MineLogsOut() {
        loggedIn("alice");
        // Polling is started by hand, because loggedIn skips the login that starts it in the full
        // flow.
        BoxManager.getInstance().startGetCloudBox();
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getCloudBoxList().size() == 2));
        Activity mine = open(MineActivity.class);
        assertEquals("alice", text(mine, R.id.tv_username));
        // The logout row asks first; confirmDialog answers yes.
        mine.findViewById(R.id.ll_logout).performClick();
        confirmDialog();
        assertFalse(UserBean.getInstance().bLogin);
        assertEquals("*", XGPushManager.lastAccount);   // A11: push back to the anonymous account
        assertTrue(broadcast("user_login"));
        // Log-out empties the box list at once, without waiting.
        assertTrue(BoxManager.getInstance().getCloudBoxList().isEmpty());
        assertEquals(mine.getString(R.string.mine_login), text(mine, R.id.tv_username));
        // Once logged out, the logout row is no longer shown.
        assertFalse(mine.findViewById(R.id.ll_logout).isShown());
    }

    @Test
    public void a6UserCentreShowsTheUserAndLogsOut() throws Exception {
        loggedIn("alice");
        // While logged in, ll_username opens the user centre instead of the login screen.
        Activity centre = follow(open(MineActivity.class), R.id.ll_username);
        assertEquals("alice", text(centre, R.id.tv_nickname));
        assertEquals("alice@mail.example", text(centre, R.id.tv_email));
        centre.findViewById(R.id.tv_logout).performClick();
        confirmDialog();
        // Logging out from the user centre also closes that screen.
        assertTrue(centre.isFinishing());
        assertFalse(UserBean.getInstance().bLogin);
    }

    @Test
    public void a7ClearsBothCaches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The image goes into the app's cache folder and the model into the external
        // mohou/model/.tmp folder, one file for each of Mine's two cache rows.
        File image = new File(app.getCacheDir(), "images/a.png");
        File model = new File(Environment.getExternalStorageDirectory(), "mohou/model/.tmp/m.stl.ctm");
        for (File f : new File[] {image, model}) {
            f.getParentFile().mkdirs();
            // 3072 zero bytes each, which Mine shows as 3.0KB, that is 3072 / 1024.
            Files.write(f.toPath(), new byte[3072]);
        }
        Activity mine = open(MineActivity.class);
        // The size text is not final when open returns, so the test waits for it.
        assertTrue(Harness.waitFor(() -> text(mine, R.id.tv_model_size).equals("3.0KB")));
        mine.findViewById(R.id.ll_clear_cache).performClick();
        // Clearing the cache is checked twice: the size text falls to 0B and the clear_complete
        // text appears on screen.
        assertTrue(Harness.waitFor(() -> text(mine, R.id.tv_cache_size).equals("0B")));
        assertTrue(Harness.screenText(mine).contains(mine.getString(R.string.clear_complete)));
        mine.findViewById(R.id.ll_model_cache).performClick();
        assertTrue(Harness.waitFor(() -> text(mine, R.id.tv_model_size).equals("0B")));
        assertFalse(image.exists());
        assertFalse(model.exists());
    }

    @Test
    public void a8InstallGuideShowsThePageTitle() throws Exception {
        Activity web = follow(open(MineActivity.class), R.id.tv_install);
        WebView view = (WebView) web.findViewById(R.id.web_view);
        // The URL the guide screen asked its WebView to load.
        String url = shadowOf(view).getLastLoadedUrl();
        // Robolectric's WebView loads nothing: the test plays the web engine, fetching the page from the stand-in.
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // (?s) lets .* cross line breaks and the lazy group keeps only the first title's text; a
        // page with no title tag would leave the whole page as the title.
        String title = page.replaceFirst("(?s).*<title>(.*?)</title>.*", "$1");
        // An anonymous WebView whose getTitle returns the fetched title is passed to the screen,
        // because the screen reads the title from the view it is given.
        WebView engine = new WebView(web) {
            @Override
            public String getTitle() {
                return title;
            }
        };
        // Calling the screen's WebViewClient directly counts as the end of a page load.
        shadowOf(view).getWebViewClient().onPageFinished(engine, url);
        assertEquals("Setting up the box", text(web, R.id.title_mid_layout));
        assertFalse(web.findViewById(R.id.progress_bar).isShown());
    }

    @Test
    public void a9ContactUsCallsAndOpensTheQqChat() throws Exception {
        Activity contact = follow(open(MineActivity.class), R.id.tv_contact_us);
        // The call is only started, not placed; Robolectric records the intent for the check.
        contact.findViewById(R.id.tv_telphone).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + contact.getString(R.string.contact_tel), call.getDataString());
        contact.findViewById(R.id.tv_qq).performClick();
        Intent chat = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + contact.getString(R.string.contact_qq), chat.getDataString());
    }

    @Test
    public void a10AboutShowsTheVersion() throws Exception {
        Activity about = follow(open(MineActivity.class), R.id.tv_about);
        // Only the end of the version text is checked, so any label before 1.0 passes.
        assertTrue(text(about, R.id.txt_version).endsWith("1.0"));
        // The back arrow in the title bar finishes the screen.
        about.findViewById(R.id.title_left_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void a11TextMessageReachesTheReceiver() {
        // A text push is sent as a broadcast with the push library's action and extras, its custom
        // content carrying the key box-done.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION)
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_TEXT)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "Print done")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"key\":\"box-done\"}"));
        // The receiver may run later on the main looper, so the test waits for the log line
        // instead of reading it at once.
        assertTrue(Harness.waitFor(() -> ShadowLog.getLogsForTag("TPushReceiver").stream()
                .anyMatch(l -> l.msg.equals("get custom value:box-done"))));
    }
}
