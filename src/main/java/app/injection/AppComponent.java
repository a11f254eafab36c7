/*
 * Wires the app's object graph through Hilt component classes. The outer class holds lazily
 * created app-wide singletons: data store, HTTP client, API service, two repositories and Gson.
 * Nested components for the retained-activity, activity, view model and fragment scopes reach back
 * into those singletons. Each singleton getter uses double-checked locking on its own
 * MemoizedSentinel, so the first caller builds the value once and later callers just read the
 * volatile field. Repositories pull the API service, which pulls the HTTP client, so first use
 * builds them in that order. View models are looked up by class name, and a new one is built on
 * each provider call from the shared singletons.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.datastore.DataStoreManager;
import app.model.AppModule;
import app.model.NetworkModule;
import app.repository.AuthRepository;
import app.repository.StudentRepository;

import com.google.common.collect.ImmutableMap;

import com.sellara.FutureApp;
import com.sellara.MainActivity;
import com.sellara.OnBoardActivity;
import com.sellara.service.ApiService;
import com.sellara.ui.chapter.ChapterFragment;
import com.sellara.ui.chapter.ChapterViewModel;
import com.sellara.ui.help.HelpFragment;
import com.sellara.ui.help.HelpViewModel;
import com.sellara.ui.home.HomeFragment;
import com.sellara.ui.home.HomeViewModel;
import com.sellara.ui.profile.ProfileFragment;
import com.sellara.ui.profile.ProfileViewModel;
import com.sellara.ui.recent.RecentFragment;
import com.sellara.ui.recent.RecentViewModel;
import com.sellara.ui.signin.SignInFragment;
import com.sellara.ui.signin.SignInViewModel;
import com.sellara.ui.signup.GeneralDetailFragment;
import com.sellara.ui.signup.ParentDetailsFragment;
import com.sellara.ui.signup.SignUpViewModel;
import com.sellara.ui.topic.TopicFragment;
import com.sellara.ui.topic.TopicViewModel;
import com.sellara.ui.verifyotp.VerifyOTPFragment;
import com.sellara.ui.verifyotp.VerifyOTViewModel;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Root component, built once with its three modules; every nested component is an inner class and
 * reads these modules and singleton slots through the enclosing instance.
 */
public final class AppComponent extends ApplicationComponentBase {
  public final AppModule appModule;

  public final ApplicationContextModule appContextModule;

  // Lazily created singletons; a MemoizedSentinel instance marks a slot that is not set yet.
  public volatile Object dataStoreManager;

  public final NetworkModule networkModule;

  public volatile Object okHttpClient;

  public volatile Object apiService;

  public volatile Object studentRepository;

  public volatile Object authRepository;

  public volatile Object gson;

  public AppComponent(AppModule appModule, ApplicationContextModule appContextModule,
      NetworkModule networkModule) {
    // Each slot gets its own sentinel object, so each getter below locks on a different monitor.
    // Once the real value replaces the sentinel, that slot is never locked again.
    this.dataStoreManager = new MemoizedSentinel();
    this.okHttpClient = new MemoizedSentinel();
    this.apiService = new MemoizedSentinel();
    this.studentRepository = new MemoizedSentinel();
    this.authRepository = new MemoizedSentinel();
    this.gson = new MemoizedSentinel();
    this.appModule = appModule;
    this.appContextModule = appContextModule;
    this.networkModule = networkModule;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a fresh builder, and each build yields a new ServiceComponent with its own
    // lifecycle slot; retained components are not cached here.
    return new ServiceModule();
  }

  /**
   * Builder for the activity-retained scope; it takes no inputs and only creates a
   * ServiceComponent.
   */
  public final class ServiceModule implements ActivityRetainedComponentBuilder {
    public ServiceModule() {
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ServiceComponent();
    }
  } // end of ServiceModule

  @Override
  public void injectApp(FutureApp app) {

  }

  /**
   * Retained-activity scope: owns one lazily created retained lifecycle and hands out activity
   * component builders.
   */
  public final class ServiceComponent extends ServiceInjectorBase {
    /**
     * Holds a MemoizedSentinel until getActivityRetainedLifecycle first runs.
     */
    public volatile Object lifecycle;

    public ServiceComponent() {
      this.lifecycle = new MemoizedSentinel();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ServiceComponentBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Uses the same sentinel pattern as the app-level getters, so one ActivityRetainedLifecycle
      // exists per ServiceComponent however many threads ask.
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            // reentrantCheck throws if the slot already holds a different real object, which
            // catches recursive initialization of the same slot.
            DoubleCheck.reentrantCheck(lifecycle, local);
            lifecycle = local;
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    /**
     * Builds an ActivityComponent; build passes whatever activity was stored, which is null if
     * activity(...) was never called.
     */
    public final class ServiceComponentBuilder
        implements ActivityComponentBuilder {
      public Activity activity;

      public ServiceComponentBuilder() {
      }

      @Override
      public ServiceComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityComponent(activity);
      }
    } // end of ServiceComponentBuilder

    /**
     * Builds a ViewModelComponent for one SavedStateHandle. getHiltInternalFactoryFactory hands a
     * new one to Hilt's factory, so each view model creation can get its own component.
     */
    public final class ServiceBuilder
        implements ViewModelComponentBuilder {
      public SavedStateHandle handle;

      public ServiceBuilder() {
      }

      @Override
      public ServiceBuilder savedStateHandle(SavedStateHandle handle) {
        this.handle = handle;
        return this;
      }

      @Override
      public ViewModelComponent build() {
        return new ViewModelComponent(handle);
      }
    } // end of ServiceBuilder

    /**
     * Per-view-model scope: its nine providers are cached per component instance, but every
     * provider call builds a new view model.
     */
    public final class ViewModelComponent extends ViewModelInjectorBase {
      public volatile Provider<ChapterViewModel> chapterProvider;
      public volatile Provider<HelpViewModel> helpProvider;
      public volatile Provider<HomeViewModel> homeProvider;
      public volatile Provider<ProfileViewModel> profileProvider;
      public volatile Provider<RecentViewModel> recentProvider;
      public volatile Provider<SignInViewModel> signInProvider;
      public volatile Provider<SignUpViewModel> signUpProvider;
      public volatile Provider<TopicViewModel> topicProvider;
      public volatile Provider<VerifyOTViewModel> verifyOtpProvider;

      /**
       * The handle is not stored; none of the view model constructors below take it.
       */
      public ViewModelComponent(SavedStateHandle handle) {

      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are fully qualified class names and must match the key set built in
        // getHiltInternalFactoryFactory. Hilt checks that set to decide whether a view model is
        // its own, then takes the provider from this map. Putting the same name twice would make
        // build() throw IllegalArgumentException.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(9);
        builder.put("com.sellara.ui.chapter.ChapterViewModel", getChapterViewModelProvider());
        builder.put("com.sellara.ui.help.HelpViewModel", getHelpViewModelProvider());
        builder.put("com.sellara.ui.home.HomeViewModel", getHomeViewModelProvider());
        builder.put("com.sellara.ui.profile.ProfileViewModel", getProfileViewModelProvider());
        builder.put("com.sellara.ui.recent.RecentViewModel", getRecentViewModelProvider());
        builder.put("com.sellara.ui.signin.SignInViewModel", getSignInViewModelProvider());
        builder.put("com.sellara.ui.signup.SignUpViewModel", getSignUpViewModelProvider());
        builder.put("com.sellara.ui.topic.TopicViewModel", getTopicViewModelProvider());
        builder.put("com.sellara.ui.verifyotp.VerifyOTViewModel", getVerifyOTViewModelProvider());
        return builder.build();
      }

      private Provider<ChapterViewModel> getChapterViewModelProvider() {
        // Caches one SwitchingProvider per component. Id 0 selects the ChapterViewModel branch in
        // SwitchingProvider.get, and the getters below use ids 1 through 8 in the same order as
        // the map.
        Provider<ChapterViewModel> local = chapterProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          chapterProvider = local;
        }
        return local;
      }

      private Provider<HelpViewModel> getHelpViewModelProvider() {
        Provider<HelpViewModel> local = helpProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          helpProvider = local;
        }
        return local;
      }

      private Provider<HomeViewModel> getHomeViewModelProvider() {
        Provider<HomeViewModel> local = homeProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          homeProvider = local;
        }
        return local;
      }

      private Provider<ProfileViewModel> getProfileViewModelProvider() {
        Provider<ProfileViewModel> local = profileProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          profileProvider = local;
        }
        return local;
      }

      private Provider<RecentViewModel> getRecentViewModelProvider() {
        Provider<RecentViewModel> local = recentProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          recentProvider = local;
        }
        return local;
      }

      private Provider<SignInViewModel> getSignInViewModelProvider() {
        Provider<SignInViewModel> local = signInProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          signInProvider = local;
        }
        return local;
      }

      private Provider<SignUpViewModel> getSignUpViewModelProvider() {
        Provider<SignUpViewModel> local = signUpProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          signUpProvider = local;
        }
        return local;
      }

      private Provider<TopicViewModel> getTopicViewModelProvider() {
        Provider<TopicViewModel> local = topicProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          topicProvider = local;
        }
        return local;
      }

      private Provider<VerifyOTViewModel> getVerifyOTViewModelProvider() {
        Provider<VerifyOTViewModel> local = verifyOtpProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          verifyOtpProvider = local;
        }
        return local;
      }

      /**
       * One class serves all nine view models, and the id chosen by the getter picks the
       * constructor branch in get. For example, id 3 builds a ProfileViewModel from both
       * repositories, the data store, the Application and Gson.
       */
      public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          // Only the arguments are shared singletons from AppComponent. The unchecked cast holds
          // because each getter pairs its id with the matching type parameter.
          switch (id) {
            case 0: // com.sellara.ui.chapter.ChapterViewModel
              return (T) new ChapterViewModel(
                  getUserRepository(AppComponent.this),
                  getPreferences());
            case 1: // com.sellara.ui.help.HelpViewModel
              return (T) new HelpViewModel(
                  getUserRepository(AppComponent.this),
                  getAuthRepository(AppComponent.this),
                  getPreferences());
            case 2: // com.sellara.ui.home.HomeViewModel
              return (T) new HomeViewModel(
                  getUserRepository(AppComponent.this),
                  getPreferences());
            case 3: // com.sellara.ui.profile.ProfileViewModel
              return (T) new ProfileViewModel(
                  getUserRepository(AppComponent.this),
                  getAuthRepository(AppComponent.this),
                  getPreferences(),
                  ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule),
                  getGson(AppComponent.this));
            case 4: // com.sellara.ui.recent.RecentViewModel
              return (T) new RecentViewModel(
                  getUserRepository(AppComponent.this),
                  getPreferences());
            case 5: // com.sellara.ui.signin.SignInViewModel
              return (T) new SignInViewModel(
                  getAuthRepository(AppComponent.this),
                  ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));
            case 6: // com.sellara.ui.signup.SignUpViewModel
              return (T) new SignUpViewModel(
                  getAuthRepository(AppComponent.this),
                  getGson(AppComponent.this),
                  ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));
            case 7: // com.sellara.ui.topic.TopicViewModel
              return (T) new TopicViewModel(
                  getUserRepository(AppComponent.this),
                  getPreferences());
            case 8: // com.sellara.ui.verifyotp.VerifyOTViewModel
              return (T) new VerifyOTViewModel(
                  getAuthRepository(AppComponent.this),
                  getPreferences(),
                  ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));
            default:
              // Reached only if a provider is created with an id outside 0 to 8, which the getters
              // above never do.
              throw new AssertionError(id);
          }
        }
      } // end of SwitchingProvider
    } // end of ViewModelComponent

    /**
     * Activity scope: sets the data store field on the two activities and builds fragment
     * components, but keeps nothing from the activity passed in.
     */
    public final class ActivityComponent extends ActivityInjectorBase {

      public ActivityComponent(Activity activity) {
      }

      @Override
      public void injectMainActivity(MainActivity activity) {
        // Every activity receives the same app-wide DataStoreManager, not a per-activity instance.
        activity.dataStoreManager = getPreferences();
      }

      @Override
      public void injectOnBoardActivity(OnBoardActivity activity) {
        activity.dataStoreManager = getPreferences();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Inside ActivityComponent the name ActivityComponentBuilder means the nested class below,
        // which builds fragment components, not the imported interface.
        return new ActivityComponentBuilder();
      }

      public final class ActivityComponentBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public ActivityComponentBuilder() {
        }

        @Override
        public ActivityComponentBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentComponent(fragment);
        }

      } // end of ActivityComponentBuilder

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds the factory Hilt uses to create view models from the Application, the set of view
        // model names it handles, and a fresh ServiceBuilder.
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule);
        String[] remainingKeys = {"com.sellara.ui.signup.SignUpViewModel",
            "com.sellara.ui.topic.TopicViewModel",
            "com.sellara.ui.verifyotp.VerifyOTViewModel"};
        // Six names are written into slots 0 to 5, and the last three are copied into slots 6 to
        // 8, filling all nine. ImmutableSet.copyOf keeps this order and would silently drop a
        // repeated name.
        Object[] keys = new Object[9];
        keys[0] = "com.sellara.ui.chapter.ChapterViewModel";
        keys[1] = "com.sellara.ui.help.HelpViewModel";
        keys[2] = "com.sellara.ui.home.HomeViewModel";
        keys[3] = "com.sellara.ui.profile.ProfileViewModel";
        keys[4] = "com.sellara.ui.recent.RecentViewModel";
        keys[5] = "com.sellara.ui.signin.SignInViewModel";
        System.arraycopy(remainingKeys, 0, keys, 6, 3);
        ImmutableSet<String> keySet = (ImmutableSet) ImmutableSet.copyOf(keys);
        ServiceBuilder builder = new ServiceBuilder();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, builder);
      }

      /**
       * Fragment scope: only HomeFragment gets a field set, and view model factories come from the
       * enclosing activity component.
       */
      public final class FragmentComponent extends FragmentInjectorBase {

        public FragmentComponent(Fragment fragment) {

        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
          // This is the same app-wide DataStoreManager the activities receive.
          fragment.dataStoreManager = getPreferences();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Fragments see the same view model names as their activity, though a new key set and
          // builder are built on every call.
          return ActivityComponent.this.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectChapterFragment(ChapterFragment fragment) {

        }

        @Override
        public void injectHelpFragment(HelpFragment fragment) {

        }

        @Override
        public void injectGeneralDetailFragment(GeneralDetailFragment fragment) {

        }

        @Override
        public void injectParentDetailsFragment(ParentDetailsFragment fragment) {

        }

        @Override
        public void injectProfileFragment(ProfileFragment fragment) {

        }

        @Override
        public void injectRecentFragment(RecentFragment fragment) {

        }

        @Override
        public void injectSignInFragment(SignInFragment fragment) {

        }

        @Override
        public void injectTopicFragment(TopicFragment fragment) {

        }

        @Override
        public void injectVerifyOTPFragment(VerifyOTPFragment fragment) {

        }
      } // end of FragmentComponent

    } // end of ActivityComponent

  } // end of ServiceComponent

  /**
   * Lazily builds the one Gson from AppModule. The second check inside the lock stops a thread
   * that waited on the lock from building a second instance.
   */
  public static Gson getGson(AppComponent instance) {
    Object local = instance.gson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = instance.gson;
        if (local instanceof MemoizedSentinel) {
          // Fails with NullPointerException if the component was built without an AppModule.
          Objects.requireNonNull(instance.appModule);
          local = instance.appModule.provideGson();
          DoubleCheck.reentrantCheck(
              instance.gson,
              local);

          instance.gson = local;
        }
      }
    }
    return (Gson) local;
  }

  public static AuthRepository getAuthRepository(AppComponent instance) {
    Object local = instance.authRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = instance.authRepository;
        if (local instanceof MemoizedSentinel) {
          // Building the repository forces the API service and, through it, the HTTP client,
          // taking their slot locks while this one is held.
          local = new AuthRepository(instance.getApiService());
          DoubleCheck.reentrantCheck(instance.authRepository,
              local);

          instance.authRepository = local;
        }
      }
    }
    return (AuthRepository) local;
  }

  /**
   * Returns the one StudentRepository, built on first use from the API service and the data store,
   * and passed to every view model that takes a user repository.
   */
  public static StudentRepository getUserRepository(AppComponent instance) {
    Object local = instance.studentRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = instance.studentRepository;
        if (local instanceof MemoizedSentinel) {
          local = new StudentRepository(instance.getApiService(), instance.getPreferences());
          DoubleCheck.reentrantCheck(instance.studentRepository, local);

          instance.studentRepository = local;
        }
      }
    }
    return (StudentRepository) local;
  }

  public final DataStoreManager getPreferences() {
    Object local = dataStoreManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dataStoreManager;
        if (local instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule);
          // A null context stops here with NullPointerException instead of reaching
          // DataStoreManager.
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          // AppModule is only checked for presence; the data store is constructed directly from
          // the context.
          Objects.requireNonNull(appModule);
          local = new DataStoreManager(context);
          DoubleCheck.reentrantCheck(dataStoreManager, local);

          dataStoreManager = local;
        }
      }
    }
    return (DataStoreManager) local;
  }

  public final ApiService getApiService() {
    Object local = apiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiService;
        if (local instanceof MemoizedSentinel) {
          // The HTTP client has to exist before the API service, so it is fetched, and built if
          // needed, while this lock is held.
          local = networkModule.provideApiService(getOkHttpClient(this));
          DoubleCheck.reentrantCheck(apiService, local);

          apiService = local;
        }
      }
    }
    return (ApiService) local;
  }

  /**
   * End of the network chain: it needs no other singleton, so it never waits on another slot's
   * lock.
   */
  private static OkHttpClient getOkHttpClient(AppComponent instance) {
    Object local = instance.okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = instance.okHttpClient;
        if (local instanceof MemoizedSentinel) {
          local = instance.networkModule.provideOkHttpClient();
          DoubleCheck.reentrantCheck(instance.okHttpClient, local);

          instance.okHttpClient = local;
        }
      }
    }
    return (OkHttpClient) local;
  }
}
