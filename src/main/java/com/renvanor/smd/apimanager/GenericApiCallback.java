/*
 * Receives a call's processed body as a plain Object, or its failure.
 */
package com.renvanor.smd.apimanager;

import retrofit2.Call;

public interface GenericApiCallback<T> {

    void onResponse(Call<T> call, Object response);

    void onFailure(Call<T> call, Throwable t);

}
