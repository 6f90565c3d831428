/*
 * Declares the write-comment view, which is told when a comment has been sent, and a presenter
 * type with no methods.
 */
package ua.obbevik.view.main.profile.comment.write_comment;

import ua.obbevik.core.IBaseView;

public interface WriteCommentContract {
    interface WriteCommentView extends IBaseView{
        void commentWereSended();
    }

    interface WriteCommentPresenter{

    }
}
