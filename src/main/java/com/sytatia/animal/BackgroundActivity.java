/*
 * Previews one wallpaper image and makes it the device wallpaper when the button is tapped.
 * onCreate parses the URI once and stores it in wallpaper. Glide loads the preview from that URI,
 * and setWallpaper later opens the same URI through the ContentResolver and streams it to
 * WallpaperManager.
 */
package com.sytatia.animal;

import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one wallpaper, named by the URI string in the extra "wpaperid", and sets it as the
 * device wallpaper.
 */
public class BackgroundActivity extends AppCompatActivity {

    Uri wallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        // The extra must be present, because Uri.parse throws on a null string.
        wallpaper = Uri.parse(getIntent().getStringExtra("wpaperid"));

        Glide.with(this).load(wallpaper).into((ImageView) findViewById(R.id.bg_image));
        findViewById(R.id.bg_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallpaper();
            }
        });
    }

    void setWallpaper() {
        // try-with-resources closes the stream on both paths. A FileNotFoundException from
        // openInputStream is an IOException, so an unreadable URI also ends in the failure toast.
        try (InputStream in = getContentResolver().openInputStream(wallpaper)) {
            WallpaperManager.getInstance(this).setStream(in);
            Toast.makeText(this, R.string.bg_set_done, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.bg_set_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
