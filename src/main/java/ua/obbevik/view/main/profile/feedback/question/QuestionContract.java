/*
 * Defines the question screen: the presenter loads shops and the profile, then sends either an app
 * question or one tied to a shop uid and a value, and the view receives the shops, the profile and
 * a notice that sending finished.
 */
package ua.obbevik.view.main.profile.feedback.question;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.FaveShopBean;
import ua.obbevik.domain.beans.Profile;

public interface QuestionContract {
    interface QuestionView extends IBaseView {
        void questionsWereSended();
        void passShopsToView(List<FaveShopBean> shops);
        void passProfileToView(Profile profile);
    }

    interface QuestionPresenter {
        void loadShops(boolean forDynamic);
        void loadProfile();
        void sendAppQuestion(String name, String number, String comment, int cityId);
        void sendDynamicQuestion(String name, String number, String comment, int cityId, String shopUid, int value);
    }
}
