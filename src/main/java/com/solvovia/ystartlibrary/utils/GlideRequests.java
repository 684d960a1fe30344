/*
 * Subclasses Glide's request manager so every builder it hands out is a GlideRequest and every
 * options object it stores is a GlideOptions. The typed asX, load and download methods only narrow
 * the return type of the superclass call, and setRequestOptions converts plain options on the way
 * in. The casts in this class rely on the superclass building its requests through as(), which is
 * overridden here to return GlideRequest.
 */
package com.solvovia.ystartlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * This {@link RequestManager} implementation returns {@link GlideRequest} builders and wraps request options
 * in {@link GlideOptions}.
 */
@SuppressWarnings("deprecation")
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Each typed builder below comes from the superclass and is cast to GlideRequest; those
        // casts only hold because the superclass creates its builders through this factory, so it
        // must keep returning a GlideRequest.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        // The superclass returns this manager, so the cast back to GlideRequests cannot fail and
        // callers keep the narrower type for chaining.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Narrows the Bitmap builder; the asGif, asDrawable and asFile overrides below follow the
        // same pattern.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        // Each load overload narrows the Drawable builder the superclass returns for that model
        // type, so GlideRequest methods stay available without a cast at the call site.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @Override
    public GlideRequest<Drawable> load(Object object) {
        return (GlideRequest<Drawable>) super.load(object);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object object) {
        return (GlideRequest<File>) super.download(object);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options that are already GlideOptions are stored as they are.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Plain RequestOptions are copied onto a fresh GlideOptions, so the stored options are
            // a GlideOptions whichever kind the caller passed.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

}
