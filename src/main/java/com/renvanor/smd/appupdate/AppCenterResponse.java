package com.renvanor.smd.appupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The details of one release in App Center: where its APK is downloaded from, its version and its
 * release notes (Markdown).
 */
public class AppCenterResponse {

    /**
     * Gson fills these from the snake_case keys; a key missing from the reply leaves its field
     * null.
     */
    @SerializedName("download_url")
    @Expose
    private String downloadUrl;

    @SerializedName("short_version")
    @Expose
    private String shortVersion;

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("release_notes")
    @Expose
    private String releaseNotes;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getShortVersion() {
        return shortVersion;
    }

    public String getVersion() {
        return version;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }
}
