/*
 * Creates CameraViewModel instances from three providers: an Application, an
 * EncryptedSharedPreferencesManager and a ScanModeManager. It passes them, in that order, to the
 * view model constructor. The constructor or create stores the providers once, and every get
 * resolves all three again. Whether the managers are shared therefore depends on how their own
 * bindings are scoped. The empty scope metadata means this factory keeps no view model between
 * calls.
 */
package com.app.admission.googlevision;

import android.app.Application;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<ScanModeManager> scanModeManagerProvider;

  public CameraViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.scanModeManagerProvider = scanModeManagerProvider;
  }

  @Override
  public CameraViewModel get() {
    // The three values are passed by position, so this order must match both newInstance and the
    // CameraViewModel constructor.
    return newInstance(applicationProvider.get(), encryptedSharedPreferencesManagerProvider.get(), scanModeManagerProvider.get());
  }

  public static CameraViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    return new CameraViewModel_Factory(applicationProvider, encryptedSharedPreferencesManagerProvider, scanModeManagerProvider);
  }

  // Builds the view model straight from values that are already resolved, with no providers
  // involved.
  public static CameraViewModel newInstance(Application application,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ScanModeManager scanModeManager) {
    return new CameraViewModel(application, encryptedSharedPreferencesManager, scanModeManager);
  }
}
