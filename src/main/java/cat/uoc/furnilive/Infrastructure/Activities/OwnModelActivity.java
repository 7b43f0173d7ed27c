/*
 * Lets the user pick a model file with the system document picker, then shows it in an AR camera
 * view where each tap on a detected plane places a copy. onCreate only launches the picker. All
 * setup waits for onActivityResult: it injects the two services, checks device support, inflates
 * the camera layout, wires the screenshot and back buttons, and hands the chosen content URI to
 * ARService. A missing result or an unsupported device closes the activity.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cat.uoc.furnilive.Infrastructure.services.ARService;
import cat.uoc.furnilive.Infrastructure.services.ImageService;
import cat.uoc.furnilive.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.ar.sceneform.ux.ArFragment;

import dagger.AppApplication;

import javax.inject.Inject;

public class OwnModelActivity extends AppCompatActivity {

    /**
     * Both services are injected in onActivityResult, not onCreate, so they stay null until a
     * document has been picked.
     */
    @Inject
    ARService arService;
    @Inject
    ImageService imageService;

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);

        //show a document picker to select the AR model file
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream; the
        // wildcard type that follows offers every MIME type.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // onActivityResult does not check this request code or the result code, and treats any
        // returned data as the picked model.
        startActivityForResult(intent , 2);
    }

    @Override
    //Take the result from the selected document and load a AR in fragment
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // data is null when the picker is dismissed without a choice, so the activity just closes.
        if (data == null)
        {
            backView();
            return;
        }
        String modelPath = data.getDataString();

        super.onActivityResult(requestCode, resultCode, data);

        ((AppApplication) getApplication()).getArServiceComponent().inject(this);
        ((AppApplication) getApplication()).getImageServiceComponent().inject(this);

        // On failure the check has already shown its own message and called finish; the generic AR
        // error toast is added on top.
        if (!arService.checkIsSupportedDeviceOrFinish(this)) {
            Toast toast = Toast.makeText(this, R.string.error_ar, Toast.LENGTH_LONG);

            toast.show();
            backView();
            return;
        }

        // The layout must be set before the fragment and button lookups, or they return null.
        setContentView(R.layout.camera_layout);

        // Load 3d model and attach event listener
        ArFragment arFragment = (ArFragment) getSupportFragmentManager().findFragmentById(R.id.ux_fragment);

        // The buttons are wired before the model starts loading, so screenshot and back work while
        // it loads or if loading fails.
        activateFloatingButtons(arFragment);

        //Insert model on every touch
        arService.activateARinFragmentFromPath(modelPath, arFragment, this);
    }


    /**
     * Activate the functionality of floating buttons
     * @param fragment
     */
    private void activateFloatingButtons(ArFragment fragment){
        FloatingActionButton cameraButton = findViewById(R.id.camera_action);
        // Captured because inside the anonymous listener "this" refers to the listener.
        Activity activity = this;
        cameraButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                imageService.takeScreenshoot(activity, fragment);
            }
        });

        FloatingActionButton backButton = findViewById(R.id.back_action);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                backView();
            }
        });
    }


    /**
     * Close this view and return to the previous one
     */
    private void backView() {
        finish();
    }

}
