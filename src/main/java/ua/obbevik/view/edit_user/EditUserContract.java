/*
 * Pairs a view interface, which is handed a Profile and told when saving succeeded, with a
 * presenter interface that loads the profile, saves a User and reads or sets registration-finished
 * state.
 */
package ua.obbevik.view.edit_user;

import java.io.IOException;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.Profile;
import ua.obbevik.domain.beans.User;

public interface EditUserContract {
    interface EditUserView extends IBaseView {
        /**
         * Declared to throw IOException, so a caller that hands a profile to the view must handle
         * or pass on that failure.
         */
        void passUserToView(Profile profile) throws IOException;
        void savingIsGood();
    }

    interface EditUserPresenter {
        void loadProfile();
        void saveUserData(User profile);
        boolean showCongratulation();
        void setRegistrationFinished();
    }
}
