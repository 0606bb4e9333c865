/*
 * A Glide request builder whose chained calls keep returning this builder type, so the app's
 * option shortcuts stay reachable mid-chain. The base-class overrides (apply, load, clone and the
 * download-only request) forward to typed methods that call the parent and cast the result. The
 * option shortcuts store their change in requestOptions as GlideRequestOptions, converting plain
 * RequestOptions first.
 */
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
     * Each override only forwards, so a caller holding a plain RequestBuilder still gets a
     * GlideRequestBuilder back.
     */
    @Override
    public RequestBuilder apply(RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public RequestBuilder load(Object model) {
        return loadModel(model);
    }

    @Override
    public RequestBuilder load(String path) {
        return loadPath(path);
    }

    @Override
    public RequestBuilder clone() {
        return copy();
    }

    @Override
    protected RequestBuilder getDownloadOnlyRequest() {
        return asFile();
    }

    /**
     * If the current options are plain RequestOptions, they are copied into a new
     * GlideRequestOptions via apply before the strategy is set, so requestOptions ends up as
     * GlideRequestOptions either way; placeholder, skipMemoryCache and circleCrop follow the same
     * pattern.
     */
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)getMutableOptions()).diskCacheStrategy(diskCacheStrategy);
        } else {
            this.requestOptions =  new GlideRequestOptions().apply(this.requestOptions).diskCacheStrategy(diskCacheStrategy);
        }
        return this;
    }

   public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)getMutableOptions()).placeholder(drawable);
        } else {
            this.requestOptions =  new GlideRequestOptions().apply(this.requestOptions).placeholder(drawable);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)getMutableOptions()).skipMemoryCache(skip);
        } else {
            this.requestOptions =  new GlideRequestOptions().apply(this.requestOptions).skipMemoryCache(skip);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)getMutableOptions()).circleCrop();
        } else {
            this.requestOptions =  new GlideRequestOptions().apply(this.requestOptions).circleCrop();
        }
        return this;
    }

    /**
     * Copies another builder's state under a new result type; asFile relies on this.
     */
    GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a File-typed builder from this one's settings and adds Glide's download-only options;
     * getDownloadOnlyRequest returns it.
     */
    protected GlideRequestBuilder<File> asFile() {
        return new GlideRequestBuilder<>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * The casts in these methods assume the parent returns this builder or a copy of the same
     * class.
     */
    public GlideRequestBuilder<TranscodeType> applyOptions(RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    public GlideRequestBuilder<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> loadModel(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    public GlideRequestBuilder<TranscodeType> loadPath(String path) {
        return (GlideRequestBuilder<TranscodeType>) super.load(path);
    }

    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
