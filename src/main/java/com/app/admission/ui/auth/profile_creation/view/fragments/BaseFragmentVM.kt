package com.app.admission.ui.auth.profile_creation.view.fragments

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.app.admission.base.fragment.BaseFragment

/**
 * Base of the profile creation screen: a BaseFragment whose getViewModel drives the loading and
 * error observers, so the generated component injects it like the other screens.
 */
abstract class BaseFragmentVM<T : ViewBinding>(bindingInflater: (LayoutInflater) -> T) :
    BaseFragment<T>(bindingInflater)
