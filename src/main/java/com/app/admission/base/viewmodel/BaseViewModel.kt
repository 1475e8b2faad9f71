/*
 * Holds a loading flag and three error channels for subclasses. Each channel is a public mutable
 * field paired with a read-only LiveData getter for observers.
 */
package com.app.admission.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.admission.utils.SingleLiveEvent

open class BaseViewModel: ViewModel(){

    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    val _errorMessage = MutableLiveData<Int>()
    val errorMessage: LiveData<Int> get() = _errorMessage

    /**
     * Both toast channels use SingleLiveEvent, and the server variant carries text instead of an
     * Int.
     */
    val _toastErrorMessage = SingleLiveEvent<Int>()
    val toastErrorMessage: LiveData<Int> get() = _toastErrorMessage

    val _toastErrorMessageServer = SingleLiveEvent<String>()
    val toastErrorMessageServer: LiveData<String> get() = _toastErrorMessageServer
}
