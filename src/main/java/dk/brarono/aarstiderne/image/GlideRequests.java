/*
 * Glide's request manager for the app, handing out GlideRequestBuilder for loads. as() routes to
 * asType, which creates the builder; asBitmap, asDrawable and loadString call the parent and cast,
 * and stored default options are converted to GlideRequestOptions.
 */
package dk.brarono.aarstiderne.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestManager} for this application.
 */
public class GlideRequests extends RequestManager {
    @Override
    public RequestBuilder as(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder load(String string) {
        return loadString(string);
    }

    /**
     * GlideHelper's cast assumes Glide.with returns an instance of this class.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    public <ResourceType> GlideRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * The cast assumes the parent builds through as(), which this class overrides to create a
     * GlideRequestBuilder.
     */
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Other options are wrapped so that the stored options are always GlideRequestOptions
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
