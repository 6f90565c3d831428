/*
 * Declares the view and presenter pair for profile info: the presenter loads the profile or
 * deletes the account, and the view receives the Profile, a subscription revert or an
 * account-deleted signal.
 */
package ua.obbevik.view.main.profile.profile_info;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.Profile;

public interface ProfileInfoContract {

    interface ProfileInfoView extends IBaseView {
        void passUserToView(Profile profileBean);

        void revertSubcribtion();

        void accountDeleted();
    }

    interface ProfileInfoPresenter {
        void getProfile();

        void deleteAccount();
    }

}
