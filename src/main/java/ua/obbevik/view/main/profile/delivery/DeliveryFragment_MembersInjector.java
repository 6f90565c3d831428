/*
 * Supplies a DeliveryFragment with its presenter by taking one from the provider and passing it to
 * the fragment's setPresenter method.
 */
package ua.obbevik.view.main.profile.delivery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryFragment_MembersInjector implements MembersInjector<DeliveryFragment> {
  private final Provider<DeliveryPresenter> presenterProvider;

  public DeliveryFragment_MembersInjector(Provider<DeliveryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryFragment> create(
      Provider<DeliveryPresenter> presenterProvider) {
    return new DeliveryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryFragment instance) {
    // One provider lookup per injection. Injecting again replaces the fragment's presenter through
    // the setter.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(DeliveryFragment instance, DeliveryPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
