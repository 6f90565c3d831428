/*
 * Shows the help screen: two buttons that open chat apps, a back arrow and a list of questions.
 * providePresenter injects a FeedBackPresenter through the nested subcomponent and module, and
 * binds this fragment as its view. It then either reuses the questions it already holds or asks
 * the presenter to load them, and they come back through showQuestions. Tapping a question opens
 * QuestionsFragment with the question in a bundle, but only for a logged-in user.
 */
package ua.obbevik.view.main.profile.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.FeedBackDynamicView
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.FeedBackFragmentBinding
import ua.obbevik.domain.beans.Question
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class FeedBackFragment : BaseFragment<FeedBackFragmentBinding>(), FeedBackContract.FeedBackView {

    /**
     * Filled by inject() in providePresenter; reading it before that throws because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: FeedBackPresenter
    /**
     * Set only by showQuestions, so it stays uninitialized until the first load succeeds;
     * providePresenter checks it with isInitialized to avoid a second request.
     */
    lateinit var questions: List<Question>

    override fun initViewBinding(inflater: LayoutInflater) =
        setBinding(FeedBackFragmentBinding.inflate(inflater))

    override fun FeedBackFragmentBinding.setupLayout() {
        viber.onSingleClick(block = {
            try {
                val viberIntent = Intent(Intent.ACTION_VIEW)
                viberIntent.data = Uri.parse("viber://pa?chatURI=examplechat")
                startActivity(viberIntent)
            } catch (e: ActivityNotFoundException) {
                val viberIntent = Intent(Intent.ACTION_VIEW)
                viberIntent.data = Uri.parse("market://details?id=com.viber.voip")
                startActivity(viberIntent)
            }
        })

        telegram.onSingleClick(block = {
            try {
                val telegramIntent = Intent(Intent.ACTION_VIEW)
                telegramIntent.data = Uri.parse("https://t.me/ExampleChatBot")
                startActivity(telegramIntent)
            } catch (e: ActivityNotFoundException) {
                val telegramIntent = Intent(Intent.ACTION_VIEW)
                telegramIntent.data = Uri.parse("market://details?id=com.telegram")
                startActivity(telegramIntent)
            }
        })

        backArrow.onSingleClick(block = {
            onBackClick()
        })
    }

    fun onBackClick() {
        requireActivity().onBackPressed()
    }


    override fun providePresenter() {
        // Injection must come first because presenter is lateinit, and bindView must come before
        // loadQuestions, which calls methods on the bound view.
        Injector.getApplicationComponent().plus(FeedBackModule()).inject(this)
        presenter.bindView(this)
        // An instance that already holds questions re-adds them to the view without another
        // request.
        if (::questions.isInitialized) {
            showQuestions(questions)
        } else {
            presenter.loadQuestions()
        }
    }

    override fun showQuestions(questions: List<Question>) {
        this.questions = questions
        // binding is nullable here; when it is null nothing is added, but questions is still
        // stored above for the next providePresenter.
        binding?.dynamicView?.addQuestions(questions, context, object : FeedBackDynamicView.DynamicViewInterface {
            override fun onDynamicClick(questionId: Int, title: String) {
                // The login check runs at tap time, so a user who logs in after the list loaded
                // can go on without a reload.
                if (presenter.isLoggedIn()) {
                    val bundle = Bundle()
                    bundle.putInt("question id", questionId)
                    bundle.putString("question title", title)
                    findNavController().navigate(R.id.QuestionsFragment, bundle)
                } else
                    showDialog(getString(R.string.login_and_send_review), "")
            }

            override fun onAppProblemsClick(questionId: Int, title: String) {
                if (presenter.isLoggedIn()) {
                    val bundle = Bundle()
                    bundle.putInt("question id", questionId)
                    // The only difference from onDynamicClick is this extra flag in the bundle.
                    bundle.putBoolean("question app problem", true)
                    bundle.putString("question title", title)
                    findNavController().navigate(R.id.QuestionsFragment, bundle)
                } else
                    showDialog(getString(R.string.login_and_send_review), "")
            }
        })
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String {
        return getString(R.string.need_help)
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    /**
     * A child of the application component, created anew by plus(FeedBackModule()) on each
     * providePresenter call, so each call gets its own scoped presenter.
     */
    @Subcomponent(modules = [FeedBackModule::class])
    @ActivityScope
    interface FeedBackComponent {
        fun inject(fragment: FeedBackFragment)
    }

    @Module
    class FeedBackModule() {

        /**
         * Builds the presenter from the two dependencies supplied by the application component.
         */
        @ActivityScope
        @Provides
        fun providePresenter(
            userRepository: UserRepository,
            obbevikPreferences: ObbevikPreferences
        ): FeedBackPresenter {
            return FeedBackPresenter(userRepository, obbevikPreferences)
        }
    }

}
