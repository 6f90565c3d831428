/*
 * Wraps an inflated layout into a button whose caption comes from the android:text XML attribute
 * and whose clicks reach a single listener only while the view is enabled and not loading. The tap
 * is taken by the inner ripple view rather than by this layout, and the ripple view forwards it to
 * callClick. One of the color setters should run before setLoading, because setLoading(false)
 * restores the drawable those setters store.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ua.obbevik.R;

public class CustomButton extends RelativeLayout {

    /**
     * Background chosen by the last color setter, which setLoading(false) puts back. It stays null
     * until setOrange, setWhite or setGray runs, so leaving the loading state before then clears
     * the background.
     */
    private Drawable actualDrawable;
    private View rippleBtn;
    private View item;
    private TextView textView;
    private ItemClickListener itemClickListener;
    private boolean isLoading;

    public CustomButton(Context context) {
        super(context);
        init(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.custom_button, this);
        // With null attrs, as passed by the one-argument constructor, no text attribute is found
        // and the caption starts empty. The array is recycled as soon as the text has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButton,0, 0);
        textView = findViewById(R.id.text);
        item = findViewById(R.id.item);
        rippleBtn = findViewById(R.id.ripple_btn);
        rippleBtn.setOnClickListener(v -> callClick());

        textView.setText(typedArray.getText(R.styleable.CustomButton_android_text));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        typedArray.recycle();
    }

    public void callClick(){

        // Drops the click silently when no listener is set, while loading, or when the view is
        // disabled. Code can also call this directly to fire a click through the same checks.
        if(itemClickListener != null && !isLoading && isEnabled()) itemClickListener.onItemClick();
    }

    public void setLoading(boolean isLoading){
        this.isLoading = isLoading;
        // While loading, the gray drawable replaces the background without touching
        // actualDrawable, so the chosen color survives the loading phase.
        item.setBackground(isLoading ? ContextCompat.getDrawable(getContext(), R.drawable.gray) : actualDrawable);
    }

    public void setText(String text){

        textView.setText(text);
    }

    public String getText(){
        return textView.getText().toString();
    }

    public void onItemClick(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public void setOrange(){

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.orange);
        actualDrawable = drawable;
        item.setBackground(drawable);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setWhite(){

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.wight);
        actualDrawable = drawable;
        item.setBackground(drawable);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tomato));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Unlike the other color setters, this one leaves the text color and typeface as they were.
     */
    public void setGray(){

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.gray);
        actualDrawable = drawable;
        item.setBackground(drawable);
    }

    public interface ItemClickListener{

        void onItemClick();
    }
}
