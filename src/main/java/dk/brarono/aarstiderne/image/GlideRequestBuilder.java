package dk.brarono.aarstiderne.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * The {@link RequestBuilder} for an {@link GlideRequestOptions}
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Overrides route to the typed methods below, which call super, so renaming one side breaks
     * the chain.
     */
    @Override
    public RequestBuilder a(RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public RequestBuilder a(TransitionOptions transitionOptions) {
        return transition(transitionOptions);
    }

    @Override
    public RequestBuilder a(Object model) {
        return loadModel(model);
    }

    @Override
    public RequestBuilder a(String path) {
        return loadPath(path);
    }

    @Override
    public RequestBuilder b() {
        return copy();
    }

    @Override
    protected RequestBuilder c() {
        return asFile();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * If the current options are not yet GlideRequestOptions, they are first copied into a new
     * instance so the setting keeps earlier options.
     */
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)a()).diskCacheStrategy(diskCacheStrategy);
        } else {
            this.b =  new GlideRequestOptions().apply(this.b).diskCacheStrategy(diskCacheStrategy);
        }
        return this;
    }

   public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)a()).placeholder(drawable);
        } else {
            this.b =  new GlideRequestOptions().apply(this.b).placeholder(drawable);
        }
        return this;
    }

    /**
     * Despite its name, this sets onlyRetrieveFromCache, not skipMemoryCache.
     */
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean isMemoryCacheable) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)a()).onlyRetrieveFromCache(isMemoryCacheable);
        } else {
            this.b =  new GlideRequestOptions().apply(this.b).onlyRetrieveFromCache(isMemoryCacheable);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> dontTransform() {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)a()).dontTransform();
        } else {
            this.b =  new GlideRequestOptions().apply(this.b).dontTransform();
        }
        return this;
    }

    GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The file builder reuses this builder's state and reapplies its current options.
     */
    protected GlideRequestBuilder<File> asFile() {
        return new GlideRequestBuilder<>(File.class, this).applyOptions(a);
    }

    public GlideRequestBuilder<TranscodeType> applyOptions(RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    public GlideRequestBuilder<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> loadModel(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    public GlideRequestBuilder<TranscodeType> loadPath(String path) {
        return (GlideRequestBuilder<TranscodeType>) super.a(path);
    }

    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }
}
