/*
 * Five tappable stars set a rating from 1 to 5, fill the stars up to that rating and show a
 * matching hint from the rate_hints array. Taps and setRate share the same update path, and
 * getRate returns 0 until a rating is set.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.R;

public class StarRatingView extends LinearLayout {

    private List<ImageView> stars;
    private String[] rateHints;
    private TextView tvRatingHint;
    private int rate = 0;

    public StarRatingView(Context context) {
        super(context);
        init(context);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        inflate(context, R.layout.star_rating_view, this);
        ImageView star1 = findViewById(R.id.star_1);
        ImageView star2 = findViewById(R.id.star_2);
        ImageView star3 = findViewById(R.id.star_3);
        ImageView star4 = findViewById(R.id.star_4);
        ImageView star5 = findViewById(R.id.star_5);
        tvRatingHint = findViewById(R.id.tv_rating_hint);

        stars = new ArrayList<>();
        stars.add(star1);
        stars.add(star2);
        stars.add(star3);
        stars.add(star4);
        stars.add(star5);

        // Hints are indexed by rate - 1, so the array needs at least five entries for every star
        // to have one.
        rateHints = context.getResources().getStringArray(R.array.rate_hints);

        star1.setOnClickListener(v -> setRate(1));
        star2.setOnClickListener(v -> setRate(2));
        star3.setOnClickListener(v -> setRate(3));
        star4.setOnClickListener(v -> setRate(4));
        star5.setOnClickListener(v -> setRate(5));
    }

    public int getRate() {

        return rate;
    }

    public void setRate(int rate) {

        // rate must be at least 1, since rate - 1 indexes the hint array; 0 is only the initial
        // unset value.
        this.rate = rate;
        tvRatingHint.setText(rateHints[rate - 1]);

        for (int i = 0; i < stars.size(); i++) {

            // Example: rate 3 fills indices 0 to 2 and empties 3 and 4, so a lower rating also
            // clears stars that were filled before.
            if (i + 1 <= rate) {

                stars.get(i).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.full_star));
            } else {

                stars.get(i).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.empty_star));
            }
        }
    }
}
