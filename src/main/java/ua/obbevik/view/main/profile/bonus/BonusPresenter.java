/*
 * Presenter for the bonus view that only stores the user repository and preferences passed to its
 * @Inject constructor, declaring no methods beyond its Presenter base.
 */
package ua.obbevik.view.main.profile.bonus;

import javax.inject.Inject;

import ua.obbevik.core.Presenter;
import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.domain.repository.UserRepository;

public class BonusPresenter extends Presenter<BonusContract.BonusView> implements BonusContract.BonusPresenter {

    private UserRepository userRepository;
    private ObbevikPreferences obbevikPreferences;
    @Inject
    public BonusPresenter(UserRepository userRepository, ObbevikPreferences obbevikPreferences) {
        this.userRepository = userRepository;
        this.obbevikPreferences = obbevikPreferences;
    }
}
