/** Stand-in for Glide's RequestManager under its obfuscated name. */
package com.bumptech.glide;

import android.content.Context;

public class n_2 extends RequestManager {
    public n_2(c_2 glide, r3.h_2 lifecycle, r3.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
