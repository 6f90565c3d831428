/*
 * Declares the referral view, which receives a loaded code, and the presenter that loads that
 * code, returns a link and stores one.
 */
package ua.obbevik.view.main.profile.referral;

import ua.obbevik.core.IBaseView;

public interface ReferralContract {
    interface IReferralView extends IBaseView {
        void onRefCodeLoaded(String code);
    }

    interface IReferralPresenter {
        void loadRefCode();

        String getRefLink();

        void storeReferralLink(String referralLink);
    }
}
