package com.renvanor.smd.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.journeyapps.barcodescanner.camera.CenterCropStrategy;
import com.journeyapps.barcodescanner.camera.FitCenterStrategy;

/**
 * Camera preview with a view finder that decodes one barcode at a time (zxing-android-embedded's
 * BarcodeView). After a result the decoding stops until resumeCameraPreview is called, so a code
 * is handled once.
 */
public abstract class BarcodeScannerView extends FrameLayout {

    /** Side of the square view finder as a share of the preview's shorter side. */
    public static final float SQUARE_VIEW_FINDER_RATIO = 0.625f;

    public final BarcodeView barcodeView;
    public final ViewfinderView viewfinderView;
    public boolean squareViewFinder = false;

    /**
     * A single callback is kept so that every decodeSingle call routes its result into
     * onBarcodeResult.
     */
    public final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            onBarcodeResult(result);
        }
    };

    public BarcodeScannerView(Context context) {
        super(context);
        barcodeView = new BarcodeView(context);
        viewfinderView = new ViewfinderView(context, null);
        // The view finder takes its frame from this preview, so the two must be linked.
        viewfinderView.setCameraPreview(barcodeView);
        addView(barcodeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // It is added after the preview so that it draws on top of it.
        addView(viewfinderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Called with each decoded barcode.
     */
    protected abstract void onBarcodeResult(BarcodeResult result);

    /**
     * Opens the camera, shows the preview and starts decoding.
     */
    public void startCamera() {
        barcodeView.resume();
        // decodeSingle delivers one result and then stops, which is why resumeCameraPreview must
        // be called for the next code.
        barcodeView.decodeSingle(callback);
    }

    /**
     * Stops decoding and closes the camera.
     */
    public void stopCamera() {
        // Decoding is stopped before the camera is released.
        barcodeView.stopDecoding();
        barcodeView.pause();
    }

    /**
     * Stops decoding; the preview stays open.
     */
    public void stopCameraPreview() {
        barcodeView.stopDecoding();
    }

    /**
     * Decodes the next barcode.
     */
    public void resumeCameraPreview() {
        barcodeView.decodeSingle(callback);
    }

    public void setFlash(boolean flash) {
        barcodeView.setTorch(flash);
    }

    public void setLaserEnabled(boolean enabled) {
        viewfinderView.setLaserVisibility(enabled);
    }

    /**
     * True crops the preview so that it fills the view; false shows the whole preview inside it.
     */
    public void setShouldScaleToFill(boolean shouldScaleToFill) {
        if (shouldScaleToFill) {
            barcodeView.setPreviewScalingStrategy(new CenterCropStrategy());
        } else {
            barcodeView.setPreviewScalingStrategy(new FitCenterStrategy());
        }
    }

    /**
     * True makes the view finder a centred square; false keeps the library's default frame.
     */
    public void setSquareViewFinder(boolean squareViewFinder) {
        this.squareViewFinder = squareViewFinder;
        // Before the first layout the size is 0; onSizeChanged applies the choice once a size is
        // known.
        if (getWidth() > 0 && getHeight() > 0) {
            applyViewFinderSize(getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        applyViewFinderSize(width, height);
    }

    public final void applyViewFinderSize(int width, int height) {
        if (squareViewFinder) {
            // For example, a 1080x1920 view gives a side of (int) (1080 * 0.625) = 675.
            int side = (int) (Math.min(width, height) * SQUARE_VIEW_FINDER_RATIO);
            barcodeView.setFramingRectSize(new Size(side, side));
        } else {
            // null hands the frame size back to the library's default.
            barcodeView.setFramingRectSize(null);
        }
    }
}
