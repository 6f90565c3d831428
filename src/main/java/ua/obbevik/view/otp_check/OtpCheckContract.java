package ua.obbevik.view.otp_check;

import ua.obbevik.core.IBaseView;

/**
 * Contract for managing
 * relationship between OTP check and {@link OtpCheckFragment}.
 */

public interface OtpCheckContract {

  /**
   * Presenter side of the OTP check screen.
   */
  interface OtpCheckPresenter {

    /**
     * Log in by OTP code.
     *
     * @param phone Phone number
     * @param code  OTP code
     */
    void login(String phone, String code);

    /**
     * Get the rest of the OTP resend timer.
     *
     * @return Rest of time
     */
    long getRestOfTime();

    /**
     * Start timer for counting down
     * and pause OTP resend until count to zero.
     *
     * @param numberOfSeconds Number of seconds
     * @param phone           Phone number
     */
    void startTimer(int numberOfSeconds, String phone, String phoneCode, String phoneNumber);

    /**
     * Stop running counter of screen.
     */
    void stopTimer();

    void userShouldFinishRegistration();

    void changeNumber(String phone, String code);

    void resendSms(String phone);
  }

  /**
   * View side of the OTP check screen.
   */
  interface OtpCheckView extends IBaseView {

    /**
     * Un-block OTP resend.
     */
    void codeWereResended();

    /**
     * Callers pass the guest flag as given. Implementations decide the next screen from it.
     */
    void otpSuccess(boolean isGuest);

    /**
     * Receives the remaining time already formatted as text, not as a number.
     */
    void setTimer(String time);

    void finishTimer();

    /**
     * Takes a boxed Integer, so a null error code is possible and must be handled.
     */
    void displayNetworkErrorDialog(Integer errorCode);
  }
}
