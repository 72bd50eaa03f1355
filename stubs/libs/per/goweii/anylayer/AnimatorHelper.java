// Stand-in for AnyLayer's AnimatorHelper (not served): the slide and zoom animators the app asks for.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorHelper {
    private AnimatorHelper() {
    }

    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getHeight(), 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0, target.getHeight());
    }

    public static Animator createTopInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, -target.getHeight(), 0);
    }

    public static Animator createTopOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0, -target.getHeight());
    }

    public static Animator createZoomAlphaInAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, 0.9f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.9f, 1f),
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f));
        return set;
    }

    public static Animator createZoomAlphaOutAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 0.9f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 0.9f),
                ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f));
        return set;
    }
}
