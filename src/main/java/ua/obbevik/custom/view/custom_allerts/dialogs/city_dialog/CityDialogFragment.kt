/*
 * Shows a bottom sheet for picking a city from a list that the presenter loads. The presenter is
 * injected in onCreate, and onCreateView then starts an asynchronous load tied to lifecycleScope,
 * keeping a progress bar up until handleCityList shows the list. Taps in the list go to
 * presenter.selectCity, and each selection reported back redraws the highlighted title. Every
 * dismissal falls back to the default city if none was selected, then runs the close callback.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.databinding.DialogCitySelectionBinding
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.internal.di.Injector

class CityDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var presenter: CitySelectPresenter

    /**
     * Set only by newInstance and run at the end of onDismiss.
     */
    private var onCloseCallback: (() -> Unit)? = null

    private lateinit var view: DialogCitySelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads the lateinit presenter.
        Injector.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        view = DialogCitySelectionBinding.inflate(inflater, container, false)

        presenter.loadCitesList(lifecycleScope, ::handleCityList, ::dismiss)
        presenter.onSelectCityCallback(::handleSelectedCity)

        setupTitle(view, presenter.getInitCityName())

        // Starts in the loading state; handleCityList reverses both visibilities.
        view.llCityList.visibility = View.GONE
        view.pbCityList.visibility = View.VISIBLE

        view.btnConfirmCity.onItemClick {
            presenter.confirmSelection()
            dismiss()
        }
        return view.root
    }

    private fun handleSelectedCity(city: CityBean) {
        city.name?.let {
            setupTitle(view, it)
        }
    }

    // Shows the title with the city name highlighted
    private fun setupTitle(view: DialogCitySelectionBinding, cityName: String) {
        val mainString = getString(R.string.your_city_is_mask, cityName)
        val mainSpannableString = SpannableString(mainString)

        // indexOf takes the first match, so if the formatted text were "Your city: Kyiv", the span
        // would cover 11 to 15.
        val startIndex = mainString.indexOf(cityName)
        val endIndex = startIndex + cityName.length

        mainSpannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.tomato)),
            startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.tvTitleCityDialog.setText(mainSpannableString, TextView.BufferType.SPANNABLE)

    }

    private fun handleCityList(items: List<CityWrapper>) {
        view.llCityList.visibility = View.VISIBLE
        view.pbCityList.visibility = View.GONE
        // Each loaded list gets a new adapter whose item clicks are passed to
        // presenter.selectCity.
        val adapter = CityAdapter(items, presenter::selectCity)
        view.rvCityList.adapter = adapter
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs for every dismissal, including the confirm button's, so the presenter always ends
        // with a selection or the default.
        if (!presenter.hasSelectedCity())
            presenter.confirmDefault()

        onCloseCallback?.invoke()
    }


    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, "CityDialogFragment")
    }

    companion object {

        /**
         * The bundle defaults to null, leaving the fragment without arguments.
         */
        fun newInstance(bundle: Bundle? = null, onCloseCallback: () -> Unit): CityDialogFragment {
            val fragment = CityDialogFragment()
            fragment.arguments = bundle
            fragment.onCloseCallback = onCloseCallback
            return fragment
        }
    }
}
