/*
 * Injects three fields of a CategoryViewPagerFragment: the preferences, the product repository and
 * the cart repository. injectMembers takes one value from each provider in that order and passes
 * it to a static setter that writes the matching field.
 */
package ua.obbevik.view.main.menu.view_pager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;

public final class CategoryViewPagerFragment_MembersInjector implements MembersInjector<CategoryViewPagerFragment> {
  private final Provider<ObbevikPreferences> preferencesProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * Arguments follow the same order as in create and as the fields are injected.
   */
  public CategoryViewPagerFragment_MembersInjector(Provider<ObbevikPreferences> preferencesProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CartRepository> cartRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  public static MembersInjector<CategoryViewPagerFragment> create(Provider<ObbevikPreferences> preferencesProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CartRepository> cartRepositoryProvider) {
    return new CategoryViewPagerFragment_MembersInjector(preferencesProvider, productRepositoryProvider, cartRepositoryProvider);
  }

  @Override
  public void injectMembers(CategoryViewPagerFragment instance) {
    // Each provider is read once per injection, so repeated calls may hand the fragment new
    // instances, depending on provider scope.
    injectPreferences(instance, preferencesProvider.get());
    injectProductRepository(instance,productRepositoryProvider.get());
    injectCartRepository(instance,cartRepositoryProvider.get());
  }

  /**
   * The setters write package-visible fields directly, with no null check, and each can be called
   * on its own to set one dependency.
   */
  public static void injectPreferences(CategoryViewPagerFragment instance, ObbevikPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectProductRepository(CategoryViewPagerFragment instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectCartRepository(CategoryViewPagerFragment instance, CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }
}
