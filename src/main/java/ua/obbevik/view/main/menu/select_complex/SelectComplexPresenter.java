/*
 * Presenter for the complex-selection screen. It exposes a dish's modifiers as LiveData taken
 * straight from the product repository. Off the main thread, it raises the cart quantity of a
 * dish-and-modifier pair by one and then reports the add to the statistics tool. A login check
 * reads the stored session data.
 */
package ua.obbevik.view.main.menu.select_complex;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import ua.obbevik.core.Presenter;
import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.data.room.entity.ModifierEntity;
import ua.obbevik.data.room.entity.custom.CartItemFull;
import ua.obbevik.tools.StatisticsTool;

public class SelectComplexPresenter extends Presenter<SelectComplexContract.SelectComplexView> implements SelectComplexContract.SelectComplexPresenter {

    private ProductRepository productRepository;
    private CartRepository cartRepository;
    private ObbevikPreferences obbevikPreferences;
    private StatisticsTool statisticsTool;

    @Inject
    public SelectComplexPresenter(ProductRepository productRepository, CartRepository cartRepository, ObbevikPreferences obbevikPreferences, StatisticsTool statisticsTool) {
        this.productRepository = productRepository;
        this.cartRepository = cartRepository;
        this.obbevikPreferences = obbevikPreferences;
        this.statisticsTool = statisticsTool;
    }

    @Override
    public LiveData<List<ModifierEntity>> fetchComplexes(int id) {
        // No caching or threading here; the repository's LiveData is returned for the view to
        // observe.
        return productRepository.getModifiersByIdDish(id);
    }

    @Override
    public void updateDishInCart(int idDish, int idModifier) {
        // The database work runs on the io scheduler; completion and errors arrive on the main
        // thread, and both handlers do nothing.
        Disposable disposable = Completable.fromCallable(() -> {
            // Read then write: a stored count of 2 for this dish and modifier is written back as
            // 3.
            int countItem = cartRepository.getCountItemInt(idDish, idModifier);
            cartRepository.updateDishInCart(idDish, countItem + 1, idModifier);

            // Looks the item up by dish id alone to get the title and price for the add-to-cart
            // event.
            CartItemFull cartItemFull = cartRepository.getCartItemById(idDish);
            statisticsTool.onAddToCart(idDish, cartItemFull.getDishTitle(), cartItemFull.getDishPrice());
            return null;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, e -> { });
        // Kept in the inherited subscriptionsToUnbind collection along with the presenter's other
        // subscriptions.
        subscriptionsToUnbind.add(disposable);
    }

    public boolean isLogged() {
        // Any non-empty session data counts as logged in.
        return !obbevikPreferences.getSessionData().isEmpty();
    }

}
