/*
 * Shows the signed-in user's profile screen: the name, phone and head image come from UserManager,
 * and a menu list sits in a LeftAdapter. initView must run before initData, because initData fills
 * the adapter that initView creates. Tapping the head image opens the edit screen. Tapping a menu
 * row goes to onItemClick, which picks the action by the Item's id: a web page, a dial dialog, a
 * version check through the host MainActivity, or a logout dialog that clears the stored login and
 * returns to LoginActivity.
 */
package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.App;
import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.LoginActivity;
import com.pelmerel.machine.activity.MainActivity;
import com.pelmerel.machine.activity.MeEditActivity;
import com.pelmerel.machine.activity.WebActivity;
import com.pelmerel.machine.adapter.LeftAdapter;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.proj.Item;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class MeFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.leftRecycler)
    RecyclerView leftRecycler;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.ivHeadIcon)
    NiceImageView ivHeadIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Created in initView and filled in initData; onItemClick also reads the tapped Item from it.
     */
    LeftAdapter leftAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.titleBar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("个人中心");

        leftAdapter = new LeftAdapter(R.layout.item_left_recycler);
        leftAdapter.setOnItemClickListener(this);
        leftRecycler.setAdapter(leftAdapter);

        // Each of these calls dereferences getUser(), so a user must be set in UserManager before
        // this view is built.
        tvName.setText(UserManager.getInstance().getUser().getName());
        tvMobile.setText(UserManager.getInstance().getUser().getPhone());

        //加载头像
        Glide.with(this).load(UserManager.getInstance().getUser().getHeadIcon())
                .placeholder(R.drawable.ic_head)
                .error(R.drawable.ic_head)
                .into(ivHeadIcon);
    }

    @Override
    public void initData() {
        List<Item> list = new ArrayList<>();
        // onItemClick switches on these ids, so a new row needs an id that matches a case there.
        // List order only sets the display order.
        list.add(new Item(1, "应用介绍", R.drawable.ic_product_intro));
        list.add(new Item(2, "客服专线", R.drawable.ic_customer_service));
        list.add(new Item(4, "检查更新", R.drawable.ic_update));
        list.add(new Item(5, "退出登录", R.drawable.ic_exit));
        leftAdapter.setNewInstance(list);
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    /**
     * ButterKnife attaches this method to ivHeadIcon, and the switch opens the edit screen for
     * that id.
     */
    @OnClick({R.id.ivHeadIcon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHeadIcon:
                startActivity(new Intent(context, MeEditActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the row from the adapter's data at position, then switches on its id rather than
        // on the position, so reordering rows keeps each action.
        Item item = leftAdapter.getData().get(position);
        switch (item.getId()) {
            case 1:
                WebActivity.startWebActivity(context, "https://www.company.example/sj");
                break;
            case 2:
                // Confirmation for the support line. The back key and outside taps close it, sure
                // starts a dial, and cancel only dismisses.
                AnyLayer.dialog(context)
                        .cancelableOnClickKeyBack(true)
                        .cancelableOnTouchOutside(true)
                        .contentView(R.layout.dialog_alert)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(Layer layer) {
                                TextView tv1 = layer.getView(R.id.tv1);
                                tv1.setText("是否拨打客服专线400-000-0000？");
                            }
                        })
                        .onClick(new Layer.OnClickListener() {
                                     @Override
                                     public void onClick(Layer layer, View view) {
                                         // ACTION_DIAL opens the dialer with the number filled in
                                         // but does not place the call, so no call permission is
                                         // needed.
                                         Intent intent = new Intent(Intent.ACTION_DIAL);
                                         Uri data = Uri.parse("tel:4000000000");
                                         intent.setData(data);
                                         startActivity(intent);
                                         layer.dismiss();

                                     }
                                 },
                                R.id.sure)
                        .onClickToDismiss(R.id.cancel)
                        .show();
                break;
            case 3:
                WebActivity.startWebActivity(context, "https://www.company.example");
                break;
            case 4:
                ((MainActivity) getActivity()).getAppVersion();
                break;
            case 5:
                // Logout confirmation: the click listener is registered for sure, and cancel only
                // dismisses.
                AnyLayer.dialog(context)
                        .contentView(R.layout.dialog_alert)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .onClick(new Layer.OnClickListener() {
                                     @Override
                                     public void onClick(Layer layer, View view) {
                                         if (view.getId() == R.id.sure) {
                                             layer.dismiss();
                                             //清除所有登录信息
                                             App.spf.edit().putString("user", null).apply();
                                             UserManager.getInstance().setUser(null);
                                             CompanyManager.getInstance().setCompany(null);
                                             RoleManager.getInstance().setRole(0);

                                             // Opens login and finishes the host activity, so back
                                             // does not return to the signed-out screen.
                                             Intent intent = new Intent(context, LoginActivity.class);
                                             startActivity(intent);
                                             getActivity().finish();

                                         }
                                     }
                                 },
                                R.id.sure)
                        .onClickToDismiss(R.id.cancel)
                        .show();
                break;
        }
    }

    @Override
    protected int titleBarType() {
        return 0;
    }
}
