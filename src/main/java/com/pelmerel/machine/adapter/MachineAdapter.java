/*
 * Binds a Machine to a row of item_machine_recycler showing a photo, a status ribbon, name, type,
 * company, model, code and manager, inside a swipeable layout with an operation bar and an
 * extra-info panel. Three flags fixed at construction shape every row. isSelected turns the list
 * into a multi-select list with checkboxes and no swipe. Otherwise status decides swipe and the
 * operation bar, and isUsed reveals the use-company and contact fields. listCard can be changed
 * later through setListCard, which rebinds all rows. Checkbox changes are written straight into
 * each Machine's selected flag, so the selection lives on the Machine objects.
 */
package com.pelmerel.machine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.utils.L;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MachineAdapter extends BaseQuickAdapter<Machine, BaseViewHolder> {
    /**
     * When true, rows show a checkbox, lose swipe and the operation bar, and hide the extra-info
     * panel regardless of listCard.
     */
    private boolean isSelected;
    /**
     * Page mode, consulted only when isSelected is false; see the switch in convert.
     */
    private int status;
    /**
     * When true, the use-company and contact titles and values are shown and filled.
     */
    private boolean isUsed;
    /**
     * Compact mode that hides the extra-info panel; starts false.
     */
    private boolean listCard=false;

    public MachineAdapter(boolean isSelected, boolean isUsed,int status) {
        super(R.layout.item_machine_recycler);
        this.isSelected = isSelected;
        this.isUsed=isUsed;
        this.status=status;
    }


    public void setListCard(boolean listCard) {
        this.listCard = listCard;
        // Rebinds every row so the new mode applies to rows already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final Machine machine) {
        //底部的更多信息
        LinearLayout layoutMoreInfo=holder.getView(R.id.layoutMoreInfo);
        //右侧的操作栏
        LinearLayout layoutOperate=holder.getView(R.id.layoutOperate);
        //侧拉菜单
        SwipeMenuLayout swipeMenuLayout=holder.getView(R.id.swipeLayout);

        // isSelected is checked afterwards and hides the panel anyway, so listCard only matters
        // outside multi-select mode.
        if (listCard){
            layoutMoreInfo.setVisibility(View.GONE);
        }else {
            layoutMoreInfo.setVisibility(View.VISIBLE);
        }
        //作为多选的时候
        if (isSelected){
            swipeMenuLayout.setSwipeEnable(false);
            layoutOperate.setVisibility(View.GONE);
            layoutMoreInfo.setVisibility(View.GONE);
        }else {
            //作单纯的挂卡栏的时候
            switch (status){
                // Status 0 is the only mode that enables swipe.
                case 0:
                    swipeMenuLayout.setSwipeEnable(true);
                    layoutOperate.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                case 3:
                case 7:
                    swipeMenuLayout.setSwipeEnable(false);
                    layoutOperate.setVisibility(View.VISIBLE);
                    break;
                case 4:
                case 5:
                case 6:
                    // Statuses 4 to 6 hide the operation bar; a status matching no case changes
                    // neither swipe nor the bar.
                    swipeMenuLayout.setSwipeEnable(false);
                    layoutOperate.setVisibility(View.GONE);
                    break;
            }

        }

        TextView titleUseCom=holder.getView(R.id.titleUseCom);
        TextView titleContact=holder.getView(R.id.titleContact);
        TextView tvUseCom=holder.getView(R.id.tvUseCom);
        TextView tvContact=holder.getView(R.id.tvContact);
        // Nothing is hidden when isUsed is false; because the flag is fixed per adapter, these
        // views then keep the layout's own visibility.
        if (isUsed){
            titleUseCom.setVisibility(View.VISIBLE);
            titleContact.setVisibility(View.VISIBLE);
            tvUseCom.setVisibility(View.VISIBLE);
            tvContact.setVisibility(View.VISIBLE);
            tvContact.setText(machine.getContact());
            tvUseCom.setText(machine.getUseCompany());
        }

        CheckBox checkBox = holder.getView(R.id.cbMachine);
        // The listener is replaced before setChecked, so the programmatic check below writes this
        // machine's own value back to it, instead of firing a listener left on the reused checkbox
        // by a previous item.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                machine.setSelected(isChecked);
            }
        });
        checkBox.setChecked(machine.isSelected());
        if (isSelected) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        final ImageView iv = holder.getView(R.id.ivMachine);

        String url = machine.getPhoto();
        // A null or empty photo URL loads ic_no_photo directly; otherwise the same drawable serves
        // as the placeholder while loading and as the image on failure.
        if(TextUtils.isEmpty(url)){
            Glide.with(getContext()).load(R.drawable.ic_no_photo)
                    .error(R.drawable.ic_no_photo).into(iv);
        }else{
            L.e(url);
            Glide.with(getContext()).load(url).error(R.drawable.ic_no_photo).placeholder(R.drawable.ic_no_photo).into(iv);
        }

        SlantedTextView tvState = holder.getView(R.id.tvState);
        // Machine statuses 1 to 6 each map to a ribbon label and a colour resource; case order
        // does not matter because every case breaks.
        switch (machine.getStatus()) {
            case 3:
                tvState.setText("租出");
                tvState.setSlantedBackgroundColor(getContext().getResources().getColor(R.color.zuchu));
                break;
            case 1:
                tvState.setText("空闲");
                tvState.setSlantedBackgroundColor(getContext().getResources().getColor(R.color.kongxian));
                break;
            case 2:
                tvState.setText("调拨");
                tvState.setSlantedBackgroundColor(getContext().getResources().getColor(R.color.zaiyong));
                break;
            case 4:
                tvState.setText("维修");
                tvState.setSlantedBackgroundColor(getContext().getResources().getColor(R.color.weixiu));
                break;
            case 5:
                tvState.setText("保养");
                tvState.setSlantedBackgroundColor(getContext().getResources().getColor(R.color.baoyang));
                break;
            case 6:
                tvState.setText("报废");
                tvState.setSlantedBackgroundColor(getContext().getResources().getColor(R.color.baofei));
                break;

        }

        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(machine.getName());

        TextView tvType=holder.getView(R.id.tvType);
        tvType.setText(machine.getType().getName());

        TextView tvCom=holder.getView(R.id.tvCom);
        // Source 1 takes the company from belongingName, which is null-checked. Source 2 uses
        // getCompanyName(). Other sources leave tvCom empty.
        tvCom.setText("");
        if (machine.getSource()==1){
            if (machine.getBelongingName()!=null){
                tvCom.setText(machine.getBelongingName().getName());
            }
        }else if (machine.getSource()==2){
            tvCom.setText(machine.getCompanyName());
        }

        TextView tvManager = holder.getView(R.id.tvManager);
        TextView tvCode = holder.getView(R.id.tvCode);

        TextView tvModel = holder.getView(R.id.tvModel);
        tvModel.setText(machine.getSpecification());
        tvCode.setText(machine.getCode());

        // A null admin clears the manager text rather than leaving a previous row's name in place.
        if(machine.getAdmin()!=null){
            tvManager.setText(machine.getAdmin().getName());
        }else {
            tvManager.setText("");
        }
    }
}
