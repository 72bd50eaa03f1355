// Stand-in for AnyLayer's Layer (not served): holds the settings; show() inflates the content
// layout into a full-size root (background colour, content placed by gravity), wires the click
// listeners by id, runs the data binders, and hands the root to a Dialog or PopupWindow.
// Content animators are accepted but not run.
package per.goweii.anylayer;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Layer {
    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    final Context context;
    private int contentLayoutId;
    private int backgroundColorRes;
    int gravity = Gravity.NO_GRAVITY;
    boolean cancelableOnTouchOutside = true;
    boolean cancelableOnClickKeyBack = true;
    private final List<DataBinder> binders = new ArrayList<>();
    private final Map<Integer, List<OnClickListener>> clicks = new LinkedHashMap<>();
    FrameLayout root;
    View content;

    Layer(Context context) {
        this.context = context;
    }

    public Layer contentView(int layoutId) {
        contentLayoutId = layoutId;
        return this;
    }

    public Layer backgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    public Layer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Layer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public Layer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /**
     * The creator is ignored in this stub, so no content animation plays, unlike AnyLayer, which
     * uses it to animate the content in when the layer shows and out when it is dismissed.
     */
    public Layer contentAnimator(AnimatorCreator creator) {
        return this;
    }

    public Layer bindData(DataBinder binder) {
        binders.add(binder);
        return this;
    }

    public Layer onClick(OnClickListener listener, int... ids) {
        for (int id : ids) {
            List<OnClickListener> list = clicks.get(id);
            if (list == null) {
                list = new ArrayList<>();
                clicks.put(id, list);
            }
            list.add(listener);
        }
        return this;
    }

    public Layer onClickToDismiss(int... ids) {
        return onClick((layer, v) -> layer.dismiss(), ids);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    public void show() {
        if (showing()) {
            return;
        }
        root = new FrameLayout(context);
        if (backgroundColorRes != 0) {
            root.setBackgroundColor(context.getResources().getColor(backgroundColorRes, context.getTheme()));
        }
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        content = LayoutInflater.from(context).inflate(contentLayoutId, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = contentGravity(lp.gravity);
        root.addView(content, lp);
        for (Map.Entry<Integer, List<OnClickListener>> e : clicks.entrySet()) {
            View v = content.findViewById(e.getKey());
            if (v != null) {
                final List<OnClickListener> listeners = e.getValue();
                v.setOnClickListener(view -> {
                    for (OnClickListener l : listeners) {
                        l.onClick(Layer.this, view);
                    }
                });
            }
        }
        for (DataBinder binder : binders) {
            binder.bindData(this);
        }
        attach();
    }

    int contentGravity(int layoutGravity) {
        if (gravity != Gravity.NO_GRAVITY) {
            return gravity;
        }
        return layoutGravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY ? layoutGravity : Gravity.CENTER;
    }

    abstract void attach();

    abstract boolean showing();

    public boolean isShow() {
        return showing();
    }

    public abstract void dismiss();
}
