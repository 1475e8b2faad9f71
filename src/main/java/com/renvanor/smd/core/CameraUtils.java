package com.renvanor.smd.core;

import android.hardware.Camera;

/**
 * Camera lookups for the scanner screens.
 */
@SuppressWarnings("deprecation")
public class CameraUtils {

    /**
     * The id of the first back-facing camera, else of the last camera found; -1 when the device
     * has no camera.
     */
    public static int getDefaultCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // This stays -1 only when the device reports zero cameras.
        int defaultCameraId = -1;
        for (int i = 0; i < numberOfCameras; i++) {
            // It is updated on every pass, so with no back camera the last index is returned.
            defaultCameraId = i;
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return defaultCameraId;
    }
}
