/*
 * The presenter loads news by page number and page size, and the view passes the resulting items
 * to its adapter.
 */
package ua.obbevik.view.main.profile.news.list;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.NewsItem;

public interface NewsContract {

    interface NewsView extends IBaseView {
        void passNewsToAdapter(List<NewsItem> data);
    }

    interface NewsPresenter {
        void loadNews(int page, int size);
    }

}
