package ua.obbevik.view.phone_enter;

import ua.obbevik.core.IBaseView;

/**
 * Contract for managing
 * relationship between User interaction with
 * phone number input and OTP check.
 */

public interface PhoneEnterContract {

  /**
   * View side of the phone number input.
   */
  interface PhoneEnterView extends IBaseView {

    /**
     * Navigation to OTP input screen.
     *
     * @param phoneNumber Entered phone number
     */
    void goToOtpCheck(String phoneNumber, boolean isFirstTime);

    void openGuestType(boolean isGuest);

    void redownloadAppData();

    /**
     * The error code is a boxed Integer, so callers may pass null. Implementations must cope with
     * a missing code as well as a numeric one.
     */
    void displayNetworkErrorDialog(Integer errorCode);
  }

  /**
   * Presenter side of the phone number input.
   */
  interface PhoneEnterPresenter {

    /**
     * Define is first time open.
     */
    void checkFirstOpen();

    /**
     * Whether the city is not picked yet.
     *
     * @return boolean value
     */
    boolean cityIsNotPicked();

    /**
     * Check phone number on correctness.
     *
     * @param phoneNumber Phone number input
     */
    void checkPhone(String phoneNumber);
  }
}
