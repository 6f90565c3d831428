/*
 * Gives an already created AddressSelectionFragment its presenter. injectMembers takes one
 * presenter from the provider on each call and hands it to the fragment through setPresenter.
 */
package ua.obbevik.view.main.cart.checkout.address_selection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSelectionFragment_MembersInjector implements MembersInjector<AddressSelectionFragment> {
  private final Provider<AddressSelectionPresenter> presenterProvider;

  public AddressSelectionFragment_MembersInjector(
      Provider<AddressSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressSelectionFragment> create(
      Provider<AddressSelectionPresenter> presenterProvider) {
    return new AddressSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressSelectionFragment instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(AddressSelectionFragment instance,
      AddressSelectionPresenter presenter) {
    // Goes through the fragment's setter instead of writing a field. Any work that setPresenter
    // does runs at injection time.
    instance.setPresenter(presenter);
  }
}
