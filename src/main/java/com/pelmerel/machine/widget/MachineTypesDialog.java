/*
 * Shows a bottom sheet for picking a machine type from two linked lists: MachineTypeBean groups on
 * the left, and on the right a wrapping grid of the selected group's getSorts strings. create
 * flags the group at position as selected and loads both adapters, then builds the dialog;
 * bindData hooks those adapters to the views once the layer shows. Left-row taps come to this
 * class's onItemClick, which moves the flag and refills the grid. A grid tap closes the sheet and
 * reports the chosen string.
 */
package com.pelmerel.machine.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.MachineTypesAdapter;
import com.pelmerel.machine.adapter.MachineTypesLeftAdapter;
import com.pelmerel.machine.proj.MachineTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class MachineTypesDialog implements com.chad.library.adapter.base.listener.OnItemClickListener {
    private Context context;
    private OnItemClickListener listener;
    private List<MachineTypeBean> types;
    /**
     * Selected group index, starting at 0 and kept between create calls, so reopening shows the
     * last group picked.
     */
    private int position = 0;
    private RecyclerView leftRecycler;
    private MachineTypesLeftAdapter leftAdapter;

    private MachineTypesAdapter typesAdapter;
    private RecyclerView recycler;

    /**
     * The list is held as given, and the selected flags on its beans are changed in place by
     * create and onItemClick.
     */
    public MachineTypesDialog(Context context, List<MachineTypeBean> types) {
        this.context = context;
        this.types = types;
    }

    public void create(OnItemClickListener listener) {
        this.listener = listener;

        typesAdapter = new MachineTypesAdapter();
        leftAdapter = new MachineTypesLeftAdapter();
        leftAdapter.setOnItemClickListener(this::onItemClick);

        // This fails with an index error if types is empty, so callers need at least one group.
        types.get(position).setSelected(true);
        leftAdapter.setNewInstance(types);

        // Building the adapters before this matters because the binder only attaches existing
        // instances.
        createDialog();
    }


    private void createDialog() {
        DialogLayer dialog = AnyLayer.dialog(context);

        dialog.gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .contentView(R.layout.dialog_two_recycler_select)
                .cancelableOnClickKeyBack(true)
                .backgroundColorRes(R.color.colorAnyLayer)
                .cancelableOnTouchOutside(true)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        ((TextView) layer.getView(R.id.tvTitle)).setText("请选择设备类型");


                        // With ROW and WRAP, the sort items flow across each line and wrap onto
                        // the next when a line is full.
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                            @Override
                            public boolean canScrollVertically() {
                                /**
                                 * 由于是竖向滚动的，所以这里要进行强制复写，
                                 */
                                return true;
                            }
                        };

                        leftRecycler = layer.getView(R.id.leftRecycler);
                        recycler = layer.getView(R.id.recycler);
                        recycler.setLayoutManager(layoutManager);
                        leftRecycler.setAdapter(leftAdapter);
                        recycler.setAdapter(typesAdapter);

                        typesAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                                // Dismiss comes first, then the listener gets the grid item's
                                // string; with no listener, a tap only closes the sheet.
                                layer.dismiss();
                                if (listener != null) {
                                    listener.onItemClick(typesAdapter.getItem(position));
                                }
                            }
                        });


                        // This uses the field position, so the grid first shows the sorts of the
                        // group flagged in create.
                        typesAdapter.setNewInstance(types.get(position).getSorts()
                        );
                    }
                })
                .show()
        ;
    }


    /**
     * Called for left-list taps. Example: with group 1 selected, tapping row 0 clears bean 1,
     * flags bean 0, refreshes every left row, and loads bean 0's sorts into the grid.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The field still holds the previous index here; the parameter of the same name is the new
        // one.
        types.get(this.position).setSelected(false);
        this.position = position;
        types.get(this.position).setSelected(true);
        leftAdapter.notifyDataSetChanged();

        typesAdapter.setNewInstance(
                types.get(this.position).getSorts()
        );
    }

    /**
     * Receives only the sort string, without its group.
     */
    public interface OnItemClickListener {
        void onItemClick(String title);
    }
}
