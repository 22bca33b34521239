/*
 * Plays a GIF from a drawable resource in an image view and closes the activity two seconds after
 * it opens. onCreate sets the layout, binds the view, starts the GIF load and then an RxJava timer
 * whose completion calls finish. onDestroy unsubscribes that timer, so its callback cannot run
 * after the activity is gone, and then unbinds the view.
 */
package com.peltenor.nsrservicecenter.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltenor.nsrservicecenter.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class MyDiaLogActivity extends Activity {
    @Bind(R.id.iv_show)
    ImageView mIvShow;
    // the timer, stopped when the dialog is closed before it fires
    private Subscription timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show);
        // Binding must follow setContentView because mIvShow is looked up in that layout, and
        // Glide needs it on the next line.
        ButterKnife.bind(this);
        // SOURCE caching stores the original GIF data on disk.
        Glide.with(this).load(R.drawable.jqqd)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvShow);
        // 显示两秒后关闭
        timer = Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // The timer emits one tick and then completes, so finish runs once and
                        // onNext needs no work.
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.unsubscribe();
        ButterKnife.unbind(this);
    }

}
