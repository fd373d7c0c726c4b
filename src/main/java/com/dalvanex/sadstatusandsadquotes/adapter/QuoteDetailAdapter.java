/*
 * Feeds one mixed list of quotes and native ad slots into a single RecyclerView, choosing each
 * row's type from its position alone. A quote row gets a background image from a rotating index
 * into Utils.getBackgroundImageList, the quote text, and a liked or unliked state read from
 * DbHelper. Its buttons pass the position and the relevant views to one onItemClicklistner. An ad
 * row requests a fresh native ad each time it is bound and shows it in a TemplateView once it
 * arrives. Every position not marked as an ad must hold a QuotesModal, because quote rows cast the
 * item they bind.
 */
package com.dalvanex.sadstatusandsadquotes.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.dalvanex.sadstatusandsadquotes.R;
import com.dalvanex.sadstatusandsadquotes.database.DbHelper;
import com.dalvanex.sadstatusandsadquotes.model.QuotesModal;
import com.dalvanex.sadstatusandsadquotes.utils.Utils;
import com.dalvanex.sadstatusandsadquotes.utils.nativead.NativeTemplateStyle;
import com.dalvanex.sadstatusandsadquotes.utils.nativead.TemplateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuoteDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed as Object so ad slots can sit in the same list. Only quote positions are read and
     * cast.
     */
    private List<Object> mQuotesModalList;
    private DbHelper mDBHelper;
    private onItemClicklistner mOnItemClicklistner;
    private Context mContext;
    private List<Integer> bgImageList;
    public static final int QUOTE_ITEM_VIEW = 0;
    /**
     * View type id for ad rows, checked in both onCreateViewHolder and onBindViewHolder. It only
     * has to differ from QUOTE_ITEM_VIEW.
     */
    public static final int NATIVE_ADS_ITEM_VIEW = 4;
    private static final int ITEM_PER_ADS = 4;
    private int sizeOfBgImg = 0;
    /**
     * Index of the next background image. It advances once per quote bind, not once per position,
     * so a row scrolled away and back can get a different image.
     */
    int positionforBgImage = 0;
    int lastPosition = 0;


    public QuoteDetailAdapter(List<Object> quotesModalList, DbHelper mDBHelper) {
        this.mQuotesModalList = quotesModalList;
        this.mDBHelper = mDBHelper;
        this.bgImageList = Utils.getBackgroundImageList();
        sizeOfBgImg = bgImageList.size();

    }

    public void setOnItemClickListner(onItemClicklistner itemClicklistner) {

        this.mOnItemClicklistner = itemClicklistner;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for binding, which uses it for Glide and for the ad loader.
        mContext = parent.getContext();
        if (viewType == NATIVE_ADS_ITEM_VIEW) {
            return new NativeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_native_ads, parent, false));
        } else {
            return new ViewHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_detail, parent, false));
        }
    }

    // every 8th position (except the first) shows a native ad
    @Override
    public int getItemViewType(int position) {
        // Example: positions 0 to 7 are quotes, 8 is an ad, 9 to 15 are quotes and 16 is an ad.
        // Position 0 is excluded because 0 % 8 is also 0.
        if (position % 8 == 0 && position != 0) {
            return NATIVE_ADS_ITEM_VIEW;
        }
        return QUOTE_ITEM_VIEW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int i = getItemViewType(position);
        if (i == NATIVE_ADS_ITEM_VIEW) {

            NativeHolder nativeHolder = (NativeHolder) holder;
            AdLoader adLoader;

            // A new AdLoader and a new request are made on every bind of this row, so a recycled
            // ad row loads another ad. The ad unit id comes from the admob_native string resource.
            adLoader = new AdLoader.Builder(mContext, mContext.getResources().getString(R.string.admob_native))
                    .forNativeAd(nativeAd -> {
                Log.d("TAG", "onNativeAdLoaded: ");
                // The template becomes visible only once an ad has loaded. On failure nothing in
                // the row changes and only a log line is written.
                nativeHolder.mTemplateView.setVisibility(View.VISIBLE);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.gnt_white));

                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                nativeHolder.mTemplateView.setStyles(styles);
                nativeHolder.mTemplateView.setNativeAd(nativeAd);
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.d("TAG", "onAdFailedToLoad: "+loadAdError.toString());
                    super.onAdFailedToLoad(loadAdError);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            // Picks the image by the shared rotating index, not by the position.
            int bgImage = bgImageList.get(positionforBgImage);
            ViewHolders holders = (ViewHolders) holder;
            // A CustomTarget is used because the image becomes the container's background, not an
            // ImageView source. onLoadCleared leaves the last background in place.
            Glide.with(mContext).load(bgImage).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    holders.quote_container.setBackground(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
            QuotesModal mModal = (QuotesModal) this.mQuotesModalList.get(position);
            holders.quoteTextView.setText(mModal.getQuote());

            // Both states are set, since a recycled row may have shown a liked quote.
            if (mDBHelper.checkFavourite(mModal)) {
                holders.favourite_img.setImageResource(R.drawable.ic_favorite_black_24dp);
                holders.favourite_text.setText("Liked");
            } else {
                holders.favourite_img.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                holders.favourite_text.setText("Like");
            }
            // cycle through the background images
            if (positionforBgImage == sizeOfBgImg - 1) {
                positionforBgImage = 0;
            } else {
                positionforBgImage++;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.mQuotesModalList.size();
    }

    public void addData(List<Object> userList) {
        // Swaps in the new list object instead of copying it, then redraws every row. The
        // background index is not reset.
        this.mQuotesModalList = userList;
        notifyDataSetChanged();
    }

    public class ViewHolders extends RecyclerView.ViewHolder {
        TextView quoteTextView;
        LinearLayout favourite, share, save, copy;
        ImageView more;
        ConstraintLayout quote_container;
        TextView favourite_text, save_text;
        ImageView favourite_img, save_img;
        onItemClicklistner mClicklistner;

        public ViewHolders(@NonNull View itemView) {
            super(itemView);
            quoteTextView = itemView.findViewById(R.id.quote_text_view);
            favourite = itemView.findViewById(R.id.favourite_layout);
            share = itemView.findViewById(R.id.share_layout);
            save = itemView.findViewById(R.id.save_layout);
            favourite_img = itemView.findViewById(R.id.favourite_image);
            favourite_text = itemView.findViewById(R.id.favourite_text);
            save_img = itemView.findViewById(R.id.save_image);
            save_text = itemView.findViewById(R.id.save_text);
            quote_container = itemView.findViewById(R.id.quote_container);
            copy = itemView.findViewById(R.id.copy_layout);
            more = itemView.findViewById(R.id.more_ImageView);
            // Copies the adapter's listener when the holder is built, so setOnItemClickListner has
            // to be called before rows are created. Holders made earlier keep the old value.
            mClicklistner = mOnItemClicklistner;
            favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button handler drops taps when no listener was copied or the row has no
                    // adapter position, such as during a removal.
                    if (mClicklistner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mClicklistner.onFavouriteClick(getAdapterPosition(), favourite_img, favourite_text);
                    }
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClicklistner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Hands over the quote card, the tapped share button and the more icon.
                        // What is done with these views is left to the listener.
                        mClicklistner.onShareClick(getAdapterPosition(), quote_container, v, more);
                    }
                }
            });
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClicklistner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Passes the save icon and label so the caller can update them, along with
                        // the card and the more icon.
                        mClicklistner.onSaveClick(getAdapterPosition(), save_img, save_text, quote_container, more);
                    }
                }
            });
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClicklistner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mClicklistner.onCopyClick(getAdapterPosition());
                    }
                }
            });
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClicklistner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mClicklistner.onMoreClick(quote_container, getAdapterPosition(), more);
                    }
                }
            });
            quote_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClicklistner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mClicklistner.onQuoteContainerClick(quote_container);
                    }
                }
            });
        }

        /**
         * Picks one of two bundled fonts, each with equal chance, from a list rebuilt on every
         * call.
         */
        public int getFonts() {
            int fonts;
            List<Integer> fontList = new ArrayList<>();
            fontList.add(R.font.fredoka_one);
            fontList.add(R.font.candal);
            int randomFontPosition = new Random().nextInt(fontList.size());
            fonts = fontList.get(randomFontPosition);
            return fonts;
        }

    }

    /**
     * Callbacks for the quote row. The holder calls every method here except onCategoryClick.
     */
    public interface onItemClicklistner {
        void onFavouriteClick(int position, ImageView mImageView, TextView mTextView);

        void onShareClick(int position, View mView, View hideView, View moreCont);

        void onSaveClick(int position, ImageView mImageView, TextView mTextView, View mView, View moreCont);

        void onCopyClick(int position);

        void onQuoteContainerClick(View view);

        void onCategoryClick(int position);

        void onMoreClick(View bg, int position, View hideImgView);

    }

    class NativeHolder extends RecyclerView.ViewHolder {

        TemplateView mTemplateView;

        public NativeHolder(@NonNull View itemView) {
            super(itemView);
            // The ad callback in onBindViewHolder makes this view visible once an ad is set on it.
            mTemplateView = itemView.findViewById(R.id.native_templete);
        }
    }
}
