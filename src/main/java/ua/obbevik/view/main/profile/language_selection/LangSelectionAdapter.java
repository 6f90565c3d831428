/*
 * Shows a list of language codes in a RecyclerView, labels each row with a localized name, and
 * marks the row matching the current language with a visible circle. setData replaces the list,
 * the current language and the Context in one step, then redraws every row. Until setData runs the
 * list is empty, so no row is bound and the null currentLanguage and context are never read. A tap
 * on a row passes that row's code to the LanguageClickInterface given through
 * setLanguageClickInterface.
 */
package ua.obbevik.view.main.profile.language_selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.R;
import ua.obbevik.databinding.CitiesItemBinding;

public class LangSelectionAdapter extends RecyclerView.Adapter<LangSelectionAdapter.CitySelectionViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<String> languageList = new ArrayList<>();
    private LanguageClickInterface languageClickInterface;
    private String currentLanguage;
    private Context context;

    /**
     * Receives the raw code of the tapped row, for example "uk", not the label shown on screen.
     */
    interface LanguageClickInterface{
        void onItemclick(String lang);
    }

    @NonNull
    @Override
    public CitySelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CitiesItemBinding binding = CitiesItemBinding.inflate(inflater, parent, false);

        return new CitySelectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CitySelectionViewHolder holder, int position) {
        String lang = languageList.get(position);

        holder.binding.city.setText(getLanguageString(lang));

        // currentLanguage is the receiver here, so it must be non-null once rows exist. With list
        // [uk, ru] and current language ru, only the second row shows the circle.
        if(currentLanguage.equals(lang)){
            holder.binding.circle.setVisibility(View.VISIBLE);
        }else {
            // Set explicitly because holders are recycled: a row that showed the circle earlier
            // would otherwise keep it.
            holder.binding.circle.setVisibility(View.GONE);
        }
    }

    private String getLanguageString(String lang) {
        // "uk" is the receiver so a null code does not throw. Every code other than "uk", null
        // included, falls through to the Russian label.
        if ("uk".equals(lang)){
         return context.getString(R.string.ukrainian);
        }else {
          return context.getString(R.string.russian);
        }
    }

    public void setLanguageClickInterface(LanguageClickInterface languageClickInterface) {
        this.languageClickInterface = languageClickInterface;
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public void setData(List<String> languageList, String currentLanguage, Context context) {
        // The list is stored, not copied, so the adapter sees later changes the caller makes to
        // that same list.
        this.languageList = languageList;
        this.currentLanguage = currentLanguage;
        this.context = context;
        // Redraws every row because a new current language can move the circle even when the list
        // itself is unchanged.
        notifyDataSetChanged();
    }

    class CitySelectionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so binding and the click handler can reach the row's city text and circle views.
         */
        ua.obbevik.databinding.CitiesItemBinding binding;

        public CitySelectionViewHolder(@NonNull CitiesItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // The language is looked up by the holder's position when the click happens, not when
            // the holder is created. A click interface must be set first. A click while the rows
            // are being redrawn has no position.
            binding.getRoot().setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    languageClickInterface.onItemclick(languageList.get(position));
                }
            });
        }
    }
}
