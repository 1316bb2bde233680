// Stand-in for the ad SDK com.solodroid.ads.sdk: no registry serves it and it loads ads from an ad
// network, which this app does not reach. It keeps the members AdapterStation calls; no ad is loaded.
package com.solodroid.ads.sdk.format;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public NativeAdViewHolder(View view) {
        super(view);
    }

    /** No ad network here: the slot stays empty and hidden. */
    public void loadNativeAd(Context context, String adStatus, int placementStatus, String adNetwork,
                             String backupAdNetwork, String adMobNativeId, String adManagerNativeId,
                             String fanNativeId, String appLovinNativeId, String appLovinDiscMrecZoneId,
                             String wortiseNativeId, String alienAdsNativeId, boolean darkTheme,
                             boolean legacyGDPR, String nativeAdStyle, int nativeBackgroundLight,
                             int nativeBackgroundDark) {
        itemView.setVisibility(View.GONE);
    }

    public void setNativeAdBackgroundResource(int resId) {
        itemView.setBackgroundResource(resId);
    }

    public void setNativeAdMargin(int left, int top, int right, int bottom) {
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(left, top, right, bottom);
        }
    }

    public void setNativeAdPadding(int left, int top, int right, int bottom) {
        itemView.setPadding(left, top, right, bottom);
    }
}
