package com.app.admission.base.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.firebase.manager.CrashlyticsManager
import com.app.admission.ui.auth.activity.view.AuthActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Subclasses pass their generated binding inflate function; the binding exists only between
 * onCreateView and onDestroyView.
 */
abstract class BaseBottomSheetDialogFragment<T : ViewBinding>(private val bindingInflater: (LayoutInflater) -> T) : BottomSheetDialogFragment() {

    private var _binding: T? = null

    @Inject
    lateinit var encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager

    @Inject
    lateinit var appTracingManager: AppTracingManager

    @Inject
    lateinit var crashlyticsManager: CrashlyticsManager

    // Public getter for the binding property
    val mBinding: T get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate view binding
        _binding = bindingInflater(inflater)
        // Accessing mBinding outside that window throws, since _binding is null before creation
        // and after destruction.
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 8: view created event
        appTracingManager.addLog(8, javaClass.simpleName)
        crashlyticsManager.logScreenName(javaClass.simpleName)

        // Hooks run in this fixed order after tracing, so adapters can rely on views being
        // initialized and listeners on adapters being set.
        initializeViews()
        setAdapter()
        setListeners()
    }

    /**
     * Navigates to the specified destination.
     * @param destinationId The ID of the destination resource.
     */
    fun navigate(destinationId: Int) {
        // Throws if this fragment is not hosted in a navigation graph.
        findNavController().navigate(destinationId)
    }

    /**
     * Restarts the application by launching the AuthActivity, finishing the calling activity and exiting the process.
     * @param context The context from which this function is called.
     */
    fun triggerRebirth(context: Context) {
        val intent = Intent(context, AuthActivity::class.java)
        // NEW_TASK is required when context is not an Activity, since starting an activity from
        // another context needs it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
        // Exiting the process after startActivity drops all in-memory state; the queued launch of
        // AuthActivity starts a fresh process.
        Runtime.getRuntime().exit(0)
    }

    open fun initializeViews() {}

    open fun setAdapter() {}

    open fun setListeners() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the fragment can outlive its view; keeping the binding would hold
        // the destroyed view hierarchy.
        _binding = null
        // 9: view destroyed event
        appTracingManager.addLog(9, javaClass.simpleName)
    }
}
