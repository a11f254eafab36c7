/*
 * Declares the fragment-scoped component type by combining the entry points of every screen
 * fragment. These cover chapter, help, home, profile, recent, sign-in, sign-up details, topic and
 * OTP verification. It also includes the default view-model factory entry point, so a single
 * component serves each of these fragments.
 */
package app.injection;

import app.chapter.hilt.ChapterEntryPoint;
import app.help.hilt.HelpEntryPoint;
import app.home.hilt.HomeEntryPoint;
import app.profile.hilt.ProfileEntryPoint;
import app.ui.recent.RecentFragmentInjector;
import app.ui.signin.SignInFragmentInjector;
import app.ui.signup.GeneralDetailFragmentInjector;
import app.ui.signup.ParentDetailsFragmentInjector;
import app.topic.action.TopicFragmentEntryPoint;
import app.verifyotp.action.VerifyOTPEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentInjectorBase implements ChapterEntryPoint, HelpEntryPoint, HomeEntryPoint, ProfileEntryPoint,
    RecentFragmentInjector, SignInFragmentInjector, GeneralDetailFragmentInjector, ParentDetailsFragmentInjector,
    TopicFragmentEntryPoint, VerifyOTPEntryPoint, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
