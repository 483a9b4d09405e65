/*
 * AppCompat base activity that builds the page from getContentId() and wraps it through the
 * router's assistant tips view and then its main drawer. It applies the optional immersive status
 * bar and navigation bar, binds ButterKnife views, injects router data and then calls initData.
 * Lifecycle callbacks go to a PageManager delegate that calls back the overridable loading hooks;
 * when FeatureFlags.enabled is false, delegate exceptions are printed and the super call still
 * runs. Unlike in BaseActivity, onDestroy and onStop can be overridden, and the first instance
 * created in the process sets the global ToastUtils style.
 */
package com.zenvotia.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.fragment.app.FragmentTransaction;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BaseToastStyle;

import router.call.ActionContext;
import router.core.ActionRegistry;
import app.ui.flags.FeatureFlags;
import app.ui.activity.LaunchController;
import app.ui.activity.PageManager;
import app.activity.ActivityStack;
import com.zenvotia.framework.utils.ImmersiveUtils;
import app.shared.ui.tool.NavigationBarHelper;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

	public Unbinder unbinder;

	public PageManager lifecycleDelegate;

	/**
	 * Static, so the toast style is set up once per process by whichever subclass is created
	 * first. Nothing ever resets it.
	 */
	public static boolean sInitialized;

	{
		final String tag = getClass().getSimpleName();
	}

	public void releaseResources() {
		if (unbinder != null)
			unbinder.unbind();
		lifecycleDelegate.onDestroy(this);
	}

	public void pauseLifecycle() {
		lifecycleDelegate.onPause();
	}

	public void resumeLifecycle() {
		lifecycleDelegate.onResume();
	}

	public void startLifecycle() {
		lifecycleDelegate.onStart();
	}

	public void stopLifecycle() {
		lifecycleDelegate.onStop();
	}

	public abstract int getContentId();

	public abstract void initData();

	public void initWidgets() {

	}

	/**
	 * Wraps the layout in two passes, first the tips view and then the main drawer, and each pass
	 * falls back to its input when the call returns null. For example, if the tips call returns
	 * null and the drawer returns D, the result is D wrapping the original layout. With no
	 * assistant, the original layout is returned unwrapped.
	 */
	public View buildContentView() {
		View originView = getContentView();
		ActionRegistry actionRegistry = ActionRegistry.getInstance();
		if (!actionRegistry.hasAssistant()) {
			return originView;
		}

		// Wrap the content in the assistant tips view
		ActionContext tipsContext = actionRegistry.newCall("assistant/tips_view");
		tipsContext.putView("view_content", originView);
		tipsContext.putString("tips", "ActivityApt : " + getClass().getSimpleName());
		tipsContext.putBoolean("is_activity", true);
		View drawerContentView = tipsContext.<View>executeForResult();

		View contentView = drawerContentView == null ? originView : drawerContentView;

		// Then wrap the result in the assistant main drawer
		ActionContext drawerContext = actionRegistry.newCall("assistant/main_drawer");
		drawerContext.putView("view_content", contentView);
		// As in the tips step, a null drawer result falls back to the content.
		View drawerView = drawerContext.<View>executeForResult();
		return drawerView == null ? contentView : drawerView;
	}


	/**
	 * commit() schedules the add rather than running it at once, and AndroidX throws
	 * IllegalStateException if it is called after the activity's state has been saved.
	 */
	public void addFragmentAndCommit(int id, Fragment fragment) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(id, fragment);
		transaction.commit();
	}

	/**
	 * Inflates with this activity as the context and with no parent, so the view is not yet
	 * attached.
	 */
	public View getContentView() {
		return LayoutInflater.from(this).inflate(getContentId(), null);
	}

	public String tagName() {
		return "";
	}

	public void setLoadingBackgroundColor(int color) {

	}

	public void showLoading(boolean isShow) {

	}

	public void showLoadingWithResId(int resId) {

	}

	/**
	 * Subclasses return true to close any instance whose intent carries
	 * FLAG_ACTIVITY_BROUGHT_TO_FRONT, as onCreate shows.
	 */
	public boolean shouldFinishIfRestarted() {
		return false;
	}

	public boolean isStatusBarTransparent() {
		return false;
	}

	public boolean isNavigationBarEnabled() {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		lifecycleDelegate.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!sInitialized) {
			sInitialized = true;
			ToastUtils.init(getApplication(), new BaseToastStyle(getApplication()) {
				@Override
				public int getBackgroundColor() {
					// Colours are ARGB ints: a translucent black background with opaque white
					// text.
					return 0xCC000000;
				}

				@Override
				public int getTextColor() {
					return 0xFFFFFFFF;
				}

				@Override
				public float getTextSize() {
					return sp2px(15.0F);
				}
			});
		}

		// Created before super.onCreate and before either early return, so an onDestroy that
		// follows a finish() here still has a delegate to call. unbinder stays null in that case.
		lifecycleDelegate = new PageManager(this) {
			@Override
			public void showLoading(boolean isShow) {
				BaseAppCompatActivity.this.showLoading(isShow);
			}

			@Override
			public void showLoading(int resId) {
				BaseAppCompatActivity.this.showLoadingWithResId(resId);
			}

			@Override
			public void setLoadingBackgroundColor(int color) {
				BaseAppCompatActivity.this.setLoadingBackgroundColor(color);
			}
		};

		super.onCreate(savedInstanceState);

		// The flag is read from the intent that created this instance. Both early exits skip the
		// content view, the binding and initData.
		if (shouldFinishIfRestarted()
				&& (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}

		if (LaunchController.getInstance().tryGoToSplash()) {
			finish();
			return;
		}

		setContentView(buildContentView());

		// initWidgets runs before ButterKnife.bind, so bound fields are still null inside it.
		// initData runs after both binding and injection.
		initWidgets();

		if (isStatusBarTransparent()) {
			ImmersiveUtils.immersive(this);
		}

		if (isNavigationBarEnabled()) {
			NavigationBarHelper.applyNavigationBar(this);
		}

		unbinder = ButterKnife.bind(this);
		// Unlike in BaseActivity, the tag is keyed by the runtime subclass name.
		ActivityStack.getInstance().setPageTag(getClass().getName(), tagName());
		ActionRegistry.getInstance().inject(this);

		initData();
		lifecycleDelegate.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		if (FeatureFlags.enabled) {
			releaseResources();
			super.onDestroy();
			// The instance is removed from ActivityStack's tracking only in the flagged path,
			// after the framework teardown.
			ActivityStack.getInstance().removeTrackable(this, toString());
		} else {
			try {
				releaseResources();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onDestroy();
		}

	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes before inject, so anything inject reads through getIntent() sees the new
		// intent.
		setIntent(intent);
		ActionRegistry.getInstance().inject(this);
	}

	@Override
	public final void onPause() {
		if (FeatureFlags.enabled) {
			pauseLifecycle();
			super.onPause();
		} else {
			try {
				pauseLifecycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onPause();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		lifecycleDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public final void onResume() {
		if (FeatureFlags.enabled) {
			resumeLifecycle();
			super.onResume();
		} else {
			try {
				resumeLifecycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onResume();

		}
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onSaveInstanceState(Bundle outState) {
		lifecycleDelegate.onSaveInstanceState(outState);
	}

	@Override
	public final void onStart() {
		if (FeatureFlags.enabled) {
			startLifecycle();
			super.onStart();
		} else {
			try {
				startLifecycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onStart();
		}
	}

	@Override
	public void onStop() {
		if (FeatureFlags.enabled) {
			stopLifecycle();
			super.onStop();
		} else {
			try {
				stopLifecycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onStop();
		}
	}
}
