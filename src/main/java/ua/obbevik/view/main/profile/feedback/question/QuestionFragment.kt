/*
 * Collects a feedback question (email, name, an optional request number and shop, and a longer
 * comment) and sends it through QuestionPresenter. The arguments read in checkQuestionType choose
 * the form variant. App-problem and "other" questions go out through sendAppQuestion. The
 * remaining variants need a request number and go out through sendDynamicQuestion, together with
 * the picked shop. The presenter comes from the nested Dagger subcomponent and then loads the
 * shops; when the shops arrive, the profile is also loaded for non-guests so the name and email
 * fields are filled in. The long comment is edited in DetailsQuestionActivity, returns through
 * onActivityResult and stays in commentS until sending.
 */
package ua.obbevik.view.main.profile.feedback.question

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.QuestionsFragmentBinding
import ua.obbevik.domain.beans.FaveShopBean
import ua.obbevik.domain.beans.Profile
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.profile.feedback.question.details.DetailsQuestionActivity

class QuestionFragment : BaseFragment<QuestionsFragmentBinding>(), QuestionContract.QuestionView {

    @set:Inject
    lateinit var presenter: QuestionPresenter

    /**
     * Set only in passShopsToView. Opening the shop popup before then throws
     * UninitializedPropertyAccessException, and checkQuestionType checks isInitialized before
     * showing the picker.
     */
    lateinit var shopBeans: List<FaveShopBean>

    private var isAppProblem = false
    private var isGuest = false
    private var isOther = false
    private var commentId = 0
    private var title: String? = null
    /**
     * onActivityResult matches this request code to recognise results coming back from
     * DetailsQuestionActivity.
     */
    private val DETAILS_QUESTION_REQUEST: Int = 117

    /**
     * Comment text given to the details screen as its starting text and passed to both send calls.
     * It stays an empty string while no comment has been entered.
     */
    private var commentS = ""

    /**
     * Built in providePresenter from the application component plus a new QuestionModule.
     */
    @Subcomponent(modules = [QuestionModule::class])
    @ActivityScope
    interface QuestionComponent {
        fun inject(fragment: QuestionFragment)
    }

    @Module
    class QuestionModule {

        /**
         * Scoped to ActivityScope, so one presenter is shared within this subcomponent.
         */
        @Provides
        @ActivityScope
        fun providePresenter(userRepository: UserRepository, preferences: ObbevikPreferences): QuestionPresenter {
            return QuestionPresenter(userRepository, preferences)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = QuestionsFragmentBinding.inflate(inflater)
    }

    /**
     * The arguments are read in checkQuestionType only after the request and shop fields are set
     * up. Their visibility is changed there afterwards.
     */
    override fun QuestionsFragmentBinding.setupLayout() {
        initRequest(this)
        initShops(this)
        initContinueBtn(this)
        checkQuestionType(this)
        initMail(this)
        initName(this)
        backArrow.onSingleClick { onBackClick() }
        showMore.onSingleClick { onShowMoreClick() }
        showMoreChange.onSingleClick { onShowMoreClick() }
    }

    private fun initContinueBtn(binding: QuestionsFragmentBinding) {
        with(binding.continueBtn){
            setOrange()
            setLoading(false)
            setText(getString(R.string.send_it))
            onItemClick { checkQuestionForReady(binding) }
        }
    }

    private fun initShops(binding: QuestionsFragmentBinding) {
        binding.shopPicker.setContent(R.drawable.ic_shop_ico, "", getString(R.string.shop_base), "")
        binding.shopPicker.setInputType("picker") { createPopupMenu(binding) }
    }

    private fun createPopupMenu(binding: QuestionsFragmentBinding) {
        val popup = PopupMenu(requireContext(), binding.shopPicker)
        // Each menu item's id is the shop's id, and the order i + 1 keeps the list order. The
        // click listener stores that id in selectedShop.
        shopBeans.forEachIndexed { i, menuItem -> popup.menu.add(Menu.FIRST, menuItem.id, i + 1, menuItem.name) }
        popup.setOnMenuItemClickListener { item: MenuItem ->
            binding.shopPicker.setText(item.title.toString())
            selectedShop = item.itemId
            false
        }
        popup.show()
    }

    private fun initName(binding: QuestionsFragmentBinding) {
        binding.nameEdit.setContent(R.drawable.ic_profile, "", getString(R.string.name), "")
        binding.nameEdit.setInputType("visible password")
        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Clears the error shown by checkQuestionForReady as soon as the user edits the field.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.nameEdit.setError(null)
            }
        })
    }

    private fun initRequest(binding: QuestionsFragmentBinding) {
        binding.requestEdit.setContent(R.drawable.ic_req_number, "", getString(R.string.request_number), "")
        binding.requestEdit.setInputType("visible password")
        binding.requestEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.requestEdit.setError(null)
            }
        })
    }

    private fun initMail(binding: QuestionsFragmentBinding) {
        binding.mailEdit.setContent(R.drawable.ic_mail, "", getString(R.string.email), "")
        binding.mailEdit.setInputType("visible password")
        binding.mailEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.mailEdit.setError(null)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // binding is null when the view is gone, and then the result is ignored.
        binding?.apply {
            if (requestCode == DETAILS_QUESTION_REQUEST) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra becomes an empty string. The "show more" button is hidden
                    // and the returned text is shown in commentContainer instead.
                    commentS = data.getStringExtra("comment") ?: ""
                    showMore.isGone = true
                    comment.text = commentS
                    commentContainer.isVisible = true
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    fun onShowMoreClick() {
        val intent = Intent(activity, DetailsQuestionActivity::class.java)
        // Passes the current comment so that the details screen edits it instead of starting over.
        intent.putExtra("comment", commentS)
        startActivityForResult(intent, DETAILS_QUESTION_REQUEST)
        requireActivity().overridePendingTransition(R.anim.slide_from_top, R.anim.not_anim)
    }

    private fun checkQuestionType(binding: QuestionsFragmentBinding) {
        val bundle = this.arguments
        bundle?.apply {
            isOther = getBoolean(QUESTION_OTHER, false)
            isGuest = getBoolean(IS_GUEST, false)
            isAppProblem = getBoolean(QUESTION_APP_PROBLEM, false)
            // getInt gives 0 when the id argument is missing.
            commentId = getInt(QUESTION_ID)
            title = getString(QUESTION_TITLE)
            binding.headerTv.text = title

            if (!isAppProblem) {
                binding.requestEdit.isVisible = true
                // The picker is shown here only if the shops have already loaded; otherwise
                // passShopsToView shows it later.
                binding.shopPicker.isGone = !this@QuestionFragment::shopBeans.isInitialized
            }
        }
    }

    /**
     * Shop id sent when the user never picks from the popup.
     */
    private var selectedShop = 1

    private fun checkQuestionForReady(binding: QuestionsFragmentBinding) {
        var isReady = true
        val email = binding.mailEdit.text.toString()
        val name = binding.nameEdit.text.toString()
        val emailMatches = Regex("^[-!#\$%&'*+\\/0-9=?A-Z^_a-z{|}~](\\.?[-!#\$%&'*+\\/0-9=?A-Z^_a-z`{|}~])*@[a-zA-Z0-9](-*\\.?[a-zA-Z0-9])*\\.[a-zA-Z](-?[a-zA-Z0-9])+\$")
            .matches(email)
        // Evaluated as (no regex match and not empty) or longer than 254 characters, so an
        // overlong address is rejected even if it matches.
        if (!emailMatches && email.isNotEmpty() || email.length > 254) {
            binding.mailEdit.setError(getString(R.string.wrong_email))
            isReady = false
        } else if (email.isEmpty()) {
            binding.mailEdit.setError(getString(R.string.empty_email))
            isReady = false
        } else if (!email.split("@").let { it.size >= 2 && it.first().length <= 64 && it[1].length <= 63 }) {
            binding.mailEdit.setError(getString(R.string.wrong_email))
            isReady = false
        }
        // A name made only of spaces counts as empty.
        if (name.replace(" ", "").isEmpty()) {
            binding.nameEdit.setError(getString(R.string.empty_name))
            isReady = false
        }

        if (isReady) {
            // Reached only once the email and name pass. An empty request number here shows an
            // error and sends nothing.
            if (!isAppProblem && !isOther) {
                val request = binding.requestEdit.text
                if (!request.isNullOrEmpty()) {
                    presenter.sendDynamicQuestion(email, request, name, selectedShop, commentS, commentId)
                } else {
                    binding.requestEdit.setError(getString(R.string.order_number_cant_be_empty))
                }
            } else {
                presenter.sendAppQuestion(email, name, commentS, commentId)
            }
        }
    }

    fun onBackClick() {
        handleKeyboardAppearance(view, false)
        requireActivity().onBackPressed()
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(QuestionModule()).inject(this)
        presenter.bindView(this)
        // Shops are requested unless both isAppProblem and isOther are set.
        if (!isAppProblem || !isOther) {
            presenter.loadShops(false)
        }
    }

    override fun passShopsToView(shopBeans: List<FaveShopBean>) {
        this.shopBeans = shopBeans
        // Hides the picker for app-problem questions and shows it for the other variants once
        // shops exist.
        binding?.shopPicker?.isGone = isAppProblem
        // Guests skip loading the profile, so the name and email stay as typed.
        if (!isGuest) presenter.loadProfile()
    }

    override fun passProfileToView(profile: Profile) {
        binding?.apply {
            // Prefilling triggers the fields' text watchers, which clear any shown errors.
            nameEdit.setText(profile.name)
            mailEdit.setText(profile.email)
        }
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String {
        return "Вопросы и отзывы для обратной связи"
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun questionsWereSended() {
        // Called by the presenter after a successful send. It moves to the sent-confirmation
        // destination.
        findNavController().navigate(R.id.QuestionWereSent)
    }

    companion object {
        /**
         * Argument keys read by checkQuestionType from the fragment's bundle.
         */
        const val QUESTION_OTHER = "question other"
        const val QUESTION_WERE_SENDED = "question were sended"
        const val IS_GUEST = "is guest"
        const val QUESTION_TITLE = "question title"
        const val QUESTION_APP_PROBLEM = "question app problem"
        const val QUESTION_ID = "question id"
    }
}
