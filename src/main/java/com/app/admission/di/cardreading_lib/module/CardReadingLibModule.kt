/*
 * Tells Hilt, inside the activity component, how to build a CardReadingLibManager: the provider
 * receives the current Activity and the tracing, bottom-sheet dialog and encrypted preferences
 * managers, and passes them to the manager's constructor, with the Activity serving as its
 * context.
 */
package com.app.admission.di.cardreading_lib.module

import android.app.Activity
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.ui.dialogs.ShowBottomSheetDialog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/** A Hilt module which contains dependencies for the CardReadingLib library. */
@Module
@InstallIn(ActivityComponent::class)
object CardReadingLibModule {

  /**
   * The provider has no scope annotation, so each injection point receives a new manager instance.
   */
  @Provides
  fun provideCardReadingLib(
    activity: Activity,
    appTracingManager: AppTracingManager,
    showBottomSheetDialog: ShowBottomSheetDialog,
    encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
  ): CardReadingLibManager {
    return CardReadingLibManager(
      context = activity,
      appTracingManager = appTracingManager,
      showBottomSheetDialog = showBottomSheetDialog,
      encryptedSharedPreferencesManager = encryptedSharedPreferencesManager,
    )
  }
}
