package com.dradato.uiutils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dradato.ads.AdsManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Base screen: a toolbar as support action bar, the subclass layout inside core_container, a
 * progress spinner and the ads zones. Background operations run under a tag in a retained
 * fragment, so they outlive a recreation of the activity; each result goes to the activity's
 * public onOperationFinished overload that takes its type.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final Executor executor = Executors.newCachedThreadPool();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Layout put into the core_container view.
     */
    public abstract Integer getLayoutResource();

    protected Integer getBaseLayoutResource() {
        return ResourceIds.LayoutIds.core_container;
    }

    /**
     * Whether showProgress shows the spinner.
     */
    protected boolean isProgressWindowEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayoutResource());
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.ViewIds.core_toolbar);
        setSupportActionBar(toolbar);
        getLayoutInflater().inflate(getLayoutResource(), (ViewGroup) findViewById(ResourceIds.ViewIds.core_container), true);

        AdsManager.getInstance().showAd("banner", this, ResourceIds.ViewIds.adsLayout);
        AdsManager.getInstance().showAd("interstial", this, null);
    }

    /**
     * The progress dialog goes with the screen that shows it, so a screen recreated while loading
     * can show its own.
     */
    @Override
    protected void onDestroy() {
        if (UiUtils.activity == this) {
            UiUtils.dismissProgress();
        }
        super.onDestroy();
    }

    public void showProgress() {
        if (isProgressWindowEnabled()) {
            setProgressVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        setProgressVisibility(View.GONE);
    }

    private void setProgressVisibility(int visibility) {
        View spinner = findViewById(ResourceIds.ViewIds.core_progress_spinner);
        if (spinner != null) {
            spinner.setVisibility(visibility);
        }
    }

    /**
     * Runs operation off the main thread under tag. An operation still running under the same tag
     * is dropped, and only the new one delivers a result.
     */
    public void startOperation(Callable<?> operation, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment running = fragmentManager.findFragmentByTag(tag);
        if (running instanceof OperationFragment) {
            fragmentManager.beginTransaction().remove(running).commitNowAllowingStateLoss();
        }
        OperationFragment fragment = new OperationFragment();
        fragment.operation = operation;
        fragmentManager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss();
        fragment.start();
    }

    public void runOperation(Callable<?> operation, String tag) {
        startOperation(operation, tag);
    }

    public void startTask(Callable<?> operation, String tag) {
        startOperation(operation, tag);
    }

    /**
     * Runs operation under a tag of its own.
     */
    public void startTask(Callable<?> operation) {
        startOperation(operation, "task_" + UUID.randomUUID());
    }

    /**
     * True while an operation started under tag has not delivered its result, also across a
     * recreation of the activity.
     */
    public boolean isOperationRunning(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof OperationFragment && ((OperationFragment) fragment).operation != null;
    }

    public boolean hasFragment(String tag) {
        return isOperationRunning(tag);
    }

    public boolean hasTask(String tag) {
        return isOperationRunning(tag);
    }

    /**
     * Calls the public onOperationFinished(X) with the most specific X the result is an instance
     * of. Without such a method the result is only logged.
     */
    void deliverResult(Object result) {
        Method best = null;
        for (Method method : getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if ("onOperationFinished".equals(method.getName()) && types.length == 1
                    && types[0].isInstance(result)
                    && (best == null || best.getParameterTypes()[0].isAssignableFrom(types[0]))) {
                best = method;
            }
        }
        if (best == null) {
            Log.w("BaseActivity", "No onOperationFinished for " + result.getClass().getName());
            return;
        }
        try {
            best.invoke(this, result);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /**
     * Headless retained fragment that runs one operation. When it is done it removes itself and
     * hands the result to its activity, at once or, if it is between two activities, once it is
     * attached again.
     */
    public static class OperationFragment extends Fragment {

        /**
         * Null for a fragment the system restored after the process was gone: nothing runs in it.
         */
        Callable<?> operation;

        private boolean done;
        private boolean failed;
        private boolean delivered;
        private boolean destroyed;
        private Object result;

        public OperationFragment() {
            setRetainInstance(true);
        }

        void start() {
            final Callable<?> op = operation;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Object value = null;
                    boolean error = false;
                    try {
                        value = op.call();
                    } catch (Throwable e) {
                        Log.e("BaseActivity", "Operation failed", e);
                        error = true;
                    }
                    final Object finalValue = value;
                    final boolean finalError = error;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finish(finalValue, finalError);
                        }
                    });
                }
            });
        }

        void finish(Object value, boolean error) {
            result = value;
            failed = error || value == null;
            done = true;
            deliver();
        }

        void deliver() {
            FragmentActivity activity = getActivity();
            if (destroyed || delivered || !done || activity == null) {
                return;
            }
            delivered = true;
            // Removed before the handler runs, so the handler may start a new operation under
            // the same tag.
            activity.getSupportFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
            if (!failed && activity instanceof BaseActivity) {
                ((BaseActivity) activity).deliverResult(result);
            }
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (operation == null) {
                done = true;
                failed = true;
            }
            if (done && !delivered) {
                // Posted: the new activity is still being created here.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver();
                    }
                });
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            destroyed = true;
        }
    }
}
