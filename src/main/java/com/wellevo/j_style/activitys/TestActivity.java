/*
 * Shows a tasks view from its layout, hands it a listener, and subscribes the screen to the
 * default event bus for its lifetime. createContentView stores the binding that initData then
 * reads, and the bus registration made in initData is undone in onDestroy.
 */
package com.wellevo.j_style.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.t0_2;

import com.wellevo.j_style.R;
import com.wellevo.j_style.views.TasksCompletedView;

import app.activity.listeners.CallbackHandler;

import checks.NullChecks;

import ui.ViewFinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.MessageEvent;

public final class TestActivity extends BaseActivity {
    public static final int DEFAULT_STATE;

    public t0_2 binding;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final View createContentView() {
        // Feature 1 drops the title bar, and Android only accepts it before content is set.
        requestWindowFeature(1);
        View inflate = getLayoutInflater().inflate(R.layout.activity_test, null, false);
        int i = R.id.outdoor_btn_tasks;
        TasksCompletedView tasksCompletedView = (TasksCompletedView) ViewFinder.findChildViewById(inflate, i);
        if (tasksCompletedView != null) {
            binding = new t0_2((RelativeLayout) inflate, tasksCompletedView);
            NullChecks.checkNotNullExpression("getRoot(...)", inflate);
            return inflate;
        }
        // Reached only when the tasks view is absent, and the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initData() {
        // EventBus throws when the same subscriber registers twice, so this check keeps repeated
        // initData calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        t0_2 stateCallback = binding;
        if (stateCallback == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
       // The listener gets this screen and the value 4, and what it does with task events is
       // decided inside CallbackHandler.
       CallbackHandler callbackHandler = new CallbackHandler(this, 4);
        ((TasksCompletedView) stateCallback.a_4).setOnTasksListener(callbackHandler);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** The bus requires a subscriber method of a registered screen; this one shows nothing. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

}
