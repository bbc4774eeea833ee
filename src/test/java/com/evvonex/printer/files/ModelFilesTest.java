/*
 * Robolectric tests of the cloud-files and local-files pages under the models tab. setUp resets
 * the cloud, logs out and clears BoxManager's static instance through reflection; logIn signs a
 * user in and may choose a default box. open builds MainActivity, switches to one page and returns
 * its ListView. prompt, tapRow and viewerFile find the retry prompt, tap a laid-out row and read
 * the FileBean sent to ModelViewActivity. Local files are written under external storage before
 * the page scans them.
 */
package com.evvonex.printer.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.FileBean;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.boxprint.CloudFileFragment;
import com.evvonex.printer.boxprint.ModelFileFragment;
import com.evvonex.printer.boxprint.ModelPagerFragment;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.stub.Cloud;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.LoginActivity;
import com.evvonex.printer.ui.MainActivity;
import com.evvonex.printer.ui.model.ModelViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Model files (issue 7): the cloud files and local files pages of the models tab. */
@RunWith(AppRunner.class)
public class ModelFilesTest {
    /**
     * Returned by StandIns.reset. Used to make calls fail and to read what the app changed in
     * users and boxes.
     */
    private Cloud cloud;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        cloud = StandIns.reset();
        // Tests start logged out; those that need a user call logIn.
        UserBean.getInstance().bLogin = false;
        Field box = BoxManager.class.getDeclaredField("instance");   // a new process: no default box yet
        box.setAccessible(true);
        // The first null is the target object, which a static field takes.
        box.set(null, null);
    }

    /** Logs the user in as the login screen does, and makes the box the default one as the box list does. */
    private void logIn(String name, String boxid) {
        UserBean data = new UserBean();
        data.id = cloud.find(name).id;
        data.name = name;
        // The token comes from cloud.login, so it matches one the cloud has issued for that user.
        data.token = cloud.login(name);
        UserBean.getInstance().bLogin = true;
        UserBean.getInstance().saveUserInfo(data);
        BoxManager.getInstance().startGetCloudBox();
        // startGetCloudBox is asynchronous, so the boxes are polled for before one is chosen.
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getCloudBoxList().size() > 0));
        // With boxid null, equals never matches a box, so no default box is saved; the no-box
        // tests rely on this.
        for (BoxSummary b : BoxManager.getInstance().getCloudBoxList())
            if (b.boxid.equals(boxid)) BoxManager.getInstance().saveDefaultBox(b);
    }

    /** Opens the models tab and its page (tab R.id.tv_cloud or tv_local); the page's list. */
    private ListView open(int tab, Class<? extends Fragment> page) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_model).performClick();
        // The settles let the tab switch and then the page switch attach their fragments before
        // they are looked up.
        Harness.settle(100);
        Fragment pager = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(pager instanceof ModelPagerFragment);
        pager.getView().findViewById(tab).performClick();
        Harness.settle(200);
        // The page is matched by class among the pager's child fragments. Its root must hold a
        // view with id listview, or the cast or lookup fails.
        for (Fragment f : pager.getChildFragmentManager().getFragments())
            if (page.isInstance(f)) return (ListView) f.getView().findViewById(R.id.listview);
        throw new AssertionError("no page " + page);
    }

    /** The page's prompt (PromptView), beside its list. */
    private View prompt(ListView list) {
        // The prompt is not inside the list: it sits in the container two levels up.
        return ((View) list.getParent().getParent()).findViewById(R.id.rel_prompt);
    }

    private boolean shows(String text) {
        return Harness.screenText(main).contains(text);
    }

    private void tapRow(ListView list, int position) {
        // performItemClick needs a laid-out child at position, so this waits for enough non-footer
        // rows and enough child views.
        assertTrue(Harness.waitFor(() -> list.getCount() - list.getFooterViewsCount() > position && list.getChildCount() > position));
        shadowOf(list).performItemClick(position);
    }

    private FileBean viewerFile() {
        // The viewer can open only after an upload, so this waits with the explicit 8000 argument.
        // peek leaves the intent queued for the get that follows.
        assertTrue(Harness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 8000));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ModelViewActivity.class.getName(), next.getComponent().getClassName());
        return (FileBean) next.getSerializableExtra(ModelViewActivity.EXTRA_FILE_BEAN);
    }

    private File localFile(String name, String content) throws IOException {
        // Files go in the folder the local page scans. ISO-8859-1 writes one byte per character,
        // so "OCTM robot" is 10 bytes, which localFilesRescan expects shown as "10B".
        File f = new File(Environment.getExternalStorageDirectory(), "tencent/QQfile_recv/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(content.getBytes("ISO-8859-1")); }
        return f;
    }

    @Test
    public void cloudFilesListAfterLogin() {
        ListView list = open(R.id.tv_cloud, CloudFileFragment.class);
        // Logged out, the cloud page asks for a login, and its prompt starts LoginActivity. After
        // logIn, the broadcast makes the page load three files.
        assertTrue(Harness.waitFor(() -> shows(main.getString(R.string.prompt_logged_view_yun))));
        prompt(list).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn("alice", null);
        UserBean.getInstance().sendBroadcast(main);
        assertTrue(Harness.waitFor(() -> shows("Cube.ctm") && shows("Bracket.gcode") && shows("Vase.stl")));
    }

    @Test
    public void cloudFilesRefreshThenLayout() {
        logIn("alice", null);
        ListView list = open(R.id.tv_cloud, CloudFileFragment.class);
        assertTrue(Harness.waitFor(() -> shows("Cube.ctm")));
        UserBean.getInstance().sendBroadcast(main);   // a log-in's broadcast refreshes the page
        shadowOf(Looper.getMainLooper()).idle();   // the list is emptied, the new one not yet in
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() + 1);   // the page grows a little
        assertTrue(Harness.waitFor(() -> shows("Cube.ctm") && shows("Vase.stl")));
    }

    @Test
    public void cloudFilesRetryAfterNetworkError() {
        logIn("alice", null);
        // While the cloud files call fails, the page shows the network-failure prompt. Tapping it
        // after clearing the failure reloads the files.
        cloud.failing.add("cloud.printer.example /api/cloud/models");
        ListView list = open(R.id.tv_cloud, CloudFileFragment.class);
        assertTrue(Harness.waitFor(() -> shows(main.getString(R.string.prompt_net_fail))));

        cloud.failing.clear();
        prompt(list).performClick();
        assertTrue(Harness.waitFor(() -> shows("Cube.ctm")));
    }

    @Test
    public void printGcodeFile() {
        logIn("alice", "PB000000000000000000B001");
        // Row 1 is Bracket.gcode. Confirming the dialog must toast success and leave the chosen
        // box with printer_state 7 and that model name.
        tapRow(open(R.id.tv_cloud, CloudFileFragment.class), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();

        assertTrue(Harness.waitFor(() -> main.getString(R.string.box_cmd_print_success).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(7, cloud.box("PB000000000000000000B001").printer_state);
        assertEquals("Bracket.gcode", cloud.box("PB000000000000000000B001").model_name);
    }

    @Test
    public void printWithNoDefaultBox() {
        logIn("alice", null);
        // Without a default box, tapping the gcode row shows no_box, and the box keeps state 3
        // rather than the 7 a print leaves.
        tapRow(open(R.id.tv_cloud, CloudFileFragment.class), 1);
        assertTrue(Harness.waitFor(() -> shows(main.getString(R.string.no_box))));
        assertEquals(3, cloud.box("PB000000000000000000B001").printer_state);
    }

    @Test
    public void openCloudModel() {
        logIn("alice", "PB000000000000000000B001");
        // Row 0 is Cube.ctm, and the viewer must get its cloud res_id and size.
        tapRow(open(R.id.tv_cloud, CloudFileFragment.class), 0);
        FileBean file = viewerFile();
        assertEquals("Cube.ctm", file.title);
        assertEquals("f1", file.res_id);
        assertEquals(284, file.size);
    }

    @Test
    public void localFilesRescan() throws IOException {
        // The folder starts empty. The file is put in a subfolder, so the rescan must also walk
        // subfolders to show it.
        ListView list = open(R.id.tv_local, ModelFileFragment.class);
        assertTrue(Harness.waitFor(() -> shows(main.getString(R.string.prompt_local_none))));

        localFile("2016/Robot.ctm", "OCTM robot");
        prompt(list).performClick();
        assertTrue(Harness.waitFor(() -> shows("Robot.ctm") && shows("10B")));
    }

    @Test
    public void uploadLocalFile() throws IOException {
        logIn("alice", "PB000000000000000000B001");
        File robot = localFile("Robot.ctm", "OCTM robot");
        tapRow(open(R.id.tv_local, ModelFileFragment.class), 0);

        FileBean file = viewerFile();
        assertEquals(robot.getPath(), file.filename);
        assertEquals("Robot.ctm", file.title);
        // The upload must add the file as index 3 of alice's cloud files, and the viewer gets its
        // new res_id with the local path.
        assertEquals(file.res_id, cloud.find("alice").files.get(3).res_id);
    }

    @Test
    public void uploadWithNoDefaultBox() throws IOException {
        logIn("alice", null);
        localFile("Robot.ctm", "OCTM robot");
        tapRow(open(R.id.tv_local, ModelFileFragment.class), 0);
        assertTrue(Harness.waitFor(() -> shows(main.getString(R.string.no_box)), 8000));
        // The no_box message shows, and the cloud then holds four files, one more than the three
        // uploadRefused finds.
        assertEquals(4, cloud.find("alice").files.size());
    }

    @Test
    public void uploadRefused() throws IOException {
        logIn("alice", "PB000000000000000000B001");
        // Content that is not a model makes the upload fail and leaves the cloud with three files.
        localFile("Notes.ctm", "not a model");
        tapRow(open(R.id.tv_local, ModelFileFragment.class), 0);
        assertTrue(Harness.waitFor(() -> shows(main.getString(R.string.upload_fail)), 8000));
        assertEquals(3, cloud.find("alice").files.size());
    }
}
