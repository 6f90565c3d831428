/*
 * Makes links in a TextView report their URL to a callback instead of opening it: each URLSpan's
 * range is copied onto a fresh builder as a clickable span that holds that URL.
 */
package ua.obbevik.tools;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Replaces the URL spans of a text view with spans that report clicks to a listener.
 */
public class PartialUrlInTextClickTool {


  public void setPartialClickToView(TextView textWithLink, OnUrlClickInterface urlClickInterface){
    textWithLink.setMovementMethod(LinkMovementMethod.getInstance());
    CharSequence text = textWithLink.getText();
    // Text without spans is left as it is; only the movement method changes.
    if (text instanceof Spannable) {
      int end = text.length();
      Spannable sp = (Spannable) textWithLink.getText();
      URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
      SpannableStringBuilder style = new SpannableStringBuilder(text);
      // All spans are dropped here, including non-URL styling, so only the link ranges survive on
      // the new text.
      style.clearSpans();// should clear old spans
      for (URLSpan url : urls) {
        // Start and end are read from the original spannable, since the builder no longer holds
        // the URL spans.
        style.setSpan(new CustomerTextClick(url.getURL(), urlClickInterface), sp.getSpanStart(url),
            sp.getSpanEnd(url),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      textWithLink.setText(style);
    }
  }

  public class CustomerTextClick extends ClickableSpan {
    private String mUrl;
    private OnUrlClickInterface onUrlClickInterface;

    public CustomerTextClick(String url, OnUrlClickInterface urlClickInterface) {
      mUrl = url;
      onUrlClickInterface = urlClickInterface;
    }

    @Override
    public void onClick(View widget) {
      onUrlClickInterface.onClick(mUrl);
    }
  }

  public interface OnUrlClickInterface {
    void onClick(String url);
  }
}
