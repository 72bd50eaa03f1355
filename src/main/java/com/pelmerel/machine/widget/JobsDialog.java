/*
 * Shows a bottom sheet with two linked lists: a left list of MachineTypeBean groups and a right,
 * wrapping grid holding the strings from the selected group's getSorts. create marks the group at
 * position as selected and loads both adapters, then builds the dialog; bindData attaches those
 * adapters to the layout's views when the layer shows. A tap on the left list goes to this class's
 * own onItemClick, which moves the selected flag and reloads the grid. A tap on a grid item closes
 * the sheet and passes that string to the caller.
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

public class JobsDialog implements com.chad.library.adapter.base.listener.OnItemClickListener {
    private Context context;
    private OnItemClickListener listener;
    private List<MachineTypeBean> types;
    /**
     * Index into types of the selected group. It is kept across create calls, so a second create
     * reopens on the last group picked.
     */
    private int position = 0;
    private RecyclerView leftRecycler;
    private MachineTypesLeftAdapter leftAdapter;

    private MachineTypesAdapter typesAdapter;
    private RecyclerView recycler;

    /**
     * This dialog sets the beans' selected flags in place, so the caller's list carries those
     * flags afterwards.
     */
    public JobsDialog(Context context,List<MachineTypeBean> types) {
        this.context = context;
        this.types = types;
    }

    public void create(OnItemClickListener listener) {
        this.listener = listener;

        typesAdapter = new MachineTypesAdapter();
        leftAdapter = new MachineTypesLeftAdapter();
        leftAdapter.setOnItemClickListener(this::onItemClick);

        // types must be non-empty and position must be in range, or get throws before any dialog
        // is built.
        types.get(position).setSelected(true);
        leftAdapter.setNewInstance(types);

        // The adapters are made first because bindData, run when the layer shows, attaches these
        // same instances rather than making new ones.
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
                        ((TextView)layer.getView(R.id.tvTitle)).setText("请选择工种类型");


                        // ROW with WRAP lays the grid items left to right and starts a new line
                        // whenever a row fills.
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP){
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
                                // The sheet is dismissed before the callback runs, the reverse of
                                // the single-list dialogs.
                                layer.dismiss();
                                if(listener!=null){
                                    listener.onItemClick(typesAdapter.getItem(position));
                                }
                            }
                        });


                        // position here is the field, not a click index, so the grid opens on the
                        // group selected in create.
                        typesAdapter.setNewInstance(types.get(position).getSorts()
                        );
                    }
                })
                .show()
        ;
    }


    /**
     * Handles left-list taps only. Example: with group 0 selected, tapping row 2 clears bean 0,
     * flags bean 2, redraws the whole left list so both rows restyle, and replaces the grid with
     * bean 2's sorts.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The parameter shadows the field, so this.position still holds the old selection until it
        // is reassigned below.
        types.get(this.position).setSelected(false);
        this.position = position;
        types.get(this.position).setSelected(true);
        leftAdapter.notifyDataSetChanged();

        typesAdapter.setNewInstance(
                types.get(this.position).getSorts()
        );
    }

    /**
     * Only the chosen sort string is passed on; the group it came from is not.
     */
    public interface OnItemClickListener{
        void onItemClick(String title);
    }
}
