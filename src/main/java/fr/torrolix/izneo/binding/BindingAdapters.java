package fr.torrolix.izneo.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.todddavies.components.progressbar.ProgressWheel;

/**
 * The binding adapters that the layouts' generated binding classes call.
 */
public class BindingAdapters {

    private static RequestOptions imageOptions;

    /**
     * Sets the options every loaded image shares; the application calls it once at start.
     */
    public static void init() {
        imageOptions = new RequestOptions().centerCrop();
    }

    @BindingAdapter("isVisible")
    public static void isVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the image at url, showing placeholder until it arrives and when it fails.
     */
    @BindingAdapter({"imageUrl", "placeholder"})
    public static void loadImageV6WithPlaceHolder(ImageView view, String url, Drawable placeholder) {
        RequestOptions options = (imageOptions != null ? imageOptions : new RequestOptions())
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    /**
     * Shows the drawable resource; 0 shows nothing.
     */
    @BindingAdapter("src")
    public static void setSrc(ImageView view, int drawableRes) {
        if (drawableRes == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(drawableRes);
        }
    }

    @BindingAdapter("wheelProgress")
    public static void setWheelProgress(ProgressWheel wheel, int progress) {
        wheel.setProgress(progress);
    }
}
