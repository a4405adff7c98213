/*
 * Routes Android Handler messages to reflected methods chosen by the message's what code.
 * register(Object) scans an object for BenefitMethod-annotated methods and maps each annotation
 * value to its method. The send methods wrap the varargs in an Object[] that becomes msg.obj. On
 * the looper thread, handleMessage unpacks that array and calls the mapped method with it. After
 * close(), the send and remove methods do nothing, but messages that were already queued are still
 * handled.
 */
package com.privovio.library.base.benefit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class BenefitHandler implements Handler.Callback {

    private static final String TAG = "BenefitHandler";

    private Handler mHandler;
    private HashMap<Integer, MethodInfo> mMethods = new HashMap<>();

    private AtomicBoolean isClosed = new AtomicBoolean(false);

    public BenefitHandler(Looper looper) {
        mHandler = new Handler(looper, this);
    }

    /**
     * The handler passed in is stored as is. Messages reach handle() only if that handler routes
     * them to this callback.
     */
    BenefitHandler(Handler handler) {
        mHandler = handler;
    }

    public void register(Object object) {
        // getDeclaredMethods returns only methods declared by the object's runtime class.
        // Annotated methods inherited from a superclass are therefore not registered.
        Method[] declaredMethods = object.getClass().getDeclaredMethods();
        for (Method method : declaredMethods) {
            if (method.isAnnotationPresent(BenefitMethod.class)) {
                BenefitMethod annotation = method.getAnnotation(BenefitMethod.class);
                register(annotation.value(), object, method);
            }
        }
    }

    public void register(int msgWhat, Object object, Method method) {
        // Only one method may be mapped to each what code, across every object registered on this
        // instance. A second registration for the same code throws.
        if (mMethods.containsKey(msgWhat)) {
            throw new RuntimeException("duplicate method " + method + ", " + mMethods.get(msgWhat).method);
        }

        try {
            mMethods.put(msgWhat, new MethodInfo(msgWhat, object, method));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Log.i(TAG, "register " + method.getName());
    }

    public void sendMessage(int what, Object... args) {
        if (isClosed.get()) {
            return;
        }
        // The args array itself becomes msg.obj. With no extra arguments it is an empty array,
        // which matches a method with no parameters.
        mHandler.sendMessage(mHandler.obtainMessage(what, args));
    }

    public void sendMessageDelayed(int what, long delayMillis, Object... args) {
        if (isClosed.get()) {
            return;
        }
        mHandler.sendMessageDelayed(mHandler.obtainMessage(what, args), delayMillis);
    }

    public void sendEmptyMessage(int what) {
        if (isClosed.get()) {
            return;
        }
        // The message's obj is null here. handle passes that null array on, and Method.invoke
        // accepts null for a method with no parameters.
        mHandler.sendEmptyMessage(what);
    }

    public void removeMessages(int what) {
        if (isClosed.get()) {
            return;
        }
        mHandler.removeMessages(what);
    }

    public void removeAndSendMessageDelayed(int what, long delayMillis, Object... args) {
        // Removing first means a previously queued message for this code is replaced instead of
        // being delivered as well.
        removeMessages(what);
        sendMessageDelayed(what, delayMillis, args);
    }

    public void removeAndSendMessage(int what, Object... args) {
        removeMessages(what);
        sendMessage(what, args);
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The cast relies on obj always being the Object[] built by sendMessage, or null.
        // Returning true stops the Handler from running its own handleMessage.
        handle(msg.what, (Object[])msg.obj);
        return true;
    }

    /* package */ void handle(int what, Object... objs) {
        MethodInfo methodInfo = mMethods.get(what);
        if (methodInfo == null) {
            Log.e(TAG, "could not handle message.what=" + what);
            return;
        }
        try {
            // A failure in the target method is rethrown as a RuntimeException on the looper
            // thread, with the what code in the message.
            methodInfo.invoke(objs);
        } catch (Exception e) {
            throw new RuntimeException("handle msg=" + what + ", error", e);
        }
    }

    public void close() {
        // The change is one way; there is no way to reopen this handler.
        isClosed.compareAndSet(false, true);
    }

    private static class MethodInfo {

        public int what;
        public Object instance;
        public Method method;
        public Class<?> [] params;

        public MethodInfo(int what, Object instance, Method method) throws Exception {
            this.what = what;
            this.instance = instance;
            this.method = method;
            this.params = method.getParameterTypes();
        }

        public void invoke(Object... objs) throws Exception {
            // Enabling access on every call lets private annotated methods be invoked.
            method.setAccessible(true);
            method.invoke(instance, objs);
        }

        public void checkIfFit(Object... objs) throws Exception {
        }

        @Override
        public String toString() {
            return "MethodInfo{" +
                    "what=" + what +
                    ", instance=" + instance +
                    ", method=" + method +
                    ", params=" + Arrays.deepToString(params) +
                    '}';
        }
    }
}
