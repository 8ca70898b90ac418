package com.branelor.core_ui.glide

import d.c.a.n.a

/**
 * Registered by subclassing the library base class a; it adds no behaviour.
 */
class MyGlideModule : a()
