/*
 * Pairs an empty bonus view contract, which extends IBaseView, with an empty presenter contract.
 */
package ua.obbevik.view.main.profile.bonus;

import ua.obbevik.core.IBaseView;

public interface BonusContract {
    interface BonusView extends IBaseView {
    }

    interface BonusPresenter {
    }
}
