/*
 * Two-column set of city buttons in which at most one city is highlighted by a tap. populateView
 * appends one button per name: buttons one to five go into the left column and later ones into the
 * right. It also pre-selects the name at the given index. selected holds the chosen index plus
 * one, with 0 meaning none. A tap uses that value to unhighlight the previous button before
 * highlighting the tapped one.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.R;

public class CitySelectionView extends LinearLayout {

    private Context context;
    private List<CityBtn> cityBtnList;
    private LinearLayout left;
    private LinearLayout right;
    /**
     * Capacity of the left column; buttons at indexes 0 to 4 go left.
     */
    private final int COLUM_SIZE = 5;
    /**
     * One-based index of the highlighted button; 0 means none.
     */
    private int selected = 0;

    public CitySelectionView(Context context) {
        super(context);
        initView(context);
    }

    public CitySelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CitySelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns the one-based value, so a caller subtracts one to index the city list; 0 means
     * nothing is chosen.
     */
    public int getSelected(){
        return selected;
    }

    private void initView(Context context) {
        inflate(context, R.layout.city_selection_view, this);

        this.context = context;
        left = this.findViewById(R.id.left);
        right = this.findViewById(R.id.right);
        cityBtnList = new ArrayList<>();
    }

    public void populateView(ArrayList<String> citiesLinkedList, int position){
        for (String cityName:citiesLinkedList) {
            CityBtn cityBtn = new CityBtn(context);
            cityBtn.setCityName(cityName);
            // The list size before adding is the new button's zero-based index. For example,
            // position 2 highlights the third button and sets selected to 3. A negative or
            // out-of-range position highlights nothing. The index also counts buttons added by
            // earlier calls.
            if (cityBtnList.size() == position) {
                cityBtn.select();
                selected = position+1;
            }
            cityBtnList.add(cityBtn);
            cityBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selected is 1-based; 0 means nothing is selected yet
                    if (selected > 0) {
                        cityBtnList.get(selected-1).unselect();
                    }
                    cityBtn.select();
                    // indexOf matches this button by identity, because CityBtn does not override
                    // equals.
                    selected = cityBtnList.indexOf(cityBtn)+1;
                }
            });

            // The check runs after the add, so list sizes 1 through 5 place the button in the left
            // column.
            if (cityBtnList.size()<=COLUM_SIZE){
                left.addView(cityBtn);
            } else {
                right.addView(cityBtn);
            }
        }
    }

    private class CityBtn extends RelativeLayout {

        private View item;
        private TextView cityName;
        /**
         * Backs the isSelected override below, which reports this flag rather than the View's own
         * selected state.
         */
        private boolean isSelected = false;
        private Context context;

        public CityBtn(Context context) {
            super(context);
            initView(context);
        }

        public CityBtn(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public CityBtn(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        private void initView(Context context) {
            // Inflates the button layout into this view; cityName and item are looked up from it.
            inflate(context, R.layout.city_btn, this);

            this.context = context;
            cityName = this.findViewById(R.id.city_name);
            item = this.findViewById(R.id.item);

        }

        protected void setCityName(String cityName){
            this.cityName.setText(cityName);
        }

        protected void select(){
            isSelected = true;
            // Highlighting changes both the text color and the background.
            cityName.setTextColor(ContextCompat.getColor(context, R.color.tomato_opacity_68));
            item.setBackgroundResource(R.drawable.tomato_opasity_5dp);
        }

        protected void unselect(){
            isSelected = false;
            cityName.setTextColor(ContextCompat.getColor(context, R.color.black));
            // Clearing the background removes the highlight drawable that select set.
            item.setBackground(null);
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }
    }
}
