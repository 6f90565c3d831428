/*
 * Lists images from a list of Image values, loading each URL into its row with Glide and showing a
 * placeholder drawable until the load finishes. setData replaces the whole list and redraws every
 * row. A tap on an image passes that Image to the click interface given in the constructor.
 */
package ua.obbevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ua.obbevik.R
import ua.obbevik.databinding.SaleItemBinding
import ua.obbevik.domain.beans.Image

class SaleAdapter(private val onItemClickInterface: OnItemClickInterface) :
    RecyclerView.Adapter<SaleAdapter.SaleViewHolder>() {

    private var images = listOf<Image>()

    inner class SaleViewHolder(itemView: SaleItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val image = itemView.img
    }

    interface OnItemClickInterface {
        fun onItemClick(item: Image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleViewHolder {
        // The binding is inflated without the parent, so the row is not attached to it here.
        return SaleViewHolder(SaleItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: SaleViewHolder, position: Int) {
        with(images[position]) {

            // Glide ties the load to the image view's context and shows the placeholder until the
            // URL resolves.
            Glide.with(holder.image.context)
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.obbevik376_306)
                )
                .into(holder.image)

            // A tap reports the list entry at this row's bound position.
            holder.image.setOnClickListener {
                onItemClickInterface.onItemClick(images[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * The list is swapped whole with no diffing, so every row is rebound.
     */
    fun setData(images: List<Image>) {
        this.images = images
        notifyDataSetChanged()
    }
}
