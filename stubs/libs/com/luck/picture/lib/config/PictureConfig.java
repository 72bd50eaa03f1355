// Stand-in for PictureSelector's request codes (not served); the values are the ones the app's
// callers pass to forResult for the album (188) and the camera (909).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;

    private PictureConfig() {
    }
}
