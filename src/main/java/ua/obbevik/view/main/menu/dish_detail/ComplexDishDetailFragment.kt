/*
 * Shows the detail screen for one complex dish and lets the user move on to choosing its parts.
 * setupLayout reads the parceled dish from the arguments, keeps its id and wires the buttons.
 * providePresenter then injects the presenter through a Dagger subcomponent and observes its
 * LiveData for the dish and its ingredients, which fill the views and a three-column grid. Because
 * the fetches use idDish, providePresenter must run after setupLayout has read the arguments.
 * Messages about the cart and favorites go to the host activity's top sheet, so the host must
 * implement ITopSheet.
 */
package ua.obbevik.view.main.menu.dish_detail

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.util.Calendar
import javax.inject.Inject
import org.parceler.Parcels
import ua.obbevik.R
import ua.obbevik.adapters.IngredientAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomIconDialogFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.data.room.entity.IngredientEntity
import ua.obbevik.databinding.ComplexDishDetailFragmentBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.AppContants
import ua.obbevik.tools.StatisticsTool
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.menu.select_complex.SelectComplexActivity
import ua.obbevik.view.main.menu.view_pager.DishViewPagerFragment
import ua.obbevik.view.phone_enter.PhoneEnterActivity

class ComplexDishDetailFragment : BaseFragment<ComplexDishDetailFragmentBinding>(),
    DishDetailContract.DishDetailView {

    /**
     * Set by the subcomponent's inject call in providePresenter, so it must not be touched before
     * that call.
     */
    @Inject
    lateinit var presenter: DishDetailPresenter
    /**
     * Stays 0 until setupLayout copies the dish id into it, and is then used for the fetches, the
     * selection intent and the favorite toggle.
     */
    private var idDish = 0
    private var isFavorite = false
    lateinit var ingredientAdapter: IngredientAdapter
    lateinit var updateable: DishViewPagerFragment.Updateable
    companion object {
        /**
         * Request code for the selection screen, checked again in onActivityResult.
         */
        const val RC_COMPLEX = 1
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ComplexDishDetailFragmentBinding.inflate(inflater)
    }

    override fun ComplexDishDetailFragmentBinding.setupLayout() {
        buyCb.text = getString(R.string.next)

        // Runs before any LiveData emits, so ingredientAdapter exists by the time
        // populateIngredients calls it.
        initAdapters()
        val args = arguments
        // The dish is unwrapped from the "dish_object" Parceler parcel.
        val dish =
            Parcels.unwrap<DishEntity>(args?.getParcelable("dish_object"))

        args?.let {
            idDish = dish.id
           isFavorite = it.getBoolean("is favorite", false)
        }

        buyCb.onItemClick {
            // Complex dishes can only be ordered from 11:00 to 15:59
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            // A dish with flagSimple set always opens the selection screen, whatever the hour.
            val isComplex = (!dish.flagSimple)
            // The range from `until` excludes its end, so an hour equal to BUSINES_END already
            // counts as outside.
            val isComplexForOnePerson = isComplex && hour in AppContants.BUSINES_START until AppContants.BUSINES_END
            if (!isComplex || isComplexForOnePerson) {
                val intent = Intent(requireContext(), SelectComplexActivity::class.java)
                intent.putExtra("id_dish", idDish)
                // A RESULT_OK answer comes back to onActivityResult under RC_COMPLEX.
                startActivityForResult(intent, RC_COMPLEX)
            } else {
                val dialog = CustomIconDialogFragment.newInstance()
                // The dialog is shown only while the fragment has an activity.
                activity?.supportFragmentManager?.let { dialog.show(it, "dialog") }
            }
        }
        toolbar.backArrowIv.onSingleClick {
            requireActivity().onBackPressed()
        }
        imgFavorite.setOnClickListener {
            if (presenter.isLogged) {
                // Requests the opposite of the current selection; the icon itself changes only
                // when the presenter calls changeFavoriteSuccess.
                presenter.changeFavorite(idDish, !imgFavorite.isSelected)
            } else {
                startActivity(Intent(activity, PhoneEnterActivity::class.java))
            }
        }
        toolbar.backArrowIv.onSingleClick { onBackClick() }
    }

    /**
     * The presenter reports the new state here; the sheet message and the statistics event happen
     * only when the dish becomes a favorite.
     */
    override fun changeFavoriteSuccess(isFavorite: Boolean) {
        binding?.imgFavorite?.isSelected = isFavorite
        if (isFavorite){
            openSheet(R.string.product_were_added_to_favorite)
            statisticsTool?.onFavorite(idDish)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_COMPLEX && resultCode == Activity.RESULT_OK) {
            (activity as ITopSheet).openSheet(R.string.goods_were_added_to_cart)
        }
    }

    private fun initAdapters() {
       binding?.let {
           // Lays the ingredients out three per row.
           val manager = GridLayoutManager(context, 3)
           ingredientAdapter = IngredientAdapter()
           it.ingredientsRv.setHasFixedSize(true)
           it.ingredientsRv.layoutManager = manager
           it.ingredientsRv.adapter = ingredientAdapter
       }
    }

    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    private fun populateData(data: DishEntity) {
        binding?.let {
            // The details event is logged each time the dish LiveData emits, not just once per
            // screen.
            statisticsTool?.onProductDetails(data.id, data.title, data.price)

            // The price is rounded to a whole number, so 12.5 shows as 13 and 12.4 as 12.
            it.priceTv.text = Math.round(data.price).toString()
            it.countTv.text = "${data.countPieces} ${getString(R.string.pcs)}"
            it.weightTv.text = "${data.weight} ${getString(R.string.gram)}"
            it.toolbar.titleTv.text = data.title
            // A null or empty description hides its view; otherwise the text is shown.
            if (data.description == null || data.description!!.isEmpty())
                it.descriptionTv.visibility = View.GONE
            else
                it.descriptionTv.text = data.description
            Glide.with(requireContext())
                .load(data.imageBigUri)
                .apply(RequestOptions().placeholder(R.drawable.placeholder_300_300))
                .into(it.dishIv)
            // The initial favorite state comes from the entity; later toggles update it through
            // changeFavoriteSuccess.
            it.imgFavorite.isSelected = data.isFlagFavorite
        }
    }

    private fun populateIngredients(data: List<IngredientEntity>) {

        ingredientAdapter.setData(data)

    }

    override fun providePresenter() {
        // A new DishDetailModule is added to the application component for each call, and the
        // presenter is injected before bindView uses it.
        Injector.getApplicationComponent().plus(DishDetailModule()).inject(this)
        presenter.bindView(this)
        // The fragment is the lifecycle owner, so the observers stop when it is destroyed.
        presenter
            .fetchDish(idDish)
            .observe(this, Observer { populateData(it) })
        presenter
            .fetchIngredients(idDish)
            .observe(this, Observer { populateIngredients(it) })
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String {
        return "Бизнесланчи (комплексные продукты"
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    fun setCallBack(updateable: DishViewPagerFragment.Updateable) {
        this.updateable = updateable
    }

    /**
     * Like onActivityResult, this requires a host that implements ITopSheet.
     */
    private fun openSheet(message: Int) {
        (activity as ITopSheet).openSheet(message)
    }

    @Module
    class DishDetailModule {

        /**
         * Builds the presenter from the four repositories and tools that the application component
         * supplies.
         */
        @Provides
        @ActivityScope
        fun providePresenter(
            productRepository: ProductRepository,
            cartRepository: CartRepository,
            obbevikPreferences: ObbevikPreferences,
            statisticsTool: StatisticsTool
        ): DishDetailPresenter = DishDetailPresenter(
            productRepository,
            cartRepository,
            obbevikPreferences,
            statisticsTool
        )
    }

    @Subcomponent(modules = [DishDetailModule::class])
    @ActivityScope
    interface DishDetailComponent {
        fun inject(fragment: ComplexDishDetailFragment)
    }
}
