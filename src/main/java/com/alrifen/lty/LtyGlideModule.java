package com.alrifen.lty;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The entry point for Glide's Generated API.
 */
@GlideModule
public final class LtyGlideModule extends AppGlideModule {
}
