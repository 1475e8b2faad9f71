package com.renvanor.smd.barcode;

import android.content.Context;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.renvanor.smd.core.BarcodeScannerView;

/**
 * Camera barcode scanner that hands the text of each decoded barcode to its ResultHandler.
 */
public class ZBarScannerView extends BarcodeScannerView {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public ResultHandler resultHandler;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Decodes the next barcode for resultHandler.
     */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        // The handler is set before decoding restarts, so the next result goes to the new handler.
        this.resultHandler = resultHandler;
        resumeCameraPreview();
    }

    @Override
    protected void onBarcodeResult(BarcodeResult result) {
        // With no handler, a decoded barcode is dropped, but decoding still stays stopped until
        // resumeCameraPreview is called.
        if (resultHandler != null) {
            resultHandler.handleResult(new Result(result.getText()));
        }
    }
}
