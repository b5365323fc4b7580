/*
 * Declares the app's image-loading module, extending ImageModule unchanged.
 */
package com.norvolor.other;

import imageloading.ImageModule;

public class MyGlideModule extends ImageModule {
}
