/*
 * Shows the profile tab: a general menu for everyone, plus an extra menu, a bonus count and a
 * logout button for a logged-in user. providePresenter injects ProfilePresenter through a Dagger
 * subcomponent built from ProfileModule, binds this view and draws the screen. The presenter calls
 * back with passCityToView to add a city entry, with passFinancesToView to show bonuses and with
 * logout to open phone entry on a new task. A city change confirmed in CitySelectionActivity
 * restarts MainActivity. Results for any other request code redraw the screen.
 */
package ua.obbevik.view.main.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.LogoutBottomSheetDialogFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.databinding.ProfileFragmentBinding
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.beans.Finances
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.profile.about.AboutCompanyActivity
import ua.obbevik.view.main.profile.city.CitySelectionActivity
import ua.obbevik.view.main.profile.language_selection.LanguageSelectionActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity

class ProfileFragment : BaseFragment<ProfileFragmentBinding>()
    , ProfileContract.ProfileView, LogoutBottomSheetDialogFragment.DialogClickListener {

    @Inject
    lateinit var presenter: ProfilePresenter

    /**
     * Set only by passFinancesToView; drawScreen checks whether it is initialized, so bonuses are
     * requested only until the first finances arrive in this fragment instance.
     */
    lateinit var finances: Finances

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProfileFragmentBinding.inflate(inflater)
    }

    override fun ProfileFragmentBinding.setupLayout() {
    }

    override fun getScreenTagForStatistic(): String {
        return "Главный экран табки \"Профиль\""
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun onLogout() {
        presenter.logout()
    }

    /**
     * Adds the entries every user sees to bothMenu. Only the about entry passes
     * presenter.isLogged() as the fifth argument, and only the language entry passes true as the
     * last argument and a second text.
     */
    private fun initMenu() {
        binding?.run {
            bothMenu.createMenu(
                R.drawable.obbevik48, getString(R.string.about_service), null,
                { onAboutClick() },
                presenter.isLogged(),
                false
            )
            bothMenu.createMenu(
                R.drawable.offerta_icon, getString(R.string.public_offerta), null,
                { onOffertaClick() }, false, false
            )
            bothMenu.createMenu(
                R.drawable.mail_red, getString(R.string.need_help), null,
                { onReverseConnectionClick() },
                false, false
            )
            bothMenu.createMenu(
                R.drawable.car_red, getString(R.string.delivery), null,
                { onDeliveryClick() },
                false, false
            )
            bothMenu.createMenu(
                R.drawable.news_red, getString(R.string.news), null, { onNewsClick() },
                false, false
            )
            bothMenu.createMenu(
                R.drawable.comment_red, getString(R.string.feedbacks), null,
                { onCommentsClick() }, false, false
            )
            bothMenu.createMenu(
                R.drawable.language_icon, getString(R.string.language),
                getString(R.string.language_translatable),
                { startActivity(Intent(activity, LanguageSelectionActivity::class.java)) },
                false, true
            )

            // Logout first asks for confirmation; the dialog reports back through onLogout, which
            // asks the presenter to log out.
            logoutBtn.onSingleClick {
                val dialog = LogoutBottomSheetDialogFragment()
                dialog.setClickListener(this@ProfileFragment)
                dialog.show(childFragmentManager, "LogoutDialog")
            }
        }
    }

    private fun onOffertaClick() {
        val url = getString(R.string.obbevik_pages_offerta_url)
        val encodedUrl = Uri.encode(url, "UTF-8")
        val webpage = Uri.parse(Uri.decode(encodedUrl))

        // The first constructor argument is the intent's action, and the next line replaces it
        // with ACTION_VIEW, so the intent opens the offer page URI in a viewer app.
        val intent = Intent(Intent.CATEGORY_BROWSABLE, webpage)
        intent.action = Intent.ACTION_VIEW
        startActivity(intent)
    }

    /**
     * Called only from drawScreen for a logged-in user, before initMenu adds the general entries.
     */
    private fun initLoggedMenu() {
        binding?.run {
            loggedMenu.createMenu(
                R.drawable.profile_red, getString(R.string.profile), null,
                { onProfileClick() }, true, false
            )
            loggedMenu.createMenu(
                R.drawable.phone_red, getString(R.string.change_phone), null,
                { onPhoneChangeClick() },
                false, false
            )
            loggedMenu.createMenu(
                R.drawable.history_red, getString(R.string.requests_history), null,
                { onHistoryClick() }, false, false
            )

            loggedMenu.createMenu(
                R.drawable.favorite_red, getString(R.string.favorite), null,
                { onFavoriteClick() }, false, false
            )

            loggedMenu.createMenu(
                R.drawable.bonus_icon, getString(R.string.invite_friend), null,
                { onReferralClick() }, false, true
            )
        }
    }

    override fun providePresenter() {
        // Injection must come before bindView, and the presenter must be bound before drawScreen,
        // because drawScreen asks the presenter for bonuses and login state.
        Injector.getApplicationComponent().plus(ProfileModule()).inject(this)
        presenter.bindView(this)
        drawScreen()
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On RESULT_OK from city selection, MainActivity is restarted with CLEAR_TOP and the
        // current activity is finished. A cancelled city selection does nothing, and it does not
        // redraw.
        if (requestCode == APP_CITY_CHANGE) {
            if (resultCode == Activity.RESULT_OK) {
                val intent = Intent(requireActivity(), MainActivity::class.java)

                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                requireActivity().finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            drawScreen()
        }
    }

    /**
     * Clears bothMenu and rebuilds it. The bonus text is first set from presenter.getBonuses() and
     * is replaced later if passFinancesToView delivers finances. Logged-out users see the header,
     * while the orange header and logout container are hidden.
     */
    private fun drawScreen() {
        binding?.run {
            bothMenu.clearMenu()
            bonuses.text = "${presenter.getBonuses()}"
            if (presenter.isLogged()) {
                initLoggedMenu()
                header.visibility = View.GONE

                if (!this@ProfileFragment::finances.isInitialized) {
                    presenter.loadBonuses()
                }
            } else {
                header.visibility = View.VISIBLE
                orangeHeader.visibility = View.GONE
                logOutContainer.visibility = View.GONE
            }

            initMenu()
        }
    }

    private fun onReferralClick() {
        findNavController().navigate(R.id.ReferralFragment)
    }

    private fun onFavoriteClick() {
        findNavController().navigate(R.id.FavoriteFragment, bundleOf())
    }

    private fun onHistoryClick() {
        findNavController().navigate(R.id.HistoryFragment)
    }

    private fun onCommentsClick() {
        findNavController().navigate(R.id.CommentsFragment)
    }

    private fun onNewsClick() {
        findNavController().navigate(R.id.NewsFragment)
    }

    private fun onDeliveryClick() {
        findNavController().navigate(R.id.DeliveryFragment)
    }

    /**
     * Reached only through the city entry added by passCityToView; the request code routes the
     * result to the city branch of onActivityResult.
     */
    private fun onCityClick() {
        val intent = Intent(activity, CitySelectionActivity::class.java)
        startActivityForResult(intent, APP_CITY_CHANGE)
    }

    private fun onProfileClick() {
        findNavController().navigate(R.id.profileInfoFragment)
    }

    private fun onPhoneChangeClick() {
        findNavController().navigate(R.id.changePhone)
    }

    private fun onReverseConnectionClick() {
        findNavController().navigate(R.id.FeedBackFragment)
    }

    private fun onAboutClick() {
        startActivity(Intent(context, AboutCompanyActivity::class.java))
    }

    override fun logout() {
        val intent = Intent(context, PhoneEnterActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task, so Back cannot return to the
        // profile after logging out.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

    override fun passCityToView(city: CityBean) {
        // Adds the city entry with the city name as its second text; tapping it starts city
        // selection for a result.
        binding?.bothMenu?.createMenu(
            R.drawable.location_red, getString(R.string.city), city.name, { onCityClick() },
            false, true
        )
    }

    override fun passFinancesToView(finances: Finances) {
        binding?.run {
            this@ProfileFragment.finances = finances
            finances.bonuses?.let {
                // The bonus value is truncated to a whole number: 12.7 shows as 12. A null value
                // shows the zero string instead.
                bonuses.text = "${it.toDouble().toInt()}"
            } ?: run {
                bonuses.text = getString(R.string.zero)
            }
        }
    }

    /**
     * Obtained through plus(ProfileModule()) on the application component; it supplies the
     * presenter field through inject.
     */
    @ActivityScope
    @Subcomponent(modules = [ProfileModule::class])
    interface ProfileComponent {
        fun inject(fragment: ProfileFragment)
    }

    @Module
    class ProfileModule {

        /**
         * providePresenter builds a new subcomponent on every call, so each call gets its own
         * scoped presenter instance.
         */
        @Provides
        @ActivityScope
        fun providePresenter(
            userRepository: UserRepository
            , obbevikPreferences: ObbevikPreferences
            , cartRepository: CartRepository
        ): ProfilePresenter {
            return ProfilePresenter(userRepository, obbevikPreferences, cartRepository)
        }
    }

    companion object {
        /**
         * Request code for city selection, matched in onActivityResult.
         */
        private const val APP_CITY_CHANGE = 123
    }
}
