/*
 * Pairs the feedback screen's view, which is handed a list of questions, with a presenter whose
 * one job is to load those questions.
 */
package ua.obbevik.view.main.profile.feedback;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.Question;

public interface FeedBackContract {

    interface FeedBackView extends IBaseView {
        void showQuestions(List<Question> questions);
    }

    interface FeedBackPresenter {
        void loadQuestions();
    }
}
