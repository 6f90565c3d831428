/*
 * Thank-you screen shown after a question has been sent. It hides the activity's big progress
 * indicator and sets the button up as orange and out of loading. A tap pops the navigation back
 * stack up to and including the profile destination.
 */
package ua.obbevik.view.main.profile.feedback.question.question_were_sended

import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.QuestionWereSendedBinding

class QuestionWereSendedFragment : BaseFragment<QuestionWereSendedBinding>() {
    override fun getScreenTagForStatistic(): String = "Спасибо за обращение"
    override fun providePresenter() {}
    override fun unbindPresenter() {}

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(QuestionWereSendedBinding.inflate(inflater))
    }

    override fun QuestionWereSendedBinding.setupLayout() {
        baseActivity?.hideBigProgress()

        goToMainBtn.setOrange()
        goToMainBtn.setLoading(false)
        goToMainBtn.setText(getString(R.string.go_to_main))

        goToMainBtn.onItemClick {
            // Passing true for inclusive also removes profileFragment itself, so the user lands on
            // whatever destination lay beneath it.
            findNavController().popBackStack(R.id.profileFragment, true)
        }
    }
}
