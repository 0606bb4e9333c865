/*
 * Glide-backed binding adapters for ImageView. bindImageUrl loads any URL, with an optional circle
 * crop. bindMealBoxImage builds a meal box background URL from the configured endpoint, API
 * version, alias and image type, with an optional placeholder. Both cross-fade the image in, and
 * skipCache turns off both memory and disk caching.
 */
@file:JvmName("ImageViewBindings")

package dk.brarono.aarstiderne.viewmodels.binding

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import dk.brarono.aarstiderne.image.GlideHelper
import dk.brarono.configvars.ConfigVars

/**
 * Unset attributes arrive as null or false, so by default caching is on and no crop is applied.
 */
@BindingAdapter(requireAll = false, value = ["imageUrl", "circleCrop", "skipCache"])
fun bindImageUrl(imageView: ImageView, url: String?, circleCrop: Boolean, skipCache: Boolean) {
    val builder = GlideHelper.getGlideApp(imageView.context)
        .loadString(url)
        .skipMemoryCache(skipCache)
        .transition(DrawableTransitionOptions.withCrossFade())
        .diskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL)

    if (circleCrop) {
        // When circleCrop is set, the image is cropped to a circle.
        builder.circleCrop()
    }

    builder.into(imageView)
}

@BindingAdapter(
        requireAll = false,
        value = ["mealBoxAlias", "mealBoxImageType", "skipCache", "placeholder"]
)
fun bindMealBoxImage(
    imageView: ImageView,
    alias: String?,
    mealboxImageType: MealBoxImageType,
    skipCache: Boolean,
    placeholder: Drawable?
) {
    // With a null alias nothing is loaded and the view keeps what it already shows.
    if (alias != null) {
        // For alias "veg" and MOBILE_OVERVIEW this gives endpoint + version +
        // "image/mealbox/background/veg/mo". No slash is added between endpoint, version and path.
        val url = "${ConfigVars.getEndPoint()}${ConfigVars.getApiVersion()}image/mealbox/background" +
                "/$alias/${mealboxImageType.id}"

        val builder = GlideHelper.getGlideApp(imageView.context)
            .loadString(url)
            .skipMemoryCache(skipCache)

        if (placeholder != null) {
            builder.placeholder(placeholder)
        }

        builder
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
