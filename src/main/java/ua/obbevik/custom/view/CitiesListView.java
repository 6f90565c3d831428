/*
 * Vertical list of shop rows, built by inflating one row layout per shop into a LinearLayout
 * container. addShops fills each row with these parts: an image loaded with Glide, cropped and
 * rounded on the left; the address; a radio icon that reflects the shop's selected flag; and
 * working-time text that the given parser derives from the shop's work time. Delivery details are
 * hidden. The container is appended to and never cleared, so repeated calls stack more rows. Taps
 * report the tapped shop through the OnShopClick passed with that call.
 */
package ua.obbevik.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ua.obbevik.R;
import ua.obbevik.tools.DatePickingParser;
import ua.obbevik.tools.FaveShopBeanWithBoolean;

public class CitiesListView extends RelativeLayout {
    /**
     * Kept from init for inflating rows and resolving resources in addShops.
     */
    private Context context;
    private LinearLayout container;
    private OnShopClick onShopClick;
    private List<FaveShopBeanWithBoolean> shops;

    public CitiesListView(Context context) {
        super(context);
        init(context);
    }

    public CitiesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CitiesListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout as its children, so the container
        // lookup below finds it.
        inflate(context, R.layout.cities_list_view, this);
        container = (LinearLayout) this.findViewById(R.id.container);

        this.context = context;
    }

    public void addShops(List<FaveShopBeanWithBoolean> shops, Boolean needCheckBox, OnShopClick onShopClick, DatePickingParser parser) {
        // One params object serves every row: full width, wrapped height, and the margin_8_dp
        // offset on the left, top and right with none below. Rows are therefore separated only by
        // their top margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int normalSpaceStep = getResources().getDimensionPixelOffset(R.dimen.margin_8_dp);
        params.setMargins(normalSpaceStep, normalSpaceStep, normalSpaceStep, 0);
        for (FaveShopBeanWithBoolean shop : shops) {
            // Inflated without a parent, so the params passed to container.addView decide the
            // row's layout.
            View shopItem = inflate(context, R.layout.shop_item, null);
            ImageView imageView = shopItem.findViewById(R.id.image);
            TextView address = shopItem.findViewById(R.id.address_tv);
            TextView delivery = shopItem.findViewById(R.id.delivery_tv);
            View deliveryView = shopItem.findViewById(R.id.all_info_ll);
            ImageView selected = shopItem.findViewById(R.id.selected_iv);
            // needCheckBox is a Boolean, and a null value throws NullPointerException when unboxed
            // here.
            if (needCheckBox) {
                selected.setVisibility(View.VISIBLE);
            } else selected.setVisibility(View.GONE);
            // The icon is set even when hidden, so it is correct if the view is shown later.
            if (shop.isSelected()) {
                selected.setImageResource(R.drawable.ic_radiobuttom_active);
            } else {
                selected.setImageResource(R.drawable.ic_radiobuttom_inactive);
            }
            delivery.setVisibility(View.GONE);
            deliveryView.setVisibility(View.GONE);
            TextView workTime = shopItem.findViewById(R.id.work_time_tv);
            // CenterCrop runs first, then the left corners are rounded with the margin_6_dp radius
            // and zero margin, so the rounding applies to the cropped bitmap.
            MultiTransformation multiTransformation = new MultiTransformation(
                    new CenterCrop(), new RoundedCornersTransformation(context.getResources().getDimensionPixelOffset(R.dimen.margin_6_dp), 0, RoundedCornersTransformation.CornerType.LEFT));
            // The black background shows behind any transparent part of the loaded image, such as
            // the cut corners.
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            Glide.with(context).load(shop.getImageSrc())
                    .apply(new RequestOptions()
                            .transform(multiTransformation)
                            .placeholder(R.drawable.obbevik110_109))
                    .into(imageView);
            address.setText(shop.getAddress());

            // Resets the text to full opacity.
            workTime.setAlpha(1f);

            workTime.setText(parser.getActualWorkTime(shop.getWorkTime(),context));

            // onShopClick here is the method parameter, which hides the field of the same name. If
            // it is null, taps on the row do nothing.
            shopItem.setOnClickListener(v -> {
                if (onShopClick != null)
                    onShopClick.onClick(shop);
            });

            container.addView(shopItem, params);
        }
    }


    /**
     * Receives the shop whose row was tapped.
     */
    public interface OnShopClick{
        void onClick(FaveShopBeanWithBoolean shop);
    }
}
