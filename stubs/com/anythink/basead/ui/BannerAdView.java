/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.basead.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.core.common.entity.AdOffer;
import com.anythink.core.common.res.ImageLoader;
import com.anythink.core.common.res.image.RecycleImageView;
import com.anythink.core.common.ui.component.RoundImageView;

/**
 * An own-network banner: the offer's picture over a blurred copy of itself, its icon and logo, and
 * a close button. Its listeners live in the BannerAdView$N classes beside it, so this class keeps
 * no anonymous classes of its own.
 */
public class BannerAdView extends FrameLayout {

    public interface BannerAdListener {
        void onAdClosed();
    }

    final AdOffer offer;
    final BannerAdListener listener;
    private final RecycleImageView backgroundView;
    private final RecycleImageView imageView;
    private final RoundImageView iconView;
    private final RoundImageView logoView;

    public BannerAdView(Context context, AdOffer offer, BannerAdListener listener) {
        super(context);
        this.offer = offer;
        this.listener = listener;
        int dp = Math.round(context.getResources().getDisplayMetrics().density);

        backgroundView = new RecycleImageView(context);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imageView = new RecycleImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        iconView = new RoundImageView(context);
        addView(iconView, new LayoutParams(40 * dp, 40 * dp, Gravity.START | Gravity.CENTER_VERTICAL));

        logoView = new RoundImageView(context);
        addView(logoView, new LayoutParams(24 * dp, 12 * dp, Gravity.END | Gravity.BOTTOM));

        ImageView closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setOnClickListener(new BannerAdView$9(this));
        addView(closeView, new LayoutParams(20 * dp, 20 * dp, Gravity.END | Gravity.TOP));

        post(new BannerAdView$11(this));
    }

    /** Runs once the view is laid out: loads the offer's picture, icon and logo. */
    static void handlePostedTask(BannerAdView view) {
        ImageLoader loader = ImageLoader.getInstance(view.getContext());
        if (view.offer == null) {
            return;
        }
        if (view.offer.getImageUrl() != null) {
            loader.load(view.offer.getImageUrl(), new BannerAdView$12(view, view.offer.getImageUrl(), view.imageView, view.backgroundView));
        }
        if (view.offer.getIconUrl() != null) {
            loader.load(view.offer.getIconUrl(), new BannerAdView$2(view, view.iconView));
        }
        if (view.offer.getLogoUrl() != null) {
            loader.load(view.offer.getLogoUrl(), new BannerAdView$4(view, view.logoView));
        }
    }
}
