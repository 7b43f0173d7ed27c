/*
 * Robolectric tests of the AR screens. Each test starts from a device reporting OpenGL ES 3.0 and
 * a small temporary model file. It opens CameraActivity with that file's path, or OwnModelActivity
 * through its file picker, then drives the ArFragment with synthetic taps and the screen buttons,
 * checking the scene graph, toasts, saved JPEG files and whether the activity finishes.
 */
package cat.uoc.furnilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cat.uoc.furnilive.Infrastructure.Activities.CameraActivity;
import cat.uoc.furnilive.Infrastructure.Activities.OwnModelActivity;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.ux.ArFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private File model;

    @Before
    public void deviceWithOpenGlEs3AndAModelFile() throws IOException {
        // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the lower,
        // so 0x30000 is 3.0.
        setOpenGlEsVersion(0x30000);
        model = File.createTempFile("chair", ".sfb");
        model.deleteOnExit();
        // Three bytes, so the file exists and is readable; deleteOnExit removes it when the JVM
        // ends.
        Files.write(model.toPath(), new byte[] {1, 2, 3});
    }

    @Test
    public void eachTapPlacesOneMoreSelectedNodeHoldingTheModel() {
        ArFragment fragment = arFragment(openCamera(model.getPath()));

        tap(fragment);
        tap(fragment);

        List<Node> anchors = fragment.getArSceneView().getScene().getChildren();
        // Each tap adds one anchor to the scene root, so two taps give two children.
        assertEquals(2, anchors.size());
        for (Node anchor : anchors) {
            assertTrue(anchor instanceof AnchorNode);
            assertTrue(anchor.getChildren().get(0).getRenderable() != null);
        }
        // The node from the second tap is the selected one: the last placed model takes selection.
        assertSame(anchors.get(1).getChildren().get(0), fragment.getTransformationSystem().getSelectedNode());
    }

    @Test
    public void modelThatCannotBeReadShowsTheToastAndTapsPlaceNothing() {
        // No file exists at this path, so loading the model fails.
        ArFragment fragment = arFragment(openCamera(model.getPath() + ".missing"));

        tap(fragment);

        assertEquals(app.getString(R.string.unable_sd_card), ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.getArSceneView().getScene().getChildren().isEmpty());
    }

    @Test
    public void deviceBelowOpenGlEs3ShowsTheToastAndFinishes() {
        // Replaces the 3.0 set in @Before before the activity is built, because the check happens
        // while it opens.
        setOpenGlEsVersion(0x20000);

        CameraActivity camera = openCamera(model.getPath());

        assertEquals(app.getString(R.string.minium_version_for_opengl), ShadowToast.getTextOfLatestToast());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void cameraButtonSavesAJpegEachPressAndBackButtonFinishes() throws InterruptedException {
        CameraActivity camera = openCamera(model.getPath());

        assertScreenshotsSaved(camera);
    }

    @Test
    public void ownModelIsPickedAndShownInAr() throws InterruptedException {
        OwnModelActivity ownModel = Robolectric.buildActivity(OwnModelActivity.class).setup().get();
        // setup() ran onCreate, which must already have asked for a document; this returns that
        // request.
        ShadowActivity.IntentForResult picker = shadowOf(ownModel).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertTrue(picker.intent.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("*/*", picker.intent.getType());

        // Answers the picker with a file URI for the model, and idling the main looper runs the
        // posted work before the tap.
        shadowOf(ownModel).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(model)));
        shadowOf(Looper.getMainLooper()).idle();
        ArFragment fragment = arFragment(ownModel);
        tap(fragment);

        assertEquals(1, fragment.getArSceneView().getScene().getChildren().size());
        assertScreenshotsSaved(ownModel);
    }

    @Test
    public void cancelledPickerFinishes() {
        OwnModelActivity ownModel = Robolectric.buildActivity(OwnModelActivity.class).setup().get();

        shadowOf(ownModel).receiveResult(
                shadowOf(ownModel).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(ownModel.isFinishing());
    }

    /**
     * Presses the camera button twice, expecting a take_image toast and one more JPEG in
     * Pictures/furnilive after each press, then expects the back button to finish the activity.
     */
    private void assertScreenshotsSaved(Activity activity) throws InterruptedException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "furnilive");
        View cameraButton = activity.findViewById(R.id.camera_action);
        for (int pressed = 1; pressed <= 2; pressed++) {
            cameraButton.performClick();
            // Saving may finish after performClick returns, so this polls the latest toast up to
            // 100 times at 50 ms, about five seconds.
            for (int wait = 0; wait < 100 && !app.getString(R.string.take_image).equals(ShadowToast.getTextOfLatestToast()); wait++) {
                Thread.sleep(50);
            }
            assertEquals(app.getString(R.string.take_image), ShadowToast.getTextOfLatestToast());
            // The count is cumulative, so 1 then 2 holds only if the folder starts with no
            // matching JPEG; names with a colon or a space are not counted.
            assertEquals(pressed, folder.list((dir, name) -> name.endsWith(".jpg") && !name.contains(":") && !name.contains(" ")).length);
            // Clears the toast so the next press waits for its own toast, not this one.
            ShadowToast.reset();
        }

        activity.findViewById(R.id.back_action).performClick();
        assertTrue(activity.isFinishing());
    }

    private CameraActivity openCamera(String urlModel) {
        Intent intent = new Intent(app, CameraActivity.class).putExtra("urlModel", urlModel);
        // setup() drives create, start, resume and visible, so the fragment and views exist on
        // return.
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    private static ArFragment arFragment(FragmentActivity activity) {
        return (ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
    }

    private static void tap(ArFragment fragment) {
        View view = fragment.getArSceneView();
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and at point (10, 10) form one tap on the scene view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private void setOpenGlEsVersion(int version) {
        ConfigurationInfo configuration = new ConfigurationInfo();
        configuration.reqGlEsVersion = version;
        // The shadow ActivityManager reports this configuration to the code under test.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(configuration);
    }
}
