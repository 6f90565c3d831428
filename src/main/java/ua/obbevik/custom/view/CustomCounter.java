/*
 * Shows an integer count with minus and plus buttons that step it within 0 to COUNT_LIMIT. Each
 * tap changes the count, vibrates the view, reports to StatisticsTool when a product was set
 * through setProduct, and then passes the new count to the listener. setCount is the only path
 * that changes the count and refreshes the text. It applies no bounds, so values set from code may
 * lie outside the range the buttons keep.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.obbevik.R;
import ua.obbevik.data.room.entity.custom.CartItemFull;
import ua.obbevik.extention.ViewExtensionsKt;
import ua.obbevik.tools.StatisticsTool;

public class CustomCounter extends ConstraintLayout {

    private View rootView;
    private TextView countText;
    private int count;
    private ItemClickListener itemClickListener;
    private static final int COUNT_LIMIT = 100;
    private CartItemFull cartItemFull;
    private StatisticsTool statisticsTool;

    public CustomCounter(Context context) {
        super(context);
        init(context);
    }

    public CustomCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCounter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){

        statisticsTool = new StatisticsTool(context);
        rootView = inflate(context, R.layout.custom_counter, this);
        countText = findViewById(R.id.count_tv);
        ImageView minusIv = findViewById(R.id.minus_iv);
        ImageView plusIv = findViewById(R.id.plus_iv);

        // At 0 the count stays unchanged, but the vibration, the statistics call and onMinusClick
        // still run, with count 0.
        minusIv.setOnClickListener(v -> {

            decrementOrderCount();

            ViewExtensionsKt.addVibration(this, 400L);

            if (statisticsTool != null && cartItemFull != null) {
                statisticsTool.onAddToCart(cartItemFull.getDishId(), cartItemFull.getDishTitle(), cartItemFull.getDishPrice());
            }

            if (itemClickListener != null) {
                itemClickListener.onMinusClick(count);
            }
        });
        // Likewise, at 100 a tap leaves the count at 100 yet still vibrates, reports and calls
        // onPlusClick(100).
        plusIv.setOnClickListener(v -> {

            incrementOrderCount();
            ViewExtensionsKt.addVibration(this, 400L);
            if (statisticsTool != null && cartItemFull != null) {
                statisticsTool.onAddToCart(cartItemFull.getDishId(), cartItemFull.getDishTitle(), cartItemFull.getDishPrice());
            }

            if (itemClickListener != null) {
                itemClickListener.onPlusClick(count);
            }
        });

        countText.setOnClickListener(v -> {

        });

        // Starts every counter at 0 so the text matches the field before any caller sets it.
        setCount(0);
    }

    private void incrementOrderCount() {

        // Example: 99 becomes 100, and a further tap returns here, so the buttons never go past
        // 100.
        if (count >= COUNT_LIMIT) {

            return;
        }

        setCount(count + 1);
    }

    private void decrementOrderCount() {

        if (count <= 0) {

            return;
        }

        setCount(count - 1);
    }

    public void setCount(int count) {

        this.count = count;
        updateField();
    }

    private void updateField() {

        countText.setText(String.valueOf(count));
    }

    public int getCount() {

        return count;
    }

    public void onItemClick(ItemClickListener listener){

        this.itemClickListener = listener;
    }

    public void setProduct(CartItemFull cartItemFull) {

        this.cartItemFull = cartItemFull;
    }

    public void setBackGroundColor(int color) {

        // rootView is this view itself, because inflate with a parent returns that parent. The
        // lookup then searches the inflated children for the wrapper that gets the color.
        if (rootView != null) {

            rootView.<ConstraintLayout>findViewById(R.id.itemWrapper).setBackgroundColor(color);
        }
    }

    public interface ItemClickListener{

        void onPlusClick(int count);

        void onMinusClick(int count);
    }
}
