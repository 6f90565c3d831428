/*
 * Shows one news item or promotion, filling the layout either straight from its arguments or from
 * a presenter that loads it by id. The layout step wires the back and social buttons, fills text,
 * image and promo-code block when the arguments mark news or a sale, and darkens the header on
 * scroll. providePresenter injects NewsDetailPresenter through a Dagger subcomponent, binds it
 * and, given an id, starts loadActions or loadNewsById; results come back through passActionToView
 * or populateNewData.
 */
package ua.obbevik.view.main.profile.news.detail

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.ITopSheet
import ua.obbevik.databinding.NewsDetailBinding
import ua.obbevik.domain.beans.Image
import ua.obbevik.domain.beans.NewsItem
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class NewsDetailFragment: BaseFragment<NewsDetailBinding>(), NewsDetailContract.INewsDetailView {
    /**
     * Copied from the "is sale" argument in setupLayout and read in providePresenter to choose
     * between loading actions and loading news; it stays false unless setupLayout has run first.
     */
    private var sale = false
    /**
     * Filled by setter injection when providePresenter calls inject(), after which the code
     * dereferences it with !!.
     */
    @set:Inject
    var presenter: NewsDetailPresenter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(NewsDetailBinding.inflate(inflater))
    }

    override fun NewsDetailBinding.setupLayout() {
        this@setupLayout.apply {
            backArrow.onSingleClick {
                requireActivity().onBackPressed()
            }
            fbBtn.onSingleClick {
                openBrowser(
                        "https://www.facebook.com/example.shop/"
                )
            }
            googleBtn.onSingleClick {
                openBrowser(
                        "https://plus.google.com/"
                )
            }
            twitterBtn.onSingleClick {
                openBrowser("https://twitter.com/")
            }
            instaBtn.onSingleClick {
                openBrowser("https://www.instagram.com/example.shop/")
            }
        }
        // When either the news_flag or the "is sale" argument is true, every field comes from the
        // arguments themselves, and missing string keys read as null.
        arguments?.apply {
            val newsFlag = getBoolean("news_flag", false)
            val isSale = getBoolean("is sale", false)
            sale = isSale
            if (newsFlag || isSale) {
                this@setupLayout.apply {
                    // The sale gap shows only for sales; the short body and big image are hidden
                    // in favour of the date, second body and news image.
                    if (isSale) saleGap.visibility = View.VISIBLE else saleGap.visibility = View.GONE
                    body.visibility = View.GONE
                    date.visibility = View.VISIBLE

                    title.text = getString("news_title")
                    secondBody.text = getString("news_body")
                    secondBody.alpha = 1f
                    date.text = getString("news_published")
                    bigImage.visibility = View.GONE
                    bigImageNews.visibility = View.VISIBLE
                    val url = getString("news_url")
                    Glide.with(requireContext()).load(url)
                            .into(bigImageNews)
                    val promo = getString("promocode")
                    // The bonus block appears only when a promocode argument exists; tapping it
                    // copies the code to the clipboard and asks the host, which must implement
                    // ITopSheet or the cast fails, to show a confirmation.
                    if (promo != null) {
                        bonusBlock.visibility = View.VISIBLE
                        bonusBlock.setContent(R.drawable.present, promo, "", getString(R.string.promocode))
                        bonusBlock.setInputType("text", View.OnClickListener {
                            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setText(promo)
                            (requireActivity() as ITopSheet).openSheet(R.string.promocode_were_copied)
                        })
                    }
                }
            }
        }
        // Header background becomes opaque as the content is scrolled
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            this@setupLayout.apply {
                if (scrollView != null) {
                    // Opacity follows scroll position: at scrollY 200 and measured height 1000,
                    // alpha is 0.2 × 3.5 = 0.7, giving 178 of 255; from about 29% of the height
                    // onward it is capped at fully opaque black.
                    val y = scrollView.scrollY
                    var alpha = y / scrollView.measuredHeight.toFloat()
                    alpha *= 3.5f
                    val alphaInt =
                            ((if (alpha < 1f) alpha * 255 else 255f).toInt())
                    val color = ColorUtils.setAlphaComponent(
                            ContextCompat.getColor(requireActivity(), R.color.black),
                            alphaInt
                    )
                    header.setBackgroundColor(color)
                }
            }
        }

    }

    override fun getScreenTagForStatistic(): String {
        return "Детали новости"
    }

    private fun openBrowser(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    override fun providePresenter() {
        Injector.getApplicationComponent()
                .plus(AboutModule())
                .inject(this)
        // bindView must come after inject, since presenter is null until then.
        this.presenter!!.bindView(this)
        // Without an id nothing is loaded and the screen keeps what setupLayout filled in; with
        // one, the scroll view stays invisible until passActionToView or populateNewData makes it
        // visible again.
        val id = arguments?.getString("id")
        id?.let {
            binding?.apply {
                scrollView.visibility = View.INVISIBLE
            }
            if (sale) {
                presenter?.loadActions(id)
            } else {
                binding?.apply {
                    // This title is a placeholder until populateNewData replaces it with the
                    // loaded title.
                    title.text = getString(R.string.news)
                }
                presenter?.loadNewsById(id)
            }
        }
    }

    /**
     * Fills a sale from the matched Image: only the description, image and optional promo code
     * change, and it hides progress itself.
     */
    override fun passActionToView(action: Image) {
        binding?.apply {
            scrollView.visibility = View.VISIBLE
            secondBody.text = action.description
            val url = action.url
            Glide.with(requireContext()).load(url)
                    .into(bigImageNews)
            val promo = action.promocode
            promo?.let {
                bonusBlock.visibility = View.VISIBLE
                bonusBlock.setContent(R.drawable.present, promo, "", getString(R.string.promocode))
                bonusBlock.setInputType("text", View.OnClickListener {
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setText(promo)
                    (activity!! as ITopSheet).openSheet(R.string.promocode_were_copied)
                })
            }
            hideProgress()
        }
    }

    /**
     * Unlike passActionToView, this does not hide progress; the presenter does that right after
     * calling it.
     */
    override fun populateNewData(newItem: NewsItem) {
        binding?.apply {
            scrollView.visibility = View.VISIBLE
            title.text = newItem.title
            body.visibility = View.GONE
            date.visibility = View.VISIBLE

            secondBody.text = newItem.body
            secondBody.alpha = 1f
            date.text = newItem.published
            bigImage.visibility = View.GONE
            bigImageNews.visibility = View.VISIBLE
            Glide.with(requireActivity()).load(newItem.url).into(bigImageNews)
        }
    }

    override fun unbindPresenter() {
        this.presenter!!.unbindView(this)
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    /**
     * Supplies the presenter for the subcomponent below, built around the UserRepository from the
     * parent graph.
     */
    @Module
    class AboutModule {
        @ActivityScope
        @Provides
        fun providePresenter(userRepository: UserRepository): NewsDetailPresenter {
            return NewsDetailPresenter(userRepository)
        }
    }

    @ActivityScope
    @Subcomponent(modules = [AboutModule::class])
    interface AboutComponent {
        fun inject(fragment: NewsDetailFragment)
    }
}
