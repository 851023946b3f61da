/*
 * Animation listener that sets the header's H to 0 when the animation starts, and on each repeat
 * calls l, a and b(g()) on the drawable before moving H on.
 */
package in.srain.cube.views.ptr.a;

import android.view.animation.Animation;

class j implements Animation.AnimationListener {
    final e_2 b;
    final e_2.c_2 a;

    j(e_2 header, e_2.c_2 drawable) {
        this.b = header;
        this.a = drawable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        b.H = 0;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        a.l();
        a.a();
        a.b(a.g());
        // Steps H cyclically through 0 to 4: 3 becomes 4, and 4 wraps to 0.
        b.H = (b.H + 1f) % 5f;
    }
}
