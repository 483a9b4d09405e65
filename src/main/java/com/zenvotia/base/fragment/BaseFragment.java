/*
 * A deprecated fragment base. onCreate injects the fragment through ActionRegistry and records the
 * host activity as current. onCreateView inflates getLayoutId, wraps it in a tips view when an
 * assistant is registered, binds ButterKnife, makes the root swallow clicks, records the page tag
 * and calls initView. onDestroyView unbinds the views before calling the superclass.
 */
package com.zenvotia.base.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import router.call.ActionContext;
import router.core.ActionRegistry;
import app.activity.ActivityStack;

/**
 * Fragment基类
 */
@Deprecated
public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = createViewWithTips(inflater);
        // This binds to the returned view, which may be the assistant wrapper; the content views
        // are found among its descendants.
        unbinder = ButterKnife.bind(this,contentView);
        // Any click listener makes the root clickable, so touches stop here and do not reach views
        // behind the fragment.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes clicks on the root view
            }
        });
        // The key is always the BaseFragment class name, so each fragment overwrites the same
        // entry; the default tag is empty.
        ActivityStack.getInstance().setPageTag(BaseFragment.class.getName(), getPageTag());
        initView();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionRegistry.getInstance().inject(this);
        ActivityStack.getInstance().setCurrentActivity(getActivity());
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null){
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public String getPageTag() {
        return "";
    }

    public abstract void initView();

    public View createContentView(LayoutInflater inflater) {
        // With a null parent, the layout root's own layout attributes get no parent to apply to.
        return inflater.inflate(getLayoutId(), null);
    }

    public View createViewWithTips(LayoutInflater inflater) {
        View contentView = createContentView(inflater);
        if (!ActionRegistry.getInstance().hasAssistant()) {
            return contentView;
        }
        ActionContext actionContext = ActionRegistry.getInstance().newCall("assistant/tips_view");
        actionContext.putView("view_content", contentView);
        // The text names BaseFragment, not the concrete subclass.
        actionContext.putString("tips", "Fragment : " + BaseFragment.class.getSimpleName());
        actionContext.putBoolean("is_activity", false);

        View wrappedView = actionContext.<View>executeForResult();
        // If the assistant call returns null, the unwrapped content is used.
        return wrappedView == null ? contentView : wrappedView;
    }
}
