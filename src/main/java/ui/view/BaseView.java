/*
 * Base for view controllers whose layout is inflated from a resource and bound with ButterKnife
 * instead of being built as a custom View subclass. The static factories create the subclass by
 * reflection and register it with the page's tracker. They then inflate its layout, bind fields
 * and call initView. When the tracker later calls unTrack, the binding is released.
 */
package ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.activity.PageManager;
import app.activity.ActivityStack;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 一般可自定义布局使用
 */
public abstract class BaseView implements ActivityStack.Trackable {
	public Unbinder unbinder;
	/**
	 * 保存当前View的根布局
	 */
	public View rootView;

	/* View所处的上下文环境 */
	public PageManager context;


	/**
	 * Defaults to an empty click listener on the root, so touches do not pass through to views
	 * beneath.
	 */
	public static <T extends BaseView> T createView(Class<T> clazz, ViewGroup parent, PageManager context) {
		return createView(clazz, parent, context,true);
	}

	/**
	 * 创建一个指定类型的View对象.将Layout指定的布局文件动态加载进来
	 * <p> ActivityContext最好不要用getBaseContext
	 *
	 * @param clazz   要创建对象的类型
	 * @param parent  保存View对象的父容器
	 * @param context Activity
	 * @param <T>     指定class的类型泛型
	 * @return 返回指定class的一个对象. 创建失败抛出RuntimeException
	 * @throws IllegalArgumentException clazz为null
	 */
	@SuppressWarnings("unchecked")
	public static<T extends BaseView> T createView(Class<T> clazz, ViewGroup parent, PageManager context,boolean hasOriginTouch) {
		// The subclass must have a public no-argument constructor, otherwise newInstance fails and
		// this throws a RuntimeException.
		if (clazz == null) {
			throw new IllegalArgumentException("clazz must not be null");
		}

		if (context == null){
			throw new RuntimeException("PageManager can not be null!");
		}

		try {
			T instance = clazz.newInstance();
			context.track(instance);
			instance.context = context;
			LayoutInflater inflater = LayoutInflater.from(context.getActivity());
			// attachToRoot is false, so parent only supplies layout parameters; attaching is left
			// to createAndAttachView.
			View layout = inflater.inflate(instance.getLayoutId(), parent, false);
			// Runs after context is set, so initView can already use the page.
			instance.bindView(layout,hasOriginTouch);
			return instance;
		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
			throw new RuntimeException("can not get a new instance, is class and parameterless constructor public?");
		}
	}

	/**
	 * @see BaseView#createAndAttachView(Class, ViewGroup, boolean, PageManager, boolean)
	 */
	@SuppressWarnings("unused")
	public static <T extends BaseView> T createAndAttach(Class<T> clazz, ViewGroup parent, boolean attach, PageManager context) {
		return createAndAttachView(clazz, parent, attach, context,true);
	}
	/**
	 * 创建一个指定类型的View对象. attach为true时将其根布局添加到parent中.返回该对象
	 *
	 * @param clazz  要创建对象的类型
	 * @param parent 要保存View对象的父容器
	 * @param <T>    指定class的类型范型
	 * @return 返回指定class的一个对象
	 * @see #createView(Class, ViewGroup, PageManager, boolean)
	 */
	public static <T extends BaseView> T createAndAttachView(Class<T> clazz, ViewGroup parent, boolean attach, PageManager context,boolean hasOriginTouch) {
		T view = createView(clazz, parent, context,hasOriginTouch);
		if (attach) {
			// parent must be non-null whenever attach is true.
			parent.addView(view.getView());
		}
		return view;
	}

	public abstract int getLayoutId();

	public abstract void initView();

	public void bindView(View view,boolean hasOriginTouch) {
		rootView = view;
		//绑定butterknife框架
		unbinder = ButterKnife.bind(this, view);
		if (hasOriginTouch) {
			//防止分发事件传递给下级
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
		// Called last so that fields bound by ButterKnife are ready inside initView.
		initView();
	}

	public View getView() {
		return rootView;
	}

	@Override
	public void unTrack() {
		if (unbinder!=null) {
			unbinder.unbind();
		}
	}


	/**
	 * Returns true by default; subclasses override it to report otherwise.
	 */
	public boolean isCancelable() {
		return true;
	}

}
