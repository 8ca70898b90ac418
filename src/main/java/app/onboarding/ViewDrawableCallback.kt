package app.onboarding

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ViewDrawableCallback(private val animation: p.z.a.a.d_2, private val imageView: ImageView) : p.z.a.a.c() {
    override fun a(drawable: Drawable?) {
        imageView.post { animation.start() }
    }
}
