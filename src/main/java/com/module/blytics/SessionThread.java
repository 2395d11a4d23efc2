/*
 * Processes analytics events on a dedicated looper thread. post hands each event to the handler,
 * or buffers it until onLooperPrepared initializes the engine, creates the handler and flushes the
 * buffer. Both paths lock this object, so no event is dropped in between. Code 1 messages are
 * processed once, and code 2 messages repeat every arg1 milliseconds.
 */
package com.module.blytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.module.blytics.p299h.Event;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class SessionThread extends HandlerThread {

    private final List<Message> pendingMessages = new ArrayList<>();
    private Handler handler;

    private final BLyticsEngine engine;

    public SessionThread(BLyticsEngine engine) {
        super("SessionThread");

        this.engine = engine;
    }

    class MessageHandler extends Handler {
        MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Example: with arg1 = 30000 the event is processed, then again every 30 seconds,
                // until stopSafely removes code 2 messages.
                case 2:
                    // arg2 == 1 skips processing but still reschedules the message
                    if (message.arg2 != 1) {
                        engine.process((Event) message.obj, true);
                    }

                    requeueDelayed(message);
                    break;
                case 1:
                    engine.process((Event) message.obj, true);
                    break;

            }
        }

    }

    private void flushPendingMessages() {
        for (Message message : pendingMessages) {
            handler.sendMessage(message);
        }
    }

    /**
     * This runs from the handler itself, so handler is already set. The copy keeps obj and arg1
     * but not arg2, so a message skipped with arg2 == 1 is processed on every later repeat.
     */
    public void requeueDelayed(Message message) {
        Message next = new Message();
        next.what = 2;
        next.obj = message.obj;
        next.arg1 = message.arg1;

        handler.sendMessageDelayed(next, message.arg1);
    }

    public synchronized void post(Event obj) {
        Message message = new Message();
        message.what = 1;
        message.obj = obj;
        Handler handler = this.handler;

        if (handler != null) {
            handler.sendMessage(message);
        } else {
            pendingMessages.add(message);
        }
    }

    /**
     * A thread can be started only once, so this check makes repeated calls harmless.
     */
    public void startIfNew() {
        if (getState() == State.NEW) {
            start();
        }
    }

    /**
     * Removing code 2 messages first stops them from being resent. quitSafely then ends the looper
     * after any messages that are already due.
     */
    public void stopSafely() {
        if (handler != null) {
            handler.removeMessages(2);
        }

        quitSafely();
    }

    @Override
    protected void onLooperPrepared() {
        Timber.tag("SessionThread").d("Session thread ready");

        engine.initialize();

        synchronized (this) {
            handler = new MessageHandler(getLooper());
            flushPendingMessages();

            notifyAll();
        }
    }

}
