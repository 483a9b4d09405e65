/*
 * Builds the first-level personal center screen. initView inflates the layout into this
 * FrameLayout, wires the back and retry buttons, and immediately requests first-level data through
 * the shared SDPersonalDataUtils instance. On a reply, the registered callback either hides the
 * error view, shows optional tips and installs a fresh SDPersonalFirstAdapter, or it shows the
 * error view. Both paths report to the optional SDPersonalFirstListener through onResult. The
 * constructors do no setup, so initView must be called before anything is shown, and the listener
 * should be set before initView so that the first result and the first adapter receive it.
 */
package com.zenvotia.sdpersonal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.adapter.SDPersonalFirstAdapter;
import com.zenvotia.sdpersonal.api.SDPersonalFirstListener;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

/**
 * <p>个人中心一级页面
 */
public class SDPersonalFirstView extends FrameLayout {

    public View mErrorView;
    public TextView mErrorRetry;
    public ImageView mBack;
    public RecyclerView mRecyclerView;
    public TextView mTips;
    //回调
    public SDPersonalFirstListener mSDPersonalFirstClickListener;
    public Context mContext;

    public SDPersonalFirstView(Context context) {
        super(context);
    }

    public SDPersonalFirstView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDPersonalFirstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The callback is registered before getFirstLevel is called, so a reply delivered during that
     * call still finds it; retry repeats both steps. The listener field is read when the reply
     * arrives, so an adapter built earlier keeps whatever listener it was given at that time.
     */
    private void initData() {
        SDPersonalDataUtils.getInstance().setFirstLevelListener(new SDPersonalDataUtils.FirstLevelListener() {
            @Override
            public void callBack(FirstLevelEntity data, int errCode) {
                if (data != null) {
                    mErrorView.setVisibility(GONE);
                    // Null or empty tips hide the tip view entirely; otherwise the tip is shown
                    // after two full-width spaces.
                    if (!TextUtils.isEmpty(data.getTips())) {
                        mTips.setVisibility(VISIBLE);
                        String tips = "　　" + data.getTips();
                        mTips.setText(tips);
                    } else {
                        mTips.setVisibility(GONE);
                    }
                    // A new adapter is built for each successful reply, which replaces the
                    // previous list contents instead of updating them.
                    SDPersonalFirstAdapter adapter = new SDPersonalFirstAdapter(mContext, data);
                    adapter.setSDPersonalFirstClickListener(mSDPersonalFirstClickListener);
                    mRecyclerView.setAdapter(adapter);
                    if (mSDPersonalFirstClickListener != null)
                        mSDPersonalFirstClickListener.onResult(true, errCode);
                } else {
                    mErrorView.setVisibility(VISIBLE);
                    if (mSDPersonalFirstClickListener != null)
                        mSDPersonalFirstClickListener.onResult(false, errCode);
                }
            }
        });
        SDPersonalDataUtils.getInstance().getFirstLevel();
    }

    public void initView(Context context) {
        this.mContext = context;
        // The layout is inflated with no parent, so its root layout_ attributes are not applied;
        // addView then gives it this FrameLayout's default layout parameters.
        View mView = LayoutInflater.from(context).inflate(R.layout.sd_personal_first_view, null, false);
        mErrorView = mView.findViewById(R.id.sd_personal_first_error);
        mErrorRetry = mView.findViewById(R.id.sd_personal_error_retry);
        mBack = mView.findViewById(R.id.sd_personal_title_back);
        mTips = mView.findViewById(R.id.sd_personal_first_tip);
        mRecyclerView = mView.findViewById(R.id.sd_personal_first_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mView);

        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSDPersonalFirstClickListener != null) {
                    mSDPersonalFirstClickListener.onBack();
                }
            }
        });

        mErrorRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        // The load runs last, after every view reference the callback uses has been assigned.
        initData();

    }

    /**
     * 设置点击监听
     *
     * @param listener SDPersonalFirstListener
     */
    public void setSDPersonalFirstClickListener(SDPersonalFirstListener listener) {
        this.mSDPersonalFirstClickListener = listener;
    }

}
