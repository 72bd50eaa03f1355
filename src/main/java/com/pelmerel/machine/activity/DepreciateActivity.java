/*
 * Hosts two fragments in one container and switches between them with a radio group. Both
 * fragments are created and loaded in initView, with the first one shown. Each later radio change
 * shows the matching fragment and hides the other.
 */
package com.pelmerel.machine.activity;

import android.widget.RadioGroup;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.fragment.InDepreciateFragment;
import com.pelmerel.machine.fragment.OutDepreciateFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;

public class DepreciateActivity extends BaseActivity {

    @BindView(R.id.rg)
    RadioGroup radioGroup;
    /**
     * Index 0 goes with rb1 and index 1 with rb2. The listener relies on this mapping.
     */
    BaseFragment[] fragments = new BaseFragment[2];

    @Override
    public int getLayoutId() {
        return R.layout.activity_depreciate;
    }
    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
    @Override
    public void initData() {
    }
    @Override
    public void initView() {
        fragments[0] = new InDepreciateFragment();
        fragments[1] = new OutDepreciateFragment();
        // Loads both fragments into the container at once and shows index 0, so switching later
        // only shows or hides them.
        loadMultipleRootFragment(R.id.container, 0, fragments);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb1 or rb2 leaves the visible fragment as it is.
                if (checkedId == R.id.rb1) {
                    showHideFragment(fragments[0]);
                } else if (checkedId == R.id.rb2) {
                    showHideFragment(fragments[1]);
                }
            }
        });
    }
    @Override
    protected int titleBarType() {
        return 2;
    }

}
