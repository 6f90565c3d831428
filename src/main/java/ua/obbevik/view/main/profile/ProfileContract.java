/*
 * Pairs a profile view that shows a city and finances and handles logout with a presenter that can
 * log out and load bonuses.
 */
package ua.obbevik.view.main.profile;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.CityBean;
import ua.obbevik.domain.beans.Finances;

public interface ProfileContract {
    interface ProfileView extends IBaseView {
        void passCityToView(CityBean city);
        void passFinancesToView(Finances finances);
        void logout();
    }

    interface ProfilePresenter {
        void logout();
        void loadBonuses();
    }
}
