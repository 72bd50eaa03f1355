// Stand-in for AnyLayer's PopupLayer (not served): the layer shown in a PopupWindow dropped down
// below its anchor view, filling the space under it; the content sits at the top of that space.
package per.goweii.anylayer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupLayer extends Layer {
    private final View anchor;
    private PopupWindow popup;

    PopupLayer(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
    }

    @Override
    int contentGravity(int layoutGravity) {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    void attach() {
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setOutsideTouchable(cancelableOnTouchOutside);
        popup.showAsDropDown(anchor);
    }

    @Override
    boolean showing() {
        return popup != null && popup.isShowing();
    }

    @Override
    public void dismiss() {
        if (showing()) {
            popup.dismiss();
        }
    }
}
