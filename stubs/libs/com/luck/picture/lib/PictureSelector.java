// Stand-in for the PictureSelector library (not served): opens the system camera or the system
// picker for the given activity or fragment, and turns the result into files on this device.
// Crop and compress options are accepted but not applied.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static Context appContext;
    static File cameraFile;
    static int maxSelect = 1;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /**
     * The mimeType argument is ignored, so this stub always opens the plain system camera or
     * picker. The library uses the type to choose image, video or audio capture and to filter what
     * its picker shows.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    void startForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Here the result comes from the content URIs in the intent, copied into the app cache, or
     * else from the last camera file. The library instead reads the LocalMedia list that its own
     * picker screen put into the result intent.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            if (cameraFile != null && cameraFile.length() > 0) {
                result.add(new LocalMedia(cameraFile.getAbsolutePath()));
            }
            return result;
        }
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        for (int i = 0; i < uris.size() && i < maxSelect; i++) {
            Uri uri = uris.get(i);
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(appContext.getContentResolver().getType(uri));
            File file = new File(dir, System.currentTimeMillis() + "_" + i + "." + (ext != null ? ext : "jpg"));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                file.delete();
                continue;
            }
            result.add(new LocalMedia(file.getAbsolutePath()));
        }
        return result;
    }
}
