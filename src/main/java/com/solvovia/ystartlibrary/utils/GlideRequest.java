/*
 * Subclasses Glide's RequestBuilder for one transcode type; the package-private constructor hands
 * everything to the superclass, so only code in this package can create one.
 */
package com.solvovia.ystartlibrary.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide生成的RequestBuilder: GlideRequests 的每个请求都是这个类型
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
