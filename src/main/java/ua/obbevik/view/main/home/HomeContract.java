/*
 * Pairs the home screen's view and presenter interfaces. The view extends IBaseView and receives
 * images, a notification count, history items, finances, a dish and a category. The presenter
 * loads images and returns a uuid string.
 */
package ua.obbevik.view.main.home;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.data.room.entity.CategoryEntity;
import ua.obbevik.data.room.entity.DishEntity;
import ua.obbevik.domain.beans.Finances;
import ua.obbevik.domain.beans.Image;
import ua.obbevik.domain.beans.NotificationsCount;
import ua.obbevik.domain.beans.history.HistoryItem;

public interface HomeContract {

    interface HomeView extends IBaseView{
        void showActions(List<Image> images);
        void passMessagesCountToView(NotificationsCount notificationsCount);
        void passHistoryToView(List<HistoryItem> items);
        void passFinancesToView(Finances finances);
        void passDishToView(DishEntity entity);
        void passCategoryToView(CategoryEntity entity);
    }

    interface HomePresenter{
        void loadImages();
        String getUuid();
    }
}
