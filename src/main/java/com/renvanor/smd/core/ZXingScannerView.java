/*
 * Adapts the shared single-shot scanner for handlers that want zxing's whole Result rather than
 * only its text. Because BarcodeScannerView stops decoding after each code, the handler calls
 * resumeCameraPreview to receive the next one.
 */
package com.renvanor.smd.core;

import android.content.Context;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

/**
 * Camera barcode scanner that hands each decoded zxing Result to its ResultHandler.
 */
public class ZXingScannerView extends BarcodeScannerView {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public ResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Decodes the next barcode for resultHandler.
     */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        resumeCameraPreview();
    }

    @Override
    protected void onBarcodeResult(BarcodeResult result) {
        // With no handler set, the decoded result is dropped and decoding stays stopped until
        // resumed.
        if (resultHandler != null) {
            resultHandler.handleResult(result.getResult());
        }
    }
}
