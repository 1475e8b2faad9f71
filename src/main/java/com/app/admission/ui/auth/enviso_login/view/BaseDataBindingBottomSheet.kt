package com.app.admission.ui.auth.enviso_login.view

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.app.admission.base.fragment.BaseFragment

/**
 * Base of the Enviso login screen: a BaseFragment (binding, view model observers, navigation), so the
 * generated component injects it like the other screens.
 */
abstract class BaseDataBindingBottomSheet<T : ViewBinding>(bindingInflater: (LayoutInflater) -> T) :
    BaseFragment<T>(bindingInflater)
