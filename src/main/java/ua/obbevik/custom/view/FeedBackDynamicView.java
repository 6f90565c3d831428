/*
 * Builds a vertical list of tappable question rows from a list of Question beans, each row showing
 * a logo loaded by Glide and a title. addQuestions appends rows to the container view of the
 * inflated layout and routes each tap to one of two callback methods, depending on whether the
 * question is flagged as an app question. The container field is only assigned inside
 * addQuestions, so setupConstantItems relies on addQuestions having run first.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import ua.obbevik.R;
import ua.obbevik.domain.beans.Question;

public class FeedBackDynamicView extends LinearLayout {

    private LinearLayout container;

    public FeedBackDynamicView(Context context) {
        super(context);
        init(context);
    }

    public FeedBackDynamicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedBackDynamicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        inflate(context, R.layout.feed_back_dynamic_view, this);
    }

    public void addQuestions(List<Question> questions,
                             Context context,
                             DynamicViewInterface viewInterface){

        // All rows share one LayoutParams: full width and the fixed dp_60 height.
        int height = context.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        container = findViewById(R.id.container);

        // Rows are appended, not replaced, so calling addQuestions twice leaves both sets in the
        // container. An empty list adds nothing.
        for (Question question : questions) {

            final View dynamicItem = inflate(context, R.layout.question_item, null);
            ImageView logo = dynamicItem.findViewById(R.id.image_card);
            TextView title = dynamicItem.findViewById(R.id.title);
            ContextCompat.getDrawable(context, R.drawable.obbevik376_306);
            // The placeholder drawable shows until Glide delivers the question's logo into this
            // row's image.
            Glide.with(context).load(question.getLogo()).apply(new RequestOptions().placeholder(R.drawable.logo_small_red)).into(logo);

            title.setText(question.getTitle());
            // The lambda captures this row's question, so each row reports its own id and title.
            // With a null viewInterface, taps do nothing.
            dynamicItem.setOnClickListener(v -> {

                if(viewInterface != null) {
                    if (question.isApp()) viewInterface.onAppProblemsClick(question.getId(), question.getTitle());
                    else viewInterface.onDynamicClick(question.getId(), question.getTitle());
                }
            });
            container.addView(dynamicItem, params);
        }
    }

    /**
     * Adds a row with a local drawable instead of a loaded logo, and returns it so the caller can
     * attach its own click listener.
     */
    private View setupConstantItems(String title, Context context, int drawable, LinearLayout.LayoutParams params){

        View item = inflate(context, R.layout.question_item, null);
        ImageView logo = item.findViewById(R.id.image_card);
        TextView titleView = item.findViewById(R.id.title);
        logo.setImageDrawable(ContextCompat.getDrawable(context, drawable));
        titleView.setText(title);
        container.addView(item, params);
        return item;
    }

    public interface DynamicViewInterface{

        void onAppProblemsClick(int dish_question_id, String dish_question_name);
        void onDynamicClick(int dish_question_id, String dish_question_name);
    }
}
