/*
 * Process-wide startup: onCreate publishes the instance through a static field, hands the
 * application context to a holder, calls SyncStep.sync(), initialises xUtils with debug off, then
 * starts MControlService.
 */
package com.wellevo.j_style.app;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.wellevo.j_style.MControlService;

import app.log.AppContextHolder;

import sync.SyncStep;

import service.ServiceStarter;

import org.xutils.x;

/**
 * 程序Application
 */
public class MyApplication extends Application{
    public static MyApplication instance;
    public Handler handler;

    /**
     * 返回MyApplication实例对象
     *
     * @return MyApplication实例
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.getInstance().setContext(getApplicationContext());
        // The no-argument Handler binds to the looper of the calling thread, and onCreate runs on
        // the main thread, so work posted through it runs there.
        handler = new Handler();
        SyncStep.getInstance().sync();
        // x.Ext.init must run before any x.app() call, such as the one in
        // HistoryHeartrateAdapter.convert.
        x.Ext.init(this);
        x.Ext.setDebug(false);
        Intent service = new Intent(getApplicationContext(), MControlService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            ServiceStarter.startService(MyApplication.this,service);
        } else { startService(service); }
    }
}
