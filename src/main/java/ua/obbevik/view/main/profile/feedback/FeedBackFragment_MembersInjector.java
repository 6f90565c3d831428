/*
 * Injects a FeedBackPresenter into a FeedBackFragment. When injectMembers runs, it takes a
 * presenter from the provider and writes it straight into the fragment's presenter field.
 */
package ua.obbevik.view.main.profile.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackFragment_MembersInjector implements MembersInjector<FeedBackFragment> {
  private final Provider<FeedBackPresenter> presenterProvider;

  public FeedBackFragment_MembersInjector(Provider<FeedBackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedBackFragment> create(Provider<FeedBackPresenter> presenterProvider) {
    return new FeedBackFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedBackFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedBackFragment instance,
      FeedBackPresenter presenter) {
    // Assigning the field directly requires presenter to be non-private and visible from this
    // package, and it overwrites any presenter already set.
    instance.presenter = presenter;
  }
}
