package com.zenvotia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvotia.agent.R;
import com.zenvotia.base.dialog.BaseDialog;
import com.zenvotia.framework.dialog.SDBaseBottomSheetDialog;
import com.zenvotia.framework.dialog.SDFlowerLoadingDialog;
import com.zenvotia.framework.dialog.SDLoadingDialog;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ui.activity.LaunchController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.DialogHelper;
import app.ui.activity.PageManager;

@RunWith(RobolectricTestRunner.class)

public class FoundationViewsTest {

    @Before
    public void launchedThroughSplash() {
        // SplashActivity marks the launch; pages opened before it hand over to the splash page.
        LaunchController.getInstance().setLaunchState(1);
    }

    @Test
    public void loadingDialogsShowTheirLayouts() {
        HostActivity page = Robolectric.buildActivity(HostActivity.class).setup().get();

        SDLoadingDialog loading = new SDLoadingDialog(page);
        loading.show();
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertNotNull(loading.mLoadingRoot);
        loading.dismiss();
        assertFalse(loading.isShowing());

        SDFlowerLoadingDialog flower = new SDFlowerLoadingDialog(page);
        flower.show();
        assertTrue(flower.isShowing());
        assertNotNull(flower.findViewById(R.id.flower_loading));

        DialogHelper helper = DialogHelper.create(page).show();
        Dialog shown = helper.dialog;
        assertTrue(shown.isShowing());
        helper.dismiss();
        assertFalse(shown.isShowing());
    }

    public static class PageDialog extends BaseDialog {
        public PageDialog(PageManager page) {
            super(page, 0);
        }

        @Override
        public void initViews() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.progress_dialog_content;
        }
    }

    @Test
    public void pageTrackedDialogClosesWithItsPage() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        PageDialog dialog = new PageDialog(controller.get().lifecycleDelegate);
        dialog.show();
        assertTrue(dialog.isShowing());

        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        assertTrue(dialog.untracked);
    }

    public static class Sheet extends SDBaseBottomSheetDialog {
        public final List<String> calls = new ArrayList<>();

        public Sheet(Context context) {
            super(context);
        }

        @Override
        public int getLayoutID() {
            return R.layout.progress_dialog_content;
        }

        @Override
        public void initViews() {
            calls.add("views");
        }

        @Override
        public void initData() {
            calls.add("data");
        }
    }

    @Test
    public void bottomSheetBaseStylesItsSheet() {
        HostActivity page = Robolectric.buildActivity(HostActivity.class).setup().get();
        Sheet sheet = new Sheet(page);
        sheet.init(page);
        sheet.show();

        FrameLayout bottomSheet = sheet.findViewById(R.id.design_bottom_sheet);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) bottomSheet.getBackground()).getColor());
        assertFalse(BottomSheetBehavior.from(bottomSheet).isHideable());
        assertEquals(0x80000000, ((ColorDrawable) sheet.getWindow().findViewById(R.id.container).getBackground()).getColor());
    }

    @Test
    public void titlebarShowsTitleAndLetsAnInterceptWinTheBackClick() {
        HostActivity page = Robolectric.buildActivity(HostActivity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        SdTitlebar bar = new SdTitlebar(page).setTitle("保单");
        bar.setBackIconClickListener(v -> clicks.add("back"));

        assertEquals("保单", bar.mTvTitle.getText().toString());
        bar.getIvBack().performClick();
        bar.setInterceptBackIconClickListener(v -> clicks.add("intercept"));
        bar.getIvBack().performClick();
        bar.removeInterceptBackIconClickListener();
        bar.getIvBack().performClick();
        assertEquals(List.of("back", "intercept", "back"), clicks);

        bar.setStatusBarVisiable(false);
        assertEquals(View.GONE, bar.mStatusBar.getVisibility());
    }
}
