/*
 * Base fragment that inflates the subclass's layout, binds views into it and then calls afterBind.
 * When the router reports an assistant, it may wrap the layout in a tips view first. onCreate
 * resolves mActivityContext before any view exists, so afterBind can use it. onDestroyView unbinds
 * the views, and onDestroy drops references and the tracking entry. It also offers simple
 * add-to-back-stack navigation and a pop.
 */
package com.zenvotia.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.activity.PageManager;
import app.activity.ActivityStack;
import router.call.ActionContext;
import router.core.ActionRegistry;

public abstract class BaseV4Fragment extends Fragment {

    public String TAG = getClass().getSimpleName();
    public PageManager mActivityContext;
    public Unbinder mUnbinder;

    public View mRootView;

    public abstract int getContentId();

    public View getContentView(LayoutInflater inflater) {
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied.
        return inflater.inflate(getContentId(), null);
    }

    public View wrapedContentView(LayoutInflater inflater) {
        View contentView = getContentView(inflater);
        // Without an assistant the plain content view is used. Otherwise a routed call may return
        // a wrapping view, and a null result falls back to the content view.
        if (!ActionRegistry.getInstance().hasAssistant()) {
            return contentView;
        }
        ActionContext ctx = ActionRegistry.getInstance().newCall("assistant/tips_view");
        ctx.putView("view_content", contentView);
        ctx.putString("tips", "FragmentV4 : " + this.getClass().getSimpleName());
        ctx.putBoolean("is_activity", false);
        View view = ctx.<View>executeForResult();
        if (view != null) {
            return view;
        }
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionRegistry.getInstance().inject(this);
        mActivityContext = ActivityStack.getInstance().getPageManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = wrapedContentView(inflater);
        mRootView = view;
        // Binding searches the returned view, which may be the wrapper, so the ids must be found
        // inside it.
        mUnbinder = ButterKnife.bind(this, view);
        // 消费点击事件，防止穿透
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Records this class's name together with tagName(), which is empty by default.
        ActivityStack.getInstance().setPageTag(this.getClass().getName(), tagName());
        afterBind();
        return view;
    }

    public abstract void afterBind();

    /**
     * Returns true to consume the back press; the default does not.
     */
    public boolean onBackPressed() {
        return false;
    }

    public String tagName() {
        return "";
    }

    public void onVisibleChanged(boolean visibility) {
    }

    @Override
    public void onDestroy() {
        mActivityContext = null;
        mRootView = null;
        super.onDestroy();
        // Removes this fragment's tracking entry, keyed by the host activity's string form.
        ActivityStack.getInstance().removeTrackable(this, getActivity().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // The null check covers a view that was never bound.
            mUnbinder.unbind();
        }
    }

    //通用的页面跳转方法
    public void startFragment(String fragmentName, int viewId, Bundle bundle) {
        // Adds the fragment on top of the container instead of replacing it, and pushes it under
        // fragmentName so that back() can pop it.
        Fragment fragment = Fragment.instantiate(getActivity(), fragmentName, bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(viewId, fragment, fragmentName);       //viewId为布局的容器ID
        transaction.addToBackStack(fragmentName);
        transaction.commit();
    }

    public void back() {
        FragmentManager fragmentManager = getFragmentManager();
        // Pops the most recent back-stack entry asynchronously.
        fragmentManager.popBackStack();
    }

}
