/*
 * The presenter checks a phone number, and the view can then go to the Otp check with that phone
 * or show a network error dialog.
 */
package ua.obbevik.view.main.profile.phone_change;

import ua.obbevik.core.IBaseView;

public interface PhoneChangeContract {

    interface PhoneChangePresenter {
        void checkPhone(String phone);
    }

    interface PhoneChangeView extends IBaseView {
        void goToPhoneChangeOtpCheck(String phone);

        void displayNetworkErrorDialog(Integer errorCode);
    }
}
