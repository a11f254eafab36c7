package app.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.navigation.ui.R$anim;

import app.datastore.DataStoreManager;
import app.model.AppModule;
import app.model.NetworkModule;
import app.repository.AuthRepository;
import app.repository.StudentRepository;

import c.f.b.b.t;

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

import e.p.w;
import e.p.y;

import java.util.Map;
import java.util.Objects;

import o.a0;

public final class AppComponent extends ApplicationComponentBase {
  public final AppModule appModule;

  public final h.a.a.c.d.a appContextModule;

  // Lazily created singletons; an h.b.b instance marks a slot that is not set yet.
  public volatile Object networkModule;

  public final NetworkModule networkProvider;

  public volatile Object repository;

  public volatile Object apiService;

  public volatile Object preferences;

  public volatile Object localStore;

  public volatile Object navigator;

  public AppComponent(AppModule appModule, h.a.a.c.d.a appContextModule,
      NetworkModule networkProvider) {
    this.networkModule = new h.b.b();
    this.repository = new h.b.b();
    this.apiService = new h.b.b();
    this.preferences = new h.b.b();
    this.localStore = new h.b.b();
    this.navigator = new h.b.b();
    this.appModule = appModule;
    this.appContextModule = appContextModule;
    this.networkProvider = networkProvider;
  }

  @Override
  public h.a.a.c.a.b a() {
    return new ServiceModule();
  }

  public final class ServiceModule implements h.a.a.c.a.b {
    public ServiceModule() {
    }
  } // end of ServiceModule

  @Override
  public void injectApp(FutureApp app) {

  }

  public final class ServiceComponent extends ServiceInjectorBase {
    public volatile Object serviceComponent;

    public ServiceComponent() {
      this.serviceComponent = new h.b.b();
    }

    @Override
    public h.a.a.c.a.a a() {
      return new ServiceComponentBuilder();
    }

    @Override
    public h.a.a.a b() {
      Object local = serviceComponent;
      if (local instanceof h.b.b) {
        synchronized (local) {
          local = serviceComponent;
          if (local instanceof h.b.b) {
            local = new h.a.a.c.c.c_2.d_2();
            h.b.a.a(serviceComponent, local);
            serviceComponent = local;
          }
        }
      }
      return (h.a.a.a) local;
    }

    public final class ServiceComponentBuilder
        implements h.a.a.c.a.a {
      public Activity activity;

      public ServiceComponentBuilder() {
      }
    } // end of ServiceComponentBuilder

    public final class ServiceBuilder
        implements h.a.a.c.a.d_2 {
      public w handle;

      public ServiceBuilder() {
      }
    } // end of ServiceBuilder

    public final class ViewModelComponent extends ViewModelInjectorBase {
      public volatile i.a.a<ChapterViewModel> chapterProvider;
      public volatile i.a.a<HelpViewModel> helpProvider;
      public volatile i.a.a<HomeViewModel> homeProvider;
      public volatile i.a.a<ProfileViewModel> profileProvider;
      public volatile i.a.a<RecentViewModel> recentProvider;
      public volatile i.a.a<SignInViewModel> signInProvider;
      public volatile i.a.a<SignUpViewModel> signUpProvider;
      public volatile i.a.a<TopicViewModel> topicProvider;
      public volatile i.a.a<VerifyOTViewModel> verifyOtpProvider;

      public ViewModelComponent(w handle) {

      }

      @Override
      public Map<String, i.a.a<y>> a() {
        c.f.a.d.a.h(9, "expectedSize");
        t.a builder = new t.a<>(9);
        builder.c("com.sellara.ui.chapter.ChapterViewModel", getChapterViewModelProvider());
        builder.c("com.sellara.ui.help.HelpViewModel", getHelpViewModelProvider());
        builder.c("com.sellara.ui.home.HomeViewModel", getHomeViewModelProvider());
        builder.c("com.sellara.ui.profile.ProfileViewModel", getProfileViewModelProvider());
        builder.c("com.sellara.ui.recent.RecentViewModel", getRecentViewModelProvider());
        builder.c("com.sellara.ui.signin.SignInViewModel", getSignInViewModelProvider());
        builder.c("com.sellara.ui.signup.SignUpViewModel", getSignUpViewModelProvider());
        builder.c("com.sellara.ui.topic.TopicViewModel", getTopicViewModelProvider());
        builder.c("com.sellara.ui.verifyotp.VerifyOTViewModel", getVerifyOTViewModelProvider());
        return builder.a();
      }

      private i.a.a<ChapterViewModel> getChapterViewModelProvider() {
        i.a.a<ChapterViewModel> local = chapterProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          chapterProvider = local;
        }
        return local;
      }

      private i.a.a<HelpViewModel> getHelpViewModelProvider() {
        i.a.a<HelpViewModel> local = helpProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          helpProvider = local;
        }
        return local;
      }

      private i.a.a<HomeViewModel> getHomeViewModelProvider() {
        i.a.a<HomeViewModel> local = homeProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          homeProvider = local;
        }
        return local;
      }

      private i.a.a<ProfileViewModel> getProfileViewModelProvider() {
        i.a.a<ProfileViewModel> local = profileProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          profileProvider = local;
        }
        return local;
      }

      private i.a.a<RecentViewModel> getRecentViewModelProvider() {
        i.a.a<RecentViewModel> local = recentProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          recentProvider = local;
        }
        return local;
      }

      private i.a.a<SignInViewModel> getSignInViewModelProvider() {
        i.a.a<SignInViewModel> local = signInProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          signInProvider = local;
        }
        return local;
      }

      private i.a.a<SignUpViewModel> getSignUpViewModelProvider() {
        i.a.a<SignUpViewModel> local = signUpProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          signUpProvider = local;
        }
        return local;
      }

      private i.a.a<TopicViewModel> getTopicViewModelProvider() {
        i.a.a<TopicViewModel> local = topicProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          topicProvider = local;
        }
        return local;
      }

      private i.a.a<VerifyOTViewModel> getVerifyOTViewModelProvider() {
        i.a.a<VerifyOTViewModel> local = verifyOtpProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          verifyOtpProvider = local;
        }
        return local;
      }

      public final class SwitchingProvider<T> implements i.a.a<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          switch (id) {
            case 0: // com.sellara.ui.chapter.ChapterViewModel
              return (T) new ChapterViewModel(
                  getUserRepository(AppComponent.this),
                  getPreferences());
            case 1: // com.sellara.ui.help.HelpViewModel
              return (T) new HelpViewModel(
                  getUserRepository(AppComponent.this),
                  getLocalStore(AppComponent.this),
                  getPreferences());
            case 2: // com.sellara.ui.home.HomeViewModel
              return (T) new HomeViewModel(
                  getUserRepository(AppComponent.this),
                  getPreferences());
            case 3: // com.sellara.ui.profile.ProfileViewModel
              return (T) new ProfileViewModel(
                  getUserRepository(AppComponent.this),
                  getLocalStore(AppComponent.this),
                  getPreferences(),
                  c.h.a.a.j0(appContextModule),
                  getNavigator(AppComponent.this));
            case 4: // com.sellara.ui.recent.RecentViewModel
              return (T) new RecentViewModel(
                  getUserRepository(AppComponent.this),
                  getPreferences());
            case 5: // com.sellara.ui.signin.SignInViewModel
              return (T) new SignInViewModel(
                  getLocalStore(AppComponent.this),
                  c.h.a.a.j0(appContextModule));
            case 6: // com.sellara.ui.signup.SignUpViewModel
              return (T) new SignUpViewModel(
                  getLocalStore(AppComponent.this),
                  getNavigator(AppComponent.this),
                  c.h.a.a.j0(appContextModule));
            case 7: // com.sellara.ui.topic.TopicViewModel
              return (T) new TopicViewModel(
                  getUserRepository(AppComponent.this),
                  getPreferences());
            case 8: // com.sellara.ui.verifyotp.VerifyOTViewModel
              return (T) new VerifyOTViewModel(
                  getLocalStore(AppComponent.this),
                  getPreferences(),
                  c.h.a.a.j0(appContextModule));
            default:
              throw new AssertionError(id);
          }
        }
      } // end of SwitchingProvider
    } // end of ViewModelComponent

    public final class ActivityComponent extends ActivityInjectorBase {

      public ActivityComponent(Activity activity) {
      }

      @Override
      public void injectMainActivity(MainActivity activity) {
        activity.dataStoreManager = getPreferences();
      }

      @Override
      public void injectOnBoardActivity(OnBoardActivity activity) {
        activity.dataStoreManager = getPreferences();
      }

      @Override
      public h.a.a.c.a.c_2 d() {
        return new ActivityComponentBuilder();
      }

      public final class ActivityComponentBuilder implements h.a.a.c.a.c_2 {
        public e.m.b.m_2 fragment;

        public ActivityComponentBuilder() {
        }

      } // end of ActivityComponentBuilder

      @Override
      public h.a.a.c.b.c_2 a() {
        Application application = c.h.a.a.j0(appContextModule);
        String[] remainingKeys = {"com.sellara.ui.signup.SignUpViewModel",
            "com.sellara.ui.topic.TopicViewModel",
            "com.sellara.ui.verifyotp.VerifyOTViewModel"};
        int ignored = c.f.b.b.w.h;
        c.f.a.d.a.c(true, "the total number of elements must fit in an int");
        Object[] keys = new Object[9];
        keys[0] = "com.sellara.ui.chapter.ChapterViewModel";
        keys[1] = "com.sellara.ui.help.HelpViewModel";
        keys[2] = "com.sellara.ui.home.HomeViewModel";
        keys[3] = "com.sellara.ui.profile.ProfileViewModel";
        keys[4] = "com.sellara.ui.recent.RecentViewModel";
        keys[5] = "com.sellara.ui.signin.SignInViewModel";
        System.arraycopy(remainingKeys, 0, keys, 6, 3);
        c.f.b.b.w<String> keySet = c.f.b.b.w.s(9, keys);
        ServiceBuilder builder = new ServiceBuilder();
        return new h.a.a.c.b.c_2(application, keySet, builder);
      }

      public final class FragmentComponent extends FragmentInjectorBase {

        public FragmentComponent(e.m.b.m_2 fragment) {

        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
          fragment.dataStoreManager = getPreferences();
        }

        @Override
        public h.a.a.c.b.c_2 a() {
          return ActivityComponent.this.a();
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

  public static c.f.d.i_2 getNavigator(AppComponent instance) {
    Object local = instance.navigator;
    if (local instanceof h.b.b) {
      synchronized (local) {
        local = instance.navigator;
        if (local instanceof h.b.b) {
          Objects.requireNonNull(instance.appModule);
          local = new c.f.d.i_2();
          h.b.a.a(
              instance.navigator,
              local);

          instance.navigator = local;
        }
      }
    }
    return (c.f.d.i_2) local;
  }

  public static AuthRepository getLocalStore(AppComponent instance) {
    Object local = instance.localStore;
    if (local instanceof h.b.b) {
      synchronized (local) {
        local = instance.localStore;
        if (local instanceof h.b.b) {
          local = new AuthRepository(instance.getApiService());
          h.b.a.a(instance.localStore,
              local);

          instance.localStore = local;
        }
      }
    }
    return (AuthRepository) local;
  }

  public static StudentRepository getUserRepository(AppComponent instance) {
    Object local = instance.preferences;
    if (local instanceof h.b.b) {
      synchronized (local) {
        local = instance.preferences;
        if (local instanceof h.b.b) {
          local = new StudentRepository(instance.getApiService(), instance.getPreferences());
          h.b.a.a(instance.preferences, local);

          instance.preferences = local;
        }
      }
    }
    return (StudentRepository) local;
  }

  public final DataStoreManager getPreferences() {
    Object local = networkModule;
    if (local instanceof h.b.b) {
      synchronized (local) {
        local = networkModule;
        if (local instanceof h.b.b) {
          Context context = appContextModule.a;
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          Objects.requireNonNull(appModule);
          local = new DataStoreManager(context);
          h.b.a.a(networkModule, local);

          networkModule = local;
        }
      }
    }
    return (DataStoreManager) local;
  }

  public final ApiService getApiService() {
    Object local = apiService;
    if (local instanceof h.b.b) {
      synchronized (local) {
        local = apiService;
        if (local instanceof h.b.b) {
          local = R$anim.q(networkProvider, getOkHttpClient(this));
          h.b.a.a(apiService, local);

          apiService = local;
        }
      }
    }
    return (ApiService) local;
  }

  private static a0 getOkHttpClient(AppComponent instance) {
    Object local = instance.repository;
    if (local instanceof h.b.b) {
      synchronized (local) {
        local = instance.repository;
        if (local instanceof h.b.b) {
          local = R$anim.r(instance.networkProvider);
          h.b.a.a(instance.repository, local);

          instance.repository = local;
        }
      }
    }
    return (a0) local;
  }
}
