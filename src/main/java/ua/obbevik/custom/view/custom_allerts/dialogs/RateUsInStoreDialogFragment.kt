/*
 * Shows a bottom sheet that asks the user to rate the app in the store and records the answer in
 * ObbevikPreferences. The rate button clears the needRate flag, opens the store page through a
 * market URI and falls back to a web URL if no app handles that scheme, then dismisses. The cancel
 * button only stamps the last-shown time before dismissing. The preferences are injected from the
 * application component, through the subcomponent declared here, inside onCreateView.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.Module
import dagger.Subcomponent

import javax.inject.Inject

import ua.obbevik.R
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.RateUsInStoreBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope

class RateUsInStoreDialogFragment: BottomSheetDialogFragment() {

    @Inject
    lateinit var obbevikPreferences: ObbevikPreferences

    /**
     * Activity-scoped subcomponent whose inject call fills obbevikPreferences; it is obtained
     * through plus on the application component.
     */
    @ActivityScope
    @Subcomponent(modules = [RateUsModule::class])
    interface RateUsComponent {

        fun inject(fragment: RateUsInStoreDialogFragment)

    }

    /**
     * Holds no bindings; an instance is only passed to plus to build the subcomponent.
     */
    @Module
    class RateUsModule()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = RateUsInStoreBinding.inflate(inflater, container, false)
        /**
         * Injection happens here rather than in onAttach, so obbevikPreferences is ready only
         * after the view is created. Both click handlers depend on it.
         */
        Injector.getApplicationComponent().plus(RateUsModule())
            .inject(this)

        binding.rateBtn.text = getString(R.string.rate)

        binding.rateBtn.onItemClick {

            // The flag is cleared before the store is opened, so a later attempt to launch the
            // store does not change it.
            obbevikPreferences.needRate = false

            val uri: Uri = Uri.parse("market://details?id=" + context?.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK with
            // NEW_DOCUMENT opens it as a separate task.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context?.packageName)
                    )
                )
            }

            // Runs after either launch path returns normally.
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            // Cancel leaves needRate unchanged and only records when the prompt was last shown.
            obbevikPreferences.updateRateUsLastShowTime()
            dismiss()
        }

        return binding.root
    }
}
