/*
 * Injects a presenter into an IngredientFilterFragment that already exists. Each injectMembers
 * call takes one value from the provider and passes it through the fragment's setPresenter method.
 */
package ua.obbevik.view.main.menu.ingredient_filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientFilterFragment_MembersInjector implements MembersInjector<IngredientFilterFragment> {
  private final Provider<IngredientFilterPresenter> presenterProvider;

  public IngredientFilterFragment_MembersInjector(
      Provider<IngredientFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IngredientFilterFragment> create(
      Provider<IngredientFilterPresenter> presenterProvider) {
    return new IngredientFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IngredientFilterFragment instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(IngredientFilterFragment instance,
      IngredientFilterPresenter presenter) {
    // Going through setPresenter instead of a field write means any logic in that method runs at
    // injection time.
    instance.setPresenter(presenter);
  }
}
