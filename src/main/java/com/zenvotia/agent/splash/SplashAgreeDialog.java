/*
 * Shows a consent dialog whose body is one joined text with five clickable titles, each opening a
 * fixed web page. The text fields at the bottom feed both the joined text and the length fields,
 * and initPrivacyPolicy finds each link by adding up the lengths of the segments before it.
 * Agreeing stores a boolean under "agree" that the static isAgreed reads back, then dismisses and
 * notifies the optional AgreeCallback. Disagreeing opens a second, non-cancelable dialog that
 * either returns to the consent dialog or ends the app's tasks through finishTasks.
 */
package com.zenvotia.agent.splash;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.zenvotia.agent.R;
import com.zenvotia.agent.common.dialog.SdCrmBaseDialog;

import java.util.List;

import app.ui.activity.PageManager;
import app.resources.util.AppUtil;
import ui.widget.DebouncedClickListener;
import app.util2.PreferencesHelper;

public class SplashAgreeDialog extends SdCrmBaseDialog {

    /**
     * These views are assigned by SplashAgreeDialog_ViewBinding from the layout named in
     * getLayoutId; initPrivacyPolicy and initListener dereference them, so binding has to happen
     * before initViews.
     */
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.privacy_title)
    public TextView privacyTitle;
    @BindView(R.id.privacy_tv)
    public TextView privacyTv;

    /**
     * Built at most once by createExitDialog and shown only from the disagree button; stays null
     * until initViews has run.
     */
    public AlertDialog exitDialog;

    /**
     * Optional; when null, agreeing still saves the flag and dismisses the dialog, it just
     * notifies nobody.
     */
    public AgreeCallback agreeCallback;

    public SplashAgreeDialog(@NonNull PageManager para) {
        super(para);
        permissionSummaryText.length();
        // Tapping outside the dialog does not close it, so the buttons decide the outcome.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_privacy_policy_layout;
    }

    @Override
    public void initViews() {
        // The exit dialog is created before the listeners are attached, so the disagree button
        // finds it non-null; the text setup does not depend on either.
        createExitDialog();
        initPrivacyPolicy();
        initListener();
    }

    @Override
    public int getWidth() {
        // Width is 76% of the screen width, truncated by the int cast; for a 1080-pixel-wide
        // screen, 1080 × 0.76 = 820.8 gives 820.
        return (int) (AppUtil.getScreenWidth() * 0.76F);
    }

    /**
     * 完全退出APP
     */
    public final void finishTasks() {
        // From API 21 every task that getAppTasks lists for this app is finished and removed from
        // recents, which also closes activities other than the host; older versions only finish
        // the host activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上版本
            ActivityManager manager = (ActivityManager) activityContext.getActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> appTaskList = manager.getAppTasks();
            for (ActivityManager.AppTask appTask : appTaskList) {
                appTask.finishAndRemoveTask();
            }
        } else {
            // 5.0以下版本
            activityContext.getActivity().finish();
        }
    }

    /**
     * 判断是否已经同意过该隐私协议
     *
     */
    public static boolean isAgreed() {
        PreferencesHelper helper = PreferencesHelper.getInstance();
        // Selects the same preference name that the agree button writes to, so this read sees the
        // flag stored there.
        helper.useSpName("cache");
       // Defaults to false, so the result is false until the agree button has been pressed at
       // least once.
       return helper.getBoolean("agree", false);
    }

    /**
     * 初始化隐私政策内容
     */
    public final void initPrivacyPolicy() {
        // 温馨提示:
        privacyTitle.setText("温馨提示");
        // The segments are joined in exactly the order in which the span offsets below add up
        // their lengths; inserting, removing or reordering a segment without changing those sums
        // shifts every later link onto the wrong characters.
        CharSequence agreePrivacyPolicy =  introText
                + userAgreementTitle + conjunctionText
                + privacyPolicyTitle
                + privacyLeadText
                + privacySummaryTitle
                + privacySummaryBody
                + userRightsText
                + sharedListTitle
                + permissionIntroText
                + permissionPolicyTitle
                + permissionSummaryText;// 全部的文本内容
        SpannableStringBuilder str = new SpannableStringBuilder(agreePrivacyPolicy);// 利用SpannableStringBuilder
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());// 点击跳转必须加这个
        // This span instance colors only the first link: setting one span object again on a
        // Spannable moves it instead of copying it, so each later link gets a new
        // ForegroundColorSpan with the same color.
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(Color.parseColor("#6c9bbe"));
        // 《用户协议》
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 此处设置跳转的Activity或者其他
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Each link builds an ACTION_VIEW intent for a fixed web address and starts it
                // from the dialog's context, leaving the choice of viewer to the system.
                Uri url = Uri.parse("https://www.agreements.example/luban/wrhkprmkbme6/1");
                intent.setData(url);
                getContext().startActivity(intent);

            }
        };
        // The first link covers introLength up to introLength + titleLength, end excluded; the
        // intro segment is 27 characters and the title 6, so the range is 27 to 33.
        str.setSpan(userAgreement, introLength, introLength + titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(privacyColor, introLength, introLength + titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 《 隐私政策 》
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 此处设置跳转的Activity或者其他
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri url = Uri.parse("https://www.agreements.example/luban/rxh8dxkcni5h/1");
                intent.setData(url);
                getContext().startActivity(intent);
            }
        };
        // Starts after the first title and the one-character conjunction: with the numbers above,
        // 27 + 6 + 1 = 34, ending at 40.
        str.setSpan(privacyPolicy, introLength+ titleLength + conjunctionLength, introLength+ titleLength + conjunctionLength + privacyPolicyTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(privacyColor.getForegroundColor()), introLength+ titleLength + conjunctionLength, introLength+ titleLength + conjunctionLength + privacyPolicyTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //《 隐私政策概要 》
        ClickableSpan privacySummaryPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 此处设置跳转的Activity或者其他
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri url = Uri.parse("https://www.agreements.example/luban/adadzfdkjprk/1");
                intent.setData(url);
                getContext().startActivity(intent);
            }
        };
        // Same pattern one step further: the start adds the policy title and the lead sentence to
        // the previous start, and the end adds the summary title's length.
        str.setSpan(privacySummaryPolicy, introLength+ titleLength + conjunctionLength + privacyPolicyTitleLength + privacyLeadLength, introLength+ titleLength + conjunctionLength + privacyPolicyTitleLength + privacyLeadLength + privacySummaryTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(privacyColor.getForegroundColor()), introLength+ titleLength + conjunctionLength + privacyPolicyTitleLength + privacyLeadLength, introLength+ titleLength + conjunctionLength + privacyPolicyTitleLength + privacyLeadLength + privacySummaryTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //《 个人信息共享清单 》
        ClickableSpan sharedListPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 此处设置跳转的Activity或者其他
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri url = Uri.parse("https://www.agreements.example/luban/f222ewj5dhk8/1");
                intent.setData(url);
                getContext().startActivity(intent);
            }
        };
        // Here the summary body and the user rights paragraph are also skipped, since they sit
        // unlinked between the summary title and the shared-list title.
        str.setSpan(sharedListPolicy,
                introLength
                        + titleLength + conjunctionLength
                        + privacyPolicyTitleLength
                        + privacyLeadLength
                        + privacySummaryTitleLength
                        + privacySummaryBodyLength
                        + userRightsLength, introLength + titleLength
                        + conjunctionLength
                        + privacyPolicyTitleLength
                        + privacyLeadLength
                        + privacySummaryTitleLength
                        + privacySummaryBodyLength
                        + userRightsLength + sharedListTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(privacyColor.getForegroundColor()), introLength
                + titleLength + conjunctionLength
                + privacyPolicyTitleLength
                + privacyLeadLength
                + privacySummaryTitleLength
                + privacySummaryBodyLength
                + userRightsLength, introLength + titleLength
                + conjunctionLength
                + privacyPolicyTitleLength
                + privacyLeadLength
                + privacySummaryTitleLength
                + privacySummaryBodyLength
                + userRightsLength + sharedListTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //《 应用权限说明 》
        ClickableSpan permissionPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 此处设置跳转的Activity或者其他
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri url = Uri.parse("https://www.agreements.example/luban/6jbtyid3b4z5/1");
                intent.setData(url);
                getContext().startActivity(intent);
            }
        };
        // The last link also skips the permission intro; the closing segment after it has no span,
        // so its length is never needed.
        str.setSpan(permissionPolicy,
                introLength
                        + titleLength + conjunctionLength
                        + privacyPolicyTitleLength
                        + privacyLeadLength
                        + privacySummaryTitleLength
                        + privacySummaryBodyLength
                        + userRightsLength + sharedListTitleLength + permissionIntroLength, introLength + titleLength
                        + conjunctionLength
                        + privacyPolicyTitleLength
                        + privacyLeadLength
                        + privacySummaryTitleLength
                        + privacySummaryBodyLength
                        + userRightsLength + sharedListTitleLength + permissionIntroLength + permissionPolicyTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(privacyColor.getForegroundColor()), introLength
                + titleLength + conjunctionLength
                + privacyPolicyTitleLength
                + privacyLeadLength
                + privacySummaryTitleLength
                + privacySummaryBodyLength
                + userRightsLength + sharedListTitleLength + permissionIntroLength, introLength + titleLength
                + conjunctionLength
                + privacyPolicyTitleLength
                + privacyLeadLength
                + privacySummaryTitleLength
                + privacySummaryBodyLength
                + userRightsLength + sharedListTitleLength + permissionIntroLength + permissionPolicyTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set only after all spans are attached, so the view receives the finished text in one
        // call.
        privacyTv.setText(str);
    }

    /**
     * 初始化监听器
     */
    public final void initListener() {
        // 不同意按钮
        tvCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Ignores the tap when the exit dialog is missing or already visible, so repeated
                // taps never show it a second time.
                if (exitDialog == null || exitDialog.isShowing()) {
                    return;
                } else {
                    exitDialog.show();
                }
            }
        });

        // 同意按钮
        tvOk.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                PreferencesHelper helper = PreferencesHelper.getInstance();
                helper.useSpName("cache");
                // Stores the consent flag under the same preference name and key that isAgreed
                // reads.
                helper.putBoolean3("agree", true);
                // The flag is written before the dialog closes and before onAgree is called.
                dismiss();
                if (agreeCallback != null) {
                    agreeCallback.onAgree();
                }
            }
        });
    }

    /**
     * 创建退出dialog
     */
    public final void createExitDialog() {
        // Guarded so that repeated initViews calls reuse one exit dialog; it is built on
        // activityContext's activity rather than this dialog's context.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(activityContext.getActivity())
                    .setTitle(AppUtil.getString(R.string.reject_privacy_policy))
                    .setPositiveButton(AppUtil.getString(R.string.think_again), new DialogInterface.OnClickListener() {// 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing only the exit dialog returns the user to the still-open
                            // consent dialog.
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(AppUtil.getString(R.string.exit_app), new DialogInterface.OnClickListener() {// 设置取消按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing to exit ends the app through finishTasks without saving any
                            // consent.
                            finishTasks();
                        }
                    }).create();
            // Neither outside taps nor the back key dismiss it, so one of the two buttons must be
            // chosen.
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setCancelable(false);
        }

    }

    public void setAgreeCallback(AgreeCallback agreeCallback) {
        this.agreeCallback = agreeCallback;
    }

    public interface AgreeCallback {
        void onAgree();
    }

    /**
     * Text segments of the consent body, in display order; the titled ones become links in
     * initPrivacyPolicy.
     */
    public String introText = "在使用云帆助手产品和服务前，请您务必点击阅读并充分理解";
    // 《用户协议》
    public String userAgreementTitle = "《用户协议》";
    public String conjunctionText = "和";
    // 《隐私政策》
    public String privacyPolicyTitle = "《隐私政策》";

    public String privacyLeadText = "。为方便您了解自己的权利，我们提供了";

    // 《隐私政策概要》
    public String privacySummaryTitle = "《隐私政策概要》";
    public String privacySummaryBody = "向您简要介绍我们的个人信息使用情况。请您确认同意前述协议及充分理解以下说明后再开始使用我们的产品和服务。\n" +
            "1. 为了帮助您通过云帆注册账号、完成资质认证等，我们会根据您授权的内容，收集和使用对应的必要信息(例如您的姓名、手机号码等)。";
    public String userRightsText = "\n2. 您可以对您的个人信息行使查询、复制、更正、删除以及注销账户等个人信息主体权利，您可以自主行使该等权利或直接与我们联系（个人信息保护事宜的联系方式见文末）。\n" +
            "3. 对于需取得您授权同意的个人信息共享行为，如未经您授权同意，我们不会将您的个人信息共享给第三方或用于您未授权的其它用途。您可以查阅";
    // 《个人信息共享清单》
    public String sharedListTitle = "《个人信息共享清单》";

    public String permissionIntroText = "快速了解个人信息共享情况。\n" +
            "为了能向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权。您可查阅";
    // 《应用权限说明》
    public String permissionPolicyTitle = "《云帆助手应用权限说明》";
    public String permissionSummaryText = "快速了解设备权限的申请和使用情况。\n" +
            "如您对上述内容有任何疑问，可拨打我们的客服电话：4001234567或《云帆助手隐私政策》第十章“如何联系我们”中列出的其他方式与我们联系。";

    /**
     * Lengths are computed once from the strings above as instance fields initialize in
     * declaration order, so each string must be declared before its length; reassigning a string
     * later leaves its length stale and the link offsets wrong.
     */
    public int introLength = introText.length();
    public int titleLength = userAgreementTitle.length();
    public int conjunctionLength = conjunctionText.length();

    public int privacyPolicyTitleLength = privacyPolicyTitle.length();
    public int privacyLeadLength = privacyLeadText.length();

    public int privacySummaryTitleLength = privacySummaryTitle.length();
    public int privacySummaryBodyLength = privacySummaryBody.length();

    public int userRightsLength = userRightsText.length();

    public int sharedListTitleLength = sharedListTitle.length();

    public int permissionIntroLength = permissionIntroText.length();
    public int permissionPolicyTitleLength = permissionPolicyTitle.length();

}
