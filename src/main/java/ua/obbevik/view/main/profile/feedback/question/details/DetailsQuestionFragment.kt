/*
 * Lets the user type a detailed free-form comment, prefilled from the "comment" argument, and
 * returns it to the caller as an OK result under that same key. A text watcher keeps the continue
 * button's look in step with the field. A click on the button builds the result intent, sets it on
 * the host activity and then closes the activity through its back handling, which also plays the
 * slide-out animation.
 */
package ua.obbevik.view.main.profile.feedback.question.details

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.DetailsQuestionLayoutBinding

class DetailsQuestionFragment : BaseFragment<DetailsQuestionLayoutBinding>() {
    override fun getScreenTagForStatistic(): String = "Описать вопрос подробнее"

    companion object {
        const val COMMENT = "comment"
    }

    override fun providePresenter() {}
    override fun unbindPresenter() {}

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(DetailsQuestionLayoutBinding.inflate(inflater))
    }

    private var errorInComment = false

    /**
     * Empty text makes the continue button gray and puts it into its loading state. Any text makes
     * it orange and takes it out of loading.
     */
    override fun DetailsQuestionLayoutBinding.setupLayout() {
        comment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    continueBtn.setGray()
                    continueBtn.setLoading(true)
                } else {
                    continueBtn.setOrange()
                    continueBtn.setLoading(false)
                }

                if (errorInComment) {
                    comment.background =
                        ContextCompat.getDrawable(context!!, R.drawable.black_corner_for_edit)
                    errorInComment = false
                    commentError.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        continueBtn.setText(getString(R.string.in_the_far_away))
        continueBtn.onItemClick {
            val str = comment.text.toString()
            val returnIntent = Intent()
            returnIntent.putExtra(COMMENT, str)
            // The result must be set before onBackPressed finishes the activity, or the caller
            // would not receive the comment.
            activity!!.setResult(Activity.RESULT_OK, returnIntent)
            activity!!.onBackPressed()
        }

        // The watcher is attached before this text is set, so a non-empty stored comment turns the
        // button orange straight away. A missing key falls back to an empty string.
        arguments?.let {
            val oldComment = it.getString(COMMENT, "")
            comment.setText(oldComment)
        }
    }
}
