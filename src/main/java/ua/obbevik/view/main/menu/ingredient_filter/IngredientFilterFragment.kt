/*
 * Shows a filter screen where the user ticks subcategories and ingredients, saves those ticks, and
 * returns the names of ticked ingredients to the calling activity. When the presenter is set up,
 * the fragment asks it for the category named by the "id_category" argument and that category's
 * children. proceedCategories then fills the category list, saves the current state without
 * closing, and requests ingredients, which arrive in populateIngredients. Ticking a subcategory
 * requests ingredients again. The proceed button saves both lists through applyChanges, and once
 * the save succeeds, finishFragment ends the activity with the result.
 */
package ua.obbevik.view.main.menu.ingredient_filter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.adapters.IngredientFilterAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.data.room.entity.IngredientEntity
import ua.obbevik.databinding.IngredientFilterFragmentBinding
import ua.obbevik.extention.toArrayList
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class IngredientFilterFragment : BaseFragment<IngredientFilterFragmentBinding>(),
    IngredientFilterContract.DishFilterView {

    @set:Inject
    protected var presenter: IngredientFilterPresenter? = null
    private var ingredientFilterAdapter: IngredientFilterAdapter? = null
    private var categoryFilterAdapter: CategoryFilterAdapter? = null
    private var listLiveData: MutableLiveData<List<IngredientEntity>>? = null
    /**
     * Category whose children are offered. It is read from the "id_category" argument, or set to
     * -1 when the arguments lack that key, and is passed to fetchChildrens and to the category
     * adapter.
     */
    private var idCategory = 0

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = IngredientFilterFragmentBinding.inflate(inflater)
    }

    override fun IngredientFilterFragmentBinding.setupLayout() {
        arguments?.let {
            idCategory = it.getInt("id_category", -1)
        }

        initAdapter()

        apply {
            titleBar.titleTv.text = getString(R.string.filter)
            titleBar.clearTv.text = getString(R.string.clear)
            applyCb.text = getString(R.string.proceed)

            // Saves the current ticks of both adapters; true makes the presenter call
            // finishFragment once the save succeeds.
            applyCb.onItemClick {
                presenter?.applyChanges(
                    ingredientFilterAdapter?.getData() ?: listOf(),
                    categoryFilterAdapter?.getData(), true
                )
            }

            titleBar.backArrowIv.onSingleClick { onBackClick() }
            titleBar.clearTv.onSingleClick { onClearClick() }
        }
    }

    private fun onBackClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Only unticks the rows on screen; nothing reaches the database until proceed is pressed.
     */
    private fun onClearClick() {
        ingredientFilterAdapter?.clearAllChecked()
        categoryFilterAdapter?.clearAllChecked()
    }

    private fun initAdapter() {
        binding?.apply {
            setDivider()

            ingredientFilterAdapter = IngredientFilterAdapter()
            ingredientsRv.setHasFixedSize(false)
            ingredientsRv.isNestedScrollingEnabled = false
            ingredientsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            ingredientsRv.adapter = ingredientFilterAdapter

            categoryFilterAdapter = CategoryFilterAdapter()
            // A ticked subcategory narrows the ingredients offered to its own.
            categoryFilterAdapter?.setCategoryFilterListener { presenter?.fetchIngredients(it.toArrayList()) }
            categoriesRv.setHasFixedSize(false)
            categoriesRv.isNestedScrollingEnabled = false
            categoriesRv.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            categoriesRv.adapter = categoryFilterAdapter
        }
    }

    private fun setDivider() {
        binding?.apply {
            val divider = DividerItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL
            )
            val drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.dotted_divider
            )
            // When the dotted drawable cannot be loaded, the divider keeps its default look.
            if (drawable != null) {
                divider.setDrawable(drawable)
            }

            // The same decoration object is added to both lists.
            ingredientsRv.addItemDecoration(divider)
            categoriesRv.addItemDecoration(divider)
        }
    }

    override fun populateIngredients(ingredientEntities: List<IngredientEntity>) {
        ingredientFilterAdapter?.setData(ingredientEntities)
    }

    /**
     * Injects the presenter through the subcomponent, binds this view, then loads categories.
     * fetchChildrens uses idCategory as it stands at this moment, so the arguments must already
     * have been read into it.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent()
            .plus(IngredientFilterModule())
            .inject(this)
        listLiveData = MutableLiveData()
        presenter?.bindView(this)
        presenter?.fetchChildrens(idCategory)
    }

    /**
     * Database errors reported by the presenter get no response on this screen.
     */
    override fun displayDbErrorDialog() {
    }

    override fun proceedCategories(categories: List<CategoryEntity>) {
        binding?.apply {
            // The presenter's list always starts with the current category, so a size of 1 means
            // it has no children; the category section is then hidden and only ingredients are
            // shown.
            if (categories.size == 1) {
                categoryTv.visibility = View.GONE
                categoriesRv.visibility = View.GONE
            }
            categoryFilterAdapter!!.setData(categories, idCategory)

            // Saves the initial state with false, so the screen stays open, before ingredients are
            // requested.
            presenter?.applyChanges(
                ingredientFilterAdapter?.getData() ?: listOf(),
                categoryFilterAdapter?.getData(), false
            )

            // Passed as an ArrayList because fetchIngredients may insert the current category at
            // its front.
            presenter?.fetchIngredients(categories.toArrayList())
        }
    }

    override fun unbindPresenter() {
        presenter?.unbindView(this)
    }

    /**
     * Builds the result from ticked ingredient rows only: their names go into the "ingredients"
     * string list, and the hosting activity ends with RESULT_OK.
     */
    override fun finishFragment() {
        val intent = Intent()
        val list = ArrayList<String>()

        ingredientFilterAdapter?.getData()?.forEach {
            if (it.isEnabled) {
                list.add(it.name)
            }
        }
        intent.putStringArrayListExtra("ingredients", list)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun getScreenTagForStatistic() = "Ингридиенты"

    @ActivityScope
    @Subcomponent(modules = [IngredientFilterModule::class])
    interface IngredientFilterComponent {
        fun inject(fragment: IngredientFilterFragment)
    }

    @Module
    class IngredientFilterModule {
        /**
         * Builds the presenter on the injected ProductRepository, with one instance per
         * ActivityScope.
         */
        @Provides
        @ActivityScope
        fun providePresenter(productRepository: ProductRepository): IngredientFilterPresenter {
            return IngredientFilterPresenter(productRepository)
        }
    }
}
