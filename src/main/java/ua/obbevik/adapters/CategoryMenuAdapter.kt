/*
 * Shows categories as rows of an image and a name, filled through setData, and reports the
 * position of a tapped row to the listener so the caller can find the category through getData.
 */
package ua.obbevik.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ua.obbevik.R
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.databinding.CategoryItemBinding

class CategoryMenuAdapter(private val listener: RecyclerViewClickListener) :
    RecyclerView.Adapter<CategoryMenuAdapter.CategoryViewHolder>() {

    var categoryEntities: List<CategoryEntity> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemBinding = CategoryItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return CategoryViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val ci = categoryEntities[position]

        val context: Context? = holder.image.context

        // Glide loads the category's background image cropped to the view, and the placeholder
        // shows until the image arrives.
        if (context != null) {
            Glide.with(context)
                .load(ci.uriImageBackground)
                .apply(RequestOptions().centerCrop().placeholder(R.drawable.placeholder_300_300))
                .into(holder.image)
        }

        holder.name.text = ci.name
    }

    override fun getItemCount(): Int {
        return categoryEntities.size
    }

    inner class CategoryViewHolder(itemView: CategoryItemBinding) :
        RecyclerView.ViewHolder(itemView.root),
        View.OnClickListener {

        var image: ImageView = itemView.img
        var name : TextView = itemView.text

        init {
            // With focus in touch mode turned off, the first tap fires onClick instead of only
            // giving the row focus.
            itemView.root.isFocusableInTouchMode = false
            itemView.root.isClickable = true
            itemView.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition follows pending data changes; NO_POSITION means the row is being rebound.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onClick(position)
            }
        }

    }

    interface RecyclerViewClickListener {
        fun onClick(position: Int)
    }

    fun getData() : List<CategoryEntity> {
        return categoryEntities
    }

    /**
     * Replaces the list by reference and redraws every row; click positions then index into this
     * new list.
     */
    fun setData(images: List<CategoryEntity>) {
        this.categoryEntities = images
        notifyDataSetChanged()
    }
}
