/*
 * Walks the user through a three-step location pick, province then city then area, in one bottom
 * sheet whose single RecyclerView has its adapter swapped at each step. create builds the three
 * adapters and registers this object as the item listener for all of them, and onItemClick tells
 * the steps apart by adapter type. Three header labels show the picks so far and act as back
 * buttons through onClick. The views are looked up in bindData, so both handlers depend on the
 * dialog having been shown.
 */
package com.pelmerel.machine.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.AreaAdapter;
import com.pelmerel.machine.adapter.CityAdapter;
import com.pelmerel.machine.adapter.ProvinceAdapter;
import com.pelmerel.machine.proj.City;
import com.pelmerel.machine.proj.Province;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class ProvinceCityAreaDialog implements com.chad.library.adapter.base.listener.OnItemClickListener, View.OnClickListener {
    private Context context;
    private OnItemClickListener listener;
    private List<Province> provinces;

    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;

    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvArea;
    private ProvinceAdapter provinceAdapter;
    private RecyclerView recycler;
    /**
     * Kept as a field so onItemClick can close the dialog from outside the binder.
     */
    private DialogLayer dialog;

    public ProvinceCityAreaDialog(Context context, List<Province> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    public void create(OnItemClickListener listener) {
        this.listener = listener;

        provinceAdapter = new ProvinceAdapter();
        cityAdapter = new CityAdapter();
        areaAdapter = new AreaAdapter();


        // One handler serves all three adapters, and the instanceof checks in onItemClick route
        // each tap.
        provinceAdapter.setOnItemClickListener(this);
        cityAdapter.setOnItemClickListener(this);
        areaAdapter.setOnItemClickListener(this);
        createDialog();
    }


    private void createDialog() {
        dialog = AnyLayer.dialog(context);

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
                .contentView(R.layout.dialog_city_select)
                .cancelableOnClickKeyBack(true)
                .backgroundColorRes(R.color.colorAnyLayer)
                .cancelableOnTouchOutside(true)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        tvProvince = layer.getView(R.id.tvProvince);
                        tvCity = layer.getView(R.id.tvCity);
                        tvArea = layer.getView(R.id.tvArea);
                        tvProvince.setOnClickListener(ProvinceCityAreaDialog.this::onClick);
                        tvCity.setOnClickListener(ProvinceCityAreaDialog.this::onClick);
                        tvArea.setOnClickListener(ProvinceCityAreaDialog.this::onClick);
                        ((TextView) layer.getView(R.id.tvTitle)).setText("请选择地点");
                        recycler = layer.getView(R.id.recycler);
                        recycler.setAdapter(provinceAdapter);
                        // Only provinces are loaded up front; the city and area lists are filled
                        // as picks are made.
                        provinceAdapter.setNewInstance(provinces);
                    }
                })
                .show();
    }

    /**
     * Each step reads the tapped item from its own adapter, loads the next level into the shared
     * recycler, and writes the pick into its header label.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ProvinceAdapter) {
            Province province = provinceAdapter.getData().get(position);
            // Swapping adapters leaves the earlier ones holding their data, which lets the header
            // taps step back without reloading.
            recycler.setAdapter(cityAdapter);
            cityAdapter.setNewInstance(province.getCity());
            tvProvince.setText(province.getName());
        } else if (adapter instanceof CityAdapter) {
            City city = cityAdapter.getData().get(position);
            recycler.setAdapter(areaAdapter);
            areaAdapter.setNewInstance(city.getArea());
            tvCity.setText(city.getName());
        } else if (adapter instanceof AreaAdapter) {
            // Area items are plain strings, not objects with a name.
            String area = areaAdapter.getItem(position);
            tvArea.setText(area);
            if (listener != null) {
                // The address is the city label's text followed directly by the area, with no
                // separator and no province. For example, city label "CityA" and area "AreaB" give
                // "CityAAreaB".
                listener.onItemClick(tvCity.getText().toString() + area);
            }
            dialog.dismiss();
        }

    }

    /**
     * Header taps step back. The province label resets both later labels and shows the province
     * list. The city label resets only the area label and shows the last loaded city list. The
     * area label has no case here, so tapping it changes nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvProvince: {
                tvCity.setText("城市");
                tvArea.setText("区县");
                recycler.setAdapter(provinceAdapter);
                break;
            }
            case R.id.tvCity: {
                tvArea.setText("区县");
                recycler.setAdapter(cityAdapter);
                break;
            }
        }
    }

    /**
     * Called once per completed pick, just before the dialog closes.
     */
    public interface OnItemClickListener {
        void onItemClick(String address);
    }
}
