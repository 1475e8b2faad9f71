/*
 * Hilt module that gives each activity one shared instance of each bottom-sheet error dialog. Each
 * instance is built from that activity's context and the analytics manager.
 */
package com.app.admission.ui.dialogs

import android.content.Context
import com.app.admission.di.firebase.manager.AnalyticsManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
object DialogModule {
    /**
     * Activity scope means every injection within one activity receives the same dialog object.
     * That is why the dialog classes dismiss a sheet that is still showing before they show it
     * again.
     */
    @ActivityScoped
    @Provides
    fun provideErrorDialog(
        @ActivityContext context: Context,
        analyticsManager: AnalyticsManager
    ) = ShowBottomSheetDialog(context, analyticsManager)

    @ActivityScoped
    @Provides
    fun provideErrorDialogWhileActivation(
        @ActivityContext context: Context,
        analyticsManager: AnalyticsManager
    ) = ShowBottomSheetDialogForTicketActivation(context, analyticsManager)

}
