// Stand-in for PictureSelector's option chain (not served). forResult starts the camera
// (ACTION_IMAGE_CAPTURE writing to a file in the app's external files dir, shared through the
// app's FileProvider) or the picker (ACTION_GET_CONTENT for images, several when maxSelectNum > 1).
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;

public class PictureSelectionModel {
    private static final String AUTHORITY = "com.pelmerel.machine.fileprovider";

    private final PictureSelector selector;
    private final boolean camera;
    private int maxSelectNum = 1;
    private String imageFormat = ".jpg";

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    /**
     * Crop settings are ignored, so unlike PictureSelector no crop step follows the pick or
     * capture.
     */
    public PictureSelectionModel isEnableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        imageFormat = suffix;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /**
     * Compression settings are ignored here, whereas PictureSelector compresses the chosen images
     * when asked.
     */
    public PictureSelectionModel isCompress(boolean compress) {
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        return this;
    }

    public void forResult(int requestCode) {
        Context context = selector.context();
        Intent intent;
        if (camera) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + imageFormat);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, AUTHORITY, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            PictureSelector.cameraFile = file;
            PictureSelector.maxSelect = 1;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            PictureSelector.cameraFile = null;
            PictureSelector.maxSelect = Math.max(1, maxSelectNum);
        }
        try {
            selector.startForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, camera ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }
}
