/*
 * Shows the bonus program terms, with a back arrow and an optional bonus count taken from the
 * fragment arguments; there is no presenter.
 */
package ua.obbevik.view.main.profile.bonus.info

import android.view.LayoutInflater
import android.view.View
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.BonusInfoLayoutBinding
import ua.obbevik.tools.onSingleClick

class BonusInfoFragment : BaseFragment<BonusInfoLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = BonusInfoLayoutBinding.inflate(inflater)
    }

    override fun BonusInfoLayoutBinding.setupLayout() {
        backArrow.onSingleClick {
            requireActivity().onBackPressed()
        }

        arguments?.let {
            // A missing key reads as 0 and is shown as "0"; only -1 hides the view, so 120 shows
            // "120" while -1 hides the count. With no arguments at all, the layout's own text
            // stays.
            val bonusCount = it.getInt(BONUSES, 0)
            if (bonusCount != -1) bonuses.text = bonusCount.toString()
            else {
                bonuses.visibility = View.GONE
            }
        }
    }

    override fun getScreenTagForStatistic(): String {
        return "Условия программы"
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }

    companion object {
        const val BONUSES = "bonuses"
    }

}
