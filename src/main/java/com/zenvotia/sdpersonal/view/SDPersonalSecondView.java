/*
 * Builds the second-level personal center screen for one first-level type. initView stores the
 * type and title, inflates the layout, and wires the back button, the retry button and a
 * three-option time-range dropdown, then fetches data through the shared SDPersonalDataUtils
 * instance. mSelectTime holds the range key sent with each request and mSelectTimeDesc holds the
 * label shown for it; choosing an option updates both, closes the dropdown and fetches again. The
 * callback either installs a new SDPersonalSecondAdapter or shows the error view, and in both
 * cases reports onResult to the optional SDPersonalSecondListener. The constructors do no setup,
 * so initView must run first, and the listener should be set before it.
 */
package com.zenvotia.sdpersonal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.adapter.SDPersonalSecondAdapter;
import com.zenvotia.sdpersonal.api.SDPersonalSecondListener;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

import androidx.core.content.ContextCompat;

public class SDPersonalSecondView extends FrameLayout {

    public View mErrorView;
    public TextView mErrorRetry;
    public ImageView mBack;
    public TextView mTitle;
    public RecyclerView mRecyclerView;

    public LinearLayout mTimeLayout;
    public TextView mTimeText;
    public ImageView mTimeIcon;
    public LinearLayout mTimeSelect;
    public TextView mSelectOne;
    public TextView mSelectTwo;
    public TextView mSelectThree;
    public View mBackGround;


    //回调
    public SDPersonalSecondListener mSDPersonalSecondListener;

    public Context mContext;
    //一级标识
    public String mFirstType;
    /**
     * Request key and displayed label for the time range. They start as the first option's pair,
     * and every option click sets them together, so a new request always sends the key that
     * matches the label in the header.
     */
    public String mSelectTime = "sevenDays";
    public String mSelectTimeDesc = "近7天";


    public SDPersonalSecondView(Context context) {
        super(context);
    }

    public SDPersonalSecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDPersonalSecondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Each call re-registers the callback before requesting, whether it comes from the initial
        // load, a retry or a time option. It then asks for the current mFirstType and mSelectTime;
        // for example, after a tap on the second option the request carries "thirtyDays".
        SDPersonalDataUtils.getInstance().setSecondLevelListener(new SDPersonalDataUtils.SecondLevelListener() {
            @Override
            public void callBack(SecondLevelEntity data, int errCode) {
                if (data != null) {
                    mErrorView.setVisibility(GONE);
                    // Each successful reply gets a fresh adapter holding the listener that is set
                    // at that moment.
                    SDPersonalSecondAdapter adapter = new SDPersonalSecondAdapter(mContext, data);
                    adapter.setSDPersonalSecondClickListener(mSDPersonalSecondListener);
                    mRecyclerView.setAdapter(adapter);
                    if (mSDPersonalSecondListener != null)
                        mSDPersonalSecondListener.onResult(true, errCode);
                } else {
                    mErrorView.setVisibility(VISIBLE);
                    if (mSDPersonalSecondListener != null)
                        mSDPersonalSecondListener.onResult(false, errCode);
                }
            }
        });
        SDPersonalDataUtils.getInstance().getSecondLevel(mFirstType, mSelectTime);
    }

    public void initView(Context context, String firstType, String title) {
        this.mContext = context;
        this.mFirstType = firstType;
        // The layout is inflated without a parent, so root layout_ attributes are dropped and
        // addView applies this FrameLayout's defaults. All the lookups must come before the click
        // handlers below, because those handlers use these fields.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.sd_personal_second_view, null, false);
        mErrorView = mView.findViewById(R.id.sd_personal_second_error);
        mErrorRetry = mView.findViewById(R.id.sd_personal_error_retry);
        mBack = mView.findViewById(R.id.sd_personal_title_back);
        mTitle = mView.findViewById(R.id.sd_personal_title_text);
        mRecyclerView = mView.findViewById(R.id.sd_personal_second_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mTimeLayout = mView.findViewById(R.id.sd_personal_second_time);
        mTimeText = mView.findViewById(R.id.sd_personal_second_time_text);
        mTimeIcon = mView.findViewById(R.id.sd_personal_second_time_text_icon);
        mTimeSelect = mView.findViewById(R.id.sd_personal_second_time_select);
        mSelectOne = mView.findViewById(R.id.sd_personal_second_time_select_one);
        mSelectTwo = mView.findViewById(R.id.sd_personal_second_time_select_two);
        mSelectThree = mView.findViewById(R.id.sd_personal_second_time_select_three);
        mBackGround = mView.findViewById(R.id.sd_personal_second_time_bg);
        addView(mView);

        mTitle.setText(title);

        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSDPersonalSecondListener != null) {
                    mSDPersonalSecondListener.onBack();
                }
            }
        });

        mErrorRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        mTimeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is true only when the dropdown and all its ancestors are visible, so a
                // tap closes an open dropdown and otherwise opens it.
                if (mTimeSelect.isShown()) {
                    setTimeLayout(false);
                } else {
                    setTimeLayout(true);
                    // When the dropdown opens, the option whose displayed text equals
                    // mSelectTimeDesc gets the highlight color and the other two turn gray. If no
                    // option text matches, the colors are left as they were. The label is copied
                    // from the tapped option's text, so it matches after any selection.
                    if (TextUtils.equals(mSelectTimeDesc, mSelectOne.getText().toString())) {
                        mSelectOne.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));
                        mSelectTwo.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                        mSelectThree.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                    }
                    if (TextUtils.equals(mSelectTimeDesc, mSelectTwo.getText().toString())) {
                        mSelectTwo.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));
                        mSelectOne.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                        mSelectThree.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                    }
                    if (TextUtils.equals(mSelectTimeDesc, mSelectThree.getText().toString())) {
                        mSelectThree.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));
                        mSelectOne.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                        mSelectTwo.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                    }
                }
            }
        });

        mSelectOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: the state is updated before initData, so the new request
                // uses "sevenDays". The header text takes the option's label exactly as shown.
                mSelectTimeDesc = mSelectOne.getText().toString();
                mSelectTime = "sevenDays";
                mTimeText.setText(mSelectTimeDesc);
                setTimeLayout(false);
                initData();
            }
        });

        mSelectTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimeDesc = mSelectTwo.getText().toString();
                // Same sequence as the first option, with the thirty-day key.
                mSelectTime = "thirtyDays";
                mTimeText.setText(mSelectTimeDesc);
                setTimeLayout(false);
                initData();
            }
        });

        mSelectThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimeDesc = mSelectThree.getText().toString();
                // Same sequence with the one-year key; tapping the option that is already selected
                // still fetches again.
                mSelectTime = "oneYear";
                mTimeText.setText(mSelectTimeDesc);
                setTimeLayout(false);
                initData();
            }
        });

        // Tapping the background layer outside the options closes the dropdown without changing
        // the range or fetching again.
        mBackGround.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimeLayout(false);
            }
        });

        // The initial fetch uses the default "sevenDays" range unless the public time fields were
        // changed before initView.
        initData();

    }

    /**
     * Switches the dropdown between open and closed. The option list and the background layer
     * become visible or gone together, and the header pill, its text color and the arrow icon swap
     * between the open and closed styles. It reads colors through mContext, so it only works after
     * initView has set it.
     */
    private void setTimeLayout(boolean isSelect) {
        if (isSelect) {
            mTimeSelect.setVisibility(VISIBLE);
            mBackGround.setVisibility(VISIBLE);
            mTimeLayout.setBackgroundResource(R.drawable.sd_personal_shape_0056fe_board_20);
            mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_FFFFFF));
            mTimeIcon.setImageResource(R.drawable.icon_triangle_up);
        } else {
            mTimeSelect.setVisibility(GONE);
            mBackGround.setVisibility(GONE);
            mTimeLayout.setBackgroundResource(R.drawable.sd_personal_shape_f1f1f1_board_20);
            mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
            mTimeIcon.setImageResource(R.drawable.icon_triangle_down);
        }
    }


    /**
     * @param listener SDPersonalSecondListener
     */
    public void setSdPersonalSecondListener(SDPersonalSecondListener listener) {
        // The listener is only stored here; existing adapters keep the previous listener until the
        // next reply builds a new one.
        this.mSDPersonalSecondListener = listener;
    }

}
