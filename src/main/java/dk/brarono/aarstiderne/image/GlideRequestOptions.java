package dk.brarono.aarstiderne.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestOptions} used by this application's Glide requests.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Each single-letter override forwards to a named method, and each named method calls the
     * matching super method, so the two sets must stay paired or calls recurse.
     */
    @Override
    public RequestOptions a() {
        return copy();
    }

    @Override
    public RequestOptions a(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public RequestOptions a(int width, int height) {
        return override(width, height);
    }

    @Override
    public RequestOptions a(Drawable drawable) {
        return placeholder(drawable);
    }

    @Override
    public RequestOptions a(RequestOptions options) {
        return apply(options);
    }

    @Override
    public RequestOptions a(Priority priority) {
        return priority(priority);
    }

    @Override
    public RequestOptions a(DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    @Override
    public RequestOptions a(Option option, Object value) {
        return set(option, value);
    }

    @Override
    public RequestOptions a(Transformation transformation) {
        return transform(transformation);
    }

    @Override
    public RequestOptions a(boolean flag) {
        return skipMemoryCache(flag);
    }

    @Override
    public RequestOptions b(DiskCacheStrategy diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions b(com.bumptech.glide.load.g key) {
        return signature(key);
    }

    @Override
    public RequestOptions b(Class resourceClass) {
        return decode(resourceClass);
    }

    @Override
    public RequestOptions b(boolean flag) {
        return onlyRetrieveFromCache(flag);
    }

    /**
     * clone returns a copy through the same path, never a field-by-field clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public RequestOptions d() {
        return centerCrop();
    }

    @Override
    public RequestOptions e() {
        return centerInside();
    }

    @Override
    public RequestOptions f() {
        return circleCrop();
    }

    @Override
    public RequestOptions g() {
        return dontTransform();
    }

    @Override
    public RequestOptions h() {
        return dontAnimate();
    }

    @Override
    public RequestOptions i() {
        return fitCenter();
    }

    /**
     * Each named method casts the super result back to GlideRequestOptions; this relies on the
     * super method returning this same instance type.
     */
    public final GlideRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.a(multiplier);
    }

    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.b(diskCacheStrategy);
    }

    public final GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    public final GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    public final GlideRequestOptions signature(com.bumptech.glide.load.g key) {
        return (GlideRequestOptions) super.b(key);
    }

    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.a();
    }

    public final <T> GlideRequestOptions set(Option<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    public final GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.d();
    }

    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.e();
    }

    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.f();
    }

    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.g();
    }

    public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    /**
     * Merges the given options into these options; used to convert plain RequestOptions into this
     * subtype.
     */
    public final GlideRequestOptions apply(RequestOptions options) {
        return (GlideRequestOptions) super.a(options);
    }

    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.h();
    }

    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.i();
    }
}
