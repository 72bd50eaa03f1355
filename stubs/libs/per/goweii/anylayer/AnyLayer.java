// Stand-in for the AnyLayer library (not served): builds a dialog or an anchored popup.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

public final class AnyLayer {
    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }

    public static PopupLayer popup(View anchor) {
        return new PopupLayer(anchor);
    }
}
