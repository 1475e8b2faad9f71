/*
 * Retrofit description of the single App Center request this code makes: the details of one
 * release.
 */
package com.renvanor.smd.appupdate;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The App Center API, relative to ServiceGenerator.BASE_URL.
 */
public interface AppCenterService {

    /**
     * The three path values fill the URL template, and the token travels as the X-API-Token
     * header.
     */
    @GET("{owner_name}/{app_name}/releases/{release_id}")
    Call<AppCenterResponse> getReleaseDetails(@Header("X-API-Token") String apiToken,
                                              @Path("owner_name") String ownerName,
                                              @Path("app_name") String appName,
                                              @Path("release_id") String releaseId);
}
