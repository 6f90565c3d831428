/*
 * Contract pairing a city selection view, which receives the city list and can route back, with an
 * empty presenter contract.
 */
package ua.obbevik.view.main.profile.city;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.CityBean;

public interface CitySelectionConract {
    interface CitySelectionView extends IBaseView {

        void passCitiesToView(List<CityBean> cityBeans);

        void routeBack();
    }

    interface CitySelectionPresenter {

    }
}
