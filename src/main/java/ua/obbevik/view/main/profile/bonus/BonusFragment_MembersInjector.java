/*
 * Fills a BonusFragment's presenter after the fragment exists. It takes one presenter from the
 * provider and passes it to the fragment's setPresenter method.
 */
package ua.obbevik.view.main.profile.bonus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusFragment_MembersInjector implements MembersInjector<BonusFragment> {
    private final Provider<BonusPresenter> presenterProvider;

    public BonusFragment_MembersInjector(Provider<BonusPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BonusFragment> create(Provider<BonusPresenter> presenterProvider) {
        return new BonusFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BonusFragment instance) {
        // The provider is resolved once for each injected fragment, so whether fragments share a
        // presenter depends on that provider.
        injectSetPresenter(instance, presenterProvider.get());
    }

    public static void injectSetPresenter(BonusFragment instance, BonusPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
