package cat.uoc.furnilive.Infrastructure.services;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import cat.uoc.furnilive.R;

import com.google.ar.core.Anchor;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.TransformableNode;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Loads a single 3D model and places a copy of it at each tap on a detected AR plane.
 */
public class ARService {

    private static final double MIN_OPENGL_VERSION = 3.0;
    /**
     * Stays null until loading finishes; taps before then are ignored.
     */
    private ModelRenderable objectRenderable;

    public ARService () {}

    /**
     * activate the listener and load the 3D model on AR
     * @param modelPath
     * @param fragment
     * @param activity
     */
    public void activateARinFragment(String modelPath, ArFragment fragment, Activity activity) {
        // Loading runs asynchronously; the tap listener is registered right away and waits for
        // objectRenderable.
        ModelRenderable
                .builder()
                .setSource(activity, Uri.parse(modelPath))
                .build()
                .thenAccept(renderable -> objectRenderable = renderable)
                .exceptionally(
                        throwable -> {
                            // Any load error shows the same message, including errors unrelated to
                            // the SD card.
                            Toast toast =
                                    Toast.makeText(activity, R.string.unable_sd_card, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return null;
                        });
        activateArFragmentOnTapArPlaneListener(fragment);
    }

    /**
     * activate the listener and load the 3D model on ar on own models ( SD card )
     * @param modelPath
     * @param fragment
     * @param activity
     */
    public void activateARinFragmentFromPath(String modelPath, ArFragment fragment, Activity activity) {

        // modelPath is a content URI string as returned by the document picker.

        try {
            // The stream opens once, up front; the callable hands back this same stream and does
            // not reopen it.
            final InputStream in = activity.getContentResolver().openInputStream( Uri.parse (modelPath));
            Callable<InputStream> readFile = new Callable<InputStream>() {
                @Override
                public InputStream call() throws Exception {
                    return in;
                }
            };
            ModelRenderable
                    .builder()
                    .setSource(activity, readFile)
                    .build()
                    .thenAccept(renderable -> objectRenderable = renderable)
                    .exceptionally(
                            throwable -> {
                                Toast toast =
                                        Toast.makeText(activity, R.string.unable_sd_card, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return null;
                            });


        } catch (FileNotFoundException e) {
            // If the file cannot be opened, nothing loads and the same message shows; the tap
            // listener below is still set and taps are ignored.
            e.printStackTrace();
            Toast toast = Toast.makeText(activity, R.string.unable_sd_card, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        activateArFragmentOnTapArPlaneListener(fragment);
    }

    /**
     * Control touches on ar, when you touch a new model will be insert
     * @param fragment
     */
    private void activateArFragmentOnTapArPlaneListener(ArFragment fragment) {
        fragment.setOnTapArPlaneListener(
                (HitResult hitresult, Plane plane, MotionEvent motionevent) -> {
                    // Guards taps that arrive before the model has loaded or after a failed load.
                    if (objectRenderable == null) {
                        return;
                    }
                    Anchor anchor = hitresult.createAnchor();
                    AnchorNode anchorNode = new AnchorNode(anchor);
                    // The anchor keeps the node fixed to the tapped point in the real world as
                    // tracking updates.
                    anchorNode.setParent(fragment.getArSceneView().getScene());

                    TransformableNode object = new TransformableNode(fragment.getTransformationSystem());
                    object.setParent(anchorNode);

                    object.setRenderable(objectRenderable);
                    // Selecting the new node lets the user move, rotate and scale it at once.
                    object.select();
                });
    }


    /**
     * Control the type of android device and the opengl version, if it not suports the minium control version it will finish.
     * @param activity
     * @return
     */
    public boolean checkIsSupportedDeviceOrFinish(Activity activity) {
        // Sceneform needs API 24 or higher; older devices close the activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.e(activity.getLocalClassName(), "Sceneform requires Android N or later");
            Toast.makeText(activity, R.string.minium_version_for_android, Toast.LENGTH_LONG).show();
            activity.finish();
            return false;
        }
        String openGlVersionString =
                ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                        .getDeviceConfigurationInfo()
                        .getGlEsVersion();
        // The version string is parsed as a decimal, so "3.1" passes and "2.0" fails.
        if (Double.parseDouble(openGlVersionString) < MIN_OPENGL_VERSION) {
            Log.e(activity.getLocalClassName(), "Sceneform requires OpenGL ES 3.0 later");
            Toast.makeText(activity, R.string.minium_version_for_opengl, Toast.LENGTH_LONG)
                    .show();
            activity.finish();
            return false;
        }
        return true;
    }


}
