package com.branelor.core_ui.glide

import com.bumptech.glide.module.AppGlideModule

/**
 * Registered by subclassing the library base class AppGlideModule; it adds no behaviour.
 */
class MyGlideModule : AppGlideModule()
