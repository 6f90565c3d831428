/*
 * Builds a vertical menu of rows inside the container of the inflated layout, each row holding an
 * icon, a title, an optional extra text and a click listener. createMenu appends one row per call
 * and chooses its background by position so the group has rounded ends. clearMenu removes all rows
 * so a menu can be rebuilt. Callers pass isFirst and isLast themselves, because the view keeps no
 * count of rows.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ua.obbevik.R;

public class ProfileMenu extends RelativeLayout {

    /**
     * Kept from init so that createMenu can build rows after construction.
     */
    private Context context;
    private LinearLayout container;

    public ProfileMenu(Context context) {
        super(context);
        init(context);
    }

    public ProfileMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfileMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){

        inflate(context, R.layout.profile_menu_layout, this);
        this.context = context;
        container = findViewById(R.id.container);
    }

    public void clearMenu(){

        container.removeAllViews();
    }

    public void createMenu(int img, String textTitle, String additional, OnClickListener onClickListener, boolean isFirst, boolean isLast){

        ProfileMenuItem item = new ProfileMenuItem(context);
        item.setImage(img);
        item.setTitle(textTitle);
        // Only a non-empty string is set and made visible. Null or empty leaves the field as the
        // layout defines it.
        if(additional != null && additional.length() > 0) item.setAdditional(additional);

        // A lone row (both first and last) gets the fully rounded shape, the first row gets top
        // corners, the last gets bottom corners, and middle rows get the flat one. Example: three
        // rows pass (true,false), (false,false) and (false,true).
        int drawable = isFirst && isLast ? R.drawable.greish_brown_60_6dp :
                isFirst ? R.drawable.greish_brown_60_6dp_top :
                        isLast ? R.drawable.greish_brown_60_6dp_bot : R.drawable.greyish_brown_60;
        item.setItem(drawable, onClickListener, isLast);
        container.addView(item);
    }

    /**
     * Non-static inner class, so each row keeps a reference to its enclosing ProfileMenu.
     */
    private class ProfileMenuItem extends LinearLayout{

        private ImageView image;
        private TextView title;
        private TextView additional;
        private View item;
        private View divider;

        public ProfileMenuItem(Context context) {
            super(context);
            init(context);
        }

        public ProfileMenuItem(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public ProfileMenuItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        private void init(Context context){

            inflate(context, R.layout.profile_menu_item, this);
            image = findViewById(R.id.image_card);
            title = findViewById(R.id.title);
            additional = findViewById(R.id.additional);
            item = findViewById(R.id.item);
            divider = findViewById(R.id.divider);
        }

        public void setImage(int img){

            image.setImageResource(img);
        }

        public void setTitle(String text){

            title.setText(text);
        }

        public void setAdditional(String text){

            additional.setText(text);
            additional.setVisibility(VISIBLE);
        }

        public void setItem(int res, OnClickListener onClickListener, boolean isLast){

            item.setBackgroundResource(res);
            item.setOnClickListener(onClickListener);
            // The last row hides its divider so no line is drawn below the group. Other rows keep
            // the divider as the layout sets it.
            if(isLast) divider.setVisibility(View.GONE);
        }
    }
}
