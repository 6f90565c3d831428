/*
 * Toggle switch that slides a circle view along x between 0 and a fixed offset and swaps its color
 * drawable to show on or off. A tap on the item flips the state, tells the callback the new state,
 * and ignores further taps for the length of the slide. turnOn and turnOff set the state without
 * any callback, and turnItBack flips it in the same silent way.
 */
package ua.obbevik.custom.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import ua.obbevik.R;

public class SettingsSwitch extends RelativeLayout{

    private ObjectAnimator _oaLeft;
    private ObjectAnimator _oaRight;
    private final int SLIDE_DURATION_MILLIS = 250;
    /**
     * Starts as on. Nothing in init moves the circle or sets its drawable to match this state.
     */
    private boolean isAtRight = true;
    private View item;
    private View toggleCircle;
    private boolean isLocked = false;
    private Context context;
    private SwitcherCallback switcherCallback;

    public SettingsSwitch(Context context) {
        super(context);
        init(context);
    }

    public SettingsSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingsSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void turnItBack(){

        if(isAtRight) turnOff();
        else turnOn();
    }

    public void turnOn(){

        _oaRight.start();
        isAtRight = true;
        toggleCircle.setBackgroundResource(R.drawable.tomato_circle_25_25);
    }

    public void turnOff(){

        _oaLeft.start();
        isAtRight = false;
        toggleCircle.setBackgroundResource(R.drawable.grey_circle_25_25);
    }

    public void setSwitcherCallback(SwitcherCallback callback){

        switcherCallback = callback;
    }

    private void init(Context context){

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.settings_switch, this);
        toggleCircle = findViewById(R.id.circle);
        item = findViewById(R.id.item);

        // The offset is the dp_36 dimension in pixels divided by 2.7; for example, 108 px gives 40
        // px. Both animators always start from their fixed origin, not from the circle's current
        // x.
        _oaLeft =  ObjectAnimator.ofFloat(toggleCircle, "x", (float) (getResources().getDimensionPixelOffset(R.dimen.dp_36) / 2.7), 0).setDuration(SLIDE_DURATION_MILLIS);
        _oaRight = ObjectAnimator.ofFloat(toggleCircle, "x", 0, (float) (getResources().getDimensionPixelOffset(R.dimen.dp_36) / 2.7)).setDuration(SLIDE_DURATION_MILLIS);

        item.setOnClickListener(v -> {

            if(!isLocked){

                isLocked = true;

                if(isAtRight) turnOff();
                else turnOn();

                // The callback gets the state after the flip, so true means the switch is now on.
                if(switcherCallback != null) switcherCallback.onSwitched(isAtRight);

                // Releases the lock after the slide duration, so taps during the 250 ms animation
                // are dropped.
                postDelayed(() -> isLocked = false, SLIDE_DURATION_MILLIS);
            }
        });
    }

    public interface SwitcherCallback{

        void onSwitched(boolean isOn);
    }
}
