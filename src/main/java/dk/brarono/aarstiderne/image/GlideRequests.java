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
    public RequestBuilder a(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder a(String string) {
        return loadString(string);
    }

    @Override
    public RequestBuilder f() {
        return asBitmap();
    }

    @Override
    public RequestBuilder g() {
        return asDrawable();
    }

    public GlideRequests(Glide glide, Lifecycle requestTracker, RequestManagerTreeNode treeNode, Context context) {
        super(glide, requestTracker, treeNode, context);
    }


    /**
     * A new builder is made per call from this manager's glide instance and context.
     */
    public <ResourceType> GlideRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.f();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.g();
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    /**
     * Every stored options object is a GlideRequestOptions, which lets the builders cast them.
     */
    @Override
    protected void a(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            // Other options are wrapped so that the stored options are always GlideRequestOptions
            super.a(new GlideRequestOptions().apply(options));
        }
    }
}
