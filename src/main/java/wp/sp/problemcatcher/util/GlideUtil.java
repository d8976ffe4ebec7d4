/*
 * Loads an image URL into a view with Glide, showing placeholder while loading and error on
 * failure.
 */
package wp.sp.problemcatcher.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void loadImageResever(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
