/*
 * Main menu that routes each of four tappable views to its own screen: categories, the snapshot
 * gallery, the own-model screen and the about page. It extends the plain platform Activity rather
 * than AppCompatActivity, so it has no support action bar. Each click starts a new activity on top
 * of the menu, which is not finished and stays in the back stack.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cat.uoc.furnilive.R;

public class MenuActivity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.menu_layout);

        activateCategoryButton();

        activateSnapshotButton();

        activateOwnModelButton();

        activateAboutUsButton();
    }

    private void activateSnapshotButton(){
        // The snapshots card opens GalleryActivity, the grid of saved images.
        CardView snapshotButton = findViewById(R.id.snapshotsLayout);
        snapshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentApp = new Intent(MenuActivity.this, GalleryActivity.class);
                startActivity(intentApp);
            }
        });
    }

    private void activateCategoryButton(){
        CardView categoryButton = findViewById(R.id.categoryLayout);
        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentApp = new Intent(MenuActivity.this, CategoryActivity.class);
                startActivity(intentApp);
            }
        });
    }

    private void activateOwnModelButton(){
        CardView ownModelButton = findViewById(R.id.ownModelLayout);
        ownModelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentApp = new Intent(MenuActivity.this, OwnModelActivity.class);
                startActivity(intentApp);
            }
        });
    }

    private void activateAboutUsButton(){
        // This is a TextView rather than a CardView like the others; any view can take a click
        // listener, so the handling is the same.
        TextView aboutUsButton = findViewById(R.id.aboutUs);
        aboutUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentApp = new Intent(MenuActivity.this, AboutUsActivity.class);
                startActivity(intentApp);
            }
        });
    }
}
