/*
 * Shows a congratulation screen where the close icon and the continue button both open
 * MainActivity with the "is registration" extra set to true, then finish this activity so that
 * going back from the main screen does not return here.
 */
package ua.obbevik.view.main.profile.referral

import android.content.Intent
import android.view.LayoutInflater
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ReferralCongratulationActivityBinding
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.MainActivity

class ReferralCongratulationActivity : BaseActivity<ReferralCongratulationActivityBinding>() {
  override fun providePresenter() {

  }

  /**
   * The close icon and the continue button share goNextScreen, so they behave the same way.
   */
  override fun ReferralCongratulationActivityBinding.setupLayout() {
    closeIv.onSingleClick { goNextScreen() }
    continueBtn.onItemClick { goNextScreen() }
    continueBtn.text = getString(R.string.ok)
  }

  private fun goNextScreen() {
    startActivity(Intent(this, MainActivity::class.java).apply { putExtra("is registration", true) })
    finish()
  }

  override fun onPointerCaptureChanged(hasCapture: Boolean) {

  }

  override fun unbindPresenter() {

  }

  override fun initViewBinding(inflater: LayoutInflater) {
    setBinding(ReferralCongratulationActivityBinding.inflate(inflater))
  }
}
