/*
 * Declares the Dagger component tree that Hilt uses for this app. There is one root singleton
 * component and seven scoped subcomponents, covering activity-retained, activity, view model,
 * fragment, view, view-with-fragment and service lifetimes. A parent reaches a child only through
 * a builder module: the module names the child as a subcomponent, and its @Binds maps Hilt's
 * generic builder interface to the child's Builder. Which component lists which builder module
 * therefore fixes the nesting. Singleton leads to retained and service, retained to activity and
 * view model, activity to fragment and view, and fragment to view-with-fragment. Activities and
 * fragments receive their fields through the injector interfaces that their component implements.
 */
package com.app.admission.app;

import com.app.admission.di.api.module.ApiModule;
import com.app.admission.di.app_tracing.module.AppTracingModule;
import com.app.admission.di.cardreading_lib.module.CardReadingLibModule;
import com.app.admission.di.encrypted_shared_preferences.module.EncryptedSharedPreferencesModule;
import com.app.admission.di.firebase.module.AnalyticsModule;
import com.app.admission.di.firebase.module.CrashlyticsModule;
import com.app.admission.di.firebase.module.PerformanceModule;
import com.app.admission.di.retrofit.module.RetrofitModule;
import com.app.admission.di.room.module.RoomDatabaseModule;
import com.app.admission.googlevision.CameraViewModel_HiltModules;
import com.app.admission.ui.auth.activity.view.AuthActivity_GeneratedInjector;
import com.app.admission.ui.auth.activity.viewmodel.AuthViewModel_HiltModules;
import com.app.admission.ui.auth.enviso_configure.view.EnvisoConfigurationFragment_GeneratedInjector;
import com.app.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel_HiltModules;
import com.app.admission.ui.auth.enviso_login.view.EnvisoLoginFragment_GeneratedInjector;
import com.app.admission.ui.auth.enviso_login.viewmodel.EnvisoLoginViewModel_HiltModules;
import com.app.admission.ui.auth.enviso_scan.view.EnvisoConfigScanFragment_GeneratedInjector;
import com.app.admission.ui.auth.enviso_scan.viewmodel.EnvisoConfigScanViewModel_HiltModules;
import com.app.admission.ui.auth.enviso_select_reader.SelectEnvisoReaderFragment_GeneratedInjector;
import com.app.admission.ui.auth.enviso_select_reader.SelectEnvisoTenantFragment_GeneratedInjector;
import com.app.admission.ui.auth.enviso_select_zone.SelectZoneFragment_GeneratedInjector;
import com.app.admission.ui.auth.enviso_zone_reader_selection.EnvisoZoneReaderSelectionFragment_GeneratedInjector;
import com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel_HiltModules;
import com.app.admission.ui.auth.login_success.view.LoginSuccessFragment_GeneratedInjector;
import com.app.admission.ui.auth.profile_creation.view.fragments.ProfileCreationFragment_GeneratedInjector;
import com.app.admission.ui.auth.profile_creation.viewmodel.ProfileCreationViewModel_HiltModules;
import com.app.admission.ui.auth.profile_login.view.ProfileLoginFragment_GeneratedInjector;
import com.app.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel_HiltModules;
import com.app.admission.ui.auth.rcx_configure.view.RcxConfigurationFragment_GeneratedInjector;
import com.app.admission.ui.auth.rcx_configure.viewmodel.RcxConfigureViewModel_HiltModules;
import com.app.admission.ui.auth.rcx_login.view.RcxLoginFragment_GeneratedInjector;
import com.app.admission.ui.auth.rcx_login.viewmodel.RcxLoginViewModel_HiltModules;
import com.app.admission.ui.auth.rcx_scan.view.RcxConfigScanFragment_GeneratedInjector;
import com.app.admission.ui.auth.rcx_scan.viewmodel.RcxConfigScanViewModel_HiltModules;
import com.app.admission.ui.auth.rcx_select_employee.view.SelectEmployeeFragment_GeneratedInjector;
import com.app.admission.ui.auth.rcx_select_reader.view.SelectReaderFragment_GeneratedInjector;
import com.app.admission.ui.auth.select_platform.view.SelectPlatformFragment_GeneratedInjector;
import com.app.admission.ui.auth.select_platform.viewmodel.SelectPlatformViewModel_HiltModules;
import com.app.admission.ui.auth.select_profile.view.SelectProfileFragment_GeneratedInjector;
import com.app.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel_HiltModules;
import com.app.admission.ui.dialogs.DialogModule;
import com.app.admission.ui.scan.about_us.view.AboutUsFragment_GeneratedInjector;
import com.app.admission.ui.scan.about_us.viewmodel.AboutUsViewModel_HiltModules;
import com.app.admission.ui.scan.activity.view.ManualScanActivity_GeneratedInjector;
import com.app.admission.ui.scan.activity.view.ScanActivity_GeneratedInjector;
import com.app.admission.ui.scan.activity.viewmodel.ScanViewModel_HiltModules;
import com.app.admission.ui.scan.browser.view.BrowserFragment_GeneratedInjector;
import com.app.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity_GeneratedInjector;
import com.app.admission.ui.scan.scan_result.view.InvalidSubscriptionFragmentNew_GeneratedInjector;
import com.app.admission.ui.scan.scan_result.view.ValidSubscriptionFragmentNew_GeneratedInjector;
import com.app.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel_HiltModules;
import com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment_GeneratedInjector;
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel_HiltModules;
import com.app.admission.ui.scan.settings.view.AppUpdateActivity_GeneratedInjector;
import com.app.admission.ui.scan.settings.view.NfcReadSequenceActivity_GeneratedInjector;
import com.app.admission.ui.scan.settings.view.SettingsFragment_GeneratedInjector;
import com.app.admission.ui.scan.settings.viewmodel.SettingsViewModel_HiltModules;
import com.app.admission.ui.scan.visitors.view.VisitorsFragment_GeneratedInjector;
import com.app.admission.ui.scan.visitors.viewmodel.VisitorsViewModel_HiltModules;
import com.app.admission.ui.scan.visitors_filter.view.VisitorsFilterFragment_GeneratedInjector;
import com.app.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel_HiltModules;
import com.renvanor.smd.activity.ChangeLangActivity_GeneratedInjector;
import com.renvanor.smd.activity.ChangePinActivity_GeneratedInjector;
import com.renvanor.smd.activity.ConfigurationActivity_GeneratedInjector;
import com.renvanor.smd.activity.CustomKeyActivity_GeneratedInjector;
import com.renvanor.smd.activity.EnvisoConfigActivity_GeneratedInjector;
import com.renvanor.smd.activity.EnvisoLoginActivity_GeneratedInjector;
import com.renvanor.smd.activity.EnvisoScanActivity_GeneratedInjector;
import com.renvanor.smd.activity.HomeActivity_GeneratedInjector;
import com.renvanor.smd.activity.LoginActivity_GeneratedInjector;
import com.renvanor.smd.activity.NfcPreferenceActivity_GeneratedInjector;
import com.renvanor.smd.activity.PlatformConfigurationActivity_GeneratedInjector;
import com.renvanor.smd.activity.SettingsActivity_GeneratedInjector;
import com.renvanor.smd.activity.SubscriptionUtilizationActivity_GeneratedInjector;
import com.renvanor.smd.activity.TC55HomeActivity_GeneratedInjector;
import com.renvanor.smd.di.crashlytics.module.CrashlyticsModuleOld;
import com.renvanor.smd.di.firebase.module.FirebaseModule;
import com.renvanor.smd.fragment.EnvisoCameraScanFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only groups the component and module declarations, so each one is referenced as
 * AdmissionApp_HiltComponents.X; it has no members of its own.
 */
public final class AdmissionApp_HiltComponents {
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ApiModule.class,
          AnalyticsModule.class,
          com.renvanor.smd.di.analytics.module.AnalyticsModule.class,
          CrashlyticsModule.class,
          CrashlyticsModuleOld.class,
          FirebaseModule.class,
          PerformanceModule.class,
          EncryptedSharedPreferencesModule.class,
          RetrofitModule.class,
          AppTracingModule.class,
          RoomDatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AdmissionApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          CardReadingLibModule.class,
          HiltWrapper_ActivityModule.class,
          DialogModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AuthActivity_GeneratedInjector,
      ManualScanActivity_GeneratedInjector,
      ScanActivity_GeneratedInjector,
      MultipleMembershipScanActivity_GeneratedInjector,
      AppUpdateActivity_GeneratedInjector,
      NfcReadSequenceActivity_GeneratedInjector,
      ChangeLangActivity_GeneratedInjector,
      ChangePinActivity_GeneratedInjector,
      ConfigurationActivity_GeneratedInjector,
      CustomKeyActivity_GeneratedInjector,
      EnvisoConfigActivity_GeneratedInjector,
      EnvisoLoginActivity_GeneratedInjector,
      EnvisoScanActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      NfcPreferenceActivity_GeneratedInjector,
      PlatformConfigurationActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SubscriptionUtilizationActivity_GeneratedInjector,
      TC55HomeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager obtains this builder through the entry point on ActivityRetainedC
    // and supplies the activity instance before build().
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          CameraViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          EnvisoConfigureViewModel_HiltModules.KeyModule.class,
          EnvisoConfigScanViewModel_HiltModules.KeyModule.class,
          EnvisoLoginViewModel_HiltModules.KeyModule.class,
          ProfileCreationViewModel_HiltModules.KeyModule.class,
          EnvisoZoneReaderViewModel_HiltModules.KeyModule.class,
          ProfileLoginViewModel_HiltModules.KeyModule.class,
          RcxConfigureViewModel_HiltModules.KeyModule.class,
          RcxConfigScanViewModel_HiltModules.KeyModule.class,
          RcxLoginViewModel_HiltModules.KeyModule.class,
          SelectPlatformViewModel_HiltModules.KeyModule.class,
          SelectProfileViewModel_HiltModules.KeyModule.class,
          ScanFragmentViewModel_HiltModules.KeyModule.class,
          AboutUsViewModel_HiltModules.KeyModule.class,
          ScanViewModel_HiltModules.KeyModule.class,
          FindSubscriptionViewModel_HiltModules.KeyModule.class,
          VisitorsViewModel_HiltModules.KeyModule.class,
          VisitorsFilterViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC exposes this builder through ActivityRetainedComponentBuilderEntryPoint, and
    // ActivityRetainedCBuilderModule binds it.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound by ServiceCBuilderModule and fetched via ServiceComponentBuilderEntryPoint when a
     * service needs its component.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          CameraViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          EnvisoConfigureViewModel_HiltModules.BindsModule.class,
          EnvisoConfigScanViewModel_HiltModules.BindsModule.class,
          EnvisoLoginViewModel_HiltModules.BindsModule.class,
          ProfileCreationViewModel_HiltModules.BindsModule.class,
          EnvisoZoneReaderViewModel_HiltModules.BindsModule.class,
          ProfileLoginViewModel_HiltModules.BindsModule.class,
          RcxConfigureViewModel_HiltModules.BindsModule.class,
          RcxConfigScanViewModel_HiltModules.BindsModule.class,
          RcxLoginViewModel_HiltModules.BindsModule.class,
          SelectPlatformViewModel_HiltModules.BindsModule.class,
          SelectProfileViewModel_HiltModules.BindsModule.class,
          ScanFragmentViewModel_HiltModules.BindsModule.class,
          AboutUsViewModel_HiltModules.BindsModule.class,
          ScanViewModel_HiltModules.BindsModule.class,
          FindSubscriptionViewModel_HiltModules.BindsModule.class,
          VisitorsViewModel_HiltModules.BindsModule.class,
          VisitorsFilterViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The factory passes the ViewModel's SavedStateHandle into this builder before build(), so
    // ViewModels can inject it.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View-lifetime child of ActivityC for views attached directly to an activity. It has no modules
   * and no injector interfaces, so it adds no bindings of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound by ViewCBuilderModule and reached through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements EnvisoConfigurationFragment_GeneratedInjector,
      EnvisoLoginFragment_GeneratedInjector,
      EnvisoConfigScanFragment_GeneratedInjector,
      SelectEnvisoReaderFragment_GeneratedInjector,
      SelectEnvisoTenantFragment_GeneratedInjector,
      SelectZoneFragment_GeneratedInjector,
      EnvisoZoneReaderSelectionFragment_GeneratedInjector,
      LoginSuccessFragment_GeneratedInjector,
      ProfileCreationFragment_GeneratedInjector,
      ProfileLoginFragment_GeneratedInjector,
      RcxConfigurationFragment_GeneratedInjector,
      RcxLoginFragment_GeneratedInjector,
      RcxConfigScanFragment_GeneratedInjector,
      SelectEmployeeFragment_GeneratedInjector,
      SelectReaderFragment_GeneratedInjector,
      SelectPlatformFragment_GeneratedInjector,
      SelectProfileFragment_GeneratedInjector,
      AboutUsFragment_GeneratedInjector,
      BrowserFragment_GeneratedInjector,
      ValidSubscriptionFragmentNew_GeneratedInjector,
      InvalidSubscriptionFragmentNew_GeneratedInjector,
      ScanTicketFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      VisitorsFragment_GeneratedInjector,
      VisitorsFilterFragment_GeneratedInjector,
      com.renvanor.smd.fragment.AboutUsFragment_GeneratedInjector,
      EnvisoCameraScanFragment_GeneratedInjector,
      com.renvanor.smd.fragment.SettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Fragments reach this builder through FragmentComponentBuilderEntryPoint on ActivityC and
    // supply the fragment instance before build().
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound by ViewWithFragmentCBuilderModule and requested through
     * ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module(subcomponents = AdmissionApp_HiltComponents.ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Lets Hilt's view manager ask for the generic builder type without naming
     * AdmissionApp_HiltComponents classes.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        AdmissionApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed on ActivityC, which makes FragmentC its child and lets fragments see activity, retained
   * and singleton bindings.
   */
  @Module(subcomponents = AdmissionApp_HiltComponents.FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Satisfies FragmentComponentBuilderEntryPoint on ActivityC with FragmentC's own Builder.
     */
    @Binds
    FragmentComponentBuilder bind(AdmissionApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Also listed on ActivityC, which gives activities two view paths: ViewC directly and
   * ViewWithFragmentC by way of fragments.
   */
  @Module(subcomponents = AdmissionApp_HiltComponents.ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Satisfies ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(AdmissionApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Listed on ActivityRetainedC, so a ViewModel's component can use retained and singleton
   * bindings but never activity- or fragment-scoped ones.
   */
  @Module(subcomponents = AdmissionApp_HiltComponents.ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory create ViewModelC without knowing its concrete Builder class.
     */
    @Binds
    ViewModelComponentBuilder bind(AdmissionApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Listed on ActivityRetainedC; this link is what lets ActivityC inherit the retained and
   * singleton bindings.
   */
  @Module(subcomponents = AdmissionApp_HiltComponents.ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Satisfies ActivityComponentBuilderEntryPoint on ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(AdmissionApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Listed on SingletonC, attaching ActivityRetainedC to the root of the tree.
   */
  @Module(subcomponents = AdmissionApp_HiltComponents.ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Satisfies the retained-builder entry point that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(AdmissionApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Listed on SingletonC. Without it, ServiceC would have no parent and
   * ServiceComponentBuilderEntryPoint would have no binding, which Dagger reports at build time.
   */
  @Module(subcomponents = AdmissionApp_HiltComponents.ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Maps the generic service builder type to ServiceC's Builder.
     */
    @Binds
    ServiceComponentBuilder bind(AdmissionApp_HiltComponents.ServiceC.Builder builder);
  }
}
