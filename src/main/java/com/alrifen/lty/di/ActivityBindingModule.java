/*
 * Lists every activity that dagger.android can inject in this app, with one abstract method per
 * activity. The methods are never called; Dagger reads only their return types and annotations. It
 * expands each method into a nested module holding a child component, and binds that component's
 * builder into a map keyed by the activity class. At runtime the dispatching injector looks up the
 * activity's own class, builds a child component seeded with that activity and fills its fields.
 * An activity left out of this list has no map entry, so that lookup fails at runtime.
 */
package com.alrifen.lty.di;

import com.alrifen.lty.activities.CiMUDetailsActivity;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.app.SplashActivity;
import com.alrifen.lty.creativity.CreativityActivity;
import com.alrifen.lty.creativity.CreativityFillInfoActivity;
import com.alrifen.lty.creativity.CreativitySearchActivity;
import com.alrifen.lty.creativity.LyricEditorActivity;
import com.alrifen.lty.creativity.PlayerSelectionActivity;
import com.alrifen.lty.dynamic.FindFriendSearchActivity;
import com.alrifen.lty.homepage.HomePageSearchActivity;
import com.alrifen.lty.homepage.LyricistListActivity;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.homepage.SongListActivity;
import com.alrifen.lty.login.BindPhoneActivity;
import com.alrifen.lty.login.FindPasswordActivity;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.login.RegisterActivity;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.profile.AllZanActivity;
import com.alrifen.lty.profile.ChangeAddressActivity;
import com.alrifen.lty.profile.ChangeDescActivity;
import com.alrifen.lty.profile.ChangeNickNameActivity;
import com.alrifen.lty.profile.ChangePasswordActivity;
import com.alrifen.lty.profile.CommentActivity;
import com.alrifen.lty.profile.CommentActivitySong;
import com.alrifen.lty.profile.FeedbackActivity;
import com.alrifen.lty.profile.MyPointsActivity;
import com.alrifen.lty.profile.OfficialMessageActivity;
import com.alrifen.lty.profile.SelfInfoActivity;
import com.alrifen.lty.profile.SettingsActivity;
import com.alrifen.lty.profile.TopUpActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * Lets Dagger.Android generate an @ActivityScoped subcomponent for each activity below,
 * installed in whichever component includes this module. Some of them also get extra modules.
 */
@dagger.Module
abstract class ActivityBindingModule {
    @ActivityScoped
    @ContributesAndroidInjector(modules = MainModule.class)
    abstract MainActivity mainActivity();

    /**
     * Each activity type may appear only once here. A second method returning the same type would
     * add a second map entry for the same class key, which Dagger rejects at build time.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract LoginActivity loginActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract RegisterActivity registerActivity();

    /**
     * The method name only names Dagger's nested module; the return type decides which activity
     * gets the injector.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PlayerSelectionActivity playSelectionActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract PlayActivity playActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProfileActivity profileActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CreativityActivity creativityActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CreativityFillInfoActivity creativityFillInfoActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CreativitySearchActivity creativitySearchActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract LyricEditorActivity lyricEditorActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract HomePageSearchActivity homePageSearchActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract LyricistListActivity lyricistListActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SongListActivity songListActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SettingsActivity settingsActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SelfInfoActivity selfInfoActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract FeedbackActivity feedbackActivity();

    /**
     * Like MainActivity, MyPointsActivity gets an extra module of its own, kept out of every other
     * activity's graph.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = MyPointsModule.class)
    abstract MyPointsActivity myPointsActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ChangeNickNameActivity changeNickNameActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AllZanActivity allZanActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract OfficialMessageActivity officialMessageActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ChangeDescActivity changeDescActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommentActivity commentActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommentActivitySong commentActivitySong();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ChangePasswordActivity changePasswordActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract BindPhoneActivity bindPhoneActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract FindPasswordActivity findPasswordActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract TopUpActivity topUpActivity();

    /**
     * The order of these methods does not matter, because each entry is independent and is looked
     * up by class, not by position.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract DIYActivity diyActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ChangeAddressActivity changeAddressActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CiMUDetailsActivity ciMUDetailsActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract FindFriendSearchActivity findFriendSearchActivity();
}
