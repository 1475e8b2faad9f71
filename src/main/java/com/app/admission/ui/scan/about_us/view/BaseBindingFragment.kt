package com.app.admission.ui.scan.about_us.view

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.app.admission.base.fragment.BaseFragment

/**
 * Base of the about-us screen: a BaseFragment (binding, view model observers, navigation, app
 * version text), so the generated component injects it like the other screens.
 */
abstract class BaseBindingFragment<T : ViewBinding>(bindingInflater: (LayoutInflater) -> T) :
    BaseFragment<T>(bindingInflater)
