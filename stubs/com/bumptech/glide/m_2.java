/** Stand-in for Glide's RequestBuilder under its obfuscated name. */
package com.bumptech.glide;

import android.content.Context;

public class m_2<T> extends RequestBuilder<T> {
    public m_2(c_2 glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
