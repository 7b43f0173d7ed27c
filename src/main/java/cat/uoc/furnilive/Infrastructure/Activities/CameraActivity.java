/*
 * Opens an augmented reality camera view for a model address passed in the launching intent.
 * onCreate injects the AR and image services and stops early on unsupported devices. It then wires
 * the capture and back buttons to the AR fragment and asks the AR service to load the model into
 * it. The capture button hands the activity and the fragment to the image service for a
 * screenshot.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cat.uoc.furnilive.Infrastructure.services.ARService;
import cat.uoc.furnilive.Infrastructure.services.ImageService;
import cat.uoc.furnilive.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.ar.sceneform.ux.ArFragment;

import dagger.AppApplication;

import javax.inject.Inject;

public class CameraActivity extends AppCompatActivity {


    @Inject
    ARService arService;

    @Inject
    ImageService imageService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppApplication) getApplication()).getArServiceComponent().inject(this);
        ((AppApplication) getApplication()).getImageServiceComponent().inject(this);

        // On a false result onCreate returns before any layout, fragment or button is set up.
        if (!arService.checkIsSupportedDeviceOrFinish(this)) {
            return;
        }
        setContentView(R.layout.camera_layout);

        ArFragment arFragment = (ArFragment) getSupportFragmentManager()
                .findFragmentById(R.id.ux_fragment);

        this.activateFloatingButtons(arFragment);

        String urlModel = this.getIntentParams();

        this.arService.activateARinFragment(urlModel, arFragment, this);

    }

    private String getIntentParams()
    {
        Bundle b = getIntent().getExtras();
        // Defaults to an empty string when the intent has no extras. If extras exist but lack the
        // "urlModel" key, Bundle.getString yields null instead.
        String urlModel = "";
        if(b != null)
            urlModel = b.getString("urlModel");
        return urlModel;
    }

    private void activateFloatingButtons(final ArFragment fragment) {
        // Captured for the anonymous listener, inside which this refers to the listener rather
        // than the activity.
        final CameraActivity activity = this;
        FloatingActionButton cameraButton = findViewById(R.id.camera_action);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageService.takeScreenshoot(activity, fragment);
            }
        });

        FloatingActionButton backButton = findViewById(R.id.back_action);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backView();
            }
        });

    }

    private void backView(){
        finish();
    }

}
