/*
 * Two-level place picker shown as a dialog sliding up from the bottom: the left list holds the
 * top-level CityBean entries, and the right list holds the getCities() children of the selected
 * one. create must run after construction; it marks the entry at position as selected, loads the
 * left adapter, then builds and shows the AnyLayer dialog. Tapping a left row moves the selected
 * flag and swaps the right list's data. Tapping a right row dismisses the dialog and hands that
 * child's name to the caller's listener.
 */
package com.pelmerel.machine.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.CityAdapter;
import com.pelmerel.machine.adapter.CityLeftAdapter;
import com.pelmerel.machine.proj.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class CitiesDialog  implements com.chad.library.adapter.base.listener.OnItemClickListener {

    private Context context;

    private RecyclerView leftRecycler;
    private RecyclerView recycler;

    private CityLeftAdapter leftAdapter;
    private CityAdapter cityAdapter;
    /**
     * Held by reference from the constructor, so the selected flags set here change the caller's
     * beans.
     */
    private List<CityBean> cities;
    private OnItemClickListener listener;
    /**
     * Index into cities of the entry whose children fill the right list, and the entry this class
     * keeps marked as selected.
     */
    private int position = 0;

    public CitiesDialog(Context context, List<CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * cities must be non-empty, or get(position) with position 0 throws; each call builds new
     * adapters and another dialog.
     */
    public void create(OnItemClickListener listener) {
        this.listener = listener;
        cityAdapter = new CityAdapter();
        leftAdapter = new CityLeftAdapter();
        // The dialog itself handles left-row taps through its own onItemClick.
        leftAdapter.setOnItemClickListener(this);
        cities.get(position).setSelected(true);
        leftAdapter.setNewInstance(cities);
        createDialog();
    }

    private void createDialog() {
        AnyLayer.dialog(context)
                .gravity(Gravity.BOTTOM)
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
                    public void bindData(final Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tvTitle);
                        tvTitle.setText("请选择地点");
                        // The flexbox manager lays right-hand items out in wrapping rows; the
                        // override makes it always report vertical scrolling as possible.
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                            @Override
                            public boolean canScrollVertically() {
                                return true;
                            }
                        };
                        leftRecycler = layer.getView(R.id.leftRecycler);
                        recycler = layer.getView(R.id.recycler);
                        recycler.setLayoutManager(layoutManager);

                        leftRecycler.setAdapter(leftAdapter);
                        recycler.setAdapter(cityAdapter);
                        cityAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // The dialog is dismissed before the listener is called, so the
                                // callback runs while the dialog is closing.
                                layer.dismiss();
                                if (listener != null) {
                                    listener.onItemClick(cityAdapter.getItem(position).getName());
                                }
                            }
                        });
                        // Starts the right list on the children of the entry preselected in
                        // create.
                        cityAdapter.setNewInstance(cities.get(position).getCities());

                    }
                })
                .show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clears the old flag before moving position: tapping row 2 while position is 0 unsets
        // entry 0, sets entry 2, then refreshes every left row.
        cities.get(this.position).setSelected(false);
        this.position = position;
        cities.get(this.position).setSelected(true);
        leftAdapter.notifyDataSetChanged();

        // The right list's data is replaced wholesale, so no selection carries over between
        // groups.
        cityAdapter.setNewInstance(cities.get(this.position).getCities());
    }

    /**
     * Callback that receives only the chosen child's name, not its bean or its indices.
     */
    public interface OnItemClickListener {
        void onItemClick(String name);
    }
}
