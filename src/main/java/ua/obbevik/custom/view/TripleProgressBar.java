/*
 * Groups three progress bars from one inflated layout and sets all of them in a single call.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import ua.obbevik.R;

public class TripleProgressBar extends LinearLayout {

    private ProgressBar progress1;
    private ProgressBar progress2;
    private ProgressBar progress3;

    public TripleProgressBar(Context context) {
        super(context);
        init(context);
    }

    public TripleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TripleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){

        inflate(context, R.layout.triple_progress_bar_view, this);
        progress1 = findViewById(R.id.progress_1);
        progress2 = findViewById(R.id.progress_2);
        progress3 = findViewById(R.id.progress_3);
    }

    /**
     * Each value goes to its bar in order, without scaling. The usable range is each bar's own
     * max, and ProgressBar clamps values outside 0 to max.
     */
    public void setProgress(int progressValue1, int progressValue2, int progressValue3){

        progress1.setProgress(progressValue1);
        progress2.setProgress(progressValue2);
        progress3.setProgress(progressValue3);
    }

}
