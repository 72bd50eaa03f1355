/*
 * Handles app self-update. getAppVersion asks the version endpoint for release info and passes the
 * parsed result, or null, to MainView. download fetches an APK into external storage, drives a
 * progress bar inside the caller's dialog layer, and then hands the file to the system installer.
 * onFinish, onException and onCancel each dismiss that layer.
 */
package com.pelmerel.machine.mvp.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.MainView;
import com.pelmerel.machine.proj.VersionBean;
import com.pelmerel.machine.utils.L;
import com.vector.update_app.view.NumberProgressBar;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.download.Callback;
import com.yanzhenjie.kalle.download.Download;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

import per.goweii.anylayer.Layer;
import com.pelmerel.machine.utils.Urls;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * No authorization header is sent and UserManager is not read, so this call does not depend on
     * a logged-in user.
     */
    public void getAppVersion(){
        Kalle.get(Urls.URL_VERSION)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            VersionBean bean = gson.fromJson(response.succeed(),VersionBean.class);
                            if(bean.isSuccess()){
                                getView().versionBack(bean.getResult());
                            }else{
                                getView().versionBack(null);
                            }
                        } else {
                            getView().versionBack(null);
                        }
                    }
                });
    }

    /**
     * The file is saved as machine.apk under machine/download in external storage. The layer must
     * contain a NumberProgressBar with id npb.
     */
    public void download(String url, Layer layer){
        Kalle.Download.get(url)
                .directory(Environment.getExternalStorageDirectory().getPath()+"/machine/download")
                .fileName("machine.apk")
                .onProgress(new Download.ProgressBar() {
                    @Override
                    public void onProgress(int progress, long downloadedBytes, long totalBytes) {
                        // The bar is looked up from the layer on every progress event rather than
                        // cached. It is set to the progress value Kalle reports.
                        NumberProgressBar progressBar = layer.getView(R.id.npb);
                        progressBar.setProgress(progress);
                    }
                })
                .perform(new Callback() {
                    // onStart and onEnd do nothing, so the dialog is closed only by the finish,
                    // exception and cancel callbacks.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }

                    @Override
                    public void onFinish(String path) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK lets startActivity launch the installer from whatever context
                        // getContext returns, including a non-Activity one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否在7.0以上
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(getContext(), "com.pelmerel.machine.fileprovider", new File(path));
                        } else {
                            uri = Uri.fromFile(new File(path));
                        }
                        // This archive MIME type makes the VIEW intent resolve to the package
                        // installer.
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        getContext().startActivity(intent);
                        layer.dismiss();
                    }

                    @Override
                    public void onException(Exception e) {
                        // Failure and cancellation each show a fixed toast and close the dialog,
                        // so the caller gets no separate callback for them.
                        showToast("下载失败");
                        layer.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        showToast("异常中断");
                        layer.dismiss();
                    }
                });
    }
}
