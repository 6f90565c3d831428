/*
 * Shows a phone number in masked form after a prefix string, and opens the dialer with the raw
 * number when the text is tapped.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ua.obbevik.R;
import ua.obbevik.tools.PhoneValidatorUtil;

public class PhoneTextView extends LinearLayout {

    public PhoneTextView(Context context) {
        super(context);
        init(context);
    }

    public PhoneTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhoneTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){

        LayoutInflater.from(context).inflate(R.layout.phone_text_view, this);
        setOrientation(VERTICAL);
    }

    public void setText(final String purePhone){

        // Null or empty input leaves the view untouched, keeping any earlier text and listener.
        if(purePhone != null && !purePhone.isEmpty()) {
            TextView phone = findViewById(R.id.phone);

            PhoneValidatorUtil phoneValidator = new PhoneValidatorUtil();
            String toValidate = purePhone.replace("+", "");
            // Drops a leading code: more than ten digits lose the first three, otherwise only the
            // first one is removed. Example: +123456789012 becomes 123456789012, which has twelve
            // digits, so 456789012 is masked. 0123456789, with ten digits, becomes 123456789.
            String validatedCode = toValidate.length() > 10 ? toValidate.substring(3) : toValidate.substring(1);
            String validatedPhone = getContext().getString(R.string.phone_mask_2) + phoneValidator.maskPhone(validatedCode, " ", "-", "-");
            phone.setText(validatedPhone);

            phone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                    // The dial URI uses the original string with its plus sign, not the trimmed
                    // digits used for display.
                    phoneIntent.setData(Uri.parse(getContext().getString(R.string.phone_call_uri) + purePhone));
                    getContext().startActivity(phoneIntent);
                }
            });

        }
    }
}
