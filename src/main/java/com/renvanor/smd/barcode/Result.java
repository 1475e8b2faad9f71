/*
 * Holds the decoded text of one barcode as a fixed value that ZBarScannerView passes to its
 * handler.
 */
package com.renvanor.smd.barcode;

/**
 * A barcode read by ZBarScannerView.
 */
public class Result {

    private final String contents;

    public Result(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
