package com.wellevo.j_style.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellevo.j_style.AppState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.ReplySender;
import events.MessageEvent;

/** A Message handed to ReplySender reaches an open screen subscribed to MessageEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventDeliveryTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    public static class Screen {
        final List<MessageEvent> got = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageEvent event) {
            got.add(event);
        }
    }

    private final Screen screen = new Screen();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(screen);
    }

    @Test
    public void replyMessageAndPlainEventReachSubscriber() {
        EventBus.getDefault().register(screen);
        Message msg = new Message();
        msg.what = 1002;
        msg.obj = "AA:BB";
        msg.arg1 = -60;

        Thread worker = new Thread(() -> ReplySender.sendMessage(msg, EventBus.getDefault()));
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        EventBus.getDefault().post(new MessageEvent(1006));
        ShadowLooper.idleMainLooper();

        // the main-thread post arrives at once, the worker's after the looper runs
        assertEquals(2, screen.got.size());
        assertEquals(1006, screen.got.get(0).msg.what);
        MessageEvent reply = screen.got.get(1);
        assertSame(msg, reply.msg);
        assertSame(reply.msg, reply.message);
        assertEquals("AA:BB", reply.getMsg().obj);
        assertEquals(-60, reply.msg.arg1);
    }
}
