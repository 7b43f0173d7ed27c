/*
 * Saves screenshots of the AR scene as JPEG files, checks and requests external storage
 * permission, and lists the files in a folder. takeScreenshoot sizes a bitmap to the ArSceneView,
 * starts a dedicated HandlerThread and asks PixelCopy to copy the view's pixels. The callback runs
 * on that thread: it creates the furnilive folder under the public Pictures directory if needed,
 * writes the file, reports the outcome in a toast and stops the thread. requestForPermission
 * relies on canAccessExternalSd and hasPermission, and it returns before the user answers.
 */
package cat.uoc.furnilive.Infrastructure.services;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.DateFormat;
import android.view.PixelCopy;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cat.uoc.furnilive.R;

import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.ux.ArFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

public class ImageService {
    /**
     * Request code passed to requestPermissions in requestForPermission.
     */
    public final int EXTERNAL_REQUEST = 138;
    /**
     * Both permissions are requested together, but canAccessExternalSd judges access by the read
     * permission alone.
     */
    public final String[] EXTERNAL_PERMS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public  void takeScreenshoot(Activity activity, ArFragment arFragment){

        Date now = new Date();
        CharSequence formattedDate = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);
        UUID uuid = UUID.randomUUID();
        // The name is the formatted date followed by the UUID, with no spaces or colons, for
        // example "2024-01-01_10-00-00" and then the UUID.
        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/furnilive/" + formattedDate + uuid.toString() + ".jpg";

        // create bitmap screen capture
        ArSceneView view = arFragment.getArSceneView();

        // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 view needs 1080*1920*4 = 8,294,400
        // bytes, about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // A new thread per screenshot keeps the compression and file write off the UI thread; the
        // callback stops it with quitSafely whatever the outcome.
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();

        // PixelCopy copies asynchronously and delivers the result on the handler's thread, not the
        // UI thread.
        PixelCopy.request(view, bitmap, copyResult -> {
            if (copyResult == PixelCopy.SUCCESS) {
                try {
                    File imageFile = new File(imagePath);
                    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/furnilive/");

                    // If the folder cannot be created, opening the stream below throws
                    // FileNotFoundException, an IOException, and the catch branch shows it.
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    // try-with-resources closes the stream even if compress or flush throws.
                    try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                        // JPEG quality ranges from 0 to 100; 100 is the highest quality and the
                        // largest file.
                        int quality = 100;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

                        outputStream.flush();
                    }

                    Toast toast = Toast.makeText(activity, R.string.take_image, Toast.LENGTH_LONG);
                    toast.show();

                } catch (IOException e) {
                    // Shows the raw exception text, including the failing path.
                    Toast toast = Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG);
                    toast.show();
                }
            } else {
                Toast toast = Toast.makeText(activity, "Failed to save image", Toast.LENGTH_LONG);
                toast.show();
            }
            // Reached after success, failure and caught IOException alike; quitSafely lets already
            // queued messages finish before the looper stops.
            handlerThread.quitSafely();
        } , new Handler(handlerThread.getLooper()));

    }


    /**
     * Request permission for write and read the local external memory
     */
    public boolean requestForPermission(Activity activity) {
        // A missing medium only triggers a warning toast; the permission check below still runs.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            Toast.makeText(activity, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        boolean permission = true;
        // Before API 23 (M), permissions are granted at install, so true is returned without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !canAccessExternalSd(activity)) {
            permission = false;
            // Returns false right after asking; the answer reaches the activity's
            // onRequestPermissionsResult with EXTERNAL_REQUEST.
            activity.requestPermissions(EXTERNAL_PERMS, EXTERNAL_REQUEST);
        }
        return permission;
    }

    /********************
     * function to check if storage permissions are granted
     * Checks the SD Permission
     * ********************************/
    private boolean canAccessExternalSd(Activity activity) {
        // Only the read permission is checked, even though both are requested.
        return (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, activity));
    }



    private boolean hasPermission(String perm, Activity activity) {
        // ContextCompat returns the result of the platform permission check for the given context.
        return (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission
                (activity,perm));


    }

    /**
     * Get content of the folder and will add in a vector to send it back
     * @param path
     * @return
     */
    public String[] getFilesFromPath(String path){

        // The empty array is returned when the path is not a directory, for example an existing
        // regular file.
        String[] filePathStrings = {};
        File file = new File(path);
        // Creating the folder first means a new path becomes an empty directory and yields a
        // zero-length array.
        file.mkdirs();
        if (file.isDirectory()) {
            File[] listFile = file.listFiles();
            // One slot per entry; the order follows listFiles, which guarantees no ordering.
            filePathStrings = new String[listFile.length];

            for (int i = 0; i < listFile.length; i++) {
                filePathStrings[i] = listFile[i].getAbsolutePath();

            }
        }

        return filePathStrings;
    }

}
