/*
 * Shows the details of one shop that arrives as a serialized FaveShopBean under the SHOP_INFO
 * argument. setupLayout fills in the address, one PhoneTextView per phone number, the name, the
 * city line, a header image and the weekly schedule. Scrolling fades the header background toward
 * black. The navigate button opens Google Maps turn-by-turn navigation to the shop's coordinates,
 * and the back arrow delegates to the activity's back handling. There is no presenter: the provide
 * and unbind hooks are empty.
 */
package ua.obbevik.view.main.shops.shop_info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.PhoneTextView
import ua.obbevik.databinding.ShopInfoLayoutBinding
import ua.obbevik.domain.beans.FaveShopBean
import ua.obbevik.tools.DatePickingParser
import ua.obbevik.tools.onSingleClick

class ShopInfoFragment : BaseFragment<ShopInfoLayoutBinding>() {

    private var faveShopBean: FaveShopBean? = null
    override fun providePresenter() {}
    override fun unbindPresenter() {}
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ShopInfoLayoutBinding.inflate(inflater)
    }

    override fun ShopInfoLayoutBinding.setupLayout() {
        val bundle = arguments
        if (bundle != null) {
            // The nullable cast yields null when the key is absent.
            faveShopBean = bundle.getSerializable(SHOP_INFO) as FaveShopBean?
        }
        // Without a shop bean the text views keep their inflated content, but the two click
        // handlers are still attached below.
        if (bundle != null && faveShopBean != null) {
            adress.text = faveShopBean?.address
            // Splitting is on bare commas with no trimming. For example, "111,222" gives two phone
            // views, and "111, 222" gives a second entry with a leading space.
            val numbers = faveShopBean?.phoneNumber?.split(",")
            numbers?.forEach { number ->
                phoneList.addView(PhoneTextView(context).apply {
                    setText(number)
                })
            }
            headerText.text = faveShopBean?.name
            prepareImage()
            prepareWorkShedule()
            smallAdress.text = faveShopBean?.city?.getFormattedAddress() ?: ""
        }
        navigateBtn.onSingleClick { onNavigateClick() }
        backArrow.onSingleClick { onBackClick() }
    }

    fun onNavigateClick(){
        try {
            // For a shop at 50.45, 30.52 the URI is "google.navigation:q=50.45, 30.52".
            val uri = "google.navigation:q=${faveShopBean?.latitude}, ${faveShopBean?.longitude}"
            val gmmIntentUri = Uri.parse("$uri")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Pinning the package makes only Google Maps handle the intent. If it is missing,
            // startActivity throws ActivityNotFoundException, which is caught below.
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            // Google Maps is not installed; nothing to open
        }

    }

    fun onBackClick(){
        requireActivity().onBackPressed()
    }

    /**
     * Each day line is the localized day name, a space, then DatePickingParser's text for that
     * day's entry. currentStatus gets the parser's summary of the whole workTime.
     */
    private fun prepareWorkShedule() {
        binding?.let { binding ->
            val datePickingParser = DatePickingParser()
            val workTime = faveShopBean?.workTime
            val calendarInDay = datePickingParser.getActualWorkTime(workTime, context)
            binding.monday.text = StringBuilder().append(getString(R.string.monday)).append(" ")
                .append(datePickingParser.getWorkTimeForDay(workTime?.monday, context)).toString()
            binding.tuesday.text = StringBuilder().append(getString(R.string.tuesday)).append(" ")
                .append(datePickingParser.getWorkTimeForDay(workTime?.tuesday, context))
                .toString()
            binding.wednesday.text =
                StringBuilder().append(getString(R.string.wednesday)).append(" ")
                    .append(datePickingParser.getWorkTimeForDay(workTime?.wednesday, context))
                    .toString()
            binding.thursday.text = StringBuilder().append(getString(R.string.thursday)).append(" ")
                .append(datePickingParser.getWorkTimeForDay(workTime?.thursday, context))
                .toString()
            binding.friday.text = StringBuilder().append(getString(R.string.friday)).append(" ")
                .append(datePickingParser.getWorkTimeForDay(workTime?.friday, context)).toString()
            binding.saturday.text = StringBuilder().append(getString(R.string.saturday)).append(" ")
                .append(datePickingParser.getWorkTimeForDay(workTime?.saturday, context))
                .toString()
            binding.sunday.text = StringBuilder().append(getString(R.string.sunday)).append(" ")
                .append(datePickingParser.getWorkTimeForDay(workTime?.sunday, context)).toString()
            binding.currentStatus.text = calendarInDay
        }
    }

    private fun prepareImage() {
        binding?.let { binding ->
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
                // Take a scroll view measuring 1000 px. At scrollY 200, percent is 200/1000*2.5 =
                // 0.5, giving alpha 127. From scrollY 400 up, percent reaches 1 and alpha is
                // clamped to 255, fully opaque black.
                val percent = (binding.scrollView.scrollY.toFloat() / binding.scrollView.measuredHeight * 2.5f)
                val alphaPercent = if (percent < 1) 255 * percent else 255f
                val backgroundColor = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(activity!!, R.color.black),
                    alphaPercent.toInt()
                )
                binding.header.setBackgroundColor(backgroundColor)
            }
            // Glide shows the placeholder drawable in bigImage until imageSrc finishes loading.
            val options = RequestOptions()
            Glide.with(requireContext())
                .load(faveShopBean?.imageSrc)
                .apply(options.placeholder(R.drawable.obbevik376_306))
                .into(binding.bigImage)
        }
    }

    /**
     * This returns the fixed screen name reported to statistics.
     */
    override fun getScreenTagForStatistic(): String {
        return "Информация о магазине"
    }

    companion object {
        /**
         * This is the argument key under which callers must put the serialized FaveShopBean.
         */
        const val SHOP_INFO = "shop info"
    }
}
