package com.app.admission.ui.scan.visitors.view

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.app.admission.base.fragment.BaseFragment

/**
 * Base of the visitors screen: a BaseFragment whose getViewModel drives the loading, error and
 * connectivity observers, so the generated component injects it like the other screens.
 */
abstract class BaseViewModelFragment<T : ViewBinding>(bindingInflater: (LayoutInflater) -> T) :
    BaseFragment<T>(bindingInflater)
