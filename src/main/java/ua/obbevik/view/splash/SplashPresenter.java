/*
 * Decides the splash screen's next step from stored preferences and reports it to the view. A
 * first login after registration is finished also records a statistics event. checkGuestStatus
 * gives the view the current first-login flag and then clears it.
 */
package ua.obbevik.view.splash;

import javax.inject.Inject;

import ua.obbevik.core.Presenter;
import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.tools.StatisticsTool;

public class SplashPresenter extends Presenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {

    private ObbevikPreferences obbevikPreferences;
    private StatisticsTool statisticsTool;

    @Inject
    public SplashPresenter(ObbevikPreferences obbevikPreferences, StatisticsTool statisticsTool) {
        this.obbevikPreferences = obbevikPreferences;
        this.statisticsTool = statisticsTool;
    }

    @Override
    public void checkGuestStatus(String url) {
        view().startGuestInMenu(url, obbevikPreferences.getFirstLogin());
        // The flag is cleared only after the view has read it. The first guest start therefore
        // passes true, and later starts pass false.
        obbevikPreferences.setFirstLogin(false);
    }

    @Override
    public void checkAppStatus() {
        // Every status check overwrites the stored dish-from-push id with -1 before any route is
        // chosen.
        obbevikPreferences.saveDishFromPushId(-1);
        // Three outcomes: registration unfinished leads to needToContinueRegistration; finished
        // with the first-login flag still set leads to needToLogin plus a statistics event;
        // otherwise userLoggedIn. This path never clears the first-login flag.
        if (obbevikPreferences.isRegistrationFinished()) {
            if(obbevikPreferences.getFirstLogin()) {
                view().needToLogin();
                statisticsTool.firstLogin();
            }
            else {
                view().userLoggedIn();
            }
        } else {
            view().needToContinueRegistration();
        }
    }
}
