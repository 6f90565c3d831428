package ua.obbevik.custom.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * A time picker whose choice stays between the times given by setMin and setMax: a time turned
 * past a bound goes back to the bound. Without bounds every time of the day can be chosen.
 */
public class BoundTimePickerDialog extends TimePickerDialog {

    private int minTotalMinutes = 0;
    private int maxTotalMinutes = 24 * 60;

    /**
     * day (of the month) and timeForDelivery (minutes) belong to the order the time is chosen for;
     * the bounds come from setMin and setMax alone.
     */
    public BoundTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute,
                                 boolean is24HourView, int day, int timeForDelivery) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }

    public void setMin(int hour, int minute) {
        minTotalMinutes = hour * 60 + minute;
    }

    public void setMax(int hour, int minute) {
        maxTotalMinutes = hour * 60 + minute;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        int total = hourOfDay * 60 + minute;
        if (total < minTotalMinutes) {
            updateTime(minTotalMinutes / 60, minTotalMinutes % 60);
        } else if (total > maxTotalMinutes) {
            updateTime(maxTotalMinutes / 60, maxTotalMinutes % 60);
        } else {
            super.onTimeChanged(view, hourOfDay, minute);
        }
    }
}
