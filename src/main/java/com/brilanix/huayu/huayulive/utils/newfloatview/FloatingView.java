/*
 * Keeps a single floating player view and moves it between the content frames of activities. add
 * builds the view once and places it in the remembered container. attach remembers a new container
 * and moves the view into it. detach takes the view out only if that container holds it. remove
 * takes it out and drops it, so the next add builds a new one. Containers are held through a
 * WeakReference, and the view is created on an application-based Context rather than an activity.
 */
package com.brilanix.huayu.huayulive.utils.newfloatview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.utils.WindowView;

import java.lang.ref.WeakReference;

/**
 * 管理全局唯一的“正在播放”悬浮球（EnFloatingView）：add 创建，attach/detach 把它挂到当前页面的
 * 内容布局上或取下，remove 销毁。不持有页面的强引用。
 */
public class FloatingView implements IFloatingView {
    /**
     * Created lazily by the synchronized get, so concurrent first calls still end up with one
     * instance.
     */
    private static FloatingView mInstance;
    private EnFloatingView mEnFloatingView;
    private WeakReference<FrameLayout> mContainer;
    /**
     * Initialised from getParams when the instance is built, which reads the application's
     * density, so the application object must be available before the first get.
     */
    private ViewGroup.LayoutParams mLayoutParams = getParams();

    public static synchronized FloatingView get() {
        if (mInstance == null) {
            mInstance = new FloatingView();
        }
        return mInstance;
    }

    @Override
    public FloatingView add() {
        if (mEnFloatingView == null) {
            // Built only once; later add calls return without touching the view, even when it has
            // no parent.
            mEnFloatingView = new EnFloatingView(newTaskContext());
            mEnFloatingView.setLayoutParams(mLayoutParams);
            FrameLayout container = getContainer();
            // With no live container, the view is created but stays unattached until attach
            // supplies one.
            if (container != null) {
                container.addView(mEnFloatingView);
            }
        }
        return this;
    }

    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            if (mEnFloatingView.getParent() != null) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            // Dropping the reference makes the next add or getWindowView build a fresh view.
            mEnFloatingView = null;
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity hostActivity) {
        return attach(getActivityRoot(hostActivity));
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        // A null container, such as from a null activity, changes nothing, not even the remembered
        // container.
        if (container == null) return this;
        // Remembered even before the view exists, so a later add places the view here.
        mContainer = new WeakReference<>(container);
        if (mEnFloatingView == null || mEnFloatingView.getParent() == container) return this;
        // 从上一个页面取下再挂到这个页面
        if (mEnFloatingView.getParent() != null) {
            ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
        }
        // A view can have only one parent, so addView would throw if the view were still in the
        // previous container.
        container.addView(mEnFloatingView);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        // Forgets the container only if it is the remembered one, so detaching an older activity
        // after a newer one attached keeps the newer container.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            // Applied to an existing view at once; a view built later picks it up in add.
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    /**
     * 悬浮球里的图标（进度环和封面），还没创建时先创建。
     */
    @Override
    public WindowView getWindowView() {
        add();
        // add guarantees a non-null view here, even when no container holds it.
        return mEnFloatingView.getWindowView();
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) return null;
        // android.R.id.content is the frame that holds the activity's content view.
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * 悬浮球不属于哪个页面，点它打开的页面要新开任务栈（从应用的 Context 启动页面的要求）。
     */
    private static Context newTaskContext() {
        return new ContextWrapper(FmAppcation.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                // Adds the flag to every intent started through the view's context, so click
                // handlers inside the view need not set it.
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    /**
     * 默认在左下角，离底部 100dp（让开底部页签）。
     */
    private static FrameLayout.LayoutParams getParams() {
        float density = FmAppcation.getApplication().getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        // Margins are in pixels: at density 3 that is 39px from the start edge and 300px from the
        // bottom.
        params.setMargins((int) (13 * density), 0, 0, (int) (100 * density));
        return params;
    }
}
