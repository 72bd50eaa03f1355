/*
 * Shows two fragments in one container and switches between them with a radio group. initView
 * creates both fragments and passes them to loadMultipleRootFragment with index 0. The radio
 * listener then maps rb1 and rb2 to the two array slots. No presenter is created and initData does
 * nothing.
 */
package com.pelmerel.machine.activity;

import android.widget.RadioGroup;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.fragment.InBreakFragment;
import com.pelmerel.machine.fragment.OutBreakFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class RentBreakActivity extends BaseActivity{

    @BindView(R.id.rg)
    RadioGroup radioGroup;

    /**
     * Slot 0 holds InBreakFragment and slot 1 OutBreakFragment; the radio listener relies on this
     * order.
     */
    BaseFragment[] fragments = new BaseFragment[2];

    @Override
    public void initView() {
        fragments[0] = new InBreakFragment();
        fragments[1] = new OutBreakFragment();
        loadMultipleRootFragment(R.id.container, 0, fragments);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // A checked id other than rb1 or rb2 leaves the current fragment in place.
                if(id == R.id.rb1) {
                    showHideFragment(fragments[0]);
                } else if(id == R.id.rb2) {
                    showHideFragment(fragments[1]);
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_break;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; nothing in this class calls one.
        return null;
    }
}
