// Stand-in for AnyLayer's DialogLayer (not served): the layer shown in a full-screen, transparent
// android.app.Dialog; the back key cancels it only when cancelableOnClickKeyBack is set.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

public class DialogLayer extends Layer {
    private Dialog dialog;

    DialogLayer(Context context) {
        super(context);
    }

    @Override
    void attach() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    @Override
    boolean showing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void dismiss() {
        if (showing()) {
            dialog.dismiss();
        }
    }
}
