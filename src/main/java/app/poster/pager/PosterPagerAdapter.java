/*
 * Builds one poster page for each entry in the model's page path list and shows it in a ViewPager.
 * instantiateItem inflates the item layout and loads that position's poster with Glide. It fills
 * the page from the model: up to three tag texts from the image path list, an icon loaded from the
 * share title, an avatar from the QR URL, two text fields and a QR code image. The qrCodeUrl field
 * is set through setQrCodeUrl and wins over the model's share code for the QR image. That field is
 * read only while a page is being built.
 */
package app.poster.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvotia.agent.R;
import com.zenvotia.agent.common.dialog.productShareDialog.model.PosterPagerModel;
import com.zenvotia.common.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Pager适配器
 */
public class PosterPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Used to inflate each page and to start every Glide load for that page.
     */
    public Context context;
    public PosterPagerModel model;
    /**
     * An empty value makes instantiateItem fall back to the model's share code for the QR image.
     */
    public String qrCodeUrl = "";
    /**
     * Shared by all pages and rewritten on every instantiateItem call before that page's poster
     * load reads it as the error image.
     */
    public int placeholder;

    public PosterPagerAdapter(PosterPagerModel model, Context context) {
        this.context = context;
        this.model = model;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the View that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null model, a null list or an empty list all give zero pages, so instantiateItem,
        // which dereferences model without a check, is never reached in those cases.
        if(model == null || model.getPagePaths() == null || model.getPagePaths().size() == 0) {
            return 0;
        }
        return model.getPagePaths().size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every page is treated as
        // gone and rebuilt. This is how a new qrCodeUrl or a changed model reaches pages already
        // on screen.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Not attached here because the view is added to the container at the end; attaching now
        // as well would give it a parent twice.
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_poster_pager, container, false);

        //初始化控件
        ImageView ivPoster = viewItem.findViewById(R.id.ivPoster);
        LinearLayout llIcon = viewItem.findViewById(R.id.llIcon);
        ImageView imageView = viewItem.findViewById(R.id.ivIcon);
        TextView tvShareContent = viewItem.findViewById(R.id.tvShareContent);
        RelativeLayout rlTop = viewItem.findViewById(R.id.rlTop);
        TextView tvTagOne = viewItem.findViewById(R.id.tvTagOne);
        TextView tvTagTwo = viewItem.findViewById(R.id.tvTagTwo);
        TextView tvTagThree = viewItem.findViewById(R.id.tvTagThree);
        CircleImageView civIcon = viewItem.findViewById(R.id.civIcon);
        TextView tvName = viewItem.findViewById(R.id.tvName);
        TextView tvPropertyID = viewItem.findViewById(R.id.tvPropertyID);
        ImageView ivQRCode = viewItem.findViewById(R.id.ivQRCode);
        RelativeLayout rlQRCodeLayout = viewItem.findViewById(R.id.rlQRCodeLayout);

        //控制标签展示
        if (model.getImagePaths() == null || model.getImagePaths().size() == 0) {
            //无标签
            rlTop.setVisibility(View.GONE);
            // With no tags the poster falls back to the small error image, and with tags it falls
            // back to the large one.
            placeholder = R.drawable.poster_image_placeholder_small;
        } else {
            rlTop.setVisibility(View.VISIBLE);
            placeholder = R.drawable.poster_image_placeholder_large;
            // Each branch fills as many tag views as the list has entries, up to three. A list
            // longer than three matches no branch, so all three tag views keep their inflated text
            // while the row stays visible.
            if (model.getImagePaths().size() == 1) {
                tvTagOne.setText(model.getImagePaths().get(0));
            } else if (model.getImagePaths().size() == 2) {
                tvTagOne.setText(model.getImagePaths().get(0));
                tvTagTwo.setText(model.getImagePaths().get(1));
            } else if (model.getImagePaths().size() == 3) {
                tvTagOne.setText(model.getImagePaths().get(0));
                tvTagTwo.setText(model.getImagePaths().get(1));
                tvTagThree.setText(model.getImagePaths().get(2));
            }
        }

        //加载海报
        RequestOptions option = new RequestOptions().error(placeholder).dontAnimate();
        // position stays within bounds because getCount returns the size of this same list.
        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(context).load(model.getPagePaths().get(position));
        drawableTypeRequest.apply(option);
        // The poster shows only the error image on failure and has no image while loading, and
        // dontAnimate skips the fade-in.
        drawableTypeRequest.into(ivPoster);

        //title 不为空的时候展示
        if (TextUtils.isEmpty(model.getShareTitle())) {
            llIcon.setVisibility(View.INVISIBLE);
        } else {
            llIcon.setVisibility(View.VISIBLE);
            // The share title string is passed to Glide as the image source for the icon.
            Glide.with(context).load(model.getShareTitle()).into(imageView);
        }

        tvShareContent.setText(model.getShareContent());

        // The avatar is circle-cropped and shows the default avatar both while it loads and if the
        // load fails.
        RequestOptions option1 = new RequestOptions().circleCrop().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).dontAnimate();
        RequestBuilder<Drawable> drawableTypeRequest1 = Glide.with(context).load(model.getQrUrl());
        drawableTypeRequest1.apply(option1);
        drawableTypeRequest1.into(civIcon);
        // The two text fields are filled from the model's card URL and link URL values, as the
        // getters read.
        tvName.setText(model.getCardUrl());
        tvPropertyID.setText(model.getLinkUrl());


        //三项任一不为空时展示二维码区域，否则隐藏
        if (TextUtils.isEmpty(model.getTextPoster())
                && TextUtils.isEmpty(model.getVideoUrl())
                && TextUtils.isEmpty(model.getMiniProgramUrl())) {
            rlQRCodeLayout.setVisibility(View.GONE);
        } else {
            rlQRCodeLayout.setVisibility(View.VISIBLE);
            RequestOptions option2 = new RequestOptions().placeholder(R.drawable.poster_icon_image_placeholder).error(R.drawable.poster_icon_image_placeholder).dontAnimate();
            // The adapter's qrCodeUrl comes first and the model's share code is the fallback. When
            // both are empty, the QR view keeps whatever image the layout gives it.
            if(!TextUtils.isEmpty(qrCodeUrl)){
                RequestBuilder<Drawable> drawableTypeRequest2 = Glide.with(context).load(qrCodeUrl);
                drawableTypeRequest2.apply(option2);
                drawableTypeRequest2.into(ivQRCode);
            }else if(!TextUtils.isEmpty(model.getShareCode())){
                RequestBuilder<Drawable> drawableTypeRequest2 = Glide.with(context).load(model.getShareCode());
                drawableTypeRequest2.apply(option2);
                drawableTypeRequest2.into(ivQRCode);
            }
        }

        // The tag records the page index on the view so code outside the adapter can find which
        // page a view shows.
        viewItem.setTag(position);
        container.addView(viewItem);
        // The returned key is the page view itself, which is what isViewFromObject compares
        // against.
        return viewItem;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key and the view are the same object, so identity is the test.
        return view == object;
    }


    /**
     * Only stores the value; pages already built show the old QR image until notifyDataSetChanged
     * rebuilds them.
     */
    public void setQrCodeUrl(String url){
        this.qrCodeUrl = url;
    }

}
