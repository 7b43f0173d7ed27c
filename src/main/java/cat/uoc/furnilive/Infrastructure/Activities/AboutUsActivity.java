/*
 * Shows a static about screen whose toolbar is installed as the action bar, with an up arrow and a
 * fixed title.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cat.uoc.furnilive.R;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.about_us_layout);

        activateToolbar();
    }

    private void activateToolbar()
    {
        Toolbar myToolbar = findViewById(R.id.aboutUsToolbar);
        setSupportActionBar(myToolbar);
        // This is non-null only because the toolbar was installed as the action bar on the line
        // above; swapping the two calls would break it.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.aboutUs);
    }
}
