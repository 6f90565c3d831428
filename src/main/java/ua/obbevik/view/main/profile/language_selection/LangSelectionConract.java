/*
 * Pairs the language-selection view, which extends IBaseView, with its presenter interface.
 * Neither adds a method.
 */
package ua.obbevik.view.main.profile.language_selection;

import ua.obbevik.core.IBaseView;

public interface LangSelectionConract {
    public interface LangSelectionPresenter{}
    public interface LangSelectionView extends IBaseView{}
}
