/*
 * Lets an Activity pick an image and crop it with UCrop before handing the result back. The
 * constructor builds one ACTION_GET_CONTENT intent for images. handleResult takes the arguments of
 * the Activity's onActivityResult and routes them by request and result code. A gallery pick
 * resolves to a file, then starts a 9:16 crop whose output goes to a timestamp-named file in an
 * app folder on external storage. A finished crop sends its output Uri string to the PhotoCallback
 * from setListener, and a cancelled crop reopens the picker.
 */
package com.sytatia.animal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import toolpackage.AppConfig;
import toolpackage.PathUtils;

public class PhotoPicker {
    Activity activity;
    SharedPreferences.Editor editor;
    PhotoCallback listener;

    /**
     * Built once in the constructor and reused to relaunch the picker after a cancelled crop.
     */
    Intent pickIntent;
    String tag = "GetPhotoes---";

    public PhotoPicker(Activity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor=editor;
        createPickIntent();
    }

    /**
     * 构造一个从相册获取图片的intent
     */
    void createPickIntent(){
        pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType("image/*");
    }

    /**
     * Picker返回数据进行处理
     * 二次裁剪
     * @param requestCode 需求标记
     * @param resultCode 返回结果
     * @param data 数据
     */
    void handleResult(int requestCode, int resultCode, Intent data) {
        // AppConfig.pickImageRequestCode marks the gallery pick, and UCrop.REQUEST_CROP the crop result.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == AppConfig.pickImageRequestCode)&&data!=null) {
            Uri selectUri = data.getData();
            // UCrop writes its output into this folder, so it is created first; mkdir creates only
            // the last level of the path.
            File sdCardPath = new File(Environment.getExternalStorageDirectory() + "/" + AppConfig.appName + "/");
            if (!sdCardPath.exists()) {
                sdCardPath.mkdir();
            }
            // Turns the picked content Uri into a filesystem path, so its existence can be checked
            // and a file Uri built for UCrop.
            File selectedFile= new File(PathUtils.getPath(activity, selectUri));
            if (selectedFile.exists()) {

                Uri sourceUri = Uri.fromFile(selectedFile);
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // The current time in milliseconds names the output, so each crop writes a new
                // file, with no extension.
                Uri destinationUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + AppConfig.appName + "/" + System.currentTimeMillis()));
                // The crop frame is fixed at 9 wide by 16 tall, and the output is capped at the
                // screen size: on a 1080x1920 screen the result is at most 1080x1920 pixels.
                UCrop.of(sourceUri, destinationUri).withAspectRatio(9.0F, 16.0F).withMaxResultSize(dm.widthPixels, dm.heightPixels).start(activity);
            }else {
                Toast.makeText(activity, "This image does not exist", Toast.LENGTH_LONG).show();
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            // setListener must have been called by now; the callback receives the cropped file's
            // Uri as a string.
            listener.onPhotoReady(resultUri.toString());
        } else if (resultCode==Activity.RESULT_CANCELED&&requestCode==UCrop.REQUEST_CROP) {
            // Backing out of the crop reopens the gallery picker instead of ending the flow.
            activity.startActivityForResult(pickIntent,AppConfig.pickImageRequestCode);
        }else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(activity, "This image could not be cropped: " + UCrop.getError(data), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 设置裁剪完成后的回调
     * @param listener 编辑回调
     */
    public void setListener(PhotoCallback listener) {
        this.listener = listener;
    }

    public interface PhotoCallback{
        /**
         * 图片裁剪完成之后的回调
         * @param path 裁剪结果的uri
         */
        void onPhotoReady(String path);
    }
}
