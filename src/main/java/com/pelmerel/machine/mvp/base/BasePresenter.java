/*
 * Holds the view and context given by attachView; getView and getContext return null until then,
 * and showToast uses that context.
 */
package com.pelmerel.machine.mvp.base;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * desc: MVP 的 Presenter 基类，由页面在创建时绑定
 */
public class BasePresenter<V extends BaseView> {

    protected Gson gson = new Gson();
    private V view;
    private Context context;

    /**
     * Called by the base page right after createPresenter.
     */
    public void attachView(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    protected void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
