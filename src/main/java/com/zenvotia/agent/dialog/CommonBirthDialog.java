/*
 * Shows a bottom-sheet birth-date picker built from three linked wheels for year, month and day,
 * covering today back to the same month and day 105 years earlier. The year, month and day lists
 * are shared ArrayLists. The fill methods rebuild them in place, and each list starts with a "请选择"
 * placeholder row. The year and month change listeners first call getYearPosition or
 * getMonthPosition, which set maxMonth and maxDay through updateMaxDay. They then refill the lower
 * lists and rebuild the adapters, moving a chosen day onto the last row when the new month is
 * shorter. Choices are kept as row text, with "-1年", "-1月" and "-1日" marking unset parts. On
 * confirm, those markers are checked, the unit characters are stripped and the digits go to
 * OnDateSelectedListener. initViews reads context, the text sizes, isPrefilled and the selected
 * values, so those must be set before it runs.
 */
package com.zenvotia.agent.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotia.agent.widgets.wheelwidget.views.WheelView;
import com.zenvotia.framework.R;
import com.zenvotia.framework.dialog.SDBaseBottomSheetDialog;
import com.zenvotia.framework.log.MageLog;

import java.util.ArrayList;
import java.util.Calendar;

import app.resources.ToastUtil;
import app.core.widget.wheel.support.adapter.BaseWheelTextAdapter;
import app.core.widget.wheel.support.listener.WheelChangedListener;
import app.core.widget.wheel.support.listener.WheelScrollListener;

public class CommonBirthDialog extends SDBaseBottomSheetDialog implements View.OnClickListener {

    /**
     * Used to load both slide animations and to build every wheel adapter; initViews and dismiss
     * both read it.
     */
    public Context context;
    /**
     * Receives the numeric year, month and day strings on confirm; while it is null, the confirm
     * button neither reports nor dismisses.
     */
    public OnDateSelectedListener listener;


    public ImageView closeView;
    /**
     * 年
     */
    public WheelView yearWheel;
    /**
     * 月
     */
    public WheelView monthWheel;
    /**
     * 日
     */
    public WheelView dayWheel;
    public TextView confirmView;
    /**
     * 当前选择的年份
     */
    public int selectedYear;

    /**
     * 当前选择的月
     */
    public int selectedMonth;
    /**
     * 当前选择的日
     */
    public int selectedDay;

    /**
     * Size for rows that do not match the current choice; passed to every adapter and applied by
     * highlightSelected.
     */
    public int normalTextSize;

    /**
     * Size given to the row whose text matches the current choice.
     */
    public int selectedTextSize;

    /**
     * Year rows from the current year down to 105 years back, newest first, after the placeholder
     * at index 0; fillYearList only appends to it.
     */
    public ArrayList<String> yearList;

    /**
     * Every month adapter holds this same object, so when fillMonthList clears and refills it, an
     * existing adapter sees the new rows at once.
     */
    public ArrayList<String> monthList;

    /**
     * Shared with every day adapter like monthList; the placeholder at index 0 puts day d at index
     * d whenever the list starts at 1日.
     */
    public ArrayList<String> dayList;

    /**
     * When false, initViews opens on the placeholders and hides month and day; when true, it
     * positions the wheels from selectedYear, selectedMonth and selectedDay.
     */
    public boolean isPrefilled;

    public DateWheelAdapter yearAdapter;

    public DateWheelAdapter monthAdapter;

    public DateWheelAdapter dayAdapter;
    public LinearLayout contentLayout;
    /**
     * Months offered for selectedYear, set by getYearPosition: the current month for the current
     * year and for the earliest year, otherwise 12.
     */
    public int maxMonth;
    /**
     * Days in the month last passed to updateMaxDay, cut to today's day for the current month of
     * the current year.
     */
    public int maxDay;
    /**
     * Last year row picked, or "-1年" for the placeholder; it stays null until the year wheel first
     * changes, and onClick then reads the wheel instead.
     */
    public String selectedYearText;
    public String selectedMonthText;
    public String selectedDayText;

    protected CommonBirthDialog() {
        super(null);
    }

    /**
     * Each argument is the text before the unit character, e.g. "7" from "7月".
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String day);
    }


    /**
     * 填充年份
     */
    public void fillYearList() {
        //获得当前年份
        int currentYear = getCurrentYear();
        // The bound is current year minus 106 with a strict comparison, so years from now down to
        // now minus 105 are added: 106 rows, 107 with the placeholder.
        int loopCount = 105;
        int startYear = -1;
        for (int y = currentYear; y > Calendar.getInstance().get(Calendar.YEAR) - (loopCount + 1); y--) {
            startYear = y;
            String year = startYear + "年";
            yearList.add(year);
        }
        // Inserting the placeholder last at index 0 shifts every year down one row, which is why
        // callers add 1 to getYearPosition.
        yearList.add(0, "请选择");
    }


    /**
     * 更新该月的天数，并返回该月在月份列表中的位置
     */
    public int getMonthPosition(int month) {
        // Runs first so that maxDay matches this month, ready for the fillDayList call that
        // callers make next.
        updateMaxDay(selectedYear, month);
        int currentMonth = 1;
        int monthPosition = 0;
        // The loop stops at maxMonth, so the result is month − 1 but never more than maxMonth − 1;
        // e.g. maxMonth 5 and month 8 give 4. The placeholder is not counted, so callers add 1.
        while (currentMonth < maxMonth) {
            if (month == currentMonth) {
                break;
            }
            monthPosition++;
            currentMonth++;
        }
        return monthPosition;
    }

    /**
     * 根据length设置文字高亮效果
     */
    public void highlightSelected(String length, DateWheelAdapter yearAdapter) {
        // Compares the whole row text, unit character included, against each view from
        // getItemViews and enlarges exact matches only.
        ArrayList<View> list = yearAdapter.getItemViews();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) list.get(i);
            String currentText = textvew.getText().toString();
            if (length.equals(currentText)) {
                textvew.setTextSize(selectedTextSize);
            } else {
                textvew.setTextSize(normalTextSize);
            }
        }
    }

    /**
     * 根据年份更新可选月份数，并返回该年份在年份列表中的位置
     *
     * @param year 年份
     */
    public int getYearPosition(int year) {
        int loopLength = 105;
        int yearPosition = 0;
        int currentYear = getCurrentYear();
        // Both ends of the range are partial years: the current year stops at the current month
        // and the earliest year starts at it, so both set maxMonth to the current month.
        if (year == currentYear || year == Calendar.getInstance().get(Calendar.YEAR) - loopLength) {
            //当前年或最早的年份，月份个数为当前月
            maxMonth = getCurrentMonth();
        } else {
            maxMonth = 12;
        }

        // Counts down from the current year until year is met, so a year in range gives current
        // year − year; a year outside the range ends the loop at 106.
        while (currentYear > Calendar.getInstance().get(Calendar.YEAR) - (loopLength + 1)) {
            if (currentYear == year) {
                //找到该年份
                break;
            }
            yearPosition++;
            currentYear--;
        }
        return yearPosition;
    }

    /**
     * Plays the slide-out animation on the content layout and leaves the real dismissal to
     * onAnimationEnd, so the sheet stays on screen until the animation has finished.
     */
    @Override
    public void dismiss() {
        // 为了显示bottomsheet滑出屏幕的动画效果
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.framework_bottom_layout_out);
        contentLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The qualified super call reaches the base dismiss; calling dismiss here would
                // enter this override and start the animation again.
                CommonBirthDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.linearlayout);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.framework_bottom_layout_in);
        contentLayout.setAnimation(animation);
        animation.start();

        yearWheel = (WheelView) findViewById(R.id.wheelView_year);
        monthWheel = (WheelView) findViewById(R.id.wheelView_month);
        dayWheel = (WheelView) findViewById(R.id.wheelView_day);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        closeView = (ImageView) findViewById(R.id.iv_close);

        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Must run before the year adapter is built, since that adapter reads yearList for its
        // rows and count.
        fillYearList();
        //年
        if (!isPrefilled) {
            //默认滑动到第一个位置--“请选择”
            yearAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, yearList, 0, selectedTextSize, normalTextSize);
            yearWheel.setVisibleItems(1);
            yearWheel.setViewAdapter(yearAdapter);
            yearWheel.setCurrentItem(0);
        } else {
            // getYearPosition is called for its index and for its side effect of setting maxMonth,
            // which fillMonthList reads below; the +1 skips the placeholder.
            yearAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, yearList, (getYearPosition(selectedYear) + 1), selectedTextSize, normalTextSize);
            yearWheel.setVisibleItems(1);
            yearWheel.setViewAdapter(yearAdapter);
            yearWheel.setCurrentItem((getYearPosition(selectedYear) + 1));
        }
        //月
        fillMonthList(selectedYear, maxMonth);
        // For the earliest year the month list starts at the current month, so month numbers no
        // longer equal indexes and the wheel opens on the placeholder.
        if (selectedYear == Calendar.getInstance().get(Calendar.YEAR) - 105) {
            //最早的年份从第一个位置开始
            monthAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, monthList, 0, selectedTextSize, normalTextSize);
            monthWheel.setVisibleItems(1);
            monthWheel.setViewAdapter(monthAdapter);
            monthWheel.setCurrentItem(0);
        } else {
            // getMonthPosition also runs updateMaxDay for selectedYear and selectedMonth, which
            // gives fillDayList below its maxDay.
            monthAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, monthList, (getMonthPosition(selectedMonth) + 1), selectedTextSize, normalTextSize);
            monthWheel.setVisibleItems(1);
            monthWheel.setViewAdapter(monthAdapter);
            monthWheel.setCurrentItem((getMonthPosition(selectedMonth) + 1));
        }
        //日
        fillDayList(selectedYear, selectedMonth, maxDay);
        if (selectedYear == Calendar.getInstance().get(Calendar.YEAR) - 105) {
            //最早的年份从第一个位置开始
            dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, 0, selectedTextSize, normalTextSize);
            dayWheel.setVisibleItems(1);
            dayWheel.setViewAdapter(dayAdapter);
            dayWheel.setCurrentItem(0);
        } else {
            // selectedDay serves directly as the index, because the placeholder at index 0 puts
            // day d at index d.
            dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, selectedDay, selectedTextSize, normalTextSize);
            dayWheel.setVisibleItems(1);
            dayWheel.setViewAdapter(dayAdapter);
            dayWheel.setCurrentItem(selectedDay);
        }

        //设置月和日的隐藏
        if (!isPrefilled) {
            yearWheel.setCurrentItem(0);
            monthWheel.setCurrentItem(0);
            dayWheel.setCurrentItem(0);
            monthWheel.setVisibility(View.INVISIBLE);
            dayWheel.setVisibility(View.INVISIBLE);
        }
        //年份变化时，联动更新月和日
        yearWheel.addChangingListener(new WheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Picking the placeholder hides month and day and records "-1年", so onClick
                // refuses to confirm.
                String length = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                MageLog.e("data1009", "年转动了1，值为=  " + length);
                if ("请选择".equals(length)) {
                    monthWheel.setCurrentItem(0);
                    dayWheel.setCurrentItem(0);
                    monthWheel.setVisibility(View.INVISIBLE);
                    dayWheel.setVisibility(View.INVISIBLE);
                    selectedYearText = "-1年";
                } else {
                    monthWheel.setVisibility(View.VISIBLE);
                    dayWheel.setVisibility(View.VISIBLE);
                    selectedYearText = length;
                    //当拉动年的时候，给选择框加选择效果
                    highlightSelected(length, yearAdapter);
                    String monthText = null;
                    // Splitting on the unit keeps the digits, e.g. "N年" becomes "N", which then
                    // parses as the year.
                    if (length.contains("年")) {
                        String[] spiltArray = length.split("年");
                        monthText = spiltArray[0];
                    } else {
                        monthText = length;
                    }
                    selectedYear = Integer.parseInt(monthText);
                    // Called only for its side effect: it sets maxMonth for the new year, which
                    // fillMonthList uses next.
                    getYearPosition(selectedYear);
                    //选择月份
                    fillMonthList(selectedYear, maxMonth);
                    if (selectedYear == Calendar.getInstance().get(Calendar.YEAR) - 105) {
                        //如果选择的是最早的那一年，按照当前月来显示月份和日
                        monthText = monthAdapter.getItemText(12 - maxMonth).toString();
                    } else {
                        // Keeps the month index the wheel was on, read from the refilled list; an
                        // index past its end comes back from getItemText as the last index in
                        // digits, which the parse below accepts.
                        monthText = monthAdapter.getItemText(monthWheel.getCurrentItem()).toString();
                    }

                    if ("请选择".equals(monthText)) {
                        //月份设置到第一个“请选择”
                        //未选择月份的时候，日显示1到28日
                        if (selectedYear != (Calendar.getInstance().get(Calendar.YEAR) - 105)) {
                            dayList.clear();
                            dayList.add("请选择");
                            for (int day = 1; day <= 28; day++) {
                                dayList.add(day + "日");
                            }
                        }
                        monthAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, monthList, 0, selectedTextSize, normalTextSize);
                        monthWheel.setVisibleItems(1);
                        monthWheel.setViewAdapter(monthAdapter);
                        monthWheel.setCurrentItem(0);
                        dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, 0, selectedTextSize, normalTextSize);
                        dayWheel.setVisibleItems(1);
                        dayWheel.setViewAdapter(dayAdapter);
                        dayWheel.setCurrentItem(0);
                    } else {
                        if (monthText.contains("月")) {
                            String[] spiltArray1 = monthText.split("月");
                            monthText = spiltArray1[0];
                        }
                        // Run for its side effect: updateMaxDay sets maxDay for this year and
                        // month before fillDayList reads it.
                        getMonthPosition(Integer.parseInt(monthText));
                        //填充日列表
                        fillDayList(selectedYear, Integer.parseInt(monthText), maxDay);
                        // Both the earliest year and the year 84 before the current one put month
                        // and day back on the placeholder.
                        if (selectedYear == Calendar.getInstance().get(Calendar.YEAR) - 105 || selectedYear == Calendar.getInstance().get(Calendar.YEAR) - 84) {
                            //如果选择的是最早的年份或84年前
                            monthAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, monthList, 0, selectedTextSize, normalTextSize);
                            monthWheel.setVisibleItems(1);
                            monthWheel.setViewAdapter(monthAdapter);
                            monthWheel.setCurrentItem(0);
                            dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, 0, selectedTextSize, normalTextSize);
                            dayWheel.setVisibleItems(1);
                            dayWheel.setViewAdapter(dayAdapter);
                            dayWheel.setCurrentItem(0);
                        } else if (selectedYear == Calendar.getInstance().get(Calendar.YEAR) && getCurrentMonth() == Integer.parseInt(monthText)) {
                            //如果选择的是当前年并且其中月份等于当前的月份，选择日期
                            monthAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, monthList, (Integer.parseInt(monthText)), selectedTextSize, normalTextSize);
                            monthWheel.setVisibleItems(1);
                            monthWheel.setViewAdapter(monthAdapter);
                            monthWheel.setCurrentItem(Integer.parseInt(monthText));
                            dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, 0, selectedTextSize, normalTextSize);
                            dayWheel.setVisibleItems(1);
                            dayWheel.setViewAdapter(dayAdapter);
                            dayWheel.setCurrentItem(0);
                        } else {
                            //选择小于当前年的日期
                            monthAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, monthList, (Integer.parseInt(monthText)), selectedTextSize, normalTextSize);
                            monthWheel.setVisibleItems(1);
                            monthWheel.setViewAdapter(monthAdapter);
                            monthWheel.setCurrentItem(Integer.parseInt(monthText));
                            //处理当切换闰年和平年的时候日期添加相应的数量
                            String dayText = dayAdapter.getItemText(dayWheel.getCurrentItem()).toString();
                            if (!"请选择".equals(dayText)) {
                                if (dayText.contains("日")) {
                                    String[] spiltArray1 = dayText.split("日");
                                    dayText = spiltArray1[0];
                                }
                                // Moves a day the new month lacks onto the last row: 31日 carried
                                // into February of a common year leaves 29 rows, and since 29 ≤
                                // 31, index 28 (28日) is chosen; in a leap year there are 30 rows,
                                // so 29日 is chosen.
                                if (dayList.size() <= Integer.valueOf(dayText)) {
                                    dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, (dayList.size() - 1), selectedTextSize, normalTextSize);
                                    dayWheel.setVisibleItems(1);
                                    dayWheel.setViewAdapter(dayAdapter);
                                    dayWheel.setCurrentItem(dayList.size() - 1);
                                } else {
                                    // Otherwise the day number is the index, because of the
                                    // placeholder at index 0.
                                    dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, Integer.valueOf(dayText), selectedTextSize, normalTextSize);
                                    dayWheel.setVisibleItems(1);
                                    dayWheel.setViewAdapter(dayAdapter);
                                    dayWheel.setCurrentItem(Integer.valueOf(dayText));
                                }
                            }
                        }
                    }
                }
            }
        });
        yearWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                //当选择框停止滑动的时候，改变选择框中选择字体的大小
                String length = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                MageLog.e("data1009", "年转动了完成了2，值为=  " + length);
                highlightSelected(length, yearAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
        //当用户选择月份
        monthWheel.addChangingListener(new WheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The placeholder month records "-1月" and leaves the day wheel as it is.
                String monthText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                MageLog.e("data1009", "月转动了3，值为=  " + monthText);
                if ("请选择".equals(monthText)) {
                    selectedMonthText = "-1月";
                } else {
                    // The path depends on whether a day is already chosen: with no day, the day
                    // wheel is reset after the rebuild; with a day, that day is carried over where
                    // the new month still has it.
                    String dayText = dayAdapter.getItemText(dayWheel.getCurrentItem()).toString();
                    if ("请选择".equals(dayText)) {
                        //当日为“请选择”的时候
                        selectedMonthText = monthText;
                        highlightSelected(monthText, monthAdapter);
                        if (monthText.contains("月")) {
                            String[] spiltArray1 = monthText.split("月");
                            monthText = spiltArray1[0];
                        }
                        getMonthPosition(Integer.parseInt(monthText));
                        //填充日列表
                        fillDayList(selectedYear, Integer.parseInt(monthText), maxDay);
                        // Every sub-branch here builds the day adapter at index 0, so the day
                        // wheel always lands on the placeholder.
                        if (selectedYear == Calendar.getInstance().get(Calendar.YEAR) - 105) {
                            //最早年份的当前月
                            if (getCurrentMonth() == Integer.parseInt(monthText)) {
                                dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, 0, selectedTextSize, normalTextSize);
                                dayWheel.setVisibleItems(1);
                                dayWheel.setViewAdapter(dayAdapter);
                                dayWheel.setCurrentItem(0);
                            } else {
                                //默认滑动到第一个与“请选择”
                                dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, 0, selectedTextSize, normalTextSize);
                                dayWheel.setVisibleItems(1);
                                dayWheel.setViewAdapter(dayAdapter);
                                dayWheel.setCurrentItem(0);
                            }
                        } else {
                            //默认滑动到第一个与“请选择”
                            dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, 0, selectedTextSize, normalTextSize);
                            dayWheel.setVisibleItems(1);
                            dayWheel.setViewAdapter(dayAdapter);
                            dayWheel.setCurrentItem(0);
                        }
                    } else {
                        //当日不为“请选择”的时候
                        if (dayText.contains("日")) {
                            String[] spiltArray1 = dayText.split("日");
                            dayText = spiltArray1[0];
                        }
                        selectedMonthText = monthText;
                        //当拉动月份的时候，给选择框加选择效果
                        highlightSelected(monthText, monthAdapter);
                        //去掉“月”字，取月份数字
                        if (monthText.contains("月")) {
                            String[] spiltArray1 = monthText.split("月");
                            monthText = spiltArray1[0];
                        }
                        getMonthPosition(Integer.parseInt(monthText));
                        //填充日列表
                        fillDayList(selectedYear, Integer.parseInt(monthText), maxDay);
                        // In the current month of the earliest year the days start at today, and
                        // in the current month of the current year they end at today, so the day
                        // goes back to the placeholder instead of keeping its number.
                        if (selectedYear == Calendar.getInstance().get(Calendar.YEAR) - 105 && getCurrentMonth() == Integer.parseInt(monthText)) {
                            //最早年份的当前月
                            dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, 0, selectedTextSize, normalTextSize);
                            dayWheel.setVisibleItems(1);
                            dayWheel.setViewAdapter(dayAdapter);
                            dayWheel.setCurrentItem(0);
                        } else if (selectedYear == Calendar.getInstance().get(Calendar.YEAR) && getCurrentMonth() == Integer.parseInt(monthText)) {
                            //当前年的当前月
                            dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, 0, selectedTextSize, normalTextSize);
                            dayWheel.setVisibleItems(1);
                            dayWheel.setViewAdapter(dayAdapter);
                            dayWheel.setCurrentItem(0);
                        } else if (dayList.size() <= Integer.valueOf(dayText)) {
                            //已选的日超出该月天数时，选最后一天
                            dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, (dayList.size() - 1), selectedTextSize, normalTextSize);
                            dayWheel.setVisibleItems(1);
                            dayWheel.setViewAdapter(dayAdapter);
                            dayWheel.setCurrentItem(dayList.size() - 1);
                        } else {
                            // Day number and index coincide because of the placeholder at index 0.
                            dayAdapter = new DateWheelAdapter((CommonBirthDialog.this).context, dayList, Integer.valueOf(dayText), selectedTextSize, normalTextSize);
                            dayWheel.setVisibleItems(1);
                            dayWheel.setViewAdapter(dayAdapter);
                            dayWheel.setCurrentItem(Integer.valueOf(dayText));
                        }
                    }
                }
            }
        });
        //当用户选择月份，选择框停止转动时
        monthWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String length = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                MageLog.e("data1009", "月转动了完成4，值为=  " + length);
                //当选择框停止滑动的时候，改变选择框中选择字体的大小
                highlightSelected(length, monthAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
        //当用户选择天数
        dayWheel.addChangingListener(new WheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Records the picked day, or "-1日" for the placeholder, and highlights it at once
                // instead of waiting for scrolling to stop.
                String dayText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(dayText, dayAdapter);
                selectedDayText = dayText;
                if ("请选择".equals(dayText)) {
                    selectedDayText = "-1日";
                }
            }
        });
        //当用户选择天数，选择框停止转动时
        dayWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String length = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                MageLog.e("data1009", "天转动完成了6，值为=  " + length);
                //当选择框停止滑动的时候，改变选择框中选择字体的大小
                highlightSelected(length, dayAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view runs the checks; any other click, including the close icon, just
        // dismisses.
        if (v == confirmView) {
            if (listener != null) {
                // A null text means that wheel never fired a change, so its current row is read
                // instead, with the placeholder mapped to the same marker.
                String year = selectedYearText != null ? selectedYearText : currentWheelText(yearAdapter, yearWheel, "-1年");
                String month = selectedMonthText != null ? selectedMonthText : currentWheelText(monthAdapter, monthWheel, "-1月");
                String day = selectedDayText != null ? selectedDayText : currentWheelText(dayAdapter, dayWheel, "-1日");
                // The checks run year, month, day, so only the first missing part is shown, and
                // the dialog stays open.
                if ("-1年".equals(year)) {
                    ToastUtil.show("请选择年份");
                    return;
                } else if ("-1月".equals(month)) {
                    ToastUtil.show("请选择月份");
                    return;
                } else if ("-1日".equals(day)) {
                    ToastUtil.show("请选择日期");
                    return;
                }
                MageLog.e("date10092", "点击为   " + year + month + day);
                // split keeps the text before the unit character, turning "N年" into "N", so the
                // listener receives only digits.
                if (!TextUtils.isEmpty(year) && year.contains("年")) {
                    year = year.split("年")[0];
                }
                if (!TextUtils.isEmpty(month) && month.contains("月")) {
                    month = month.split("月")[0];
                }
                if (!TextUtils.isEmpty(day) && day.contains("日")) {
                    day = day.split("日")[0];
                }
                listener.onDateSelected(year, month, day);
                // Goes through the animated dismiss override after the callback returns.
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Maps the placeholder row to the given marker, so a wheel that was never touched reads the
     * same as one cleared through its listener.
     */
    private String currentWheelText(DateWheelAdapter adapter, WheelView wheel, String unset) {
        String text = adapter.getItemText(wheel.getCurrentItem()).toString();
        return "请选择".equals(text) ? unset : text;
    }

    public void updateMaxDay(int selectedYear, int selectedMonth) {
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; e.g. 1900 is
        // common and 2000 is leap.
        boolean leapYear = (selectedYear % 4 == 0 && selectedYear % 100 != 0) || selectedYear % 400 == 0;
        for (int month = 1; month <= 12; month++) {
            // The switch reads only selectedMonth; a value outside 1 to 12 leaves maxDay as it
            // was.
            switch (selectedMonth) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    //31天
                    maxDay = 31;
                    break;
                case 2:
                    if (leapYear) {
                        maxDay = 29;
                    } else {
                        maxDay = 28;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    //30天
                    maxDay = 30;
                    break;
                default:
                    break;
            }
        }
        // Caps the current month of the current year at today's day, so no future date can be
        // offered.
        if (selectedYear == getCurrentYear() && selectedMonth == getCurrentMonth()) {
            maxDay = getCurrentDay();
        }
    }

    public int getCurrentDay() {
        Calendar calendarDate = Calendar.getInstance();
        return calendarDate.get(Calendar.DAY_OF_MONTH);
    }

    public int getCurrentMonth() {
        Calendar calendarDate = Calendar.getInstance();
        // Adds 1 because Calendar.MONTH counts January as 0.
        return calendarDate.get(Calendar.MONTH) + 1;
    }

    public int getCurrentYear() {
        Calendar calendarDate = Calendar.getInstance();
        return calendarDate.get(Calendar.YEAR);
    }

    public void fillDayList(int currentYear, int selectedMonth, int days) {
        dayList.clear();
        Calendar calendarDate = Calendar.getInstance();
        // Only the earliest year's current month differs: its days run from today to the maxDay
        // field rather than to the days argument, so that month covers today through its last day.
        if (currentYear != (calendarDate.get(Calendar.YEAR) - 105)) {
            for (int day = 1; day <= days; day++) {
                dayList.add(day + "日");
            }
        } else if (selectedMonth == getCurrentMonth()) {
            for (int day = getCurrentDay(); day <= maxDay; day++) {
                dayList.add(day + "日");
            }
        } else {
            for (int day = 1; day <= days; day++) {
                dayList.add(day + "日");
            }
        }
        // The placeholder is added last at index 0, so in a list starting at 1日 each day d sits at
        // index d.
        dayList.add(0, "请选择");
    }

    public void fillMonthList(int currentYear, int months) {
        monthList.clear();
        Calendar calendarDate = Calendar.getInstance();
        // For the earliest year the months run from the months argument up to 12; every other year
        // runs from 1 to months.
        if (currentYear != (calendarDate.get(Calendar.YEAR) - 105)) {
            for (int month = 1; month <= months; month++) {
                monthList.add(month + "月");
            }
        } else {
            for (int month = months; month <= 12; month++) {
                monthList.add(month + "月");
            }
        }
        monthList.add(0, "请选择");
    }


    public class DateWheelAdapter extends BaseWheelTextAdapter {

        /**
         * Holds the dialog's own list object rather than a copy, so the count and the row text
         * follow each fill call.
         */
        public ArrayList<String> items;

        /**
         * The starting index arrives as currentItem; the dialog passes its selected and normal
         * text sizes in the last two parameters.
         */
        public DateWheelAdapter(Context context, ArrayList<String> items, int currentItem, int selectedItem, int nornalItem) {
            super(context, R.layout.novate_list_item, 0, currentItem, selectedItem, nornalItem, false);
            this.items = items;
            setItemTextResource(R.id.name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // Read from the shared list, so the wheel's length changes whenever the dialog refills
            // it.
            return items.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // An index past the end returns the last valid index in digits instead of a row, e.g.
            // "28" for a 29-row list; the listeners then parse that as a day number.
            if (items.size() <= index) {
                return "" + (items.size() - 1);
            }
            return "" + items.get(index);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_birth;
    }


}
