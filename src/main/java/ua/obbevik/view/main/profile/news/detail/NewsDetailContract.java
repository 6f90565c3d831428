/*
 * Pairs the news detail view and presenter: the presenter loads a news item or its actions by an
 * id string and passes the results to the view's two callbacks.
 */
package ua.obbevik.view.main.profile.news.detail;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.Image;
import ua.obbevik.domain.beans.NewsItem;

public interface NewsDetailContract {


    interface INewsDetailView extends IBaseView {
        void populateNewData(NewsItem newsItem);

        void passActionToView(Image action);
    }

    interface INewsDetailPresenter {
        void loadNewsById(String newsId);

        void loadActions(String newsId);
    }
}
