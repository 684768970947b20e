/*
 * Declares a Dagger module with no bindings, so installing it contributes nothing.
 */
package com.alrifen.lty.di;

import dagger.Module;

@Module
public class CiMuModule {
}
