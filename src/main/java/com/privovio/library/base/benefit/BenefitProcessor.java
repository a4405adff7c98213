/*
 * Base class that runs a subclass's BenefitMethod-annotated methods on a looper, either a new
 * HandlerThread it starts itself or a Looper supplied by the caller. Each constructor registers
 * this, so messages sent through getBenefitHandler() are dispatched to the subclass's annotated
 * methods. onClose drops pending messages and posts one last runnable. That runnable calls
 * handleClose, completes any pending closeTask, quits the owned thread and closes the handler.
 * closeTask returns a Task that completes only once that runnable has run.
 */
package com.privovio.library.base.benefit;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.privovio.library.base.close.CloseableBase;
import com.privovio.log.Logger;
import com.privovio.log.LoggerManager;

public class BenefitProcessor extends CloseableBase {

    public static final String LOG_MODULE = "benefit";

    private static final Logger logger = LoggerManager.get().getLogger(LOG_MODULE, "BenefitProcessor");

    private BenefitHandler mBenefitHandler;
    private TaskCompletionSource<Void> mCloseTaskSource;
    private HandlerThread mHandlerThread;

    public BenefitProcessor(String handlerThreadName) {
        mHandlerThread = new HandlerThread(handlerThreadName);
        // The thread must be started before getLooper, because getLooper waits for a running
        // thread's looper.
        mHandlerThread.start();
        mBenefitHandler = new BenefitHandler(mHandlerThread.getLooper());
        mBenefitHandler.register(this);
    }

    public BenefitProcessor(Looper looper) {
        // mHandlerThread stays null on this path, so closing never quits a looper supplied by the
        // caller.
        mBenefitHandler = new BenefitHandler(looper);
        mBenefitHandler.register(this);
    }

    /**
     * You could close any working components here.
     *
     * Note: this method will be called in working thread.
     */
    protected void handleClose() {
        logger.d("handleClose: ");
    }

    public BenefitHandler getBenefitHandler() {
        return mBenefitHandler;
    }

    public Handler getHandler() {
        return getBenefitHandler().getHandler();
    }

    @Override
    public final void onClose() {
        logger.d("onClose: ");
        // Clearing the queue first means no earlier message runs after handleClose.
        mBenefitHandler.getHandler().removeCallbacksAndMessages(null);
        // This posts to the Handler directly, not through BenefitHandler's send methods, so the
        // runnable is queued on the same looper thread that handles the messages.
        mBenefitHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                handleClose();
                if (mCloseTaskSource != null) {
                    mCloseTaskSource.trySetResult(null);
                    mCloseTaskSource = null;
                }
                if (mHandlerThread != null) {
                    // The thread quits only after handleClose and task completion have run inside
                    // this runnable.
                    mHandlerThread.quit();
                    mHandlerThread = null;
                }
                mBenefitHandler.close();
            }
        });
    }

    public Task<Void> closeTask() {
        if (isClosed()) return Task.forError(new Exception("closed"));
        if (mCloseTaskSource != null) return Task.forError(new Exception("fatal error, why closeTaskSource is not null"));

        // The source is stored before close() is called, so the runnable posted by onClose can
        // find it and complete it.
        TaskCompletionSource<Void> source = mCloseTaskSource = new TaskCompletionSource<>();
        close();
        return source.getTask();
    }
}
