/*
 * Gson fills these public fields from JSON keys named in @SerializedName; Serializable lets the
 * whole result travel by Java serialization.
 */
package com.renvanor.smd.webservicecalls.request.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnvisoScanResponse implements Serializable {

    @SerializedName("accessGranted")
    @Expose
    public boolean accessGranted;
    @SerializedName("accessDeniedReason")
    @Expose
    public Object accessDeniedReason;
    @SerializedName("holderName")
    @Expose
    public Object holderName;
    @SerializedName("productName")
    @Expose
    public String productName;
    @SerializedName("holderPictureKey")
    @Expose
    public Object holderPictureKey;
    @SerializedName("name")
    @Expose
    public String name;

}
