/*
 * Displays, copies and shares the user's referral link. providePresenter injects the presenter
 * through a Dagger subcomponent and binds this fragment as its view. It then shows the link cached
 * in preferences or asks the presenter for the referral code. onRefCodeLoaded wraps that code in a
 * Firebase short dynamic link, stores the result through the presenter and displays it. The copy
 * and share actions read whatever text deepLinkTV holds when they are tapped.
 */
package ua.obbevik.view.main.profile.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.FragmentReferralBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class ReferralFragment : BaseFragment<FragmentReferralBinding>(), ReferralContract.IReferralView {

  override fun getScreenTagForStatistic(): String {
    return "Реферальная система"
  }

  @set:Inject
  var presenter: ReferralPresenter? = null

  override fun FragmentReferralBinding.setupLayout() {
    backArrow.onSingleClick {
      requireActivity().onBackPressed()
    }
    copyTV.onSingleClick {
      copyText()
    }

    shareBtn.text = getString(R.string.share)
    shareBtn.findViewById<TextView>(R.id.text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.share_icon, 0, 0, 0)
    shareBtn.onItemClick {
      // The shared text is read at tap time, so it contains the current contents of deepLinkTV
      // after the localized prefix.
      val shareBody = "${getString(R.string.share_link_text)} ${deepLinkTV.text}"
      val sendIntent = Intent()
      sendIntent.action = Intent.ACTION_SEND
      sendIntent.type = "text/plain"
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")
      sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
      // Wrapping the intent in createChooser shows the app picker on every share.
      startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with_friends)))
    }
  }

  /**
   * Through binding?.apply, nothing is copied when the binding is null. Otherwise the visible link
   * text goes to the primary clip with a fixed label, and a confirmation toast is shown.
   */
  fun copyText() = binding?.apply {
    val linkText = deepLinkTV.text.toString()
    val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("referal_link", linkText)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(requireContext(), R.string.text_copied, Toast.LENGTH_SHORT).show()
  }

  override fun initViewBinding(inflater: LayoutInflater) {
    setBinding(FragmentReferralBinding.inflate(inflater))
  }

  /**
   * The steps run in this order because bindView and generateDeepLink both use the presenter that
   * inject has just set.
   */
  override fun providePresenter() {
    Injector.getApplicationComponent()
        .plus(ReferralModule())
        .inject(this)
    presenter?.bindView(this)
    generateDeepLink()
  }

  /**
   * A cached, non-blank link is shown without any network work. Otherwise loadRefCode eventually
   * calls back into onRefCodeLoaded.
   */
  private fun generateDeepLink() {
    val storedLink = presenter!!.getRefLink()
    if (!storedLink.isNullOrBlank()) {
      binding?.deepLinkTV?.text = storedLink
    } else {
      presenter?.loadRefCode()
    }
  }


  override fun onRefCodeLoaded(refCode: String) {
    showProgress()
    // The referral code becomes the invitedby query parameter of the deep link wrapped by the
    // dynamic link.
    val uri = "https://shop.example/?invitedby=$refCode"
    var packageName = "ua.obbevik"
    // When the fragment is detached, the literal package name set above is used instead of the
    // context's.
    if (context != null) {
      packageName = requireContext().packageName
    }
    FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(Uri.parse(uri))
        .setDomainUriPrefix("https://links.example")
        // Open links with this app on Android
        .setAndroidParameters(
            DynamicLink.AndroidParameters.Builder(packageName).build()
        )
        // Open links with the iOS app on iOS
        .setIosParameters(DynamicLink.IosParameters.Builder("com.example.app").setAppStoreId("APP_STORE_ID").build())
        .setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder()
            .setTitle(getString(R.string.dynamic_link_title))
            .setDescription(getString(R.string.dynamic_link_description))
            .build())
        .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
        .addOnFailureListener { exc ->
          if (isActive() == true) {
            binding?.shareBtn?.onItemClick(null)
            binding?.copyTV?.isEnabled = false
            binding?.deepLinkTV?.text = exc.localizedMessage
            showDialog(getString(R.string.enknown_error), "")
            hideProgress()
          }
        }
        .addOnSuccessListener { result ->
          val shortLink: Uri? = result.shortLink
          // The link is stored even when the fragment is no longer active, so the next visit shows
          // it from the cache without regenerating it.
          presenter?.storeReferralLink(shortLink.toString())
          if (isActive() == true) {
            binding?.deepLinkTV?.text = shortLink.toString()
            hideProgress()
          }
        }
  }

  override fun unbindPresenter() {
    presenter!!.unbindView(this)
  }

  override fun showProgress() {
    showBigProgress()
  }

  override fun hideProgress() {
    hideBigProgress()
  }

  /**
   * The subcomponent is created from the application component with plus(ReferralModule()), and
   * its inject fills the presenter field.
   */
  @Subcomponent(modules = [ReferralModule::class])
  @ActivityScope
  interface ReferralComponent {
    fun inject(fragment: ReferralFragment)
  }

  @Module
  class ReferralModule() {
    @Provides
    @ActivityScope
    fun providePresenter(obbevikPreferences: ObbevikPreferences, repository: UserRepository): ReferralPresenter {
      return ReferralPresenter(obbevikPreferences, repository)
    }
  }
}
