/*
 * Pairs the history view, which is handed a list of history items, with a presenter interface that
 * declares no methods.
 */
package ua.obbevik.view.main.profile.history;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.history.HistoryItem;

public interface HistoryContract {
    interface HistoryView extends IBaseView {
        void passHistoryToView(List<HistoryItem> history);
    }

    interface HistoryPresenter {}
}
