/*
 * Builds the three-page main screen and connects the photo picker to the wallpaper page. onCreate
 * creates MainPager before the picker's callback is registered, so mainPager is already set when
 * onPhotoReady adds a path to its bgAdapter. onActivityResult passes every result on to
 * PhotoPicker, whatever its request code.
 */
package com.sytatia.animal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.main.MainPager;
import toolpackage.WallpaperRepository;

/**
 * The main screen: ringtones, wallpapers and recommended apps in three pages. A picked and
 * cropped image is added to the wallpapers.
 */
public class MainActivity extends AppCompatActivity {

    MainPager mainPager;
    PhotoPicker photoPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainPager = new MainPager(this, new WallpaperRepository(this));

        // The picker gets an editor of this activity's private preferences, not of the
        // "wallpapers" file that WallpaperRepository uses.
        photoPicker = new PhotoPicker(this, getPreferences(MODE_PRIVATE).edit());
        photoPicker.setListener(new PhotoPicker.PhotoCallback() {
            @Override
            public void onPhotoReady(String path) {
                mainPager.bgAdapter.addWallpaper(path);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.handleResult(requestCode, resultCode, data);
    }
}
