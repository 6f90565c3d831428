/*
 * Lets the user write a comment and finish in one of three ways, chosen from the fragment
 * arguments. In rating mode, set by a non-empty "type const" value, the comment and the labels of
 * checked reason toggles are written back into the arguments and returned whole as the activity
 * result. In additional-info mode only the text is returned, under COMMENT. Otherwise the text
 * goes to WriteCommentPresenter, which calls commentWereSended on success. The nested Dagger
 * subcomponent and module supply the presenter, which providePresenter must inject before any
 * click reaches it.
 */
package ua.obbevik.view.main.profile.comment.write_comment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.WriteCommentLayoutBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class WriteCommentFragment : BaseFragment<WriteCommentLayoutBinding>(), WriteCommentContract.WriteCommentView{


    /**
     * Keys for the arguments bundle and for the result intent extras.
     */
    companion object {
        const val IS_ADDITIONAL_INFO = "is additional info"
        const val COMMENT = "comment"
        const val PRESETUP_TEXT = "presetup text"
    }

    @set:Inject
    var presenter: WriteCommentPresenter? = null
    /**
     * True when the PRESETUP_TEXT argument is set; it only decides whether the tag toggles are
     * shown.
     */
    private var presetupText = false
    var isRating = false
    private var isWriteAdditionalInfo = false
    private var orderId = ""

    override fun providePresenter() {
        // Injection fills presenter through its setter, and bindView must follow so that
        // showProgress and commentWereSended reach this fragment.
        Injector.getApplicationComponent().plus(WriteCommentModule()).inject(this)
        presenter!!.bindView(this)
    }

    override fun unbindPresenter() {
        presenter!!.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String {
        return "Оставить отзыв"
    }

    override fun WriteCommentLayoutBinding.setupLayout() {
        val binding = this
        binding.back onSingleClick {
            activity?.onBackPressed()
        }
        val arguments = arguments
        arguments?.let { arg ->
            if (arg.getString("type const", "").isEmpty()) {
                binding.comment.setText(arg.getString(COMMENT, ""))
                isWriteAdditionalInfo = arg.getBoolean(IS_ADDITIONAL_INFO, false)
            } else {
                isRating = true
                orderId = arg.getString("order", "")
            }
            presetupText = arg.getBoolean(PRESETUP_TEXT, false)
            if (presetupText) {
                binding.lTags.visibility = View.VISIBLE
            } else {
                binding.lTags.visibility = View.GONE
            }
        }

        binding.comment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming every char up to ' ' makes whitespace-only input count as empty: "  \n"
                // trims to "" and keeps the button gray.
                val text = binding.comment.text.toString().trim { it <= ' ' }
                if (text.length > 0) {
                    binding.continueBtn.setOrange()
                    binding.continueBtn.setLoading(false)
                } else {
                    binding.continueBtn.setGray()
                    binding.continueBtn.setLoading(true)
                }
            }

        })
        // Initial state. The listener is attached after the prefill above, so the state is set
        // here from the current text.
        if (binding.comment.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            binding.continueBtn.setOrange()
            binding.continueBtn.setLoading(false)
        } else {
            binding.continueBtn.setGray()
            binding.continueBtn.setLoading(true)
        }
        // Additional-info mode swaps the header, hint and button label; the other modes keep the
        // layout's header and hint.
        if (isWriteAdditionalInfo) {
            binding.headerTv.setText(R.string.add_comment)
            binding.comment.setHint(R.string.comment)
            binding.continueBtn.setText(getString(R.string.in_the_far_away))
        } else {
            binding.continueBtn.setText(getString(R.string.send_it))
        }
        binding.continueBtn.onItemClick {
            // Rating mode changes the same Bundle the fragment was created with, so the result
            // intent carries every original extra, such as "order", plus COMMENT and "reasons".
            if (isRating) {

                arguments?.apply {
                    putString(COMMENT, binding.comment.text.toString())
                }
                // Each checked toggle adds its textOn label in this fixed order: with cold food
                // and no change checked, reasons holds those two labels in that order, and with
                // none checked it is an empty list.
                val arr = ArrayList<String>()
                if (binding.btnLongTimeDeliver.isChecked) {
                    arr.add(binding.btnLongTimeDeliver.textOn.toString())
                }
                if (binding.btnColdFood.isChecked) {
                    arr.add(binding.btnColdFood.textOn.toString())
                }
                if (binding.btnNoChange.isChecked) {
                    arr.add(binding.btnNoChange.textOn.toString())
                }
                if (binding.btnRoodDelivery.isChecked) {
                    arr.add(binding.btnRoodDelivery.textOn.toString())
                }
                arguments?.apply {
                    putStringArrayList("reasons", arr)
                }

                val i = Intent()
                arguments?.let {
                    i.putExtras(it)
                }
                activity?.apply {
                    setResult(Activity.RESULT_OK, i)
                }
                // setResult runs before going back so the result is already set when the activity
                // leaves.
                activity?.onBackPressed()
            } else {
                // The text is sent untrimmed; trimming only decides the button state.
                val comment = binding.comment.text.toString()
                if (isWriteAdditionalInfo) {
                    val i = Intent()
                    i.putExtra(COMMENT, binding.comment.text.toString())
                    activity?.apply {
                        setResult(Activity.RESULT_OK, i)
                    }
                    activity?.onBackPressed()
                } else {
                    // No result is set here; the presenter calls commentWereSended after the
                    // request succeeds.
                    presenter!!.sendComment(comment)
                }
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(WriteCommentLayoutBinding.inflate(inflater))
    }

    override fun commentWereSended() {
        activity?.apply {
            // RESULT_OK with no data intent, unlike the other two paths.
            setResult(Activity.RESULT_OK)
        }
        activity?.onBackPressed()
    }


    @Subcomponent(modules = [WriteCommentModule::class])
    @ActivityScope
    interface WriteCommentComponent {
        fun inject(fragment: WriteCommentFragment)
    }

    @Module
    class WriteCommentModule {
        /**
         * One presenter per ActivityScope instance, built from the injected UserRepository.
         */
        @ActivityScope
        @Provides
        fun providePresenter(userRepository: UserRepository) = WriteCommentPresenter(userRepository)
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }


}
