/*
 * Shows snapshot images saved in a folder under the public Pictures directory as a grid, and opens
 * a full view of the image tapped. onCreate injects the image service, asks for storage permission
 * and lists the folder at once. An empty result shows a notice in place of the grid. The
 * permission callback recreates the activity only when read access has been granted.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cat.uoc.furnilive.Infrastructure.services.ImageService;
import cat.uoc.furnilive.Infrastructure.services.LazyAdapter;
import cat.uoc.furnilive.R;

import dagger.AppApplication;

import javax.inject.Inject;

public class GalleryActivity extends AppCompatActivity {

    /**
     * Both stay null when the folder listing is empty, because only the else branch assigns them.
     */
    LazyAdapter adapter;
    GridView grid;

    @Inject
    ImageService imageService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_layout);

        ((AppApplication) getApplication()).getImageServiceComponent().inject(this);

        this.activateToolbar();

        // The listing runs straight after this request; once permission is granted, the screen
        // starts again and lists the folder anew.
        this.imageService.requestForPermission(this);

        // The folder name is appended to the Pictures path, so the directory listed is
        // <Pictures>/furnilive/.
        String[] filePathStrings = this.imageService.getFilesFromPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()+"/furnilive/");
        if(filePathStrings.length < 1){
            Toast toast = Toast.makeText(this, R.string.empty_images, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }else{
            grid = findViewById(R.id.gallery);
            adapter = new LazyAdapter(this, filePathStrings);
            grid.setAdapter(adapter);

            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    Intent i = new Intent(getApplicationContext(), GalleryViewImageActivity.class);

                    // Sends the whole path array together with the tapped index, so the viewer
                    // receives every file and not only the one tapped.
                    i.putExtra("filepath", filePathStrings);
                    i.putExtra("position", position);
                    startActivity(i);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Recreates only for this service's request code and only when read access is now held; a
        // denied request leaves the current listing as it is.
        if (requestCode == imageService.EXTERNAL_REQUEST
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    private void activateToolbar()
    {
        Toolbar myToolbar = findViewById(R.id.galleryToolbar);
        setSupportActionBar(myToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.gallery);
    }
}
