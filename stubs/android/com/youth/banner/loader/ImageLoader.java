/* Stand-in for com.youth.banner.loader.ImageLoader (Banner, which no registry serves here). */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows one page's image, as given to Banner.setImages, in the page's ImageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
