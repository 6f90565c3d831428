/*
 * Declares the shops view, which receives a list of FaveShopBeanWithBoolean, and a presenter whose
 * loadShops takes a boolean flag.
 */
package ua.obbevik.view.main.shops;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.tools.FaveShopBeanWithBoolean;

public interface ShopsContract {

    interface ShopsView extends IBaseView {
        void passShopsToView(List<FaveShopBeanWithBoolean> shops);
    }

    interface ShopsPresenter {
        void loadShops(boolean mCacheIsDirty);
    }
}
