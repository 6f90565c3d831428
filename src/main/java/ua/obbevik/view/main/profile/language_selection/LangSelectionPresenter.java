/*
 * Serves the language-selection view and reads the current language from the preferences store on
 * each request.
 */
package ua.obbevik.view.main.profile.language_selection;

import javax.inject.Inject;

import ua.obbevik.core.Presenter;
import ua.obbevik.data.cache.prefs.ObbevikPreferences;

public class LangSelectionPresenter extends Presenter<LangSelectionConract.LangSelectionView> implements LangSelectionConract.LangSelectionPresenter {
    private ObbevikPreferences preferences;
    @Inject
    public LangSelectionPresenter(ObbevikPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Nothing is cached, so the result reflects a change made to the preferences after
     * construction.
     */
    public String getCurrentLanguage() {
        return preferences.getCurrentLanguage();
    }
}
