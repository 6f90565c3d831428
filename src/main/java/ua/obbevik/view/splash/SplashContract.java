/*
 * Pairs the splash screen's view callbacks, one for each startup route, with the presenter
 * operations that choose the route.
 */
package ua.obbevik.view.splash;

public interface SplashContract {

    interface SplashView {

        /**
         * firstLogin carries the stored flag as it was before the presenter cleared it.
         */
        void startGuestInMenu(String url, boolean firstLogin);

        void userLoggedIn();

        void needToContinueRegistration();

        void needToLogin();

    }

    interface SplashPresenter {

        void checkGuestStatus(String url);

        void checkAppStatus();

    }

}
