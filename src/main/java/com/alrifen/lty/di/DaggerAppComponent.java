/*
 * Builds and holds the app's dependency graph: a root component made through Builder from an
 * Application and a ServiceModule keeps one instance each of DataStore, LtyMediaPlayer, the server
 * and download APIs, the statistic generator, the downloaders and the repositories. initialize
 * wires every provider in dependency order, and inject(LtyApp) hands the app five
 * DispatchingAndroidInjector providers, of which only the Activity one has entries. When one of
 * the 32 mapped activities is injected, its exact class selects a provider whose get() returns a
 * fresh subcomponent builder; after seedInstance and build, the subcomponent fills the activity's
 * fields from the root's shared providers. MainActivity and MyPointsActivity subcomponents go one
 * level deeper and map support fragments to fragment subcomponents of their own.
 */
package com.alrifen.lty.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.alrifen.lty.LtyApp;
import com.alrifen.lty.LtyApp_MembersInjector;
import com.alrifen.lty.activities.ActivitiesFragment;
import com.alrifen.lty.activities.ActivitiesFragment_Factory;
import com.alrifen.lty.activities.ActivitiesFragment_MembersInjector;
import com.alrifen.lty.activities.CiMUDetailsActivity;
import com.alrifen.lty.activities.CiMUDetailsActivity_MembersInjector;
import com.alrifen.lty.activities.CiMuDetailsPresenter;
import com.alrifen.lty.activities.CiMuDetailsPresenter_Factory;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.activities.DIYActivity_MembersInjector;
import com.alrifen.lty.app.AutoLoginRepo;
import com.alrifen.lty.app.AutoLoginRepo_Factory;
import com.alrifen.lty.app.BottomSheetDelegate;
import com.alrifen.lty.app.BottomSheetDelegate_Factory;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.LtyMediaPlayer_Factory;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.app.PlayActivity_MembersInjector;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.ProgressImageViewDownloader_Factory;
import com.alrifen.lty.app.SimpleCreativityDownloader;
import com.alrifen.lty.app.SimpleCreativityDownloader_Factory;
import com.alrifen.lty.app.SplashActivity;
import com.alrifen.lty.app.SplashActivity_MembersInjector;
import com.alrifen.lty.app.StatisticGenerator;
import com.alrifen.lty.app.StatisticGenerator_Factory;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.app.UserRepository_Factory;
import com.alrifen.lty.creativity.CreativityActivity;
import com.alrifen.lty.creativity.CreativityActivity_MembersInjector;
import com.alrifen.lty.creativity.CreativityFillInfoActivity;
import com.alrifen.lty.creativity.CreativityFillInfoActivity_MembersInjector;
import com.alrifen.lty.creativity.CreativityFragment;
import com.alrifen.lty.creativity.CreativityFragment_Factory;
import com.alrifen.lty.creativity.CreativitySearchActivity;
import com.alrifen.lty.creativity.CreativitySearchActivity_MembersInjector;
import com.alrifen.lty.creativity.LyricEditorActivity;
import com.alrifen.lty.creativity.LyricEditorActivity_MembersInjector;
import com.alrifen.lty.creativity.PlayerSelectionActivity;
import com.alrifen.lty.creativity.PlayerSelectionActivity_MembersInjector;
import com.alrifen.lty.dynamic.DynamicFragment;
import com.alrifen.lty.dynamic.DynamicFragment_Factory;
import com.alrifen.lty.dynamic.DynamicFragment_MembersInjector;
import com.alrifen.lty.dynamic.FindFriendSearchActivity;
import com.alrifen.lty.dynamic.FindFriendSearchActivity_MembersInjector;
import com.alrifen.lty.homepage.HomeFragment;
import com.alrifen.lty.homepage.HomeFragment_Factory;
import com.alrifen.lty.homepage.HomeFragment_MembersInjector;
import com.alrifen.lty.homepage.HomePageSearchActivity;
import com.alrifen.lty.homepage.HomePageSearchActivity_MembersInjector;
import com.alrifen.lty.homepage.LyricistListActivity;
import com.alrifen.lty.homepage.LyricistListActivity_MembersInjector;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.homepage.MainActivity_MembersInjector;
import com.alrifen.lty.homepage.SongListActivity;
import com.alrifen.lty.homepage.SongListActivity_MembersInjector;
import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.login.BindPhoneActivity;
import com.alrifen.lty.login.BindPhoneActivity_MembersInjector;
import com.alrifen.lty.login.FindPasswordActivity;
import com.alrifen.lty.login.FindPasswordActivity_MembersInjector;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.login.LoginActivity_MembersInjector;
import com.alrifen.lty.login.RegisterActivity;
import com.alrifen.lty.login.RegisterActivity_MembersInjector;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.model.mainpage.ProfileActivity_MembersInjector;
import com.alrifen.lty.profile.AllZanActivity;
import com.alrifen.lty.profile.AllZanActivity_MembersInjector;
import com.alrifen.lty.profile.ChangeAddressActivity;
import com.alrifen.lty.profile.ChangeAddressActivity_MembersInjector;
import com.alrifen.lty.profile.ChangeDescActivity;
import com.alrifen.lty.profile.ChangeDescActivity_MembersInjector;
import com.alrifen.lty.profile.ChangeNickNameActivity;
import com.alrifen.lty.profile.ChangeNickNameActivity_MembersInjector;
import com.alrifen.lty.profile.ChangePasswordActivity;
import com.alrifen.lty.profile.ChangePasswordActivity_MembersInjector;
import com.alrifen.lty.profile.CommentActivity;
import com.alrifen.lty.profile.CommentActivitySong;
import com.alrifen.lty.profile.CommentActivitySong_MembersInjector;
import com.alrifen.lty.profile.CommentActivity_MembersInjector;
import com.alrifen.lty.profile.FeedbackActivity;
import com.alrifen.lty.profile.FeedbackActivity_MembersInjector;
import com.alrifen.lty.profile.MyPointsActivity;
import com.alrifen.lty.profile.MyPointsActivity_MembersInjector;
import com.alrifen.lty.profile.MyPointsFragment;
import com.alrifen.lty.profile.MyPointsFragment_MembersInjector;
import com.alrifen.lty.profile.MyProfileFragment;
import com.alrifen.lty.profile.MyProfileFragment_Factory;
import com.alrifen.lty.profile.MyProfileFragment_MembersInjector;
import com.alrifen.lty.profile.OfficialMessageActivity;
import com.alrifen.lty.profile.OfficialMessageActivity_MembersInjector;
import com.alrifen.lty.profile.SelfInfoActivity;
import com.alrifen.lty.profile.SelfInfoActivity_MembersInjector;
import com.alrifen.lty.profile.SettingsActivity;
import com.alrifen.lty.profile.SettingsActivity_MembersInjector;
import com.alrifen.lty.profile.TopUpActivity;
import com.alrifen.lty.profile.TopUpActivity_MembersInjector;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.store.DataStore_Factory;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component object; one instance owns one set of app-wide singletons, so two components built
 * from two Builder calls share nothing.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Set in initialize from the five dispatcher providers; inject(LtyApp) delegates to it, and the
   * constructor runs initialize first, so it is non-null by the time inject can be called.
   */
  private MembersInjector<LtyApp> ltyAppMembersInjector;

  /**
   * Built from the same five dispatcher providers as ltyAppMembersInjector and used by the inject
   * overload that takes the DaggerApplication base type.
   */
  private MembersInjector<DaggerApplication> daggerApplicationMembersInjector;

  /**
   * Wraps the Application passed to Builder.application; each get() returns that one object, never
   * a copy or a new instance.
   */
  private Provider<Application> applicationProvider;

  /**
   * The applicationProvider object itself, reused under the Context type, so any Context handed
   * out by this component or its subcomponents is the Application, not an Activity.
   */
  private Provider<Context> bindContextProvider;

  /**
   * Cached with DoubleCheck, so the first get() builds the DataStore from the Application context
   * and later calls return that same instance for the component's lifetime.
   */
  private Provider<DataStore> dataStoreProvider;

  /**
   * One shared LtyMediaPlayer per component; MainActivity, its fragments, PlayActivity,
   * CommentActivity and the other screens that take this provider all see the same player.
   */
  private Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  /**
   * Server API produced once by the builder's ServiceModule and then cached; it is the input most
   * screen injectors below receive, so a change to its construction reaches them all.
   */
  private Provider<LtyServerAPI> provideLtyServerAPIProvider;

  /**
   * Download API from the same ServiceModule, cached once per component; PlayActivity,
   * LyricEditorActivity, the CiMU presenter and both downloader singletons depend on it.
   */
  private Provider<LtyDownloadAPI> provideDownloadAPIProvider;

  /**
   * One StatisticGenerator per component, built from the Context, server API and DataStore
   * providers, which initialize must therefore assign before this one.
   */
  private Provider<StatisticGenerator> statisticGeneratorProvider;

  /**
   * Single instance built from the download API, the statistic generator and the media player, so
   * its first get() may also create those three if they were not yet requested.
   */
  private Provider<ProgressImageViewDownloader> progressImageViewDownloaderProvider;

  /**
   * One UserRepository per component, made from Context, server API and DataStore; AutoLoginRepo,
   * BottomSheetDelegate and several screens read it.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * One SimpleCreativityDownloader per component, taking Context, both APIs and DataStore;
   * CreativityActivity, DIYActivity and CreativitySearchActivity receive it.
   */
  private Provider<SimpleCreativityDownloader> simpleCreativityDownloaderProvider;

  /**
   * Cached AutoLoginRepo built on top of UserRepository; in the shown wiring only SplashActivity's
   * members injector receives it.
   */
  private Provider<AutoLoginRepo> autoLoginRepoProvider;

  /**
   * Activity dispatcher backed by the 32-entry class map; of the five root dispatchers it is the
   * only one whose map has entries.
   */
  private Provider<DispatchingAndroidInjector<Activity>>
      dispatchingActivityInjectorProvider;

  /**
   * Dispatcher for broadcast receivers over an empty map, so no receiver class has a factory in
   * this component.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      dispatchingBroadcastReceiverInjectorProvider;

  /**
   * Framework android.app.Fragment dispatcher over an empty map; each activity members injector
   * receives it next to its own support-fragment dispatcher.
   */
  private Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  /**
   * Service dispatcher, created over an empty map like the receiver and framework-fragment ones.
   */
  private Provider<DispatchingAndroidInjector<Service>>
      dispatchingServiceInjectorProvider;

  /**
   * ContentProvider dispatcher, also empty; it exists so the app members injectors receive all
   * five dispatcher types.
   */
  private Provider<DispatchingAndroidInjector<ContentProvider>>
      dispatchingContentProviderInjectorProvider;

  /**
   * Its get() returns a new MainActivitySubcomponentBuilder on every call, so each MainActivity
   * injection starts from a builder with no seed from an earlier activity.
   */
  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * Points at the same object as mainActivitySubcomponentBuilderProvider under the map's value
   * type; it has no state of its own and exists only to fit the map's generic signature.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> loginActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder>
      registerActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> registerActivityInjectorFactoryProvider;

  /**
   * Builder provider for the CiMU details screen; like the others it caches nothing, so each
   * injection gets its own subcomponent and with it its own cached presenter.
   */
  private Provider<ActivityBindingModule_CiMUDetailsActivity.CiMUDetailsActivitySubcomponent.Builder>
      ciMUDetailsActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      ciMUDetailsActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_CreativityActivity.CreativityActivitySubcomponent.Builder>
      creativityActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      creativityActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_OfficialMessageActivity.OfficialMessageActivitySubcomponent.Builder>
      officialMessageActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      officialMessageActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Builder>
      profileActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> profileActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_SongListActivity.SongListActivitySubcomponent.Builder>
      songListActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      songListActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_LyricistListActivity.LyricistListActivitySubcomponent.Builder>
      lyricistListActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      lyricistListActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_HomePageSearchActivity.HomePageSearchActivitySubcomponent.Builder>
      homePageSearchActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      homePageSearchActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_FindFriendSearchActivity.FindFriendSearchActivitySubcomponent.Builder>
      findFriendSearchActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      findFriendSearchActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_PlayActivity.PlayActivitySubcomponent.Builder> playActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> playActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_AllZanActivity.AllZanActivitySubcomponent.Builder>
      allZanActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> allZanActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_CommentActivity.CommentActivitySubcomponent.Builder>
      commentActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      commentActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_CommentActivitySong.CommentActivitySongSubcomponent.Builder>
      commentActivitySongSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      commentActivitySongInjectorFactoryProvider;

  /**
   * Builder provider for the points screen, whose subcomponent owns a further one-entry
   * support-fragment map.
   */
  private Provider<ActivityBindingModule_MyPointsActivity.MyPointsActivitySubcomponent.Builder>
      myPointsActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      myPointsActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_SelfInfoActivity.SelfInfoActivitySubcomponent.Builder>
      selfInfoActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      selfInfoActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder>
      changePasswordActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      changePasswordActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent.Builder>
      feedbackActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      feedbackActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_TopUpActivity.TopUpActivitySubcomponent.Builder> topUpActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> topUpActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindPhoneActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_DiyActivity.DIYActivitySubcomponent.Builder> dIYActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> diyActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_FindPasswordActivity.FindPasswordActivitySubcomponent.Builder>
      findPasswordActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      findPasswordActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_CreativitySearchActivity.CreativitySearchActivitySubcomponent.Builder>
      creativitySearchActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      creativitySearchActivityInjectorFactoryProvider;

  /**
   * Builder provider for the splash screen, the one activity subcomponent whose injector receives
   * autoLoginRepoProvider.
   */
  private Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      splashActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_ChangeNickNameActivity.ChangeNickNameActivitySubcomponent.Builder>
      changeNickNameActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      changeNickNameActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_ChangeAddressActivity.ChangeAddressActivitySubcomponent.Builder>
      changeAddressActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      changeAddressActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_ChangeDescActivity.ChangeDescActivitySubcomponent.Builder>
      changeDescActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      changeDescActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder>
      settingsActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      settingsActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_PlaySelectionActivity.PlayerSelectionActivitySubcomponent.Builder>
      playerSelectionActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      playerSelectionActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_LyricEditorActivity.LyricEditorActivitySubcomponent.Builder>
      lyricEditorActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      lyricEditorActivityInjectorFactoryProvider;

  private Provider<ActivityBindingModule_CreativityFillInfoActivity.CreativityFillInfoActivitySubcomponent.Builder>
      creativityFillInfoActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      creativityFillInfoActivityInjectorFactoryProvider;

  /**
   * Maps each of the 32 activity classes to its factory provider; DispatchingAndroidInjector looks
   * activities up by their exact runtime class, so a subclass of a listed activity finds no entry.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Private so a component can only come from Builder.build(); all wiring is finished inside
   * initialize before the constructor returns the object to its caller.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Static entry point returning a new empty Builder; application(...) has to be called on it
   * before build() or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every root field in an order where each factory receives providers already assigned;
   * factories keep the references they are given at creation, so moving a line above the line that
   * assigns its input would hand it null. Activity builder providers come first, then the class
   * map, the five dispatchers, the two app members injectors and finally the app-wide services.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous provider with no caching: each get() allocates a new
    // MainActivitySubcomponentBuilder, which keeps seeds of different MainActivity objects apart.
    this.mainActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // Raw cast because Java generics are invariant: a Provider typed to the subcomponent Builder
    // cannot be assigned to a Provider of AndroidInjector.Factory without it; the unchecked
    // warning is silenced by the annotation on initialize.
    this.mainActivityInjectorFactoryProvider = (Provider) mainActivitySubcomponentBuilderProvider;

    // Same shape as the MainActivity pair: a non-caching builder provider, then its raw-cast
    // alias, which the map later registers under LoginActivity.class.
    this.loginActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };

    this.loginActivityInjectorFactoryProvider = (Provider) loginActivitySubcomponentBuilderProvider;

    this.registerActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder get() {
            return new RegisterActivitySubcomponentBuilder();
          }
        };

    this.registerActivityInjectorFactoryProvider =
        (Provider) registerActivitySubcomponentBuilderProvider;

    // CiMU pair; the subcomponent it creates builds a DoubleCheck-scoped presenter, so a new
    // builder per get() also means a new presenter per activity injection.
    this.ciMUDetailsActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_CiMUDetailsActivity.CiMUDetailsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_CiMUDetailsActivity.CiMUDetailsActivitySubcomponent.Builder get() {
            return new CiMUDetailsActivitySubcomponentBuilder();
          }
        };

    this.ciMUDetailsActivityInjectorFactoryProvider =
        (Provider) ciMUDetailsActivitySubcomponentBuilderProvider;

    this.creativityActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_CreativityActivity.CreativityActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_CreativityActivity.CreativityActivitySubcomponent.Builder get() {
            return new CreativityActivitySubcomponentBuilder();
          }
        };

    this.creativityActivityInjectorFactoryProvider =
        (Provider) creativityActivitySubcomponentBuilderProvider;

    this.officialMessageActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_OfficialMessageActivity.OfficialMessageActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_OfficialMessageActivity.OfficialMessageActivitySubcomponent.Builder get() {
            return new OfficialMessageActivitySubcomponentBuilder();
          }
        };

    this.officialMessageActivityInjectorFactoryProvider =
        (Provider) officialMessageActivitySubcomponentBuilderProvider;

    this.profileActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Builder get() {
            return new ProfileActivitySubcomponentBuilder();
          }
        };

    this.profileActivityInjectorFactoryProvider =
        (Provider) profileActivitySubcomponentBuilderProvider;

    this.songListActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_SongListActivity.SongListActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_SongListActivity.SongListActivitySubcomponent.Builder get() {
            return new SongListActivitySubcomponentBuilder();
          }
        };

    this.songListActivityInjectorFactoryProvider = (Provider) songListActivitySubcomponentBuilderProvider;

    this.lyricistListActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_LyricistListActivity.LyricistListActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_LyricistListActivity.LyricistListActivitySubcomponent.Builder get() {
            return new LyricistListActivitySubcomponentBuilder();
          }
        };

    this.lyricistListActivityInjectorFactoryProvider =
        (Provider) lyricistListActivitySubcomponentBuilderProvider;

    this.homePageSearchActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_HomePageSearchActivity.HomePageSearchActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_HomePageSearchActivity.HomePageSearchActivitySubcomponent.Builder get() {
            return new HomePageSearchActivitySubcomponentBuilder();
          }
        };

    this.homePageSearchActivityInjectorFactoryProvider =
        (Provider) homePageSearchActivitySubcomponentBuilderProvider;

    this.findFriendSearchActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_FindFriendSearchActivity.FindFriendSearchActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_FindFriendSearchActivity.FindFriendSearchActivitySubcomponent.Builder get() {
            return new FindFriendSearchActivitySubcomponentBuilder();
          }
        };

    this.findFriendSearchActivityInjectorFactoryProvider =
        (Provider) findFriendSearchActivitySubcomponentBuilderProvider;

    this.playActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_PlayActivity.PlayActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_PlayActivity.PlayActivitySubcomponent.Builder get() {
            return new PlayActivitySubcomponentBuilder();
          }
        };

    this.playActivityInjectorFactoryProvider = (Provider) playActivitySubcomponentBuilderProvider;

    this.allZanActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_AllZanActivity.AllZanActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_AllZanActivity.AllZanActivitySubcomponent.Builder get() {
            return new AllZanActivitySubcomponentBuilder();
          }
        };

    this.allZanActivityInjectorFactoryProvider = (Provider) allZanActivitySubcomponentBuilderProvider;

    this.commentActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_CommentActivity.CommentActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_CommentActivity.CommentActivitySubcomponent.Builder get() {
            return new CommentActivitySubcomponentBuilder();
          }
        };

    this.commentActivityInjectorFactoryProvider = (Provider) commentActivitySubcomponentBuilderProvider;

    this.commentActivitySongSubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_CommentActivitySong.CommentActivitySongSubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_CommentActivitySong.CommentActivitySongSubcomponent.Builder get() {
            return new CommentActivitySongSubcomponentBuilder();
          }
        };

    this.commentActivitySongInjectorFactoryProvider =
        (Provider) commentActivitySongSubcomponentBuilderProvider;

    this.myPointsActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_MyPointsActivity.MyPointsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_MyPointsActivity.MyPointsActivitySubcomponent.Builder get() {
            return new MyPointsActivitySubcomponentBuilder();
          }
        };

    this.myPointsActivityInjectorFactoryProvider = (Provider) myPointsActivitySubcomponentBuilderProvider;

    this.selfInfoActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_SelfInfoActivity.SelfInfoActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_SelfInfoActivity.SelfInfoActivitySubcomponent.Builder get() {
            return new SelfInfoActivitySubcomponentBuilder();
          }
        };

    this.selfInfoActivityInjectorFactoryProvider = (Provider) selfInfoActivitySubcomponentBuilderProvider;

    this.changePasswordActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder get() {
            return new ChangePasswordActivitySubcomponentBuilder();
          }
        };

    this.changePasswordActivityInjectorFactoryProvider =
        (Provider) changePasswordActivitySubcomponentBuilderProvider;

    this.feedbackActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent.Builder get() {
            return new FeedbackActivitySubcomponentBuilder();
          }
        };

    this.feedbackActivityInjectorFactoryProvider = (Provider) feedbackActivitySubcomponentBuilderProvider;

    this.topUpActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_TopUpActivity.TopUpActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_TopUpActivity.TopUpActivitySubcomponent.Builder get() {
            return new TopUpActivitySubcomponentBuilder();
          }
        };

    // The TopUp alias is the value the map stores for TopUpActivity.class; forgetting either this
    // assignment or the put below would leave that activity without an injector.
    this.topUpActivityInjectorFactoryProvider = (Provider) topUpActivitySubcomponentBuilderProvider;

    this.bindPhoneActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.Builder get() {
            return new BindPhoneActivitySubcomponentBuilder();
          }
        };

    this.bindPhoneActivityInjectorFactoryProvider = (Provider) bindPhoneActivitySubcomponentBuilderProvider;

    // The builder type lives in ActivityBindingModule_DiyActivity while the activity class is
    // DIYActivity; the map key below uses DIYActivity.class.
    this.dIYActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_DiyActivity.DIYActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_DiyActivity.DIYActivitySubcomponent.Builder get() {
            return new DIYActivitySubcomponentBuilder();
          }
        };

    this.diyActivityInjectorFactoryProvider = (Provider) dIYActivitySubcomponentBuilderProvider;

    this.findPasswordActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_FindPasswordActivity.FindPasswordActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_FindPasswordActivity.FindPasswordActivitySubcomponent.Builder get() {
            return new FindPasswordActivitySubcomponentBuilder();
          }
        };

    this.findPasswordActivityInjectorFactoryProvider =
        (Provider) findPasswordActivitySubcomponentBuilderProvider;

    this.creativitySearchActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_CreativitySearchActivity.CreativitySearchActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_CreativitySearchActivity.CreativitySearchActivitySubcomponent.Builder get() {
            return new CreativitySearchActivitySubcomponentBuilder();
          }
        };

    this.creativitySearchActivityInjectorFactoryProvider =
        (Provider) creativitySearchActivitySubcomponentBuilderProvider;

    this.splashActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };

    this.splashActivityInjectorFactoryProvider = (Provider) splashActivitySubcomponentBuilderProvider;

    this.changeNickNameActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_ChangeNickNameActivity.ChangeNickNameActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ChangeNickNameActivity.ChangeNickNameActivitySubcomponent.Builder get() {
            return new ChangeNickNameActivitySubcomponentBuilder();
          }
        };

    this.changeNickNameActivityInjectorFactoryProvider =
        (Provider) changeNickNameActivitySubcomponentBuilderProvider;

    this.changeAddressActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_ChangeAddressActivity.ChangeAddressActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ChangeAddressActivity.ChangeAddressActivitySubcomponent.Builder get() {
            return new ChangeAddressActivitySubcomponentBuilder();
          }
        };

    this.changeAddressActivityInjectorFactoryProvider =
        (Provider) changeAddressActivitySubcomponentBuilderProvider;

    this.changeDescActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_ChangeDescActivity.ChangeDescActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ChangeDescActivity.ChangeDescActivitySubcomponent.Builder get() {
            return new ChangeDescActivitySubcomponentBuilder();
          }
        };

    this.changeDescActivityInjectorFactoryProvider =
        (Provider) changeDescActivitySubcomponentBuilderProvider;

    this.settingsActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };

    this.settingsActivityInjectorFactoryProvider = (Provider) settingsActivitySubcomponentBuilderProvider;

    // The binding module here is named ActivityBindingModule_PlaySelectionActivity while the
    // builder and key use PlayerSelectionActivity; both names appear as they stand.
    this.playerSelectionActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_PlaySelectionActivity.PlayerSelectionActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_PlaySelectionActivity.PlayerSelectionActivitySubcomponent.Builder get() {
            return new PlayerSelectionActivitySubcomponentBuilder();
          }
        };

    this.playerSelectionActivityInjectorFactoryProvider =
        (Provider) playerSelectionActivitySubcomponentBuilderProvider;

    this.lyricEditorActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_LyricEditorActivity.LyricEditorActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_LyricEditorActivity.LyricEditorActivitySubcomponent.Builder get() {
            return new LyricEditorActivitySubcomponentBuilder();
          }
        };

    this.lyricEditorActivityInjectorFactoryProvider =
        (Provider) lyricEditorActivitySubcomponentBuilderProvider;

    this.creativityFillInfoActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBindingModule_CreativityFillInfoActivity.CreativityFillInfoActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_CreativityFillInfoActivity.CreativityFillInfoActivitySubcomponent.Builder get() {
            return new CreativityFillInfoActivitySubcomponentBuilder();
          }
        };

    this.creativityFillInfoActivityInjectorFactoryProvider =
        (Provider) creativityFillInfoActivitySubcomponentBuilderProvider;

    // builder(32) sizes the map for exactly the 32 put calls that follow, from MainActivity
    // through CreativityFillInfoActivity. Registering a new activity needs three edits: its
    // builder provider, its raw-cast alias and a put here; missing the put leaves the dispatcher
    // with no factory for that class.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>,
                AndroidInjector.Factory<? extends Activity>>
            builder(32)
                .put(MainActivity.class, mainActivityInjectorFactoryProvider)
                .put(LoginActivity.class, loginActivityInjectorFactoryProvider)
                .put(RegisterActivity.class, registerActivityInjectorFactoryProvider)
                .put(CiMUDetailsActivity.class, ciMUDetailsActivityInjectorFactoryProvider)
                .put(CreativityActivity.class, creativityActivityInjectorFactoryProvider)
                .put(OfficialMessageActivity.class, officialMessageActivityInjectorFactoryProvider)
                .put(ProfileActivity.class, profileActivityInjectorFactoryProvider)
                .put(SongListActivity.class, songListActivityInjectorFactoryProvider)
                .put(LyricistListActivity.class, lyricistListActivityInjectorFactoryProvider)
                .put(HomePageSearchActivity.class, homePageSearchActivityInjectorFactoryProvider)
                .put(FindFriendSearchActivity.class, findFriendSearchActivityInjectorFactoryProvider)
                .put(PlayActivity.class, playActivityInjectorFactoryProvider)
                .put(AllZanActivity.class, allZanActivityInjectorFactoryProvider)
                .put(CommentActivity.class, commentActivityInjectorFactoryProvider)
                .put(CommentActivitySong.class, commentActivitySongInjectorFactoryProvider)
                .put(MyPointsActivity.class, myPointsActivityInjectorFactoryProvider)
                .put(SelfInfoActivity.class, selfInfoActivityInjectorFactoryProvider)
                .put(ChangePasswordActivity.class, changePasswordActivityInjectorFactoryProvider)
                .put(FeedbackActivity.class, feedbackActivityInjectorFactoryProvider)
                .put(TopUpActivity.class, topUpActivityInjectorFactoryProvider)
                .put(BindPhoneActivity.class, bindPhoneActivityInjectorFactoryProvider)
                .put(DIYActivity.class, diyActivityInjectorFactoryProvider)
                .put(FindPasswordActivity.class, findPasswordActivityInjectorFactoryProvider)
                .put(CreativitySearchActivity.class, creativitySearchActivityInjectorFactoryProvider)
                .put(SplashActivity.class, splashActivityInjectorFactoryProvider)
                .put(ChangeNickNameActivity.class, changeNickNameActivityInjectorFactoryProvider)
                .put(ChangeAddressActivity.class, changeAddressActivityInjectorFactoryProvider)
                .put(ChangeDescActivity.class, changeDescActivityInjectorFactoryProvider)
                .put(SettingsActivity.class, settingsActivityInjectorFactoryProvider)
                .put(PlayerSelectionActivity.class, playerSelectionActivityInjectorFactoryProvider)
                .put(LyricEditorActivity.class, lyricEditorActivityInjectorFactoryProvider)
                .put(
                    CreativityFillInfoActivity.class,
                    creativityFillInfoActivityInjectorFactoryProvider)
                .build();

    // Reads the map provider just built, so it must come after the map assignment; this is the
    // only root dispatcher with entries.
    this.dispatchingActivityInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    // Empty map, so the receiver dispatcher has no factory for any BroadcastReceiver class.
    this.dispatchingBroadcastReceiverInjectorProvider =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

    // Empty map for framework fragments; this one provider is passed to every activity members
    // injector, MainActivity's included, while support fragments use per-activity dispatchers.
    this.dispatchingFragmentInjectorProvider =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

    // Empty service dispatcher; present because LtyApp's members injector expects all five
    // dispatcher providers.
    this.dispatchingServiceInjectorProvider =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

    // Empty ContentProvider dispatcher, the fifth of the providers the app injectors take.
    this.dispatchingContentProviderInjectorProvider =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

    // Placed before applicationProvider is assigned, which works because it takes only the five
    // dispatcher providers; argument order follows the Activity, BroadcastReceiver, Fragment,
    // Service, ContentProvider sequence.
    this.ltyAppMembersInjector =
        LtyApp_MembersInjector.create(
            dispatchingActivityInjectorProvider,
            dispatchingBroadcastReceiverInjectorProvider,
            dispatchingFragmentInjectorProvider,
            dispatchingServiceInjectorProvider,
            dispatchingContentProviderInjectorProvider);

    // Same five providers in the same order, wired for the DaggerApplication overload of inject.
    this.daggerApplicationMembersInjector =
        DaggerApplication_MembersInjector.create(
            dispatchingActivityInjectorProvider,
            dispatchingBroadcastReceiverInjectorProvider,
            dispatchingFragmentInjectorProvider,
            dispatchingServiceInjectorProvider,
            dispatchingContentProviderInjectorProvider);

    // Holds the Application that Builder.build() has already checked is non-null, so this provider
    // never yields null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Application is a Context, so the raw cast reuses the same provider; every factory below that
    // asks for a Context receives the Application.
    this.bindContextProvider = (Provider) applicationProvider;
    // DataStore needs bindContextProvider, so this line has to follow the two above; DoubleCheck
    // makes it one instance per component.
    this.dataStoreProvider = DoubleCheck.provider(DataStore_Factory.create(bindContextProvider));
    // No inputs; DoubleCheck still matters because a single player object is shared across the
    // screens that receive this provider.
    this.ltyMediaPlayerProvider = DoubleCheck.provider(LtyMediaPlayer_Factory.create());
    // Both API providers wrap factories over the builder's ServiceModule, which build() filled
    // with a default when unset; DoubleCheck calls the module method once and reuses the result.
    this.provideLtyServerAPIProvider =
        DoubleCheck.provider(ServiceModule_ProvideLtyServerAPIFactory.create(builder.serviceModule));
    this.provideDownloadAPIProvider =
        DoubleCheck.provider(ServiceModule_ProvideDownloadAPIFactory.create(builder.serviceModule));
    // Needs Context, server API and DataStore, all assigned above; moving it earlier would pass
    // null providers into the factory.
    this.statisticGeneratorProvider =
        DoubleCheck.provider(
            StatisticGenerator_Factory.create(
                bindContextProvider, provideLtyServerAPIProvider, dataStoreProvider));
    // Comes after statisticGeneratorProvider and ltyMediaPlayerProvider because the factory takes
    // both along with the download API.
    this.progressImageViewDownloaderProvider =
        DoubleCheck.provider(
            ProgressImageViewDownloader_Factory.create(
                provideDownloadAPIProvider, statisticGeneratorProvider, ltyMediaPlayerProvider));
    // UserRepository depends on Context, server API and DataStore, and must precede
    // autoLoginRepoProvider, which takes it.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(bindContextProvider, provideLtyServerAPIProvider, dataStoreProvider));
    // Four inputs, both APIs among them; all were assigned earlier in this method.
    this.simpleCreativityDownloaderProvider =
        DoubleCheck.provider(
            SimpleCreativityDownloader_Factory.create(
                bindContextProvider,
                provideDownloadAPIProvider,
                provideLtyServerAPIProvider,
                dataStoreProvider));
    // Last because it needs userRepositoryProvider. On the first get() the chain runs
    // AutoLoginRepo, then UserRepository, then LtyServerAPI from ServiceModule and DataStore from
    // the Application, each built once and then cached.
    this.autoLoginRepoProvider =
        DoubleCheck.provider(
            AutoLoginRepo_Factory.create(
                bindContextProvider, dataStoreProvider, userRepositoryProvider));
  }

  /**
   * Delegates to the members injector built in initialize, which supplies LtyApp's five dispatcher
   * fields.
   */
  @Override
  public void inject(LtyApp ltyApp) {
    ltyAppMembersInjector.injectMembers(ltyApp);
  }

  /**
   * Same injection for the DaggerApplication type, using the injector made from the same five
   * providers.
   */
  @Override
  public void inject(DaggerApplication instance) {
    daggerApplicationMembersInjector.injectMembers(instance);
  }

  /**
   * One-use builder for a MainActivity subcomponent; dagger.android calls seedInstance with the
   * activity, then build, and then injects through the result.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder {
    /**
     * Written only by seedInstance, which refuses null; build() reads it solely to check that it
     * was set.
     */
    private MainActivity seedInstance;

    /**
     * Fails fast with IllegalStateException, message "com.alrifen.lty.homepage.MainActivity must
     * be set", when seedInstance was never called.
     */
    @Override
    public ActivityBindingModule_MainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // Each call yields a new impl, so scoped fragment providers inside it are not shared between
      // two MainActivity instances.
      return new MainActivitySubcomponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a seeded builder always
     * holds a real activity.
     */
    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-MainActivity graph: four fragment subcomponent builders keyed by support Fragment class,
   * five cached fragment providers for the activity, and an unscoped BottomSheetDelegate; the
   * app-wide services come from the enclosing DaggerAppComponent.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainModule_HomeFragment.HomeFragmentSubcomponent.Builder>
        homeFragmentSubcomponentBuilderProvider;

    /**
     * Alias of homeFragmentSubcomponentBuilderProvider under the support Fragment factory type,
     * the value stored for HomeFragment.class in the local map.
     */
    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> homeFragmentInjectorFactoryProvider;

    private Provider<MainModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.Builder>
        activitiesFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        activitiesFragmentInjectorFactoryProvider;

    private Provider<MainModule_DynamicFragment.DynamicFragmentSubcomponent.Builder>
        dynamicFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> dynamicFragmentInjectorFactoryProvider;

    private Provider<MainModule_MyProfileFragment.MyProfileFragmentSubcomponent.Builder>
        myProfileFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> myProfileFragmentInjectorFactoryProvider;

    /**
     * Support-fragment map with four entries; it shares its name with the root's activity map, so
     * code inside this class reaches the root one only through DaggerAppComponent.this.
     */
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Support-fragment dispatcher for this activity; the four fragment subcomponents read it back
     * through MainActivitySubcomponentImpl.this.
     */
    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * Built from the same five inputs as the injector in HomeFragmentSubcomponentImpl, so a
     * HomeFragment gets the same dependencies whichever path injects it.
     */
    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    /**
     * DoubleCheck-cached within this subcomponent: the first get() creates a HomeFragment and runs
     * homeFragmentMembersInjector on it, and later calls return that same fragment.
     */
    private Provider<HomeFragment> provideHomePageFragmentProvider;

    private MembersInjector<ActivitiesFragment> activitiesFragmentMembersInjector;

    private Provider<ActivitiesFragment> provideActivitiesFragmentProvider;

    private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

    private Provider<DynamicFragment> provideDynamicFragmentProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new BottomSheetDelegate from the Context,
     * UserRepository and DataStore singletons.
     */
    private Provider<BottomSheetDelegate> bottomSheetDelegateProvider;

    private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;

    private Provider<MyProfileFragment> provideMyProfileFragmentProvider;

    /**
     * Cached per subcomponent but built with a no-op members injector, so this provider injects
     * none of CreativityFragment's fields.
     */
    private Provider<CreativityFragment> provideCreativityFragmentProvider;

    /**
     * Assembled last in initialize because it takes both dispatchers and all five fragment
     * providers.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    /**
     * Runs initialize at once, so the enclosing root component must be fully initialized already,
     * which holds because subcomponents are only built after the root constructor returns.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Order matters: the fragment builder providers and their map come first, then the support
     * dispatcher, since each fragment members injector takes it; the fragment providers need their
     * members injectors, and mainActivityMembersInjector needs all of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // New HomeFragmentSubcomponentBuilder per get(), so every dispatched HomeFragment gets its
      // own seeded builder.
      this.homeFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<MainModule_HomeFragment.HomeFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_HomeFragment.HomeFragmentSubcomponent.Builder get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };

      // Raw-cast alias for the map, same reasoning as the activity aliases at the root.
      this.homeFragmentInjectorFactoryProvider = (Provider) homeFragmentSubcomponentBuilderProvider;

      this.activitiesFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<MainModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.Builder get() {
              return new ActivitiesFragmentSubcomponentBuilder();
            }
          };

      this.activitiesFragmentInjectorFactoryProvider =
          (Provider) activitiesFragmentSubcomponentBuilderProvider;

      this.dynamicFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<MainModule_DynamicFragment.DynamicFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_DynamicFragment.DynamicFragmentSubcomponent.Builder get() {
              return new DynamicFragmentSubcomponentBuilder();
            }
          };

      this.dynamicFragmentInjectorFactoryProvider =
          (Provider) dynamicFragmentSubcomponentBuilderProvider;

      this.myProfileFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<MainModule_MyProfileFragment.MyProfileFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_MyProfileFragment.MyProfileFragmentSubcomponent.Builder get() {
              return new MyProfileFragmentSubcomponentBuilder();
            }
          };

      this.myProfileFragmentInjectorFactoryProvider =
          (Provider) myProfileFragmentSubcomponentBuilderProvider;

      // builder(4) matches the four put calls; CreativityFragment is not a key, so this dispatcher
      // holds no factory for it.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
              builder(4)
                  .put(HomeFragment.class, homeFragmentInjectorFactoryProvider)
                  .put(ActivitiesFragment.class, activitiesFragmentInjectorFactoryProvider)
                  .put(DynamicFragment.class, dynamicFragmentInjectorFactoryProvider)
                  .put(MyProfileFragment.class, myProfileFragmentInjectorFactoryProvider)
                  .build();

      // Must follow the map assignment because the dispatcher factory captures the map provider.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

      // Five inputs: the local support dispatcher plus DataStore, Context, media player and server
      // API from the root.
      this.homeFragmentMembersInjector =
          HomeFragment_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider);

      // Wraps HomeFragment_Factory in DoubleCheck so the MainActivity subcomponent hands out a
      // single HomeFragment across repeated get() calls.
      this.provideHomePageFragmentProvider =
          DoubleCheck.provider(HomeFragment_Factory.create(homeFragmentMembersInjector));

      // Same input list as the HomeFragment injector, in the same order, for ActivitiesFragment.
      this.activitiesFragmentMembersInjector =
          ActivitiesFragment_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider);

      // Cached like the home fragment provider: one ActivitiesFragment per MainActivity
      // subcomponent, injected when first created.
      this.provideActivitiesFragmentProvider =
          DoubleCheck.provider(
              ActivitiesFragment_Factory.create(activitiesFragmentMembersInjector));

      // Six inputs; unlike the home and activities fragments it also takes the image downloader
      // and UserRepository singletons.
      this.dynamicFragmentMembersInjector =
          DynamicFragment_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.progressImageViewDownloaderProvider,
              DaggerAppComponent.this.userRepositoryProvider);

      // One DynamicFragment per subcomponent, created and injected on the first get().
      this.provideDynamicFragmentProvider =
          DoubleCheck.provider(DynamicFragment_Factory.create(dynamicFragmentMembersInjector));

      // Assigned before myProfileFragmentMembersInjector, which takes it; leaving it unscoped
      // means each get() gives a fresh delegate.
      this.bottomSheetDelegateProvider =
          BottomSheetDelegate_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.userRepositoryProvider,
              DaggerAppComponent.this.dataStoreProvider);

      // Seven inputs, including the local bottomSheetDelegateProvider, so it has to come after
      // that assignment.
      this.myProfileFragmentMembersInjector =
          MyProfileFragment_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.progressImageViewDownloaderProvider,
              bottomSheetDelegateProvider,
              DaggerAppComponent.this.userRepositoryProvider);

      // Caches one MyProfileFragment per subcomponent, injected through
      // myProfileFragmentMembersInjector on creation.
      this.provideMyProfileFragmentProvider =
          DoubleCheck.provider(MyProfileFragment_Factory.create(myProfileFragmentMembersInjector));

      // Provider for a fragment with no map entry and no injected fields; it is passed straight
      // into MainActivity's members injector.
      this.provideCreativityFragmentProvider =
          DoubleCheck.provider(CreativityFragment_Factory.create(MembersInjectors.<CreativityFragment>noOp()));

      // Takes the four-entry support dispatcher, the empty framework dispatcher, DataStore, the
      // five cached fragment providers, the media player and the server API; the fragments
      // themselves are created on the first get() of each provider, not here.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              provideHomePageFragmentProvider,
              provideActivitiesFragmentProvider,
              provideDynamicFragmentProvider,
              provideMyProfileFragmentProvider,
              provideCreativityFragmentProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider);
    }

    /**
     * Fills MainActivity's fields through the members injector assembled in initialize.
     */
    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Inner class of the MainActivity impl, so the subcomponent it builds reaches that impl's
     * dispatcher as well as the root's services.
     */
    private final class HomeFragmentSubcomponentBuilder
        extends MainModule_HomeFragment.HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      /**
       * Throws IllegalStateException with "com.alrifen.lty.homepage.HomeFragment must be set" when
       * no fragment was seeded.
       */
      @Override
      public MainModule_HomeFragment.HomeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds only a members injector and creates no scoped objects of its own.
     */
    private final class HomeFragmentSubcomponentImpl
        implements MainModule_HomeFragment.HomeFragmentSubcomponent {
      private MembersInjector<HomeFragment> homeFragmentMembersInjector;

      private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeFragmentSubcomponentBuilder builder) {
        // Uses the MainActivity subcomponent's support dispatcher, so fragments nested in a
        // HomeFragment are looked up in the same four-entry map.
        this.homeFragmentMembersInjector =
            HomeFragment_MembersInjector.create(
                MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                DaggerAppComponent.this.dataStoreProvider,
                DaggerAppComponent.this.bindContextProvider,
                DaggerAppComponent.this.ltyMediaPlayerProvider,
                DaggerAppComponent.this.provideLtyServerAPIProvider);
      }

      @Override
      public void inject(HomeFragment fragment) {
        homeFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builder for the ActivitiesFragment subcomponent, nested in the MainActivity impl so it can
     * reach that impl's dispatcher.
     */
    private final class ActivitiesFragmentSubcomponentBuilder
        extends MainModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.Builder {
      private ActivitiesFragment seedInstance;

      /**
       * Without a prior seedInstance the message reads
       * "com.alrifen.lty.activities.ActivitiesFragment must be set".
       */
      @Override
      public MainModule_ActivitiesFragment.ActivitiesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ActivitiesFragment.class.getCanonicalName() + " must be set");
        }
        return new ActivitiesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ActivitiesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ActivitiesFragmentSubcomponentImpl
        implements MainModule_ActivitiesFragment.ActivitiesFragmentSubcomponent {
      private MembersInjector<ActivitiesFragment> activitiesFragmentMembersInjector;

      private ActivitiesFragmentSubcomponentImpl(ActivitiesFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ActivitiesFragmentSubcomponentBuilder builder) {
        // Same five providers, in the same order, as the MainActivity impl's own
        // ActivitiesFragment injector.
        this.activitiesFragmentMembersInjector =
            ActivitiesFragment_MembersInjector.create(
                MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                DaggerAppComponent.this.dataStoreProvider,
                DaggerAppComponent.this.bindContextProvider,
                DaggerAppComponent.this.ltyMediaPlayerProvider,
                DaggerAppComponent.this.provideLtyServerAPIProvider);
      }

      @Override
      public void inject(ActivitiesFragment fragment) {
        activitiesFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builder for the DynamicFragment subcomponent; the check in build is its only use of the
     * seed.
     */
    private final class DynamicFragmentSubcomponentBuilder
        extends MainModule_DynamicFragment.DynamicFragmentSubcomponent.Builder {
      private DynamicFragment seedInstance;

      @Override
      public MainModule_DynamicFragment.DynamicFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DynamicFragment.class.getCanonicalName() + " must be set");
        }
        return new DynamicFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DynamicFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class DynamicFragmentSubcomponentImpl
        implements MainModule_DynamicFragment.DynamicFragmentSubcomponent {
      private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

      private DynamicFragmentSubcomponentImpl(DynamicFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DynamicFragmentSubcomponentBuilder builder) {
        // Mirrors the six-argument DynamicFragment injector of the enclosing impl, with the image
        // downloader and UserRepository singletons.
        this.dynamicFragmentMembersInjector =
            DynamicFragment_MembersInjector.create(
                MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                DaggerAppComponent.this.provideLtyServerAPIProvider,
                DaggerAppComponent.this.bindContextProvider,
                DaggerAppComponent.this.dataStoreProvider,
                DaggerAppComponent.this.progressImageViewDownloaderProvider,
                DaggerAppComponent.this.userRepositoryProvider);
      }

      @Override
      public void inject(DynamicFragment fragment) {
        dynamicFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builder for the MyProfileFragment subcomponent, seeded and built the same way as the other
     * three fragment builders.
     */
    private final class MyProfileFragmentSubcomponentBuilder
        extends MainModule_MyProfileFragment.MyProfileFragmentSubcomponent.Builder {
      private MyProfileFragment seedInstance;

      @Override
      public MainModule_MyProfileFragment.MyProfileFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MyProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new MyProfileFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MyProfileFragmentSubcomponentImpl
        implements MainModule_MyProfileFragment.MyProfileFragmentSubcomponent {
      private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;

      private MyProfileFragmentSubcomponentImpl(MyProfileFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyProfileFragmentSubcomponentBuilder builder) {
        // Takes the enclosing impl's unscoped bottomSheetDelegateProvider, so each get() through
        // it yields a new BottomSheetDelegate rather than one shared with the cached fragment.
        this.myProfileFragmentMembersInjector =
            MyProfileFragment_MembersInjector.create(
                MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                DaggerAppComponent.this.dataStoreProvider,
                DaggerAppComponent.this.provideLtyServerAPIProvider,
                DaggerAppComponent.this.bindContextProvider,
                DaggerAppComponent.this.progressImageViewDownloaderProvider,
                MainActivitySubcomponentImpl.this.bottomSheetDelegateProvider,
                DaggerAppComponent.this.userRepositoryProvider);
      }

      @Override
      public void inject(MyProfileFragment fragment) {
        myProfileFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Login builder: stores the activity from seedInstance and builds a
   * LoginActivitySubcomponentImpl that holds its own members injector.
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    /**
     * Throws IllegalStateException with "com.alrifen.lty.login.LoginActivity must be set" when
     * seedInstance was skipped.
     */
    @Override
    public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    /**
     * Null is rejected here with NullPointerException, before build() has a chance to report an
     * IllegalStateException.
     */
    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Login graph with no scoped objects: an empty support-fragment dispatcher and six providers for
   * LoginActivity's fields.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityBindingModule_LoginActivity.LoginActivitySubcomponent {
    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      // Empty map, so no support fragment inside LoginActivity can be injected through this
      // dispatcher.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Combines the local dispatcher with the root framework dispatcher and the server API,
      // Context, DataStore and UserRepository singletons.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.userRepositoryProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
      loginActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Register builder, identical in shape to the login one; build reports
   * "com.alrifen.lty.login.RegisterActivity must be set" when unseeded.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same six inputs as the login subcomponent, in the same order, for RegisterActivity.
   */
  private final class RegisterActivitySubcomponentImpl
      implements ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent {
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterActivitySubcomponentBuilder builder) {
      // Fresh empty dispatcher per RegisterActivity injection; nothing is shared with other
      // activities' dispatchers.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      this.registerActivityMembersInjector =
          RegisterActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.userRepositoryProvider);
    }

    @Override
    public void inject(RegisterActivity activity) {
      registerActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * CiMU details builder; each build creates an impl that also holds a scoped presenter.
   */
  private final class CiMUDetailsActivitySubcomponentBuilder
      extends ActivityBindingModule_CiMUDetailsActivity.CiMUDetailsActivitySubcomponent.Builder {
    private CiMUDetailsActivity seedInstance;

    /**
     * Unseeded builds fail with "com.alrifen.lty.activities.CiMUDetailsActivity must be set".
     */
    @Override
    public ActivityBindingModule_CiMUDetailsActivity.CiMUDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CiMUDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new CiMUDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CiMUDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph that, unlike most activity subcomponents here, owns a cached object: the
   * CiMuDetailsPresenter.
   */
  private final class CiMUDetailsActivitySubcomponentImpl
      implements ActivityBindingModule_CiMUDetailsActivity.CiMUDetailsActivitySubcomponent {
    private MembersInjector<CiMUDetailsActivity> ciMUDetailsActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * Scoped to this subcomponent: DoubleCheck makes one CiMuDetailsPresenter per
     * CiMUDetailsActivity injection.
     */
    private Provider<CiMuDetailsPresenter> ciMuDetailsPresenterProvider;

    private CiMUDetailsActivitySubcomponentImpl(CiMUDetailsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CiMUDetailsActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Presenter inputs are six root singletons: Context, server API, DataStore, download API,
      // statistic generator and media player.
      this.ciMuDetailsPresenterProvider =
          DoubleCheck.provider(
              CiMuDetailsPresenter_Factory.create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.provideLtyServerAPIProvider,
                  DaggerAppComponent.this.dataStoreProvider,
                  DaggerAppComponent.this.provideDownloadAPIProvider,
                  DaggerAppComponent.this.statisticGeneratorProvider,
                  DaggerAppComponent.this.ltyMediaPlayerProvider));

      // The activity gets the presenter provider rather than the presenter's inputs; apart from
      // the two dispatchers only the media player is passed directly.
      this.ciMUDetailsActivityMembersInjector =
          CiMUDetailsActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider,
              ciMuDetailsPresenterProvider);
    }

    @Override
    public void inject(CiMUDetailsActivity activity) {
      ciMUDetailsActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Creativity builder; unseeded builds fail with "com.alrifen.lty.creativity.CreativityActivity
   * must be set".
   */
  private final class CreativityActivitySubcomponentBuilder
      extends ActivityBindingModule_CreativityActivity.CreativityActivitySubcomponent.Builder {
    private CreativityActivity seedInstance;

    @Override
    public ActivityBindingModule_CreativityActivity.CreativityActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CreativityActivity.class.getCanonicalName() + " must be set");
      }
      return new CreativityActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreativityActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Creativity graph; like the other single-level activities it holds a members injector and an
   * empty support-fragment dispatcher.
   */
  private final class CreativityActivitySubcomponentImpl
      implements ActivityBindingModule_CreativityActivity.CreativityActivitySubcomponent {
    private MembersInjector<CreativityActivity> creativityActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private CreativityActivitySubcomponentImpl(CreativityActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreativityActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Eight inputs, both downloader singletons among them, so the first injection may trigger
      // creation of the download API and statistic generator as well.
      this.creativityActivityMembersInjector =
          CreativityActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.progressImageViewDownloaderProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider,
              DaggerAppComponent.this.simpleCreativityDownloaderProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider);
    }

    @Override
    public void inject(CreativityActivity activity) {
      creativityActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Official message builder; the seed is required by build and otherwise not read.
   */
  private final class OfficialMessageActivitySubcomponentBuilder
      extends ActivityBindingModule_OfficialMessageActivity.OfficialMessageActivitySubcomponent.Builder {
    private OfficialMessageActivity seedInstance;

    @Override
    public ActivityBindingModule_OfficialMessageActivity.OfficialMessageActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OfficialMessageActivity.class.getCanonicalName() + " must be set");
      }
      return new OfficialMessageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OfficialMessageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Official message graph with five injector inputs and no scoped objects.
   */
  private final class OfficialMessageActivitySubcomponentImpl
      implements ActivityBindingModule_OfficialMessageActivity.OfficialMessageActivitySubcomponent {
    private MembersInjector<OfficialMessageActivity> officialMessageActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private OfficialMessageActivitySubcomponentImpl(
        OfficialMessageActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OfficialMessageActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Takes DataStore, server API and Context besides the two dispatchers.
      this.officialMessageActivityMembersInjector =
          OfficialMessageActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider);
    }

    @Override
    public void inject(OfficialMessageActivity activity) {
      officialMessageActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Profile builder, seeded with the ProfileActivity from the mainpage model package.
   */
  private final class ProfileActivitySubcomponentBuilder
      extends ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Builder {
    private ProfileActivity seedInstance;

    @Override
    public ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Profile graph; its injector takes seven providers.
   */
  private final class ProfileActivitySubcomponentImpl
      implements ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent {
    private MembersInjector<ProfileActivity> profileActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Seven inputs: the two dispatchers, DataStore, server API, Context, the image downloader
      // and UserRepository.
      this.profileActivityMembersInjector =
          ProfileActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.progressImageViewDownloaderProvider,
              DaggerAppComponent.this.userRepositoryProvider);
    }

    @Override
    public void inject(ProfileActivity activity) {
      profileActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Song list builder; unseeded builds report "com.alrifen.lty.homepage.SongListActivity must be
   * set".
   */
  private final class SongListActivitySubcomponentBuilder
      extends ActivityBindingModule_SongListActivity.SongListActivitySubcomponent.Builder {
    private SongListActivity seedInstance;

    @Override
    public ActivityBindingModule_SongListActivity.SongListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SongListActivity.class.getCanonicalName() + " must be set");
      }
      return new SongListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SongListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Song list graph with an empty support dispatcher and seven providers.
   */
  private final class SongListActivitySubcomponentImpl
      implements ActivityBindingModule_SongListActivity.SongListActivitySubcomponent {
    private MembersInjector<SongListActivity> songListActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private SongListActivitySubcomponentImpl(SongListActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SongListActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Adds the media player to the login-style input set, in the last position.
      this.songListActivityMembersInjector =
          SongListActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.userRepositoryProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider);
    }

    @Override
    public void inject(SongListActivity activity) {
      songListActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Lyricist list builder, same seed and check pattern as the others.
   */
  private final class LyricistListActivitySubcomponentBuilder
      extends ActivityBindingModule_LyricistListActivity.LyricistListActivitySubcomponent.Builder {
    private LyricistListActivity seedInstance;

    @Override
    public ActivityBindingModule_LyricistListActivity.LyricistListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LyricistListActivity.class.getCanonicalName() + " must be set");
      }
      return new LyricistListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LyricistListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Lyricist list graph; its injector takes five providers.
   */
  private final class LyricistListActivitySubcomponentImpl
      implements ActivityBindingModule_LyricistListActivity.LyricistListActivitySubcomponent {
    private MembersInjector<LyricistListActivity> lyricistListActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private LyricistListActivitySubcomponentImpl(LyricistListActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LyricistListActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Server API, Context and DataStore after the two dispatchers; no UserRepository or media
      // player.
      this.lyricistListActivityMembersInjector =
          LyricistListActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.dataStoreProvider);
    }

    @Override
    public void inject(LyricistListActivity activity) {
      lyricistListActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Home page search builder; it creates one impl per build call.
   */
  private final class HomePageSearchActivitySubcomponentBuilder
      extends ActivityBindingModule_HomePageSearchActivity.HomePageSearchActivitySubcomponent.Builder {
    private HomePageSearchActivity seedInstance;

    @Override
    public ActivityBindingModule_HomePageSearchActivity.HomePageSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HomePageSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new HomePageSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomePageSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Search graph with six injector inputs.
   */
  private final class HomePageSearchActivitySubcomponentImpl
      implements ActivityBindingModule_HomePageSearchActivity.HomePageSearchActivitySubcomponent {
    private MembersInjector<HomePageSearchActivity> homePageSearchActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private HomePageSearchActivitySubcomponentImpl(HomePageSearchActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomePageSearchActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // DataStore, server API, Context and UserRepository follow the two dispatchers, in that
      // order.
      this.homePageSearchActivityMembersInjector =
          HomePageSearchActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.userRepositoryProvider);
    }

    @Override
    public void inject(HomePageSearchActivity activity) {
      homePageSearchActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Friend search builder; the check in build rejects a missing FindFriendSearchActivity.
   */
  private final class FindFriendSearchActivitySubcomponentBuilder
      extends ActivityBindingModule_FindFriendSearchActivity.FindFriendSearchActivitySubcomponent.Builder {
    private FindFriendSearchActivity seedInstance;

    @Override
    public ActivityBindingModule_FindFriendSearchActivity.FindFriendSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FindFriendSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new FindFriendSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FindFriendSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Friend search graph, five providers and no scoped objects.
   */
  private final class FindFriendSearchActivitySubcomponentImpl
      implements ActivityBindingModule_FindFriendSearchActivity.FindFriendSearchActivitySubcomponent {
    private MembersInjector<FindFriendSearchActivity> findFriendSearchActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private FindFriendSearchActivitySubcomponentImpl(FindFriendSearchActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FindFriendSearchActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Same three services as the lyricist list screen, in the same order.
      this.findFriendSearchActivityMembersInjector =
          FindFriendSearchActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.dataStoreProvider);
    }

    @Override
    public void inject(FindFriendSearchActivity activity) {
      findFriendSearchActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Play builder; unseeded builds fail with "com.alrifen.lty.app.PlayActivity must be set".
   */
  private final class PlayActivitySubcomponentBuilder
      extends ActivityBindingModule_PlayActivity.PlayActivitySubcomponent.Builder {
    private PlayActivity seedInstance;

    @Override
    public ActivityBindingModule_PlayActivity.PlayActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlayActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Play graph; its members injector takes nine providers.
   */
  private final class PlayActivitySubcomponentImpl
      implements ActivityBindingModule_PlayActivity.PlayActivitySubcomponent {
    private MembersInjector<PlayActivity> playActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private PlayActivitySubcomponentImpl(PlayActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Nine inputs: both dispatchers, DataStore, both APIs, Context, UserRepository, the
      // statistic generator and the shared media player.
      this.playActivityMembersInjector =
          PlayActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.provideDownloadAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.userRepositoryProvider,
              DaggerAppComponent.this.statisticGeneratorProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider);
    }

    /**
     * Injects PlayActivity through the nine-provider injector built in initialize.
     */
    @Override
    public void inject(PlayActivity activity) {
      playActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for AllZanActivity, seeded like the other activity builders.
   */
  private final class AllZanActivitySubcomponentBuilder
      extends ActivityBindingModule_AllZanActivity.AllZanActivitySubcomponent.Builder {
    private AllZanActivity seedInstance;

    @Override
    public ActivityBindingModule_AllZanActivity.AllZanActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AllZanActivity.class.getCanonicalName() + " must be set");
      }
      return new AllZanActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AllZanActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * AllZan graph; five injector inputs and no scoped objects.
   */
  private final class AllZanActivitySubcomponentImpl
      implements ActivityBindingModule_AllZanActivity.AllZanActivitySubcomponent {
    private MembersInjector<AllZanActivity> allZanActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private AllZanActivitySubcomponentImpl(AllZanActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AllZanActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Server API, DataStore and Context follow the dispatchers; the order differs from the
      // lyricist list injector, which takes Context before DataStore.
      this.allZanActivityMembersInjector =
          AllZanActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.bindContextProvider);
    }

    @Override
    public void inject(AllZanActivity activity) {
      allZanActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Comment builder; build reports "com.alrifen.lty.profile.CommentActivity must be set" when
   * unseeded.
   */
  private final class CommentActivitySubcomponentBuilder
      extends ActivityBindingModule_CommentActivity.CommentActivitySubcomponent.Builder {
    private CommentActivity seedInstance;

    @Override
    public ActivityBindingModule_CommentActivity.CommentActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CommentActivity.class.getCanonicalName() + " must be set");
      }
      return new CommentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Comment graph with six injector inputs.
   */
  private final class CommentActivitySubcomponentImpl
      implements ActivityBindingModule_CommentActivity.CommentActivitySubcomponent {
    private MembersInjector<CommentActivity> commentActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private CommentActivitySubcomponentImpl(CommentActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Same six inputs, in the same order, as the CommentActivitySong injector below.
      this.commentActivityMembersInjector =
          CommentActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider);
    }

    @Override
    public void inject(CommentActivity activity) {
      commentActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for CommentActivitySong, a separate map key from CommentActivity with its own
   * subcomponent.
   */
  private final class CommentActivitySongSubcomponentBuilder
      extends ActivityBindingModule_CommentActivitySong.CommentActivitySongSubcomponent.Builder {
    private CommentActivitySong seedInstance;

    @Override
    public ActivityBindingModule_CommentActivitySong.CommentActivitySongSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CommentActivitySong.class.getCanonicalName() + " must be set");
      }
      return new CommentActivitySongSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommentActivitySong instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Song comment graph; wiring matches the CommentActivity graph above.
   */
  private final class CommentActivitySongSubcomponentImpl
      implements ActivityBindingModule_CommentActivitySong.CommentActivitySongSubcomponent {
    private MembersInjector<CommentActivitySong> commentActivitySongMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private CommentActivitySongSubcomponentImpl(CommentActivitySongSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentActivitySongSubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Server API, DataStore, Context and media player after the two dispatchers.
      this.commentActivitySongMembersInjector =
          CommentActivitySong_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider);
    }

    @Override
    public void inject(CommentActivitySong activity) {
      commentActivitySongMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Points builder; the impl it builds has its own nested fragment subcomponent.
   */
  private final class MyPointsActivitySubcomponentBuilder
      extends ActivityBindingModule_MyPointsActivity.MyPointsActivitySubcomponent.Builder {
    private MyPointsActivity seedInstance;

    @Override
    public ActivityBindingModule_MyPointsActivity.MyPointsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MyPointsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyPointsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyPointsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Points graph: unlike the single-level activity graphs, its support dispatcher has one entry,
   * MyPointsFragment.
   */
  private final class MyPointsActivitySubcomponentImpl
      implements ActivityBindingModule_MyPointsActivity.MyPointsActivitySubcomponent {
    private MembersInjector<MyPointsActivity> myPointsActivityMembersInjector;

    /**
     * Its get() returns a new MyPointsFragmentSubcomponentBuilder per call.
     */
    private Provider<MyPointsModule_MyPointsFragment.MyPointsFragmentSubcomponent.Builder>
        myPointsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        myPointsFragmentInjectorFactoryProvider;

    /**
     * One-entry support-fragment map, keyed by MyPointsFragment.class.
     */
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Built over the one-entry map and read by the fragment subcomponent through
     * MyPointsActivitySubcomponentImpl.this.
     */
    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private MyPointsActivitySubcomponentImpl(MyPointsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Builder provider, alias, map, dispatcher, then the activity injector; each step captures the
     * one before.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyPointsActivitySubcomponentBuilder builder) {
      this.myPointsFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<MyPointsModule_MyPointsFragment.MyPointsFragmentSubcomponent.Builder>() {
            @Override
            public MyPointsModule_MyPointsFragment.MyPointsFragmentSubcomponent.Builder get() {
              return new MyPointsFragmentSubcomponentBuilder();
            }
          };

      this.myPointsFragmentInjectorFactoryProvider =
          (Provider) myPointsFragmentSubcomponentBuilderProvider;

      // builder(1) matches the single put; any other support fragment in this activity has no
      // factory here.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends android.support.v4.app.Fragment>,
                      AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(MyPointsFragment.class, myPointsFragmentInjectorFactoryProvider)
              .build();

      // Must follow the map assignment, which it captures.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

      // The activity receives only the two dispatchers, no services.
      this.myPointsActivityMembersInjector =
          MyPointsActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider);
    }

    @Override
    public void inject(MyPointsActivity activity) {
      myPointsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Nested builder; build fails with "com.alrifen.lty.profile.MyPointsFragment must be set" when
     * unseeded.
     */
    private final class MyPointsFragmentSubcomponentBuilder
        extends MyPointsModule_MyPointsFragment.MyPointsFragmentSubcomponent.Builder {
      private MyPointsFragment seedInstance;

      @Override
      public MyPointsModule_MyPointsFragment.MyPointsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MyPointsFragment.class.getCanonicalName() + " must be set");
        }
        return new MyPointsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyPointsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Fragment graph holding only the members injector.
     */
    private final class MyPointsFragmentSubcomponentImpl
        implements MyPointsModule_MyPointsFragment.MyPointsFragmentSubcomponent {
      private MembersInjector<MyPointsFragment> myPointsFragmentMembersInjector;

      private MyPointsFragmentSubcomponentImpl(MyPointsFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyPointsFragmentSubcomponentBuilder builder) {
        // Uses the points activity's one-entry dispatcher plus DataStore, server API and Context
        // from the root.
        this.myPointsFragmentMembersInjector =
            MyPointsFragment_MembersInjector.create(
                MyPointsActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                DaggerAppComponent.this.dataStoreProvider,
                DaggerAppComponent.this.provideLtyServerAPIProvider,
                DaggerAppComponent.this.bindContextProvider);
      }

      /**
       * Fills MyPointsFragment's fields through the injector built in initialize.
       */
      @Override
      public void inject(MyPointsFragment fragment) {
        myPointsFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Self info builder, seeded and checked like the others.
   */
  private final class SelfInfoActivitySubcomponentBuilder
      extends ActivityBindingModule_SelfInfoActivity.SelfInfoActivitySubcomponent.Builder {
    private SelfInfoActivity seedInstance;

    @Override
    public ActivityBindingModule_SelfInfoActivity.SelfInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelfInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new SelfInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelfInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Self info graph with five injector inputs.
   */
  private final class SelfInfoActivitySubcomponentImpl
      implements ActivityBindingModule_SelfInfoActivity.SelfInfoActivitySubcomponent {
    private MembersInjector<SelfInfoActivity> selfInfoActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private SelfInfoActivitySubcomponentImpl(SelfInfoActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelfInfoActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // DataStore, Context and server API after the dispatchers.
      this.selfInfoActivityMembersInjector =
          SelfInfoActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider);
    }

    @Override
    public void inject(SelfInfoActivity activity) {
      selfInfoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Change password builder; the seed is required by build.
   */
  private final class ChangePasswordActivitySubcomponentBuilder
      extends ActivityBindingModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder {
    private ChangePasswordActivity seedInstance;

    @Override
    public ActivityBindingModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChangePasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangePasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Change password graph with four injector inputs.
   */
  private final class ChangePasswordActivitySubcomponentImpl
      implements ActivityBindingModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent {
    private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangePasswordActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Only the server API and DataStore beyond the two dispatchers.
      this.changePasswordActivityMembersInjector =
          ChangePasswordActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.dataStoreProvider);
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      changePasswordActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Feedback builder, same pattern as the others.
   */
  private final class FeedbackActivitySubcomponentBuilder
      extends ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent.Builder {
    private FeedbackActivity seedInstance;

    @Override
    public ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Feedback graph with four injector inputs.
   */
  private final class FeedbackActivitySubcomponentImpl
      implements ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent {
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private FeedbackActivitySubcomponentImpl(FeedbackActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedbackActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Same inputs, in the same order, as the change password injector.
      this.feedbackActivityMembersInjector =
          FeedbackActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.dataStoreProvider);
    }

    @Override
    public void inject(FeedbackActivity activity) {
      feedbackActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Top-up builder; unseeded builds fail with "com.alrifen.lty.profile.TopUpActivity must be set".
   */
  private final class TopUpActivitySubcomponentBuilder
      extends ActivityBindingModule_TopUpActivity.TopUpActivitySubcomponent.Builder {
    private TopUpActivity seedInstance;

    @Override
    public ActivityBindingModule_TopUpActivity.TopUpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopUpActivity.class.getCanonicalName() + " must be set");
      }
      return new TopUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopUpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Top-up graph with five injector inputs.
   */
  private final class TopUpActivitySubcomponentImpl
      implements ActivityBindingModule_TopUpActivity.TopUpActivitySubcomponent {
    private MembersInjector<TopUpActivity> topUpActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private TopUpActivitySubcomponentImpl(TopUpActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TopUpActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // DataStore, server API and Context after the dispatchers.
      this.topUpActivityMembersInjector =
          TopUpActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider);
    }

    @Override
    public void inject(TopUpActivity activity) {
      topUpActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Bind phone builder; one impl per build call.
   */
  private final class BindPhoneActivitySubcomponentBuilder
      extends ActivityBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public ActivityBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Bind phone graph; six inputs, matching the login and register set.
   */
  private final class BindPhoneActivitySubcomponentImpl
      implements ActivityBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent {
    private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private BindPhoneActivitySubcomponentImpl(BindPhoneActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindPhoneActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Server API, Context, DataStore and UserRepository after the dispatchers, the same order as
      // the login injector.
      this.bindPhoneActivityMembersInjector =
          BindPhoneActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.userRepositoryProvider);
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      bindPhoneActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * DIY builder; the failure message names com.alrifen.lty.activities.DIYActivity.
   */
  private final class DIYActivitySubcomponentBuilder
      extends ActivityBindingModule_DiyActivity.DIYActivitySubcomponent.Builder {
    private DIYActivity seedInstance;

    @Override
    public ActivityBindingModule_DiyActivity.DIYActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DIYActivity.class.getCanonicalName() + " must be set");
      }
      return new DIYActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DIYActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * DIY graph with eight injector inputs.
   */
  private final class DIYActivitySubcomponentImpl
      implements ActivityBindingModule_DiyActivity.DIYActivitySubcomponent {
    private MembersInjector<DIYActivity> dIYActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private DIYActivitySubcomponentImpl(DIYActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DIYActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Both the image downloader and SimpleCreativityDownloader singletons, plus the media
      // player, DataStore, server API and Context.
      this.dIYActivityMembersInjector =
          DIYActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.progressImageViewDownloaderProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider,
              DaggerAppComponent.this.simpleCreativityDownloaderProvider);
    }

    @Override
    public void inject(DIYActivity activity) {
      dIYActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Find password builder, same seed check as the others.
   */
  private final class FindPasswordActivitySubcomponentBuilder
      extends ActivityBindingModule_FindPasswordActivity.FindPasswordActivitySubcomponent.Builder {
    private FindPasswordActivity seedInstance;

    @Override
    public ActivityBindingModule_FindPasswordActivity.FindPasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FindPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new FindPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FindPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Find password graph with four injector inputs.
   */
  private final class FindPasswordActivitySubcomponentImpl
      implements ActivityBindingModule_FindPasswordActivity.FindPasswordActivitySubcomponent {
    private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private FindPasswordActivitySubcomponentImpl(FindPasswordActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FindPasswordActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Server API and Context only, beyond the dispatchers; no DataStore is passed.
      this.findPasswordActivityMembersInjector =
          FindPasswordActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider);
    }

    @Override
    public void inject(FindPasswordActivity activity) {
      findPasswordActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Creativity search builder; one impl per build call.
   */
  private final class CreativitySearchActivitySubcomponentBuilder
      extends ActivityBindingModule_CreativitySearchActivity.CreativitySearchActivitySubcomponent.Builder {
    private CreativitySearchActivity seedInstance;

    @Override
    public ActivityBindingModule_CreativitySearchActivity.CreativitySearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CreativitySearchActivity.class.getCanonicalName() + " must be set");
      }
      return new CreativitySearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreativitySearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Creativity search graph with eight injector inputs.
   */
  private final class CreativitySearchActivitySubcomponentImpl
      implements ActivityBindingModule_CreativitySearchActivity.CreativitySearchActivitySubcomponent {
    private MembersInjector<CreativitySearchActivity> creativitySearchActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private CreativitySearchActivitySubcomponentImpl(CreativitySearchActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreativitySearchActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Same services as the creativity screen, in a different order: DataStore, server API,
      // Context, media player, image downloader, then SimpleCreativityDownloader.
      this.creativitySearchActivityMembersInjector =
          CreativitySearchActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider,
              DaggerAppComponent.this.progressImageViewDownloaderProvider,
              DaggerAppComponent.this.simpleCreativityDownloaderProvider);
    }

    @Override
    public void inject(CreativitySearchActivity activity) {
      creativitySearchActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Splash builder; unseeded builds fail with "com.alrifen.lty.app.SplashActivity must be set".
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Splash graph; the only service it passes is the AutoLoginRepo singleton.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBindingModule_SplashActivity.SplashActivitySubcomponent {
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // First injection here may create AutoLoginRepo and, through it, UserRepository, the server
      // API and DataStore.
      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.autoLoginRepoProvider);
    }

    /**
     * Fills SplashActivity's fields through the three-provider injector.
     */
    @Override
    public void inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Change address builder, same seed check as the others.
   */
  private final class ChangeAddressActivitySubcomponentBuilder
      extends ActivityBindingModule_ChangeAddressActivity.ChangeAddressActivitySubcomponent.Builder {
    private ChangeAddressActivity seedInstance;

    @Override
    public ActivityBindingModule_ChangeAddressActivity.ChangeAddressActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChangeAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangeAddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeAddressActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Change address graph with four injector inputs.
   */
  private final class ChangeAddressActivitySubcomponentImpl
      implements ActivityBindingModule_ChangeAddressActivity.ChangeAddressActivitySubcomponent {
    private MembersInjector<ChangeAddressActivity> changeAddressActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private ChangeAddressActivitySubcomponentImpl(ChangeAddressActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeAddressActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Server API and DataStore after the dispatchers.
      this.changeAddressActivityMembersInjector =
          ChangeAddressActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.dataStoreProvider);
    }

    @Override
    public void inject(ChangeAddressActivity activity) {
      changeAddressActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Change description builder; one impl per build.
   */
  private final class ChangeDescActivitySubcomponentBuilder
      extends ActivityBindingModule_ChangeDescActivity.ChangeDescActivitySubcomponent.Builder {
    private ChangeDescActivity seedInstance;

    @Override
    public ActivityBindingModule_ChangeDescActivity.ChangeDescActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChangeDescActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangeDescActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeDescActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Change description graph with four injector inputs.
   */
  private final class ChangeDescActivitySubcomponentImpl
      implements ActivityBindingModule_ChangeDescActivity.ChangeDescActivitySubcomponent {
    private MembersInjector<ChangeDescActivity> changeDescActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private ChangeDescActivitySubcomponentImpl(ChangeDescActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeDescActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Same inputs as the change address injector.
      this.changeDescActivityMembersInjector =
          ChangeDescActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.dataStoreProvider);
    }

    @Override
    public void inject(ChangeDescActivity activity) {
      changeDescActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Change nickname builder, seeded and checked like the others.
   */
  private final class ChangeNickNameActivitySubcomponentBuilder
      extends ActivityBindingModule_ChangeNickNameActivity.ChangeNickNameActivitySubcomponent.Builder {
    private ChangeNickNameActivity seedInstance;

    @Override
    public ActivityBindingModule_ChangeNickNameActivity.ChangeNickNameActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChangeNickNameActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangeNickNameActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeNickNameActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Change nickname graph with four injector inputs.
   */
  private final class ChangeNickNameActivitySubcomponentImpl
      implements ActivityBindingModule_ChangeNickNameActivity.ChangeNickNameActivitySubcomponent {
    private MembersInjector<ChangeNickNameActivity> changeNickNameActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private ChangeNickNameActivitySubcomponentImpl(ChangeNickNameActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeNickNameActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Server API and DataStore after the dispatchers, matching the other profile-editing
      // screens.
      this.changeNickNameActivityMembersInjector =
          ChangeNickNameActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.dataStoreProvider);
    }

    @Override
    public void inject(ChangeNickNameActivity activity) {
      changeNickNameActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Settings builder; unseeded builds fail with "com.alrifen.lty.profile.SettingsActivity must be
   * set".
   */
  private final class SettingsActivitySubcomponentBuilder
      extends ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Settings graph with three injector inputs.
   */
  private final class SettingsActivitySubcomponentImpl
      implements ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent {
    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Passes only the shared media player beyond the dispatchers, so settings act on the same
      // player as the playback screens.
      this.settingsActivityMembersInjector =
          SettingsActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider);
    }

    @Override
    public void inject(SettingsActivity activity) {
      settingsActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Player selection builder, seeded like the others.
   */
  private final class PlayerSelectionActivitySubcomponentBuilder
      extends ActivityBindingModule_PlaySelectionActivity.PlayerSelectionActivitySubcomponent.Builder {
    private PlayerSelectionActivity seedInstance;

    @Override
    public ActivityBindingModule_PlaySelectionActivity.PlayerSelectionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PlayerSelectionActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayerSelectionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayerSelectionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Player selection graph; its injector takes just the two dispatchers.
   */
  private final class PlayerSelectionActivitySubcomponentImpl
      implements ActivityBindingModule_PlaySelectionActivity.PlayerSelectionActivitySubcomponent {
    private MembersInjector<PlayerSelectionActivity> playerSelectionActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private PlayerSelectionActivitySubcomponentImpl(PlayerSelectionActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayerSelectionActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // No services at all, only the empty support dispatcher and the root framework one.
      this.playerSelectionActivityMembersInjector =
          PlayerSelectionActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider);
    }

    @Override
    public void inject(PlayerSelectionActivity activity) {
      playerSelectionActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Lyric editor builder; one impl per build call.
   */
  private final class LyricEditorActivitySubcomponentBuilder
      extends ActivityBindingModule_LyricEditorActivity.LyricEditorActivitySubcomponent.Builder {
    private LyricEditorActivity seedInstance;

    @Override
    public ActivityBindingModule_LyricEditorActivity.LyricEditorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LyricEditorActivity.class.getCanonicalName() + " must be set");
      }
      return new LyricEditorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LyricEditorActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Lyric editor graph with seven injector inputs.
   */
  private final class LyricEditorActivitySubcomponentImpl
      implements ActivityBindingModule_LyricEditorActivity.LyricEditorActivitySubcomponent {
    private MembersInjector<LyricEditorActivity> lyricEditorActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private LyricEditorActivitySubcomponentImpl(LyricEditorActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LyricEditorActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Media player, DataStore, download API, server API and Context after the dispatchers.
      this.lyricEditorActivityMembersInjector =
          LyricEditorActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.ltyMediaPlayerProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideDownloadAPIProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider,
              DaggerAppComponent.this.bindContextProvider);
    }

    @Override
    public void inject(LyricEditorActivity activity) {
      lyricEditorActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Creativity info builder; failure message names
   * com.alrifen.lty.creativity.CreativityFillInfoActivity.
   */
  private final class CreativityFillInfoActivitySubcomponentBuilder
      extends ActivityBindingModule_CreativityFillInfoActivity.CreativityFillInfoActivitySubcomponent.Builder {
    private CreativityFillInfoActivity seedInstance;

    @Override
    public ActivityBindingModule_CreativityFillInfoActivity.CreativityFillInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CreativityFillInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new CreativityFillInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreativityFillInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Creativity info graph with five injector inputs.
   */
  private final class CreativityFillInfoActivitySubcomponentImpl
      implements ActivityBindingModule_CreativityFillInfoActivity.CreativityFillInfoActivitySubcomponent {
    private MembersInjector<CreativityFillInfoActivity> creativityFillInfoActivityMembersInjector;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorProvider;

    private CreativityFillInfoActivitySubcomponentImpl(CreativityFillInfoActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreativityFillInfoActivitySubcomponentBuilder builder) {
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());

      // Context, DataStore and server API after the dispatchers.
      this.creativityFillInfoActivityMembersInjector =
          CreativityFillInfoActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.dispatchingFragmentInjectorProvider,
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.dataStoreProvider,
              DaggerAppComponent.this.provideLtyServerAPIProvider);
    }

    /**
     * Fills CreativityFillInfoActivity's fields through the five-provider injector.
     */
    @Override
    public void inject(CreativityFillInfoActivity activity) {
      creativityFillInfoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Collects the root component's two inputs; in the shown code only application has a setter, and
   * build() enforces it.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until build(), which substitutes a default new ServiceModule(), so the API providers
     * always receive a module.
     */
    private ServiceModule serviceModule;

    /**
     * Required input; set through application(...) and checked in build().
     */
    private Application application;

    /**
     * Defaults the module first, then checks the application; each successful call makes an
     * independent component, so calling build() twice yields two separate DataStores, players and
     * repositories.
     */
    @Override
    public AppComponent build() {
      // The default module is assigned back to this builder, so a second build() call reuses the
      // same ServiceModule object.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Unset application fails here with IllegalStateException reading "android.app.Application
      // must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // The constructor reads serviceModule and application straight from this builder.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this so the call can be chained before build().
     */
    @Override
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a stored application is
      // never null.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
