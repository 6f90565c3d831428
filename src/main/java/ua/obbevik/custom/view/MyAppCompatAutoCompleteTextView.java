/*
 * Auto-complete text field that, when Back is pressed before the IME while the suggestion popup is
 * open, makes the view given to setView visible again and then lets normal Back handling run.
 * setView must be called before such a key press reaches onKeyPreIme.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class MyAppCompatAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private View view;

    public MyAppCompatAutoCompleteTextView(Context context) {
        super(context);
    }

    public MyAppCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAppCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setView(View v) {
        view = v;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isPopupShowing()) {
            view.setVisibility(VISIBLE);
        }

        return super.onKeyPreIme(keyCode, event);
    }
}
