/*
 * Receives a parsed body on success, or an error code and message.
 */
package com.renvanor.smd.apimanager;

public interface EnvisoAPICallback<T> {
    void onSuccess(T response);
    void onFailed(int errorCode, String errorMessage);
}
