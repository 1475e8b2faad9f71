/*
 * Builds the Hilt object graph of the admission app. It is a tree of components, each created from
 * its parent, that hands out shared objects and fills injected fields on the application,
 * activities, fragments and ViewModels. SingletonCImpl owns the app-wide objects, including the
 * preferences manager, the Room profile chain, Firebase wrappers and three OkHttp/Retrofit stacks.
 * Child components hold references to their ancestors and reach up for whatever they lack. Scoped
 * bindings are int-keyed SwitchingProviders wrapped in DoubleCheck, so each is made on its first
 * get() and then reused, while helper methods and unwrapped providers build a new object on every
 * call.
 */
package com.app.admission.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.admission.app_update.AppUpdateManager;
import com.app.admission.base.activity.BaseActivity_MembersInjector;
import com.app.admission.base.fragment.BaseFragment_MembersInjector;
import com.app.admission.di.api.module.ApiModule;
import com.app.admission.di.api.module.ApiModule_ProvideEnvisoAuthApiFactory;
import com.app.admission.di.api.module.ApiModule_ProvideEnvisoLoginApiFactory;
import com.app.admission.di.api.module.ApiModule_ProvideFindSubscriptionApiFactory;
import com.app.admission.di.api.module.ApiModule_ProvideRcxConfigureApiFactory;
import com.app.admission.di.api.module.ApiModule_ProvideRcxLoginApiFactory;
import com.app.admission.di.api.module.ApiModule_ProvideScanningApiFactory;
import com.app.admission.di.api.module.ApiModule_ProvideVisitorsApiFactory;
import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.app_tracing.module.AppTracingModule;
import com.app.admission.di.app_tracing.module.AppTracingModule_ProvideAppTracingFactory;
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.app.admission.di.cardreading_lib.module.CardReadingLibModule_ProvideCardReadingLibFactory;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.encrypted_shared_preferences.module.EncryptedSharedPreferencesModule;
import com.app.admission.di.encrypted_shared_preferences.module.EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory;
import com.app.admission.di.firebase.manager.AnalyticsManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.di.firebase.manager.PerformanceManager;
import com.app.admission.di.firebase.module.AnalyticsModule;
import com.app.admission.di.firebase.module.AnalyticsModule_ProvideAnalyticsManagerFactory;
import com.app.admission.di.firebase.module.CrashlyticsModule;
import com.app.admission.di.firebase.module.CrashlyticsModule_ProvideCrashlyticsFactory;
import com.app.admission.di.firebase.module.PerformanceModule;
import com.app.admission.di.firebase.module.PerformanceModule_ProvidePerformanceFactory;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.di.retrofit.module.RetrofitModule;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideChuckerCollectorFactory;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideChuckerInterceptorFactory;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideEnvisoOKHttpClientFactory;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideEnvisoRetrofitFactory;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideMoshiFactory;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideOKHttpClientFactory;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideRcxOKHttpClientFactory;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideRcxRetrofitFactory;
import com.app.admission.di.retrofit.module.RetrofitModule_ProvideRetrofitFactory;
import com.app.admission.di.room.dao.ProfileDao;
import com.app.admission.di.room.database.ProfileDatabase;
import com.app.admission.di.room.module.RoomDatabaseModule;
import com.app.admission.di.room.module.RoomDatabaseModule_ProvideProfileDaoFactory;
import com.app.admission.di.room.module.RoomDatabaseModule_ProvideProfileDatabaseFactory;
import com.app.admission.di.room.repository.ProfileDatabaseRepository;
import com.app.admission.googlevision.CameraViewModel;
import com.app.admission.googlevision.CameraViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.googlevision.ScanManager;
import com.app.admission.googlevision.ScanModeManager;
import com.app.admission.networking.api.EnvisoLoginUrlInterceptor;
import com.app.admission.networking.api.EnvisoUrlInterceptor;
import com.app.admission.networking.api.RcxUrlInterceptor;
import com.app.admission.networking.internet.NetworkUtils;
import com.app.admission.networking.refresh_token.EnvisoTokenManager;
import com.app.admission.ui.auth.activity.view.AuthActivity;
import com.app.admission.ui.auth.activity.viewmodel.AuthViewModel;
import com.app.admission.ui.auth.activity.viewmodel.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.enviso_configure.view.EnvisoConfigurationFragment;
import com.app.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel;
import com.app.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi;
import com.app.admission.ui.auth.enviso_login.model.api.EnvisoLoginApi;
import com.app.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository;
import com.app.admission.ui.auth.enviso_login.view.EnvisoLoginFragment;
import com.app.admission.ui.auth.enviso_login.viewmodel.EnvisoLoginViewModel;
import com.app.admission.ui.auth.enviso_login.viewmodel.EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.enviso_scan.view.EnvisoConfigScanFragment;
import com.app.admission.ui.auth.enviso_scan.view.EnvisoConfigScanFragment_MembersInjector;
import com.app.admission.ui.auth.enviso_scan.viewmodel.EnvisoConfigScanViewModel;
import com.app.admission.ui.auth.enviso_scan.viewmodel.EnvisoConfigScanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.enviso_select_reader.SelectEnvisoReaderFragment;
import com.app.admission.ui.auth.enviso_select_reader.SelectEnvisoTenantFragment;
import com.app.admission.ui.auth.enviso_select_zone.SelectZoneFragment;
import com.app.admission.ui.auth.enviso_zone_reader_selection.EnvisoZoneReaderSelectionFragment;
import com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel;
import com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.login_success.view.LoginSuccessFragment;
import com.app.admission.ui.auth.profile_creation.view.fragments.ProfileCreationFragment;
import com.app.admission.ui.auth.profile_creation.viewmodel.ProfileCreationViewModel;
import com.app.admission.ui.auth.profile_creation.viewmodel.ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.profile_login.view.ProfileLoginFragment;
import com.app.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel;
import com.app.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.rcx_configure.model.api.RcxConfigureApi;
import com.app.admission.ui.auth.rcx_configure.model.repository.RcxConfigureRepository;
import com.app.admission.ui.auth.rcx_configure.view.RcxConfigurationFragment;
import com.app.admission.ui.auth.rcx_configure.view.RcxConfigurationFragment_MembersInjector;
import com.app.admission.ui.auth.rcx_configure.viewmodel.RcxConfigureViewModel;
import com.app.admission.ui.auth.rcx_configure.viewmodel.RcxConfigureViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.rcx_login.model.api.RcxLoginApi;
import com.app.admission.ui.auth.rcx_login.model.repository.RcxLoginRepository;
import com.app.admission.ui.auth.rcx_login.view.RcxLoginFragment;
import com.app.admission.ui.auth.rcx_login.view.RcxLoginFragment_MembersInjector;
import com.app.admission.ui.auth.rcx_login.viewmodel.RcxLoginViewModel;
import com.app.admission.ui.auth.rcx_login.viewmodel.RcxLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.rcx_scan.view.RcxConfigScanFragment;
import com.app.admission.ui.auth.rcx_scan.view.RcxConfigScanFragment_MembersInjector;
import com.app.admission.ui.auth.rcx_scan.viewmodel.RcxConfigScanViewModel;
import com.app.admission.ui.auth.rcx_scan.viewmodel.RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.rcx_select_employee.view.SelectEmployeeFragment;
import com.app.admission.ui.auth.rcx_select_reader.view.SelectReaderFragment;
import com.app.admission.ui.auth.select_platform.view.SelectPlatformFragment;
import com.app.admission.ui.auth.select_platform.view.SelectPlatformFragment_MembersInjector;
import com.app.admission.ui.auth.select_platform.viewmodel.SelectPlatformViewModel;
import com.app.admission.ui.auth.select_platform.viewmodel.SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.auth.select_profile.view.SelectProfileFragment;
import com.app.admission.ui.auth.select_profile.view.SelectProfileFragment_MembersInjector;
import com.app.admission.ui.auth.select_profile.view.adapters.ProfileAdapter;
import com.app.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel;
import com.app.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.dialogs.DialogModule_ProvideErrorDialogFactory;
import com.app.admission.ui.dialogs.DialogModule_ProvideErrorDialogWhileActivationFactory;
import com.app.admission.ui.dialogs.ShowBottomSheetDialog;
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation;
import com.app.admission.ui.scan.about_us.view.AboutUsFragment;
import com.app.admission.ui.scan.about_us.viewmodel.AboutUsViewModel;
import com.app.admission.ui.scan.about_us.viewmodel.AboutUsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.scan.activity.view.ManualScanActivity;
import com.app.admission.ui.scan.activity.view.ManualScanActivity_MembersInjector;
import com.app.admission.ui.scan.activity.view.ScanActivity;
import com.app.admission.ui.scan.activity.view.ScanActivity_MembersInjector;
import com.app.admission.ui.scan.activity.viewmodel.ScanViewModel;
import com.app.admission.ui.scan.activity.viewmodel.ScanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.scan.browser.view.BrowserFragment;
import com.app.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity;
import com.app.admission.ui.scan.scan_result.model.api.FindSubscriptionApi;
import com.app.admission.ui.scan.scan_result.model.api.repository.FindSubscriptionRepository;
import com.app.admission.ui.scan.scan_result.view.InvalidSubscriptionFragmentNew;
import com.app.admission.ui.scan.scan_result.view.ValidSubscriptionFragmentNew;
import com.app.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel;
import com.app.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.scan.scan_ticket.model.api.ScanApi;
import com.app.admission.ui.scan.scan_ticket.model.repository.ScanRepository;
import com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment;
import com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment_MembersInjector;
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel;
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.scan.settings.view.AppUpdateActivity;
import com.app.admission.ui.scan.settings.view.NfcReadSequenceActivity;
import com.app.admission.ui.scan.settings.view.SettingsFragment;
import com.app.admission.ui.scan.settings.viewmodel.SettingsViewModel;
import com.app.admission.ui.scan.settings.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.scan.visitors.model.api.VisitorsApi;
import com.app.admission.ui.scan.visitors.model.repository.VisitorsRepository;
import com.app.admission.ui.scan.visitors.view.VisitorsFragment;
import com.app.admission.ui.scan.visitors.view.VisitorsFragment_MembersInjector;
import com.app.admission.ui.scan.visitors.viewmodel.VisitorsViewModel;
import com.app.admission.ui.scan.visitors.viewmodel.VisitorsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.ui.scan.visitors_filter.VisitorsFilterManager;
import com.app.admission.ui.scan.visitors_filter.view.VisitorsFilterFragment;
import com.app.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel;
import com.app.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.admission.utils.BatterSaverManager;
import com.app.admission.utils.FeedbackManager;
import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.renvanor.smd.activity.BaseScannerActivity_MembersInjector;
import com.renvanor.smd.activity.ChangeLangActivity;
import com.renvanor.smd.activity.ChangePinActivity;
import com.renvanor.smd.activity.ConfigurationActivity;
import com.renvanor.smd.activity.CustomKeyActivity;
import com.renvanor.smd.activity.EnvisoConfigActivity;
import com.renvanor.smd.activity.EnvisoLoginActivity;
import com.renvanor.smd.activity.EnvisoLoginActivity_MembersInjector;
import com.renvanor.smd.activity.EnvisoScanActivity;
import com.renvanor.smd.activity.HomeActivity;
import com.renvanor.smd.activity.LoginActivity;
import com.renvanor.smd.activity.NfcPreferenceActivity;
import com.renvanor.smd.activity.PlatformConfigurationActivity;
import com.renvanor.smd.activity.SettingsActivity;
import com.renvanor.smd.activity.SubscriptionUtilizationActivity;
import com.renvanor.smd.activity.TC55HomeActivity;
import com.renvanor.smd.di.crashlytics.manager.CrashlyticsManagerOld;
import com.renvanor.smd.di.crashlytics.module.CrashlyticsModuleOld;
import com.renvanor.smd.di.crashlytics.module.CrashlyticsModuleOld_ProvideCrashlyticsManagerFactory;
import com.renvanor.smd.di.firebase.module.FirebaseModule;
import com.renvanor.smd.di.firebase.module.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import com.renvanor.smd.fragment.EnvisoCameraScanFragment;
import com.renvanor.smd.fragment.SettingsFragment_MembersInjector;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The outer class holds no state of its own, only the static entry point and the nested builder
 * and component classes. Every object graph starts from builder().build(), and nothing here is a
 * process-wide static instance, so the application decides how many graphs exist.
 */
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class DaggerAdmissionApp_HiltComponents_SingletonC {
  /**
   * Returns a fresh Builder on every call. Builders are not shared, so two build() calls produce
   * two independent SingletonCImpl graphs, each with its own singletons, its own HTTP clients and
   * its own Room database object.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules before the singleton component is built. Only applicationContextModule is
   * kept. It supplies the application Context read by the preferences manager, the Room database,
   * FeedbackManager, ScanModeManager, NetworkUtils, AppTracingManager and both Chucker bindings.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to continue
     * while it is null. Nothing else in the builder is stored, so this is the only state carried
     * into SingletonCImpl.
     */
    public ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Each deprecated module setter below only null-checks its argument and returns the builder,
     * and the module passed in is dropped. The bindings in this file call those modules' static
     * factory methods and never read a module instance. Passing null still throws
     * NullPointerException from Preconditions.checkNotNull, so a null argument fails here rather
     * than being ignored.
     */
    @Deprecated
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * A second overload takes the AnalyticsModule from com.renvanor.smd, because that package and
     * com.app.admission each declare a class of that simple name. It is checked and dropped in the
     * same way as the first.
     */
    @Deprecated
    public Builder analyticsModule(
        com.renvanor.smd.di.analytics.module.AnalyticsModule analyticsModule) {
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Deprecated
    public Builder appTracingModule(AppTracingModule appTracingModule) {
      Preconditions.checkNotNull(appTracingModule);
      return this;
    }

    /**
     * The only setter whose argument is stored. Calling it twice keeps the last module. Passing
     * null throws NullPointerException before the field is touched, so an earlier valid module
     * survives a failed call.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder crashlyticsModule(CrashlyticsModule crashlyticsModule) {
      Preconditions.checkNotNull(crashlyticsModule);
      return this;
    }

    @Deprecated
    public Builder crashlyticsModuleOld(CrashlyticsModuleOld crashlyticsModuleOld) {
      Preconditions.checkNotNull(crashlyticsModuleOld);
      return this;
    }

    @Deprecated
    public Builder encryptedSharedPreferencesModule(
        EncryptedSharedPreferencesModule encryptedSharedPreferencesModule) {
      Preconditions.checkNotNull(encryptedSharedPreferencesModule);
      return this;
    }

    @Deprecated
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder performanceModule(PerformanceModule performanceModule) {
      Preconditions.checkNotNull(performanceModule);
      return this;
    }

    @Deprecated
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    @Deprecated
    public Builder roomDatabaseModule(RoomDatabaseModule roomDatabaseModule) {
      Preconditions.checkNotNull(roomDatabaseModule);
      return this;
    }

    /**
     * Throws IllegalStateException when applicationContextModule was never set. Otherwise it
     * constructs SingletonCImpl, whose constructor only registers the 39 providers and creates
     * none of the objects they describe.
     */
    public AdmissionApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the component of a view inside a fragment.
   * FragmentCImpl.viewWithFragmentComponentBuilder() fixes the four ancestor components when it
   * creates this builder, so the caller supplies only the View.
   */
  public static final class ViewWithFragmentCBuilder implements AdmissionApp_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    /**
     * Private constructor, reached only through FragmentCImpl.viewWithFragmentComponentBuilder(),
     * so the ancestor fields always come from an existing fragment component chain.
     */
    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null immediately with NullPointerException, so a view set through this method can
      // never be null when build() runs.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called. Each successful build()
      // returns a new component; the builder keeps no reference to what it built.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a fragment's component. ActivityCImpl.fragmentComponentBuilder() creates it with
   * the activity's whole component chain already attached, so fragments of one activity share that
   * activity's dialogs.
   */
  public static final class FragmentCBuilder implements AdmissionApp_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws NullPointerException here, before anything is stored.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.FragmentC build() {
      // If fragment(...) was not called, build() throws IllegalStateException rather than return a
      // component tied to no fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view that belongs directly to an activity, not to a fragment. It therefore
   * carries no FragmentCImpl, and ActivityCImpl.viewComponentBuilder() is its only source.
   */
  public static final class ViewCBuilder implements AdmissionApp_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for a ViewModel component. It carries the singleton and retained-activity components
   * but no ActivityCImpl, so nothing built through it can reach the activity-scoped dialogs or a
   * CardReadingLibManager.
   */
  public static final class ViewModelCBuilder implements AdmissionApp_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException unless a SavedStateHandle was set first. Each build() yields
      // a new ViewModelCImpl with a fresh set of 20 providers.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builder for an activity's component, handed out by
   * ActivityRetainedCImpl.activityComponentBuilder(). The activity passed here becomes
   * ActivityCImpl.activity, the Context that the dialog and card-reading factories receive.
   */
  public static final class ActivityCBuilder implements AdmissionApp_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null throws NullPointerException here.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Throws IllegalStateException when no activity was set. Each call builds a new
      // ActivityCImpl, which means a new pair of dialog providers.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for the retained-activity component. It needs no seed value, so build() cannot fail on
   * a missing requirement.
   */
  public static final class ActivityRetainedCBuilder implements AdmissionApp_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AdmissionApp_HiltComponents.ActivityRetainedC build() {
      // Each call creates a new ActivityRetainedCImpl with its own lifecycle provider, all sharing
      // this builder's SingletonCImpl.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for a service component, reached from SingletonCImpl.serviceComponentBuilder(). The
   * service must be set before build().
   */
  public static final class ServiceCBuilder implements AdmissionApp_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AdmissionApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It only stores its four ancestors and declares no
   * bindings or inject methods of its own.
   */
  public static final class ViewWithFragmentCImpl extends AdmissionApp_HiltComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for one fragment. It owns no providers. Injection takes singletons from
   * singletonCImpl, the dialogs and the card-reading manager from activityCImpl, and builds
   * ScanManager, BatterSaverManager and ProfileAdapter anew on each call.
   */
  public static final class FragmentCImpl extends AdmissionApp_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so a fragment's ViewModels are resolved against the same
      // 20-key set. Each call still creates a new factory object, because the activity method
      // builds one every time.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component down, so a view inside the fragment sees the same
      // singleton, retained, activity and fragment instances.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectEnvisoConfigurationFragment(
        EnvisoConfigurationFragment envisoConfigurationFragment) {
      // The public inject methods are the void entry points of the fragment component. Each
      // forwards to a returning variant that does the field writes, and that variant can also be
      // called directly when the injected instance is wanted back.
      injectEnvisoConfigurationFragment2(envisoConfigurationFragment);
    }

    @Override
    public void injectEnvisoLoginFragment(EnvisoLoginFragment envisoLoginFragment) {
      injectEnvisoLoginFragment2(envisoLoginFragment);
    }

    @Override
    public void injectEnvisoConfigScanFragment(EnvisoConfigScanFragment envisoConfigScanFragment) {
      injectEnvisoConfigScanFragment2(envisoConfigScanFragment);
    }

    @Override
    public void injectSelectEnvisoReaderFragment(SelectEnvisoReaderFragment selectEnvisoReaderFragment) {
      injectSelectEnvisoReaderFragment2(selectEnvisoReaderFragment);
    }

    @Override
    public void injectSelectEnvisoTenantFragment(SelectEnvisoTenantFragment selectEnvisoTenantFragment) {
      injectSelectEnvisoTenantFragment2(selectEnvisoTenantFragment);
    }

    @Override
    public void injectSelectZoneFragment(SelectZoneFragment selectZoneFragment) {
      injectSelectZoneFragment2(selectZoneFragment);
    }

    @Override
    public void injectEnvisoZoneReaderSelectionFragment(
        EnvisoZoneReaderSelectionFragment envisoZoneReaderSelectionFragment) {
      injectEnvisoZoneReaderSelectionFragment2(envisoZoneReaderSelectionFragment);
    }

    @Override
    public void injectLoginSuccessFragment(LoginSuccessFragment loginSuccessFragment) {
      injectLoginSuccessFragment2(loginSuccessFragment);
    }

    @Override
    public void injectProfileCreationFragment(ProfileCreationFragment profileCreationFragment) {
      injectProfileCreationFragment2(profileCreationFragment);
    }

    @Override
    public void injectProfileLoginFragment(ProfileLoginFragment profileLoginFragment) {
      injectProfileLoginFragment2(profileLoginFragment);
    }

    @Override
    public void injectRcxConfigurationFragment(RcxConfigurationFragment rcxConfigurationFragment) {
      injectRcxConfigurationFragment2(rcxConfigurationFragment);
    }

    @Override
    public void injectRcxLoginFragment(RcxLoginFragment rcxLoginFragment) {
      injectRcxLoginFragment2(rcxLoginFragment);
    }

    @Override
    public void injectRcxConfigScanFragment(RcxConfigScanFragment rcxConfigScanFragment) {
      injectRcxConfigScanFragment2(rcxConfigScanFragment);
    }

    @Override
    public void injectSelectEmployeeFragment(SelectEmployeeFragment selectEmployeeFragment) {
      injectSelectEmployeeFragment2(selectEmployeeFragment);
    }

    @Override
    public void injectSelectReaderFragment(SelectReaderFragment selectReaderFragment) {
      injectSelectReaderFragment2(selectReaderFragment);
    }

    @Override
    public void injectSelectPlatformFragment(SelectPlatformFragment selectPlatformFragment) {
      injectSelectPlatformFragment2(selectPlatformFragment);
    }

    @Override
    public void injectSelectProfileFragment(SelectProfileFragment selectProfileFragment) {
      injectSelectProfileFragment2(selectProfileFragment);
    }

    @Override
    public void injectAboutUsFragment(AboutUsFragment aboutUsFragment) {
      injectAboutUsFragment2(aboutUsFragment);
    }

    @Override
    public void injectBrowserFragment(BrowserFragment browserFragment) {
      injectBrowserFragment2(browserFragment);
    }

    @Override
    public void injectInvalidSubscriptionFragmentNew(
        InvalidSubscriptionFragmentNew invalidSubscriptionFragmentNew) {
      injectInvalidSubscriptionFragmentNew2(invalidSubscriptionFragmentNew);
    }

    @Override
    public void injectValidSubscriptionFragmentNew(
        ValidSubscriptionFragmentNew validSubscriptionFragmentNew) {
      injectValidSubscriptionFragmentNew2(validSubscriptionFragmentNew);
    }

    @Override
    public void injectScanTicketFragment(ScanTicketFragment scanTicketFragment) {
      injectScanTicketFragment2(scanTicketFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    /**
     * Overload for the com.renvanor.smd SettingsFragment, which shares its simple name with the
     * com.app.admission one. It routes to injectSettingsFragment3 and not to the BaseFragment path
     * that injectSettingsFragment2 uses.
     */
    @Override
    public void injectSettingsFragment(com.renvanor.smd.fragment.SettingsFragment settingsFragment) {
      injectSettingsFragment3(settingsFragment);
    }

    @Override
    public void injectVisitorsFragment(VisitorsFragment visitorsFragment) {
      injectVisitorsFragment2(visitorsFragment);
    }

    @Override
    public void injectVisitorsFilterFragment(VisitorsFilterFragment visitorsFilterFragment) {
      injectVisitorsFilterFragment2(visitorsFilterFragment);
    }

    /**
     * The body is empty, so EnvisoCameraScanFragment gets no fields written and calling this
     * leaves the fragment exactly as it was.
     */
    @Override
    public void injectEnvisoCameraScanFragment(EnvisoCameraScanFragment envisoCameraScanFragment) {
    }

    /**
     * The AboutUsFragment in the com.renvanor.smd package also receives no injected members. It is
     * distinct from the AboutUsFragment in the com.app.admission package, which is injected below.
     */
    @Override
    public void injectAboutUsFragment(com.renvanor.smd.fragment.AboutUsFragment aboutUsFragment) {
    }

    /**
     * Each BaseFragment subclass receives the same four members in the same order: the preferences
     * manager, CrashlyticsManager and AppTracingManager singletons, plus a NetworkUtils built new
     * for this fragment. The first three are the very instances every activity and fragment in the
     * graph receives, while NetworkUtils is never shared.
     */
    @CanIgnoreReturnValue
    public final EnvisoConfigurationFragment injectEnvisoConfigurationFragment2(
        EnvisoConfigurationFragment instance) {
      // On the first request in the process this get() also creates Moshi, because case 0 builds
      // the preferences manager from the application Context and the shared Moshi.
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      // If AppTracingManager has not been requested before, this get() builds it. That also
      // creates ProfileManager and its Room chain (database, DAO, repository), because the tracing
      // factory takes a ProfileManager.
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EnvisoLoginFragment injectEnvisoLoginFragment2(EnvisoLoginFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EnvisoConfigScanFragment injectEnvisoConfigScanFragment2(
        EnvisoConfigScanFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      // ScanManager and BatterSaverManager are created with new, so this fragment owns private
      // copies. They are not shared with the activity, with a recreated fragment or with
      // RcxConfigScanFragment.
      EnvisoConfigScanFragment_MembersInjector.injectScanManager(instance, new ScanManager());
      EnvisoConfigScanFragment_MembersInjector.injectBatterSaverManager(instance, new BatterSaverManager());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectEnvisoReaderFragment injectSelectEnvisoReaderFragment2(
        SelectEnvisoReaderFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectEnvisoTenantFragment injectSelectEnvisoTenantFragment2(
        SelectEnvisoTenantFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectZoneFragment injectSelectZoneFragment2(SelectZoneFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EnvisoZoneReaderSelectionFragment injectEnvisoZoneReaderSelectionFragment2(
        EnvisoZoneReaderSelectionFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginSuccessFragment injectLoginSuccessFragment2(LoginSuccessFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ProfileCreationFragment injectProfileCreationFragment2(ProfileCreationFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ProfileLoginFragment injectProfileLoginFragment2(ProfileLoginFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RcxConfigurationFragment injectRcxConfigurationFragment2(
        RcxConfigurationFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      // cardReadingLibManager() runs its factory on every call, so this fragment's manager is a
      // different object from the one given to ManualScanActivity or ScanActivity. Both managers
      // still hold the same activity-scoped ShowBottomSheetDialog.
      RcxConfigurationFragment_MembersInjector.injectCardReadingLibManager(instance, activityCImpl.cardReadingLibManager());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RcxLoginFragment injectRcxLoginFragment2(RcxLoginFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      // Uses the com.app.admission AnalyticsManager (provideAnalyticsManagerProvider), not the
      // com.renvanor.smd one (provideAnalyticsManagerProvider2).
      RcxLoginFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RcxConfigScanFragment injectRcxConfigScanFragment2(RcxConfigScanFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      RcxConfigScanFragment_MembersInjector.injectScanManager(instance, new ScanManager());
      RcxConfigScanFragment_MembersInjector.injectBatterSaverManager(instance, new BatterSaverManager());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectEmployeeFragment injectSelectEmployeeFragment2(SelectEmployeeFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectReaderFragment injectSelectReaderFragment2(SelectReaderFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectPlatformFragment injectSelectPlatformFragment2(SelectPlatformFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      // Receives the com.app.admission AnalyticsManager singleton, the same instance handed to
      // RcxLoginFragment, ScanTicketFragment, both scan activities, both dialogs and
      // RcxConfigureViewModel.
      SelectPlatformFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectProfileFragment injectSelectProfileFragment2(SelectProfileFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      // ProfileAdapter is built new for each injection, so every SelectProfileFragment instance,
      // including one recreated after a configuration change, holds its own adapter object.
      SelectProfileFragment_MembersInjector.injectProfileAdapter(instance, new ProfileAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AboutUsFragment injectAboutUsFragment2(AboutUsFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BrowserFragment injectBrowserFragment2(BrowserFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final InvalidSubscriptionFragmentNew injectInvalidSubscriptionFragmentNew2(
        InvalidSubscriptionFragmentNew instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ValidSubscriptionFragmentNew injectValidSubscriptionFragmentNew2(
        ValidSubscriptionFragmentNew instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ScanTicketFragment injectScanTicketFragment2(ScanTicketFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      // ScanTicketFragment mixes three lifetimes. Feedback and analytics are singletons, the two
      // dialogs are scoped to the host activity component, and ScanManager, BatterSaverManager and
      // CardReadingLibManager are new for this call.
      ScanTicketFragment_MembersInjector.injectFeedbackManager(instance, singletonCImpl.feedbackManagerProvider.get());
      // Reads the host activity component's provider. The fragment and a ScanActivity or
      // ManualScanActivity on the same ActivityCImpl therefore receive the same
      // ShowBottomSheetDialogForTicketActivation instance.
      ScanTicketFragment_MembersInjector.injectShowBottomSheetDialogForTicketActivation(instance, activityCImpl.provideErrorDialogWhileActivationProvider.get());
      ScanTicketFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      ScanTicketFragment_MembersInjector.injectScanManager(instance, new ScanManager());
      ScanTicketFragment_MembersInjector.injectBatterSaverManager(instance, new BatterSaverManager());
      // Building the card-reading manager calls provideErrorDialogProvider.get(). The
      // ShowBottomSheetDialog injected on the next line is therefore the same instance this
      // manager already holds.
      ScanTicketFragment_MembersInjector.injectCardReadingLibManager(instance, activityCImpl.cardReadingLibManager());
      // The dialog comes from the same DoubleCheck-backed provider used inside
      // cardReadingLibManager(), so this get() returns the cached dialog instead of building a
      // second one.
      ScanTicketFragment_MembersInjector.injectShowBottomSheetDialog(instance, activityCImpl.provideErrorDialogProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    /**
     * The com.renvanor.smd SettingsFragment does not extend BaseFragment here: only its analytics
     * manager is injected, and that one is the com.renvanor.smd AnalyticsManager.
     */
    @CanIgnoreReturnValue
    public final com.renvanor.smd.fragment.SettingsFragment injectSettingsFragment3(
        com.renvanor.smd.fragment.SettingsFragment instance) {
      // provideAnalyticsManagerProvider2 is built from the same FirebaseAnalytics instance (id 11)
      // as the com.app.admission AnalyticsManager, so both kinds of SettingsFragment end up
      // reporting through one FirebaseAnalytics object.
      SettingsFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VisitorsFragment injectVisitorsFragment2(VisitorsFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      // VisitorsFragment takes only the plain error dialog. It is the same activity-scoped
      // instance that ScanActivity and ScanTicketFragment receive when they share this activity
      // component.
      VisitorsFragment_MembersInjector.injectShowBottomSheetDialog(instance, activityCImpl.provideErrorDialogProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VisitorsFilterFragment injectVisitorsFilterFragment2(VisitorsFilterFragment instance) {
      BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseFragment_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }
  }

  /**
   * Component for a view attached directly to an activity. Like ViewWithFragmentCImpl, it only
   * records its ancestors.
   */
  public static final class ViewCImpl extends AdmissionApp_HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one activity instance. It owns two DoubleCheck providers for bottom-sheet
   * dialogs, so each activity component creates at most one of each dialog and shares it with its
   * own fragments. Everything else is read from singletonCImpl or built per call.
   */
  public static final class ActivityCImpl extends AdmissionApp_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity this component was built for. It is the Context passed to both dialog factories
     * and to the card-reading factory, which ties those objects to this activity instead of to the
     * application.
     */
    public final Activity activity;

    public final ActivityCImpl activityCImpl = this;

    /**
     * Assigned in initialize() and null before that, so cardReadingLibManager() and the inject
     * methods must not run until the constructor has returned.
     */
    public Provider<ShowBottomSheetDialog> provideErrorDialogProvider;

    public Provider<ShowBottomSheetDialogForTicketActivation> provideErrorDialogWhileActivationProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      // Must finish before any injection, because cardReadingLibManager() and several inject
      // methods dereference the two dialog providers assigned here.
      initialize(activityParam);

    }

    /**
     * Not scoped: each call runs the factory again and returns a new CardReadingLibManager. For
     * example, ManualScanActivity and a ScanTicketFragment inside it hold two distinct managers.
     * The arguments, in order, are this activity, the AppTracingManager singleton, this
     * component's ShowBottomSheetDialog and the preferences manager singleton.
     */
    public final CardReadingLibManager cardReadingLibManager() {
      return CardReadingLibModule_ProvideCardReadingLibFactory.provideCardReadingLib(activity, singletonCImpl.provideAppTracingProvider.get(), provideErrorDialogProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Activity activityParam) {
      // Ids 0 and 1 select the cases in SwitchingProvider.get(). The DoubleCheck wrapper makes the
      // first get() build the dialog and makes every later get() on this component return that
      // same object. Swapping the two ids would pass the wrong dialog type through an unchecked
      // cast, and the failure would surface as ClassCastException where the dialog is used.
      this.provideErrorDialogProvider = DoubleCheck.provider(new SwitchingProvider<ShowBottomSheetDialog>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.provideErrorDialogWhileActivationProvider = DoubleCheck.provider(new SwitchingProvider<ShowBottomSheetDialogForTicketActivation>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory on each call, pairing this component's key set with a
      // new ViewModelCBuilder. The ViewModel components it creates later hang off
      // activityRetainedCImpl, not off this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh builder on every call, because builders never cache the components they
      // make.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Names the same 20 ViewModels, in the same order, as the keys of
      // ViewModelCImpl.getHiltViewModelMap(). A ViewModel added in one place needs a matching
      // entry in the other before it can be built through these providers.
      return ImmutableSet.<String>of(AboutUsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CameraViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnvisoConfigScanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RcxConfigureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RcxLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VisitorsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
      // Activity inject entry points forward to returning ...2 variants, in the same way as the
      // fragment ones.
      injectAuthActivity2(authActivity);
    }

    @Override
    public void injectManualScanActivity(ManualScanActivity manualScanActivity) {
      injectManualScanActivity2(manualScanActivity);
    }

    @Override
    public void injectScanActivity(ScanActivity scanActivity) {
      injectScanActivity2(scanActivity);
    }

    @Override
    public void injectMultipleMembershipScanActivity(
        MultipleMembershipScanActivity multipleMembershipScanActivity) {
      injectMultipleMembershipScanActivity2(multipleMembershipScanActivity);
    }

    @Override
    public void injectAppUpdateActivity(AppUpdateActivity appUpdateActivity) {
      injectAppUpdateActivity2(appUpdateActivity);
    }

    @Override
    public void injectNfcReadSequenceActivity(NfcReadSequenceActivity nfcReadSequenceActivity) {
      injectNfcReadSequenceActivity2(nfcReadSequenceActivity);
    }

    @Override
    public void injectChangeLangActivity(ChangeLangActivity changeLangActivity) {
      injectChangeLangActivity2(changeLangActivity);
    }

    @Override
    public void injectChangePinActivity(ChangePinActivity changePinActivity) {
      injectChangePinActivity2(changePinActivity);
    }

    @Override
    public void injectConfigurationActivity(ConfigurationActivity configurationActivity) {
      injectConfigurationActivity2(configurationActivity);
    }

    @Override
    public void injectCustomKeyActivity(CustomKeyActivity customKeyActivity) {
      injectCustomKeyActivity2(customKeyActivity);
    }

    @Override
    public void injectEnvisoConfigActivity(EnvisoConfigActivity envisoConfigActivity) {
      injectEnvisoConfigActivity2(envisoConfigActivity);
    }

    @Override
    public void injectEnvisoLoginActivity(EnvisoLoginActivity envisoLoginActivity) {
      injectEnvisoLoginActivity2(envisoLoginActivity);
    }

    @Override
    public void injectEnvisoScanActivity(EnvisoScanActivity envisoScanActivity) {
      injectEnvisoScanActivity2(envisoScanActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectNfcPreferenceActivity(NfcPreferenceActivity nfcPreferenceActivity) {
      injectNfcPreferenceActivity2(nfcPreferenceActivity);
    }

    @Override
    public void injectPlatformConfigurationActivity(
        PlatformConfigurationActivity platformConfigurationActivity) {
      injectPlatformConfigurationActivity2(platformConfigurationActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectSubscriptionUtilizationActivity(
        SubscriptionUtilizationActivity subscriptionUtilizationActivity) {
      injectSubscriptionUtilizationActivity2(subscriptionUtilizationActivity);
    }

    @Override
    public void injectTC55HomeActivity(TC55HomeActivity tC55HomeActivity) {
      injectTC55HomeActivity2(tC55HomeActivity);
    }

    @CanIgnoreReturnValue
    public final AuthActivity injectAuthActivity2(AuthActivity instance) {
      // BaseActivity subclasses in com.app.admission receive the same four members as BaseFragment
      // subclasses, and the first three are the identical singleton instances.
      BaseActivity_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      // NetworkUtils is the only unshared member of the four. An activity and each of its
      // fragments hold separate NetworkUtils objects over the same application Context.
      BaseActivity_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ManualScanActivity injectManualScanActivity2(ManualScanActivity instance) {
      BaseActivity_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseActivity_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      // ManualScanActivity adds the feedback and analytics singletons, both activity-scoped
      // dialogs from this component, and a card-reading manager built fresh by
      // cardReadingLibManager().
      ManualScanActivity_MembersInjector.injectFeedbackManager(instance, singletonCImpl.feedbackManagerProvider.get());
      // Reads this component's own provider field. Fragments reach the same provider through
      // activityCImpl, so they get this same dialog.
      ManualScanActivity_MembersInjector.injectShowBottomSheetDialog(instance, provideErrorDialogProvider.get());
      ManualScanActivity_MembersInjector.injectShowBottomSheetDialogForTicketActivation(instance, provideErrorDialogWhileActivationProvider.get());
      // cardReadingLibManager() calls provideErrorDialogProvider.get() again and gets the dialog
      // already injected two lines above, so the activity and its card-reading manager hold one
      // dialog.
      ManualScanActivity_MembersInjector.injectCardReadingLibManager(instance, cardReadingLibManager());
      ManualScanActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ScanActivity injectScanActivity2(ScanActivity instance) {
      BaseActivity_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseActivity_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      ScanActivity_MembersInjector.injectFeedbackManager(instance, singletonCImpl.feedbackManagerProvider.get());
      // Only ScanActivity and ScanFragmentViewModel receive the PerformanceManager wrapper. The
      // com.renvanor.smd activities get the raw FirebasePerformance that this wrapper is built
      // from.
      ScanActivity_MembersInjector.injectPerformanceManager(instance, singletonCImpl.performanceManagerProvider.get());
      // Here the card-reading manager is built before the dialog fields are set. Its dialog is
      // still the one injected below, because both read the same DoubleCheck provider.
      ScanActivity_MembersInjector.injectCardReadingLibManager(instance, cardReadingLibManager());
      ScanActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      ScanActivity_MembersInjector.injectShowBottomSheetDialog(instance, provideErrorDialogProvider.get());
      ScanActivity_MembersInjector.injectShowBottomSheetDialogForTicketActivation(instance, provideErrorDialogWhileActivationProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MultipleMembershipScanActivity injectMultipleMembershipScanActivity2(
        MultipleMembershipScanActivity instance) {
      // MultipleMembershipScanActivity, AppUpdateActivity, NfcReadSequenceActivity and
      // AuthActivity receive only these four base members and nothing activity-specific.
      BaseActivity_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseActivity_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AppUpdateActivity injectAppUpdateActivity2(AppUpdateActivity instance) {
      BaseActivity_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseActivity_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    public final NfcReadSequenceActivity injectNfcReadSequenceActivity2(
        NfcReadSequenceActivity instance) {
      BaseActivity_MembersInjector.injectEncryptedSharedPreferencesManager(instance, singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.crashlyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectAppTracingManager(instance, singletonCImpl.provideAppTracingProvider.get());
      BaseActivity_MembersInjector.injectNetworkUtils(instance, singletonCImpl.networkUtils());
      return instance;
    }

    /**
     * Activities in the com.renvanor.smd package use a different base injector: the com.renvanor.smd
     * AnalyticsManager, CrashlyticsManagerOld and the raw FirebasePerformance. The
     * CrashlyticsManager and PerformanceManager wrappers are not used here.
     */
    @CanIgnoreReturnValue
    public final ChangeLangActivity injectChangeLangActivity2(ChangeLangActivity instance) {
      // All three values are singletons, so every com.renvanor.smd activity shares one
      // AnalyticsManager, one CrashlyticsManagerOld and one FirebasePerformance.
      // CrashlyticsManagerOld wraps the same FirebaseCrashlytics handle as CrashlyticsManager.
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChangePinActivity injectChangePinActivity2(ChangePinActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ConfigurationActivity injectConfigurationActivity2(ConfigurationActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      // ConfigurationActivity also passes through BaseScannerActivity_MembersInjector, which
      // writes the same three kinds of member from the same providers. Because each provider is
      // DoubleCheck-backed, both injectors receive identical instances.
      BaseScannerActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      BaseScannerActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      BaseScannerActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final CustomKeyActivity injectCustomKeyActivity2(CustomKeyActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EnvisoConfigActivity injectEnvisoConfigActivity2(EnvisoConfigActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      // EnvisoConfigActivity takes the same base-plus-scanner route as ConfigurationActivity, so
      // both injectors receive identical singleton instances.
      BaseScannerActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      BaseScannerActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      BaseScannerActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EnvisoLoginActivity injectEnvisoLoginActivity2(EnvisoLoginActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      // EnvisoLoginActivity has its own injector for analytics and crashlytics on top of the base
      // one, and no scanner injector. Both injectors receive the same two singletons.
      EnvisoLoginActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      EnvisoLoginActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EnvisoScanActivity injectEnvisoScanActivity2(EnvisoScanActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      // EnvisoScanActivity also receives the scanner injector's three members, with the same
      // instances as the base injector.
      BaseScannerActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      BaseScannerActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      BaseScannerActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeActivity injectHomeActivity2(HomeActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      // HomeActivity goes through the scanner injector too. TC55HomeActivity further down receives
      // only the three base members.
      BaseScannerActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      BaseScannerActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      BaseScannerActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginActivity injectLoginActivity2(LoginActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final NfcPreferenceActivity injectNfcPreferenceActivity2(NfcPreferenceActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PlatformConfigurationActivity injectPlatformConfigurationActivity2(
        PlatformConfigurationActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SubscriptionUtilizationActivity injectSubscriptionUtilizationActivity2(
        SubscriptionUtilizationActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final TC55HomeActivity injectTC55HomeActivity2(TC55HomeActivity instance) {
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider2.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectCrashlyticsManager(instance, singletonCImpl.provideCrashlyticsManagerProvider.get());
      com.renvanor.smd.activity.BaseActivity_MembersInjector.injectFirebasePerformance(instance, singletonCImpl.providePerformanceProvider.get());
      return instance;
    }

    /**
     * Maps an int id to one activity-level binding. It stores all three components, but only the
     * activity and singleton ones are read in get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ActivityCImpl activityCImpl;

      /**
       * Chosen by ActivityCImpl.initialize(): 0 for ShowBottomSheetDialog and 1 for
       * ShowBottomSheetDialogForTicketActivation.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 and 1 are the only valid ones, and any other id throws AssertionError.
        // initialize() passes only these two, so that branch is reached only if a new provider is
        // registered with an unmatched id.
        switch (id) {
          case 0: // com.app.admission.ui.dialogs.ShowBottomSheetDialog 
          // Both dialogs are built from the activity rather than the application Context, together
          // with the com.app.admission AnalyticsManager singleton.
          return (T) DialogModule_ProvideErrorDialogFactory.provideErrorDialog(activityCImpl.activity, singletonCImpl.provideAnalyticsManagerProvider.get());

          case 1: // com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation 
          return (T) DialogModule_ProvideErrorDialogWhileActivationFactory.provideErrorDialogWhileActivation(activityCImpl.activity, singletonCImpl.provideAnalyticsManagerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component created once per ViewModelCBuilder.build(). Its 20 providers are plain
   * SwitchingProviders without DoubleCheck, so each get() constructs a new ViewModel. Keeping one
   * ViewModel per screen is the job of the androidx ViewModel store that reads the map.
   */
  public static final class ViewModelCImpl extends AdmissionApp_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is assigned in initialize() and looked up by fully qualified class name
     * in getHiltViewModelMap().
     */
    public Provider<AboutUsViewModel> aboutUsViewModelProvider;

    public Provider<AuthViewModel> authViewModelProvider;

    public Provider<CameraViewModel> cameraViewModelProvider;

    public Provider<EnvisoConfigScanViewModel> envisoConfigScanViewModelProvider;

    public Provider<EnvisoConfigureViewModel> envisoConfigureViewModelProvider;

    public Provider<EnvisoLoginViewModel> envisoLoginViewModelProvider;

    public Provider<EnvisoZoneReaderViewModel> envisoZoneReaderViewModelProvider;

    public Provider<FindSubscriptionViewModel> findSubscriptionViewModelProvider;

    public Provider<ProfileCreationViewModel> profileCreationViewModelProvider;

    public Provider<ProfileLoginViewModel> profileLoginViewModelProvider;

    public Provider<RcxConfigScanViewModel> rcxConfigScanViewModelProvider;

    public Provider<RcxConfigureViewModel> rcxConfigureViewModelProvider;

    public Provider<RcxLoginViewModel> rcxLoginViewModelProvider;

    public Provider<ScanFragmentViewModel> scanFragmentViewModelProvider;

    public Provider<ScanViewModel> scanViewModelProvider;

    public Provider<SelectPlatformViewModel> selectPlatformViewModelProvider;

    public Provider<SelectProfileViewModel> selectProfileViewModelProvider;

    public Provider<SettingsViewModel> settingsViewModelProvider;

    public Provider<VisitorsFilterViewModel> visitorsFilterViewModelProvider;

    public Provider<VisitorsViewModel> visitorsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs initialize() before the constructor returns, so getHiltViewModelMap() always finds
      // every provider field set.
      initialize(savedStateHandleParam);

    }

    /**
     * Unscoped: every call builds a new EnvisoLoginRepository. It joins EnvisoLoginApi from the
     * default stack (provideRetrofitProvider) with EnvisoAuthApi from
     * provideEnvisoRetrofitProvider, so a first call can construct two OkHttp clients.
     */
    public final EnvisoLoginRepository envisoLoginRepository() {
      return new EnvisoLoginRepository(singletonCImpl.provideEnvisoLoginApiProvider.get(), singletonCImpl.provideEnvisoAuthApiProvider.get());
    }

    /**
     * A new repository on each call, wrapping the FindSubscriptionApi singleton from the Rcx
     * Retrofit. Only the wrapper is new; the HTTP client underneath is shared.
     */
    public final FindSubscriptionRepository findSubscriptionRepository() {
      return new FindSubscriptionRepository(singletonCImpl.provideFindSubscriptionApiProvider.get());
    }

    /**
     * RcxLoginRepository, RcxConfigureRepository and ScanRepository follow the same pattern: a new
     * repository per call around a singleton API served by provideRcxRetrofitProvider.
     */
    public final RcxLoginRepository rcxLoginRepository() {
      return new RcxLoginRepository(singletonCImpl.provideRcxLoginApiProvider.get());
    }

    public final RcxConfigureRepository rcxConfigureRepository() {
      return new RcxConfigureRepository(singletonCImpl.provideRcxConfigureApiProvider.get());
    }

    public final ScanRepository scanRepository() {
      return new ScanRepository(singletonCImpl.provideScanningApiProvider.get());
    }

    /**
     * VisitorsRepository also takes the ProfileManager and AppTracingManager singletons. Building
     * it can therefore create the Room profile chain and the tracing manager if nothing has
     * requested them yet.
     */
    public final VisitorsRepository visitorsRepository() {
      return new VisitorsRepository(singletonCImpl.provideVisitorsApiProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideAppTracingProvider.get());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam) {
      // The numbers 0 to 19 must match the cases in SwitchingProvider.get(), because each cast
      // there relies on this pairing. For example, id 7 produces FindSubscriptionViewModel, which
      // is the type findSubscriptionViewModelProvider promises.
      this.aboutUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cameraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.envisoConfigScanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.envisoConfigureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.envisoLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.envisoZoneReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.findSubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.profileCreationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.profileLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.rcxConfigScanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.rcxConfigureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.rcxLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.scanFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.scanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.selectPlatformViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.selectProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.visitorsFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.visitorsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names written as literal strings, with 20 entries sized up
      // front. The raw Provider casts let each typed provider sit in a Provider<ViewModel> map.
      // Guava's build() throws IllegalArgumentException on a duplicate key, so two entries with
      // one name would fail on every call of this method.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(20).put("com.app.admission.ui.scan.about_us.viewmodel.AboutUsViewModel", ((Provider) aboutUsViewModelProvider)).put("com.app.admission.ui.auth.activity.viewmodel.AuthViewModel", ((Provider) authViewModelProvider)).put("com.app.admission.googlevision.CameraViewModel", ((Provider) cameraViewModelProvider)).put("com.app.admission.ui.auth.enviso_scan.viewmodel.EnvisoConfigScanViewModel", ((Provider) envisoConfigScanViewModelProvider)).put("com.app.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel", ((Provider) envisoConfigureViewModelProvider)).put("com.app.admission.ui.auth.enviso_login.viewmodel.EnvisoLoginViewModel", ((Provider) envisoLoginViewModelProvider)).put("com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel", ((Provider) envisoZoneReaderViewModelProvider)).put("com.app.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel", ((Provider) findSubscriptionViewModelProvider)).put("com.app.admission.ui.auth.profile_creation.viewmodel.ProfileCreationViewModel", ((Provider) profileCreationViewModelProvider)).put("com.app.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel", ((Provider) profileLoginViewModelProvider)).put("com.app.admission.ui.auth.rcx_scan.viewmodel.RcxConfigScanViewModel", ((Provider) rcxConfigScanViewModelProvider)).put("com.app.admission.ui.auth.rcx_configure.viewmodel.RcxConfigureViewModel", ((Provider) rcxConfigureViewModelProvider)).put("com.app.admission.ui.auth.rcx_login.viewmodel.RcxLoginViewModel", ((Provider) rcxLoginViewModelProvider)).put("com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel", ((Provider) scanFragmentViewModelProvider)).put("com.app.admission.ui.scan.activity.viewmodel.ScanViewModel", ((Provider) scanViewModelProvider)).put("com.app.admission.ui.auth.select_platform.viewmodel.SelectPlatformViewModel", ((Provider) selectPlatformViewModelProvider)).put("com.app.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel", ((Provider) selectProfileViewModelProvider)).put("com.app.admission.ui.scan.settings.viewmodel.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.app.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel", ((Provider) visitorsFilterViewModelProvider)).put("com.app.admission.ui.scan.visitors.viewmodel.VisitorsViewModel", ((Provider) visitorsViewModelProvider)).build();
    }

    /**
     * Picks one of the 20 ViewModel constructors by id. Repositories come from the viewModelCImpl
     * helpers and are new for each ViewModel, while managers and APIs come from singletonCImpl and
     * are shared.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.app.admission.ui.scan.about_us.viewmodel.AboutUsViewModel 
          // AboutUsViewModel is the only consumer of AppUpdateManager here, besides taking the
          // ProfileManager singleton.
          return (T) new AboutUsViewModel(singletonCImpl.appUpdateManagerProvider.get(), singletonCImpl.profileManagerProvider.get());

          case 1: // com.app.admission.ui.auth.activity.viewmodel.AuthViewModel 
          // AuthViewModel, ProfileCreationViewModel, RcxConfigScanViewModel and
          // SelectPlatformViewModel each take only the ProfileManager singleton, so all four share
          // one ProfileManager object.
          return (T) new AuthViewModel(singletonCImpl.profileManagerProvider.get());

          case 2: // com.app.admission.googlevision.CameraViewModel 
          // CameraViewModel is the only ViewModel handed the Application object from
          // ApplicationContextModule. The others get no Context directly.
          return (T) new CameraViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.scanModeManagerProvider.get());

          case 3: // com.app.admission.ui.auth.enviso_scan.viewmodel.EnvisoConfigScanViewModel 
          return (T) new EnvisoConfigScanViewModel(singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 4: // com.app.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel 
          return (T) new EnvisoConfigureViewModel(singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 5: // com.app.admission.ui.auth.enviso_login.viewmodel.EnvisoLoginViewModel 
          // EnvisoLoginViewModel and EnvisoZoneReaderViewModel each receive their own
          // EnvisoLoginRepository, because envisoLoginRepository() runs once per ViewModel
          // construction.
          return (T) new EnvisoLoginViewModel(viewModelCImpl.envisoLoginRepository(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideAppTracingProvider.get());

          case 6: // com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel 
          return (T) new EnvisoZoneReaderViewModel(viewModelCImpl.envisoLoginRepository(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileManagerProvider.get());

          case 7: // com.app.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel 
          // FindSubscriptionViewModel pairs a new FindSubscriptionRepository with the preferences
          // and profile singletons.
          return (T) new FindSubscriptionViewModel(viewModelCImpl.findSubscriptionRepository(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileManagerProvider.get());

          case 8: // com.app.admission.ui.auth.profile_creation.viewmodel.ProfileCreationViewModel 
          return (T) new ProfileCreationViewModel(singletonCImpl.profileManagerProvider.get());

          case 9: // com.app.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel 
          // ProfileLoginViewModel is the only ViewModel taking repositories for both login flows.
          // Creating it can therefore build all three Retrofit stacks: Rcx for RcxLoginRepository,
          // and the default and Enviso stacks for EnvisoLoginRepository.
          return (T) new ProfileLoginViewModel(singletonCImpl.profileManagerProvider.get(), viewModelCImpl.rcxLoginRepository(), viewModelCImpl.envisoLoginRepository(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.provideAppTracingProvider.get());

          case 10: // com.app.admission.ui.auth.rcx_scan.viewmodel.RcxConfigScanViewModel 
          return (T) new RcxConfigScanViewModel(singletonCImpl.profileManagerProvider.get());

          case 11: // com.app.admission.ui.auth.rcx_configure.viewmodel.RcxConfigureViewModel 
          // RcxConfigureViewModel is the only ViewModel given the com.app.admission
          // AnalyticsManager.
          return (T) new RcxConfigureViewModel(viewModelCImpl.rcxConfigureRepository(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideAppTracingProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get());

          case 12: // com.app.admission.ui.auth.rcx_login.viewmodel.RcxLoginViewModel 
          return (T) new RcxLoginViewModel(viewModelCImpl.rcxLoginRepository(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideAppTracingProvider.get());

          case 13: // com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel 
          // ScanFragmentViewModel has the widest set of inputs. It takes two new repositories
          // (scan over the Rcx stack, Enviso login over the default and Enviso stacks) plus six
          // singletons, including the same CrashlyticsManager and PerformanceManager that the
          // activities use.
          return (T) new ScanFragmentViewModel(viewModelCImpl.scanRepository(), viewModelCImpl.envisoLoginRepository(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideAppTracingProvider.get(), singletonCImpl.scanModeManagerProvider.get(), singletonCImpl.crashlyticsManagerProvider.get(), singletonCImpl.performanceManagerProvider.get());

          case 14: // com.app.admission.ui.scan.activity.viewmodel.ScanViewModel 
          // ScanViewModel pulls EnvisoTokenManager, whose first creation builds EnvisoAuthApi and
          // with it the Enviso OkHttp client and Retrofit.
          return (T) new ScanViewModel(singletonCImpl.envisoTokenManagerProvider.get(), singletonCImpl.profileManagerProvider.get());

          case 15: // com.app.admission.ui.auth.select_platform.viewmodel.SelectPlatformViewModel 
          return (T) new SelectPlatformViewModel(singletonCImpl.profileManagerProvider.get());

          case 16: // com.app.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel 
          return (T) new SelectProfileViewModel(singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 17: // com.app.admission.ui.scan.settings.viewmodel.SettingsViewModel 
          // SettingsViewModel, CameraViewModel and ScanFragmentViewModel take the ScanModeManager
          // singleton, so all three hold the same ScanModeManager instance.
          return (T) new SettingsViewModel(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.scanModeManagerProvider.get());

          case 18: // com.app.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel 
          // VisitorsFilterViewModel and VisitorsViewModel receive the one VisitorsFilterManager
          // singleton, so both work on a single VisitorsFilterManager object.
          return (T) new VisitorsFilterViewModel(singletonCImpl.visitorsFilterManagerProvider.get());

          case 19: // com.app.admission.ui.scan.visitors.viewmodel.VisitorsViewModel 
          // VisitorsViewModel gets a new VisitorsRepository that itself takes ProfileManager and
          // AppTracingManager. Those are the same singletons this ViewModel is also given
          // directly.
          return (T) new VisitorsViewModel(viewModelCImpl.visitorsRepository(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.visitorsFilterManagerProvider.get(), singletonCImpl.provideAppTracingProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          // Ids outside 0 to 19 throw AssertionError, and initialize() passes only these 20.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-activity component, the parent of each ActivityCImpl and, through ViewModelCBuilder,
   * of each ViewModelCImpl. It owns the ActivityRetainedLifecycle and reaches SingletonCImpl for
   * everything else.
   */
  public static final class ActivityRetainedCImpl extends AdmissionApp_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Registers the lifecycle provider without creating the lifecycle, which happens on the
      // first getActivityRetainedLifecycle() call.
      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // DoubleCheck keeps one lifecycle object per retained component, so every
      // getActivityRetainedLifecycle() call returns the same instance.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new ActivityCBuilder, so each activity instance gets its own
      // ActivityCImpl and dialogs, while this retained component and its lifecycle stay the same.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Only 0 is used, for ActivityRetainedLifecycle.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle object comes from Hilt's own factory, and any id other than 0 throws
          // AssertionError.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a service. It stores only the singleton component and defines no bindings of its
   * own.
   */
  public static final class ServiceCImpl extends AdmissionApp_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Application-wide component, one per Builder.build(). Each of its 39 provider fields, ids 0 to
   * 38, wraps a SwitchingProvider in DoubleCheck, so every binding is created at most once for the
   * life of this component and then shared by every activity, fragment and ViewModel below it.
   */
  public static final class SingletonCImpl extends AdmissionApp_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    public final SingletonCImpl singletonCImpl = this;

    /**
     * Shared Moshi, read by the preferences manager and by all three Retrofit instances.
     */
    public Provider<Moshi> provideMoshiProvider;

    /**
     * Read by the base activity and fragment injectors, the three URL interceptors, all three
     * OkHttp clients, the Chucker collector and most ViewModels.
     */
    public Provider<EncryptedSharedPreferencesManager> provideEncryptedSharedPreferencesManagerProvider;

    /**
     * One FirebaseCrashlytics handle feeds both CrashlyticsManager (id 2) and
     * CrashlyticsManagerOld (id 15).
     */
    public Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    public Provider<CrashlyticsManager> crashlyticsManagerProvider;

    /**
     * ProfileDatabase, ProfileDao, ProfileDatabaseRepository and ProfileManager form one chain.
     * Requesting ProfileManager (id 5) pulls id 6, then 7, then 8, and each is created once.
     */
    public Provider<ProfileDatabase> provideProfileDatabaseProvider;

    public Provider<ProfileDao> provideProfileDaoProvider;

    public Provider<ProfileDatabaseRepository> profileDatabaseRepositoryProvider;

    public Provider<ProfileManager> profileManagerProvider;

    public Provider<AppTracingManager> provideAppTracingProvider;

    public Provider<FeedbackManager> feedbackManagerProvider;

    /**
     * One FirebaseAnalytics instance, from the com.renvanor.smd FirebaseModule, backs both
     * AnalyticsManager types (ids 10 and 14).
     */
    public Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    /**
     * Handed raw to the com.renvanor.smd activities and wrapped by PerformanceManager (id 12) for
     * ScanActivity and ScanFragmentViewModel.
     */
    public Provider<FirebasePerformance> providePerformanceProvider;

    public Provider<PerformanceManager> performanceManagerProvider;

    public Provider<com.renvanor.smd.di.analytics.manager.AnalyticsManager> provideAnalyticsManagerProvider2;

    public Provider<CrashlyticsManagerOld> provideCrashlyticsManagerProvider;

    public Provider<AppUpdateManager> appUpdateManagerProvider;

    public Provider<ScanModeManager> scanModeManagerProvider;

    /**
     * This field and the next five form the default HTTP stack, ids 19 to 24.
     * EnvisoLoginUrlInterceptor and the logging and Chucker interceptors feed
     * provideOKHttpClientProvider, which feeds provideRetrofitProvider.
     */
    public Provider<EnvisoLoginUrlInterceptor> envisoLoginUrlInterceptorProvider;

    /**
     * The logging interceptor and the Chucker interceptor are single instances added to all three
     * OkHttp clients.
     */
    public Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    public Provider<ChuckerCollector> provideChuckerCollectorProvider;

    public Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    public Provider<OkHttpClient> provideOKHttpClientProvider;

    public Provider<Retrofit> provideRetrofitProvider;

    public Provider<EnvisoLoginApi> provideEnvisoLoginApiProvider;

    /**
     * Enviso stack, ids 25 to 28. EnvisoUrlInterceptor plus the shared interceptors build a second
     * OkHttpClient and Retrofit, whose only API here is EnvisoAuthApi, read by
     * EnvisoLoginRepository and EnvisoTokenManager.
     */
    public Provider<EnvisoUrlInterceptor> envisoUrlInterceptorProvider;

    public Provider<OkHttpClient> provideEnvisoOKHttpClientProvider;

    public Provider<Retrofit> provideEnvisoRetrofitProvider;

    public Provider<EnvisoAuthApi> provideEnvisoAuthApiProvider;

    /**
     * Rcx stack, ids 29 to 32. RcxUrlInterceptor plus the shared interceptors build a third client
     * and Retrofit, which serve FindSubscriptionApi, RcxLoginApi, RcxConfigureApi, ScanApi and
     * VisitorsApi.
     */
    public Provider<RcxUrlInterceptor> rcxUrlInterceptorProvider;

    public Provider<OkHttpClient> provideRcxOKHttpClientProvider;

    public Provider<Retrofit> provideRcxRetrofitProvider;

    public Provider<FindSubscriptionApi> provideFindSubscriptionApiProvider;

    public Provider<RcxLoginApi> provideRcxLoginApiProvider;

    public Provider<RcxConfigureApi> provideRcxConfigureApiProvider;

    public Provider<ScanApi> provideScanningApiProvider;

    /**
     * Depends on EnvisoAuthApi, the preferences manager and AppTracingManager, so creating it can
     * build the Enviso HTTP stack and the Room profile chain.
     */
    public Provider<EnvisoTokenManager> envisoTokenManagerProvider;

    public Provider<VisitorsFilterManager> visitorsFilterManagerProvider;

    public Provider<VisitorsApi> provideVisitorsApiProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Only registers providers; no binding object exists until someone calls get(). The
      // statement order inside initialize() therefore carries no dependency constraint, provided
      // no get() runs before it returns.
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped: each call wraps the application Context in a new NetworkUtils. Every base activity
     * and fragment injection and the AppTracingManager factory call it, so none of them share a
     * NetworkUtils.
     */
    public final NetworkUtils networkUtils() {
      return new NetworkUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Field order is not creation order, and ids are paired with fields one by one. For example,
      // provideMoshiProvider takes id 1 while the preferences manager on the next line takes id 0.
      // The unchecked casts in SwitchingProvider.get() hold only while each id matches its field's
      // type.
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 1));
      // Worked example: the first get() on this field runs case 0, which calls
      // provideMoshiProvider.get() and so runs case 1. A second get() returns the cached manager
      // without running either case.
      this.provideEncryptedSharedPreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedSharedPreferencesManager>(singletonCImpl, 0));
      this.provideCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 3));
      this.crashlyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<CrashlyticsManager>(singletonCImpl, 2));
      this.provideProfileDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDatabase>(singletonCImpl, 8));
      this.provideProfileDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDao>(singletonCImpl, 7));
      this.profileDatabaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDatabaseRepository>(singletonCImpl, 6));
      this.profileManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProfileManager>(singletonCImpl, 5));
      this.provideAppTracingProvider = DoubleCheck.provider(new SwitchingProvider<AppTracingManager>(singletonCImpl, 4));
      this.feedbackManagerProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackManager>(singletonCImpl, 9));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 11));
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(singletonCImpl, 10));
      this.providePerformanceProvider = DoubleCheck.provider(new SwitchingProvider<FirebasePerformance>(singletonCImpl, 13));
      this.performanceManagerProvider = DoubleCheck.provider(new SwitchingProvider<PerformanceManager>(singletonCImpl, 12));
      this.provideAnalyticsManagerProvider2 = DoubleCheck.provider(new SwitchingProvider<com.renvanor.smd.di.analytics.manager.AnalyticsManager>(singletonCImpl, 14));
      this.provideCrashlyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<CrashlyticsManagerOld>(singletonCImpl, 15));
      this.appUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateManager>(singletonCImpl, 16));
      this.scanModeManagerProvider = DoubleCheck.provider(new SwitchingProvider<ScanModeManager>(singletonCImpl, 17));
      this.envisoLoginUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoLoginUrlInterceptor>(singletonCImpl, 21));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 22));
      this.provideChuckerCollectorProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerCollector>(singletonCImpl, 24));
      this.provideChuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerInterceptor>(singletonCImpl, 23));
      // Three fields hold OkHttpClient and three hold Retrofit, told apart only by their ids (20,
      // 27, 31 and 19, 26, 30). Swapping two of those ids would connect an API to another client's
      // interceptors with no type error.
      this.provideOKHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 20));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 19));
      this.provideEnvisoLoginApiProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoLoginApi>(singletonCImpl, 18));
      this.envisoUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoUrlInterceptor>(singletonCImpl, 28));
      this.provideEnvisoOKHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 27));
      this.provideEnvisoRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 26));
      this.provideEnvisoAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoAuthApi>(singletonCImpl, 25));
      this.rcxUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<RcxUrlInterceptor>(singletonCImpl, 32));
      this.provideRcxOKHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 31));
      this.provideRcxRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 30));
      this.provideFindSubscriptionApiProvider = DoubleCheck.provider(new SwitchingProvider<FindSubscriptionApi>(singletonCImpl, 29));
      this.provideRcxLoginApiProvider = DoubleCheck.provider(new SwitchingProvider<RcxLoginApi>(singletonCImpl, 33));
      this.provideRcxConfigureApiProvider = DoubleCheck.provider(new SwitchingProvider<RcxConfigureApi>(singletonCImpl, 34));
      this.provideScanningApiProvider = DoubleCheck.provider(new SwitchingProvider<ScanApi>(singletonCImpl, 35));
      this.envisoTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<EnvisoTokenManager>(singletonCImpl, 36));
      this.visitorsFilterManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisitorsFilterManager>(singletonCImpl, 37));
      // Each id from 0 to 38 is registered exactly once in this method.
      this.provideVisitorsApiProvider = DoubleCheck.provider(new SwitchingProvider<VisitorsApi>(singletonCImpl, 38));
    }

    /**
     * AdmissionApp's only injected member is the analyticsManager it inherits from ManagerApplication.
     */
    @Override
    public void injectAdmissionApp(AdmissionApp admissionApp) {
      // Uses provideAnalyticsManagerProvider2, the com.renvanor.smd type, which shares its
      // FirebaseAnalytics instance with the com.app.admission AnalyticsManager.
      com.renvanor.smd.manager.ManagerApplication_MembersInjector.injectAnalyticsManager(admissionApp, singletonCImpl.provideAnalyticsManagerProvider2.get());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no binding supplies a value for Hilt's fragment getContext fix flag, so
      // the library's default behaviour applies.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and every ActivityRetainedCImpl built from it shares this
      // singleton component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Same as above for services: a new builder per call, all built components sharing this
      // singleton component.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Singleton-level switch over ids 0 to 38. Each case reads its dependencies through the
     * DoubleCheck fields of singletonCImpl, so a dependency used by several bindings is still
     * created only once.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager 
          // Needs the application Context and Moshi, so requesting the preferences manager first
          // also creates Moshi.
          return (T) EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory.provideEncryptedSharedPreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideMoshiProvider.get());

          case 1: // com.squareup.moshi.Moshi 
          return (T) RetrofitModule_ProvideMoshiFactory.provideMoshi();

          case 2: // com.app.admission.di.firebase.manager.CrashlyticsManager 
          return (T) new CrashlyticsManager(singletonCImpl.provideCrashlyticsProvider.get());

          case 3: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          return (T) CrashlyticsModule_ProvideCrashlyticsFactory.provideCrashlytics();

          case 4: // com.app.admission.di.app_tracing.manager.AppTracingManager 
          // AppTracingManager takes a NetworkUtils from networkUtils(), an instance separate from
          // those given to activities and fragments, and also forces ProfileManager into
          // existence.
          return (T) AppTracingModule_ProvideAppTracingFactory.provideAppTracing(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.networkUtils());

          case 5: // com.app.admission.di.profile.manager.ProfileManager 
          // ProfileManager joins the Room-backed repository (id 6) with the preferences manager
          // (id 0). Trace: 5 asks for 6, 6 asks for 7, 7 asks for 8, and 8 builds ProfileDatabase
          // from the application Context.
          return (T) new ProfileManager(singletonCImpl.profileDatabaseRepositoryProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 6: // com.app.admission.di.room.repository.ProfileDatabaseRepository 
          return (T) new ProfileDatabaseRepository(singletonCImpl.provideProfileDaoProvider.get());

          case 7: // com.app.admission.di.room.dao.ProfileDao 
          return (T) RoomDatabaseModule_ProvideProfileDaoFactory.provideProfileDao(singletonCImpl.provideProfileDatabaseProvider.get());

          case 8: // com.app.admission.di.room.database.ProfileDatabase 
          // The database is built from the application Context, so it lives with this singleton
          // component and not with any activity.
          return (T) RoomDatabaseModule_ProvideProfileDatabaseFactory.provideProfileDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.app.admission.utils.FeedbackManager 
          return (T) new FeedbackManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.app.admission.di.firebase.manager.AnalyticsManager 
          return (T) AnalyticsModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(singletonCImpl.provideFirebaseAnalyticsProvider.get());

          case 11: // com.google.firebase.analytics.FirebaseAnalytics 
          // Comes from the com.renvanor.smd FirebaseModule but also feeds the com.app.admission
          // AnalyticsManager in case 10.
          return (T) FirebaseModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics();

          case 12: // com.app.admission.di.firebase.manager.PerformanceManager 
          return (T) new PerformanceManager(singletonCImpl.providePerformanceProvider.get());

          case 13: // com.google.firebase.perf.FirebasePerformance 
          return (T) PerformanceModule_ProvidePerformanceFactory.providePerformance();

          case 14: // com.renvanor.smd.di.analytics.manager.AnalyticsManager 
          // Same FirebaseAnalytics input as case 10, through the com.renvanor.smd
          // AnalyticsModule's static factory.
          return (T) com.renvanor.smd.di.analytics.module.AnalyticsModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(singletonCImpl.provideFirebaseAnalyticsProvider.get());

          case 15: // com.renvanor.smd.di.crashlytics.manager.CrashlyticsManagerOld 
          return (T) CrashlyticsModuleOld_ProvideCrashlyticsManagerFactory.provideCrashlyticsManager(singletonCImpl.provideCrashlyticsProvider.get());

          case 16: // com.app.admission.app_update.AppUpdateManager 
          // AppUpdateManager and VisitorsFilterManager (case 37) take no dependencies, yet
          // DoubleCheck still limits each to one instance.
          return (T) new AppUpdateManager();

          case 17: // com.app.admission.googlevision.ScanModeManager 
          return (T) new ScanModeManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // com.app.admission.ui.auth.enviso_login.model.api.EnvisoLoginApi 
          // EnvisoLoginApi sits on the default Retrofit (id 19), not on the Enviso one (id 26),
          // which only EnvisoAuthApi uses.
          return (T) ApiModule_ProvideEnvisoLoginApiFactory.provideEnvisoLoginApi(singletonCImpl.provideRetrofitProvider.get());

          case 19: // retrofit2.Retrofit 
          // Default Retrofit, built from the id 20 client and the shared Moshi.
          return (T) RetrofitModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOKHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 20: // okhttp3.OkHttpClient 
          // The default client takes the URL interceptor, logging interceptor, Chucker interceptor
          // and preferences manager, in that order. The Enviso and Rcx client factories take the
          // same kinds of object in different orders, so a signature change in one factory does
          // not carry over to the others.
          return (T) RetrofitModule_ProvideOKHttpClientFactory.provideOKHttpClient(singletonCImpl.envisoLoginUrlInterceptorProvider.get(), singletonCImpl.provideHttpLoggingInterceptorProvider.get(), singletonCImpl.provideChuckerInterceptorProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 21: // com.app.admission.networking.api.EnvisoLoginUrlInterceptor 
          return (T) new EnvisoLoginUrlInterceptor(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 22: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) RetrofitModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

          case 23: // com.chuckerteam.chucker.api.ChuckerInterceptor 
          // The Chucker interceptor needs the collector from case 24, which itself reads the
          // preferences manager.
          return (T) RetrofitModule_ProvideChuckerInterceptorFactory.provideChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideChuckerCollectorProvider.get());

          case 24: // com.chuckerteam.chucker.api.ChuckerCollector 
          return (T) RetrofitModule_ProvideChuckerCollectorFactory.provideChuckerCollector(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 25: // com.app.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi 
          return (T) ApiModule_ProvideEnvisoAuthApiFactory.provideEnvisoAuthApi(singletonCImpl.provideEnvisoRetrofitProvider.get());

          case 26: // retrofit2.Retrofit 
          return (T) RetrofitModule_ProvideEnvisoRetrofitFactory.provideEnvisoRetrofit(singletonCImpl.provideEnvisoOKHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 27: // okhttp3.OkHttpClient 
          // The Enviso client takes the logging interceptor, preferences manager,
          // EnvisoUrlInterceptor and Chucker interceptor, in that order.
          return (T) RetrofitModule_ProvideEnvisoOKHttpClientFactory.provideEnvisoOKHttpClient(singletonCImpl.provideHttpLoggingInterceptorProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.envisoUrlInterceptorProvider.get(), singletonCImpl.provideChuckerInterceptorProvider.get());

          case 28: // com.app.admission.networking.api.EnvisoUrlInterceptor 
          // Unlike the other two URL interceptors, EnvisoUrlInterceptor also takes ProfileManager,
          // so building the Enviso client creates the Room profile chain if it does not exist yet.
          return (T) new EnvisoUrlInterceptor(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.profileManagerProvider.get());

          case 29: // com.app.admission.ui.scan.scan_result.model.api.FindSubscriptionApi 
          // The first request for any Rcx API builds ids 30, 31 and 32, plus the shared
          // interceptors if needed. Later Rcx APIs reuse those same objects.
          return (T) ApiModule_ProvideFindSubscriptionApiFactory.provideFindSubscriptionApi(singletonCImpl.provideRcxRetrofitProvider.get());

          case 30: // retrofit2.Retrofit 
          return (T) RetrofitModule_ProvideRcxRetrofitFactory.provideRcxRetrofit(singletonCImpl.provideRcxOKHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 31: // okhttp3.OkHttpClient 
          // The Rcx client takes the logging interceptor, preferences manager, Chucker interceptor
          // and RcxUrlInterceptor, in that order.
          return (T) RetrofitModule_ProvideRcxOKHttpClientFactory.provideRcxOKHttpClient(singletonCImpl.provideHttpLoggingInterceptorProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.provideChuckerInterceptorProvider.get(), singletonCImpl.rcxUrlInterceptorProvider.get());

          case 32: // com.app.admission.networking.api.RcxUrlInterceptor 
          return (T) new RcxUrlInterceptor(singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get());

          case 33: // com.app.admission.ui.auth.rcx_login.model.api.RcxLoginApi 
          return (T) ApiModule_ProvideRcxLoginApiFactory.provideRcxLoginApi(singletonCImpl.provideRcxRetrofitProvider.get());

          case 34: // com.app.admission.ui.auth.rcx_configure.model.api.RcxConfigureApi 
          return (T) ApiModule_ProvideRcxConfigureApiFactory.provideRcxConfigureApi(singletonCImpl.provideRcxRetrofitProvider.get());

          case 35: // com.app.admission.ui.scan.scan_ticket.model.api.ScanApi 
          return (T) ApiModule_ProvideScanningApiFactory.provideScanningApi(singletonCImpl.provideRcxRetrofitProvider.get());

          case 36: // com.app.admission.networking.refresh_token.EnvisoTokenManager 
          // Built from EnvisoAuthApi (case 25), so the token manager works over the Enviso client
          // and not the default client used by EnvisoLoginApi.
          return (T) new EnvisoTokenManager(singletonCImpl.provideEnvisoAuthApiProvider.get(), singletonCImpl.provideEncryptedSharedPreferencesManagerProvider.get(), singletonCImpl.provideAppTracingProvider.get());

          case 37: // com.app.admission.ui.scan.visitors_filter.VisitorsFilterManager 
          return (T) new VisitorsFilterManager();

          case 38: // com.app.admission.ui.scan.visitors.model.api.VisitorsApi 
          // VisitorsApi also rides on the Rcx Retrofit, the fifth API served by that one client.
          return (T) ApiModule_ProvideVisitorsApiFactory.provideVisitorsApi(singletonCImpl.provideRcxRetrofitProvider.get());

          // Ids outside 0 to 38 throw AssertionError, and initialize() passes only ids in that
          // range.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
