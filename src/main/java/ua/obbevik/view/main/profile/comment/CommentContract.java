/*
 * Pairs the comment screen's view, which receives the loaded comment list for its adapter, with a
 * presenter type that declares no methods.
 */
package ua.obbevik.view.main.profile.comment;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.CommentItem;

public interface CommentContract {
    interface CommentView extends IBaseView {
        void passCommentsToAdapter(List<CommentItem> list);
    }

    interface CommentPresenter {

    }
}
