/*
 * Animator update listener that invalidates a view on every frame so it redraws. It holds the view
 * only weakly so the animator does not keep it alive; once the view is collected, updates do
 * nothing.
 */
package norsatro.app.my.navigationbar;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class InvalidateViewOnUpdate implements ValueAnimator.AnimatorUpdateListener {
    private final WeakReference<View> viewRef;

    public InvalidateViewOnUpdate(View view) {
        viewRef = new WeakReference<View>(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        View v = viewRef.get();
        if (v != null) {
            v.invalidate();
        }
    }
}
