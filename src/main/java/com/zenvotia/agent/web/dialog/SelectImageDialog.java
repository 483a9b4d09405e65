/*
 * Builds a bottom-anchored action-sheet dialog from a fluent Builder. The Builder collects a
 * title, a list of text items with click listeners, and a cancel listener into a Params holder.
 * build() reads those values back through static accessors and sizes the window to full width
 * along the bottom edge. It then inflates a layout holding a cancel button and a content
 * container, and adds a title row and one row per item, with 1-pixel divider views between them.
 * Rows are created only inside build(), so items must be added before it is called; later Builder
 * calls leave an already built dialog unchanged.
 */
package com.zenvotia.agent.web.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jph.takephoto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain Dialog subclass that does no setup itself; all content and window settings are applied by
 * Builder.build(), so constructing it directly yields an empty dialog with the given theme.
 */
public class SelectImageDialog extends Dialog {
    public SelectImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The public fields cancelable and darkTheme are read only in build(): darkTheme chooses
     * between two theme resources, and cancelable governs both back-key and outside-touch
     * cancellation.
     */
    public static class Builder {
        public final Params params;
        public boolean cancelable = true;
        public boolean darkTheme = true;

        public Builder(Context context) {
            this.params = new Params();
            Params.setContext(params, context);
        }

        public Builder addItem(String text, View.OnClickListener listener) {
            DialogItem dialogItem = new DialogItem(text, listener);
            // The order of addItem calls is the top-to-bottom order of the rows; adding the same
            // text twice produces two separate rows.
            Params.getItems(params).add(dialogItem);
            return this;
        }

        public Builder setTitle(String title) {
            Params.setTitle(params, title);
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            Params.setCancelListener(params, listener);
            return this;
        }

        /**
         * Each call creates a new dialog and fresh views from the same Params, so one Builder can
         * produce several independent dialogs.
         */
        public SelectImageDialog build() {
            final SelectImageDialog dialog = new SelectImageDialog(Params.getContext(params),
                    darkTheme ? 2131821322 : 2131821323);

            Window window = dialog.getWindow();
            window.setWindowAnimations(2131821321);
            // Clearing the decor padding, together with the MATCH_PARENT width below, lets the
            // sheet span the screen edge to edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            // The layout is inflated with a null parent, so its root layout attributes are not
            // applied; the window size set above governs instead.
            View view = LayoutInflater.from(Params.getContext(params)).inflate(2131493064, null);
            TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
            ViewGroup dialogContent = (ViewGroup) view.findViewById(R.id.dialog_content);

            // params1 is shared by the title and every item row; params2 gives each divider a
            // height of 1 pixel, not 1 dp.
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            float density = Params.getContext(params).getResources().getDisplayMetrics().density;
            // The cast binds before the multiplication, so density is rounded to a whole number
            // first: at density 2.75, (int) 3.25 = 3 and padding = 36 px; at 1.5, (int) 2.0 = 2
            // gives 24 px.
            int padding = (int) (density * 1.0F + 0.5F) * 12;

            // A null or empty title adds neither the title row nor its divider.
            final boolean hasTitle = !TextUtils.isEmpty(Params.getTitle(params));
            if (hasTitle) {
                TextView tvTitle = new TextView(Params.getContext(params));
                tvTitle.setLayoutParams(params1);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setTextColor(0xff8f8f8f);
                tvTitle.setText(Params.getTitle(params));
                tvTitle.setTextSize(17);
                tvTitle.setPadding(0, padding, 0, padding);
                tvTitle.setBackgroundResource(2131231054);
                dialogContent.addView(tvTitle);
                View line = new View(Params.getContext(params));
                line.setLayoutParams(params2);
                line.setBackgroundColor(0xffced2d6);
                dialogContent.addView(line);
            }


            for (int i = 0; i < Params.getItems(params).size(); i++) {
                DialogItem dialogItem = (DialogItem) Params.getItems(params).get(i);
                TextView tvMenu = new TextView(Params.getContext(params));
                tvMenu.setLayoutParams(params1);

                // background depends on the item's position in the list
                int bgResId = 2131231052;
                // With more than one item, the first row takes the title's background when no
                // title is shown, and the middle-row background when a title sits above it. With
                // three items and no title, rows 0, 1 and 2 use the title, middle and last
                // backgrounds in turn.
                if (Params.getItems(params).size() > 1) {
                    if (i == 0) {
                        bgResId = hasTitle ?
                                2131231052 : 2131231054;
                    } else if (i == Params.getItems(params).size() - 1) {
                        bgResId = 2131231051;
                    } else {
                        bgResId = 2131231052;
                    }
                } else if (Params.getItems(params).size() == 1) {
                    // A lone item gets its own background whether or not a title is present.
                    bgResId = 2131231053;
                } else {
                    bgResId = 2131231052;
                }

                tvMenu.setBackgroundResource(bgResId);
                tvMenu.setPadding(0, padding, 0, padding);
                tvMenu.setGravity(Gravity.CENTER);
                tvMenu.setText(dialogItem.text);
                tvMenu.setTextColor(0xff007aff);
                tvMenu.setTextSize(19);
                // Clicking a row only runs the item's listener; build adds no dismissal, so any
                // listener that should close the sheet must dismiss it itself.
                tvMenu.setOnClickListener(dialogItem.listener);
                dialogContent.addView(tvMenu);
                // Dividers go only between rows, so n items get n-1 dividers.
                if (i != Params.getItems(params).size() - 1) {
                    View line = new View(Params.getContext(params));
                    line.setLayoutParams(params2);
                    line.setBackgroundColor(0xffced2d6);
                    dialogContent.addView(line);
                }
            }
            if (!TextUtils.isEmpty(Params.getCancelText(params))) {
                btnCancel.setText(Params.getCancelText(params));
            }
            // A supplied cancel listener replaces the default dismissal entirely, so it is
            // responsible for closing the dialog.
            if (Params.getCancelListener(params) != null) {
                btnCancel.setOnClickListener(Params.getCancelListener(params));
            } else {
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }


    /**
     * Mutable holder shared between Builder and build(). Its static accessors take the instance as
     * an argument, and each setter returns the value it stored.
     */
    public static class Params {
        public Context context;
        public String title;
        public final List<DialogItem> items = new ArrayList<>();
        public View.OnClickListener cancelListener;
        public String cancelText;

        public static Context getContext(Params params) {
            return params.context;
        }

        public static Context setContext(Params params, Context context) {
            params.context = context;
            return context;
        }

        public static String getTitle(Params params) {
            return params.title;
        }

        public static String setTitle(Params params, String title) {
            params.title = title;
            return title;
        }

        /**
         * Returns the live, raw-typed list, so addItem appends to it directly and build() must
         * cast each element back to DialogItem.
         */
        public static List getItems(Params params) {
            return params.items;
        }

        public static View.OnClickListener getCancelListener(Params params) {
            return params.cancelListener;
        }

        public static View.OnClickListener setCancelListener(Params params, View.OnClickListener cancelListener) {
            params.cancelListener = cancelListener;
            return cancelListener;
        }

        /**
         * Read by build(); while it is null or empty, the cancel button keeps the text from the
         * inflated layout.
         */
        public static String getCancelText(Params params) {
            return params.cancelText;
        }
    }

    /**
     * One row's label and click handler, stored as given and read directly by build().
     */
    public static class DialogItem {
        public String text;
        public View.OnClickListener listener;

        public DialogItem(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
