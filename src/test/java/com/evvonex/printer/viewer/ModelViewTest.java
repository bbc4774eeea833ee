/*
 * Tests the 3D model viewer from end to end: loading CTM, STL and OBJ files into the GL view, the
 * camera controls, the scale, rotate and move tabs, and the print path that slices the model in
 * the cloud and starts a job on a box. setUp signs in, waits for a fresh box list and makes the
 * first box current, so every viewer opens against that box's print volume. Files either come from
 * download, which copies a catalogue file into the model cache and returns its bare name, or are
 * written to the cache directory and passed by absolute path. No real GL thread runs, so draw
 * calls the renderer's callbacks by hand, and checks then read ModelLoader's static sizes or
 * private fields through field. The helpers at the end drive dialogs, popups, list pickers and
 * touches.
 */
package com.evvonex.printer.viewer;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.AppRunner;
import com.evvonex.printer.bean.FileBean;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.stub.CloudSlicer;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.MainActivity;
import com.evvonex.printer.ui.model.MatrixHelper;
import com.evvonex.printer.ui.model.ModelLoader;
import com.evvonex.printer.ui.model.ModelViewActivity;
import com.evvonex.printer.ui.model.PreviewActivity;
import com.evvonex.printer.ui.model.PrintData;
import com.evvonex.printer.ui.model.PrintSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Map;

import static com.evvonex.printer.Harness.cloud;
import static com.evvonex.printer.Harness.screenText;
import static com.evvonex.printer.Harness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class ModelViewTest {
    private File dir;

    @Before
    public void setUp() throws Exception {
        StandIns.reset();
        // Any code under test that reads UserBean now finds a logged-in user.
        UserBean.getInstance().token = cloud().login("alice");
        BoxManager boxes = BoxManager.getInstance();
        // The list is cleared first so the wait below can't be met by a list left over from an
        // earlier test.
        boxes.getCloudBoxList().clear();
        boxes.startGetCloudBox();
        assertTrue(waitFor(() -> !boxes.getCloudBoxList().isEmpty() && !boxes.getBoxSummary(1).on_line));   // the seed's PB000000000000000000B002 is offline
        // The first summary becomes current; the print tests later inspect jobs on
        // PB000000000000000000B001.
        boxes.setCurBox(boxes.getBoxSummary(0));
        // Scratch model files go in the app's cache directory.
        dir = RuntimeEnvironment.getApplication().getCacheDir();
    }

    // V1: a catalogue .ctm opens in the box-shaped volume of PB000000000000000000B001 (200 x 200 x 180), inside it
    @Test
    public void opensCtmInPrinterVolume() throws Exception {
        ModelViewActivity a = open(download("cube.ctm"), "r1");
        // limitX is 100, half the 200 mm width, while limitZ is the full 180 mm height.
        assertEquals(100f, ModelLoader.limitX, 0f);
        assertEquals(180f, ModelLoader.limitZ, 0f);
        assertEquals(20f, ModelLoader.sizeZ, 0.01f);
        assertFalse(ModelLoader.outOfView);
        assertTrue(screenText(a).contains("X: 20.0 mm"));
    }

    // V1: a file from another app (ascii and binary STL, OBJ by absolute path) gets a mesh with a normal a vertex
    @Test
    public void previewOpensStlAndObjByPath() throws Exception {
        // A binary STL has an 80-byte header, then a little-endian triangle count at offset 80,
        // then 50 bytes per triangle (12 floats plus a 2-byte attribute): 84 + 50 = 134 bytes for
        // one triangle.
        ByteBuffer bin = ByteBuffer.allocate(134).order(ByteOrder.LITTLE_ENDIAN).putInt(80, 1).position(84);
        for (float f : new float[]{0, 0, 0, 0, 0, 0, 10, 0, 0, 0, 10, 5}) bin.putFloat(f);   // normal 0 (computed), 3 corners
        // The null entry stands for the binary file, whose bytes come from bin.
        String[] files = {"solid t\nfacet normal 0 0 1\nouter loop\nvertex 0 0 0\nvertex 10 0 0\nvertex 0 10 5\n"
                + "endloop\nendfacet\nendsolid t\n", null, "v 0 0 0\nv 10 0 0\nv 0 10 5\nf 1 2 3\n"};
        String[] names = {"a.stl", "b.stl", "c.obj"};
        for (int i = 0; i < 3; i++) {
            File f = new File(dir, names[i]);
            Files.write(f.toPath(), files[i] == null ? bin.array() : files[i].getBytes());
            Activity a = Robolectric.buildActivity(PreviewActivity.class,
                    new Intent().putExtra("filepath", f.getAbsolutePath())).setup().get();
            Object model = field(draw(a), "model");
            // One triangle has 3 vertices of 3 components each, so a normal per vertex gives a
            // capacity of 9 in every format.
            assertEquals(names[i], 9, ((java.nio.Buffer) field(model, "normalBuffer")).capacity());
            // All three meshes span x from 0 to 10, so each reports sizeX 10.
            assertEquals(names[i], 10f, ModelLoader.sizeX, 0.01f);
        }
    }

    // V1: an OBJ far larger than the volume (1000 mm against 200 mm) is shrunk by 20, not enlarged
    @Test
    public void hugeObjIsShrunk() throws Exception {
        File f = new File(dir, "big.obj");
        Files.write(f.toPath(), "v 0 0 0\nv 1000 0 0\nv 0 100 50\nf 1 2 3\n".getBytes());
        ModelViewActivity a = open(f.getAbsolutePath(), "r1");
        // The x span of 1000 divided by 20 gives the expected 50 mm.
        assertEquals(50f, ModelLoader.sizeX, 0.01f);
        assertTrue(screenText(a).contains("X: 50.0 mm"));
    }

    // a translation matrix moves a point by its offsets
    @Test
    public void translationMatrixMovesPoint() {
        float[] p = new float[4];
        // Multiplying the point (5, 5, 5, 1) by the translation adds the offsets 1, 2 and 3 and
        // keeps w at 1.
        android.opengl.Matrix.multiplyMV(p, 0, MatrixHelper.createTranslationMatrix(1, 2, 3), 0, new float[]{5, 5, 5, 1}, 0);
        assertArrayEquals(new float[]{6, 7, 8, 1}, p, 0f);
    }

    // V1 error: a file that can't be read shows the load-failed message
    @Test
    public void badFileShowsLoadFailed() throws Exception {
        File f = new File(dir, "bad.stl");
        // Three bytes are neither valid ASCII STL nor long enough for the 84-byte binary header.
        Files.write(f.toPath(), "xyz".getBytes());
        ModelViewActivity a = open(f.getAbsolutePath(), "r1");
        assertTrue(waitFor(() -> screenText(a).contains("模型加载失败")));
    }

    // V2: preset views, drag to orbit and pinch to zoom move the camera
    @Test
    public void viewsOrbitAndZoom() throws Exception {
        ModelViewActivity a = open(download("cube.ctm"), "r1");
        GLSurfaceView v = a.findViewById(R.id.mysurfaceview);
        a.findViewById(R.id.iv_model_side_view).performClick();
        // The side view sets rotationZ to -110 and shows its marker line.
        assertEquals(-110f, (float) field(v, "rotationZ"), 0f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.v_model_side_line).getVisibility());
        touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        touch(v, MotionEvent.ACTION_MOVE, 140, 100);
        // A 40 px horizontal drag moved rotationZ from -110 to -90, which is 20 degrees.
        assertEquals(-90f, (float) field(v, "rotationZ"), 0f);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 10; i++) {
            // Both pointers stay at y 500 and move apart along x: their distance grows from 100 px
            // at i = 0 to 460 px at i = 9 (120 against 580).
            MotionEvent.PointerCoords p0 = coords(300 - i * 20), p1 = coords(400 + i * 20);
            // The first event puts down the second pointer, index 1 shifted into the action; the
            // rest are moves of both pointers.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            v.onTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 2, new MotionEvent.PointerProperties[]{props(0), props(1)},
                    new MotionEvent.PointerCoords[]{p0, p1}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue((float) field(v, "zoom") > 1.5f);
        a.findViewById(R.id.iv_model_reset).performClick();
        assertEquals(1f, (float) field(v, "zoom"), 0f);
        // Reset returns zoom to 1 and rotationZ to -20, a different angle from the side view's
        // -110.
        assertEquals(-20f, (float) field(v, "rotationZ"), 0f);
    }

    // V3: the scale tab's Y button scales the model and the size texts follow; rotate 45°; fold and reopen
    @Test
    public void tabsScaleRotateAndFold() throws Exception {
        ModelViewActivity a = open(download("cube.ctm"), "r1");
        a.findViewById(R.id.v_model_s).performClick();
        // The result of this wait is not asserted; if the button never appears, the next line
        // fails on a null view.
        waitFor(() -> a.findViewById(R.id.tv_model_tab_s_y_add) != null);
        a.findViewById(R.id.tv_model_tab_s_y_add).performClick();
        // One press on Y's add button takes the 20 mm cube's Y size to 22.0 mm.
        assertTrue(screenText(a).contains("Y: 22.0 mm"));
        a.findViewById(R.id.v_model_r).performClick();
        waitFor(() -> a.findViewById(R.id.v_model_tab_r_z_add) != null);
        a.findViewById(R.id.v_model_tab_r_z_add).performClick();
        // The test expects 22 × √2, about 31.11 mm, after the 45 degree turn about Z.
        assertEquals(22f * Math.sqrt(2), ModelLoader.sizeX, 0.1f);
        a.findViewById(R.id.ivModelFlod).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_model_tab).getVisibility());
        a.findViewById(R.id.v_model_t).performClick();
        // Choosing another tab after folding shows the tab panel again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_model_tab).getVisibility());
    }

    // V4 refused: moved out of the volume, Print is refused with model_out
    @Test
    public void modelOutsideVolumeIsRefused() throws Exception {
        ModelViewActivity a = open(download("cube.ctm"), "r1");
        ((org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) a.findViewById(R.id.sb_model_tab_t_x)).setProgress(100);
        // A frame is drawn before the flag is read, so outOfView reflects the moved position.
        draw(a);
        assertTrue(ModelLoader.outOfView);
        // title_right_item is the Print button that printDialog also uses.
        a.findViewById(R.id.title_right_item).performClick();
        assertTrue(screenText(a).contains("The model is outside the print area"));
    }

    // V4: Print → profile → quick page → confirm → cut → print; the box prints and the box tab opens
    @Test
    public void printsWithQuickParameters() throws Exception {
        ModelViewActivity a = open(download("cube.ctm"), "r1");
        PopupWindow popup = printDialog(a);
        ((TextView) popup.getContentView().findViewById(R.id.rb_quality2)).performClick();
        popup.getContentView().findViewById(R.id.tv_print).performClick();
        confirm();
        assertTrue(waitFor(() -> "Printing started".equals(ShadowToast.getTextOfLatestToast())));
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Main is started with jump_manger set to true.
        assertTrue(main.getBooleanExtra("jump_manger", false));
        // printer_state is 7 after a successful print; compare the 3 that stays after a failed
        // cut.
        assertEquals(7, cloud().box("PB000000000000000000B001").printer_state);
        Map<String, String> job = CloudSlicer.job(cloud().box("PB000000000000000000B001"));
        assertEquals("2", job.get("quality_level"));
        // The model was not scaled, so scale_x is sent as 1.0.
        assertEquals("1.0", job.get("scale_x"));
    }

    // V4 error: the cloud can't slice the file → cut failed, nothing prints
    @Test
    public void failedCutIsShown() throws Exception {
        // Resource id r999 in place of r1 is the only difference from the successful print.
        ModelViewActivity a = open(download("cube.ctm"), "r999");
        printDialog(a).getContentView().findViewById(R.id.tv_print).performClick();
        confirm();
        assertTrue(waitFor(() -> screenText(a).contains("Slicing failed")));
        assertEquals(3, cloud().box("PB000000000000000000B001").printer_state);
    }

    // V5: more settings: a layer height choice recomputes the solid layer; an offline box is refused; Print
    // returns to the viewer, which slices with those settings
    @Test
    public void printSettingsFeedThePrint() throws Exception {
        ModelViewActivity a = open(download("cube.ctm"), "r1");
        printDialog(a).getContentView().findViewById(R.id.tv_print_more_setting).performClick();
        // The settings intent is kept so its result can be fed back to the viewer later.
        Intent intent = shadowOf(a).getNextStartedActivity();
        PrintSettingActivity s = Robolectric.buildActivity(PrintSettingActivity.class, intent).setup().get();
        waitFor(() -> s.getWindow().getDecorView().findViewWithTag("layer_height") != null);
        s.getWindow().getDecorView().findViewWithTag("layer_height").performClick();
        pick(4);                                                        // 0.3 mm
        // Item 4 of page 0 is the solid layer thickness, recomputed from the new layer height.
        PrintData.PrintInfo solid = PrintData.getInstance().getData(0).get(4);
        assertEquals("0.90", solid.value);                             // 0.8 mm → 3 layers of 0.3
        ((View) s.findViewById(R.id.tv_item_print_select_name).getParent()).performClick();
        assertEquals("Choose a printer", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText());
        pick(1);                                                        // PB000000000000000000B002, offline
        assertEquals("This box is offline; choose another", ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.tv_print).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // receiveResult hands RESULT_OK to the viewer as if the settings screen had returned, and
        // the viewer then shows the confirm dialog.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null);
        confirm();
        assertTrue(waitFor(() -> "Printing started".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0.3", CloudSlicer.job(cloud().box("PB000000000000000000B001")).get("layer_height"));
        assertEquals("0.90", CloudSlicer.job(cloud().box("PB000000000000000000B001")).get("solid_layer_thickness"));
    }

    // V5: after a rotation recreates the settings screen, the second page still shows its own settings
    @Test
    public void settingsPagesSurviveRecreation() throws Exception {
        ModelViewActivity a = open(download("cube.ctm"), "r1");
        printDialog(a).getContentView().findViewById(R.id.tv_print_more_setting).performClick();
        ActivityController<PrintSettingActivity> c = Robolectric.buildActivity(PrintSettingActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> c.get().getWindow().getDecorView().findViewWithTag("nozzle_size") != null));
        // recreate rebuilds the activity the way a configuration change does, and the second page
        // must build its own rows again.
        c.recreate();
        assertTrue(waitFor(() -> c.get().getWindow().getDecorView().findViewWithTag("nozzle_size") != null));
    }

    /** A catalogue model downloaded into the model cache, as the detail screen does; its bare name. */
    // V5: the settings' box row and the title button make another online box current; the viewer reopens on it
    @Test
    public void settingsChooseAnotherBox() throws Exception {
        // The second box is set online and the list refreshed so the settings picker can accept
        // it.
        cloud().box("PB000000000000000000B002").on_line = true;
        BoxManager.getInstance().startGetCloudBox();
        assertTrue(waitFor(() -> BoxManager.getInstance().getBoxSummary(1).on_line));
        ModelViewActivity a = open(download("cube.ctm"), "r1");
        printDialog(a).getContentView().findViewById(R.id.tv_print_more_setting).performClick();
        PrintSettingActivity s = Robolectric.buildActivity(PrintSettingActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> s.findViewById(R.id.tv_item_print_select_name) != null);
        TextView row = s.findViewById(R.id.tv_item_print_select_name);
        ((View) row.getParent()).performClick();
        pick(1);
        // Position 1 is PB000000000000000000B002, whose name is "Garage box".
        assertEquals("Garage box", row.getText().toString());
        s.findViewById(R.id.title_right_item).performClick();
        assertEquals("PB000000000000000000B002", BoxManager.getInstance().getCurBox().boxid);
        // The title button makes that box current and starts the viewer again with a new intent.
        Intent again = shadowOf(s).getNextStartedActivity();
        ModelViewActivity b = Robolectric.buildActivity(ModelViewActivity.class, again).setup().get();
        assertTrue(field(draw(b), "model") != null);                    // the same file, loaded again
    }

    private static String download(String name) throws Exception {
        // The file is written under external storage in mohou/model/.tmp, and parent folders are
        // created first.
        File f = new File(Environment.getExternalStorageDirectory(), "mohou/model/.tmp/" + name);
        f.getParentFile().mkdirs();
        try (InputStream in = new URL("http://m.app-backend.example/files/" + name).openStream()) {
            Files.write(f.toPath(), in.readAllBytes());
        }
        // Only the bare name is returned, and open sets it as the FileBean's filename.
        return name;
    }

    /** Opens the viewer with a FileBean as the file lists do, then runs the GL thread's callbacks once. */
    private static ModelViewActivity open(String filename, String resId) throws Exception {
        FileBean bean = new FileBean();
        bean.title = filename;
        bean.filename = filename;
        // res_id picks what the cloud slicer does: r1 slices, while r999 fails.
        bean.res_id = resId;
        ModelViewActivity a = Robolectric.buildActivity(ModelViewActivity.class,
                new Intent().putExtra(ModelViewActivity.EXTRA_FILE_BEAN, bean)).setup().get();
        // One frame is drawn so the model is loaded before the caller checks anything.
        draw(a);
        return a;
    }

    private static GLSurfaceView draw(Activity a) throws Exception {
        GLSurfaceView v = a.findViewById(R.id.mysurfaceview);
        // mRenderer is GLSurfaceView's private field, which field finds by searching superclasses.
        GLSurfaceView.Renderer r = (GLSurfaceView.Renderer) field(v, "mRenderer");
        // The model field is null until the first surface callbacks run, so later draw calls only
        // render a frame and do not set up the surface again.
        if (field(v, "model") == null) {
            r.onSurfaceCreated(null, null);
            r.onSurfaceChanged(null, 1080, 1920);
        }
        r.onDrawFrame(null);
        return v;
    }

    private static PopupWindow printDialog(Activity a) {
        a.findViewById(R.id.title_right_item).performClick();
        // The popup must contain rg_quality, so an older, unrelated popup is not mistaken for the
        // print dialog.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rg_quality) != null));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void confirm() {
        // It acts on the most recent dialog only, and fails with a null pointer if there is no
        // dialog or it lacks confirm_btn.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    }

    private static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The item click passes a null view and uses the position as the id.
        list.performItemClick(null, position, position);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0.
        v.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static MotionEvent.PointerProperties props(int id) {
        MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
        p.id = id;
        return p;
    }

    private static MotionEvent.PointerCoords coords(float x) {
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.x = x;
        // A fixed y keeps the pinch moving only along x.
        c.y = 500;
        return c;
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only sees fields declared on that exact class, so the loop walks up the
        // superclasses; the first match, from the most derived class, wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // the superclass may have it
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }
}
