/*
 * Base for a broadcast listener whose delivery can be held back. flushPending registers on first
 * use and replays intents that were buffered. While pending is set, WeakReceiver queues incoming
 * intents instead of handling them, and unregister stops delivery and drops the queue. Subclasses
 * supply the actions and handleIntent, and isLocal chooses between LocalBroadcastManager and
 * global Context registration.
 */
package exam.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ScopedReceiver {
    public boolean pending = false; // 是否有待处理消息
    public boolean registered = false; // 是否已注册
    public final List<Intent> pendingIntents = new ArrayList<Intent>(); // 待处理队列
    /**
     * The receiver holds this object only weakly, so its registration does not keep the
     * ScopedReceiver reachable.
     */
    public final BroadcastReceiver receiver = new WeakReceiver(this); // 接收器

    // 返回状态
    public boolean isRegistered() {
        return registered;
    }
    public boolean hasPending() {
        return pending;
    }
    // 返回监听动作
    public abstract List<String> getActions();

    // 移除广播接收器。
    public void unregister() {
        if (!registered) {
            return;
        }
        // The flag is cleared before unregistering, and queued intents are thrown away rather than
        // delivered.
        registered = false;
        unregisterReceiver(receiver);
        pendingIntents.clear();
    }
    // 注册广播接收器。
    public void flushPending() {
        // Registration happens lazily here, so nothing is received until flushPending is first
        // called.
        if (!registered) {
            registered = true;
            register();
        }
        if (pending) {
            pending = false;
            // The queue is copied and cleared before replay, so intents queued during handleIntent
            // (for example, after markPending) wait for the next flush. Each intent is delivered
            // only while still registered, so an unregister inside a handler drops the rest.
            List<Intent> processNow = new ArrayList<>(pendingIntents);
            pendingIntents.clear();
            for (Intent intent : processNow) {
                if (isRegistered()) {
                    handleIntent(intent);
                }
            }
        }
    }
    // 处理 Intent。
    public abstract void handleIntent(Intent intent);
    // 标记当前状态为有消息待处理状态
    public void markPending() {
        // From now on, incoming intents are queued until the next flushPending.
        pending = true;
    }
    // 是否监听本应用内部
    public boolean isLocal() {
        return true;
    }
    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // isLocal must return the same value at register and unregister time, so the receiver is
        // removed from the same place it was added.
        Context context = AppContext.get();
        if (isLocal()) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        Context context = AppContext.get();
        if (isLocal()) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }
    }
    // 注册监听
    public final void register() {
        IntentFilter filter = new IntentFilter();
        // The filter is rebuilt from getActions on every registration.
        for (String action : getActions()) {
            filter.addAction(action);
        }
        registerReceiver(receiver, filter);
    }

    public static class WeakReceiver extends BroadcastReceiver {
        public final WeakReference<ScopedReceiver> ref; // 弱引用实现

        public WeakReceiver(ScopedReceiver context) {
            ref = new WeakReference<>(context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ScopedReceiver target = ref.get();
            if (target == null) {
                return; // 被跟踪的对象已经不存在，已经回收
            }
            // Actions are checked against getActions again at delivery, so an intent is dropped if
            // its action is no longer listed.
            if (!target.getActions().contains(intent.getAction())) {
                return; // 不处理
            }
            // Pending takes precedence: an intent is queued without checking registration, and
            // handled directly only when not pending and registered.
            if (target.hasPending()) {
                ScopedReceiver.getPendingIntents(target).add(intent);
            } else if (target.isRegistered()) {
                target.handleIntent(intent);
            }
        }
    }

    public static List<Intent> getPendingIntents(ScopedReceiver scopedReceiver) {
        return scopedReceiver.pendingIntents;
    }
}
