/*
 * Shows a list of payment methods with their titles, marks the one whose id matches the stored
 * selected id, and shows an online-payment icon for "liqpay" entries. setData supplies the list,
 * the selected id and the click callback together, and setSelectedPayment later moves the mark.
 * Both calls redraw every row. A click only forwards the tapped method to the callback, so the
 * mark moves only when the caller then calls setSelectedPayment.
 */
package ua.obbevik.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.obbevik.data.beans.PaymentMethods
import ua.obbevik.databinding.PaymentTypeItemBinding

@SuppressLint("NotifyDataSetChanged")
class PaymentTypeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no method is selected; bind checks for it before comparing ids.
     */
    private var selectedPaymentId = -1
    private var paymentMethods = listOf<PaymentMethods>()
    /**
     * Stays null until setData is called, so taps before that do nothing.
     */
    private var onPaymentSelected: ((PaymentMethods) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PaymentTypeItemBinding.inflate(LayoutInflater.from(parent.context))
        return PaymentTypeViewHolder(binding)
    }

    override fun getItemCount(): Int = paymentMethods.size

    /**
     * The cast holds because onCreateViewHolder only ever creates PaymentTypeViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PaymentTypeViewHolder).bind(paymentMethods[position])
    }

    inner class PaymentTypeViewHolder(itemView: PaymentTypeItemBinding): RecyclerView.ViewHolder(itemView.root) {
        private val root = itemView.root
        private val circle = itemView.circle
        private val payment = itemView.payment
        private val onlinePaymentImage = itemView.onlinePaymentImage
        fun bind(data: PaymentMethods) {
            payment.text = data.title
            // mark the selected payment type
            if (selectedPaymentId != -1 && data.id == selectedPaymentId){
                circle.visibility = View.VISIBLE
            } else {
                circle.visibility = View.GONE
            }
            // Only methods whose type is exactly "liqpay" get the online-payment image.
            if (data.type == "liqpay") {
                onlinePaymentImage.visibility = View.VISIBLE
            } else {
                onlinePaymentImage.visibility = View.GONE
            }

            root.setOnClickListener {
                onPaymentSelected?.invoke(data)
            }
        }
    }

    /**
     * Replaces the list, selection and callback at once and rebinds all rows.
     */
    fun setData(
        paymentMethods: List<PaymentMethods>,
        selectedPaymentId: Int,
        onClickListener: (PaymentMethods) -> Unit
    ) {
        this.paymentMethods = paymentMethods
        this.selectedPaymentId = selectedPaymentId
        this.onPaymentSelected = onClickListener
        notifyDataSetChanged()
    }

    /**
     * Every row is rebound so that the old mark is hidden and the new one is shown.
     */
    fun setSelectedPayment(selectedPaymentId: Int) {
        this.selectedPaymentId = selectedPaymentId
        notifyDataSetChanged()
    }
}
