/*
 * Shows one sample text per font resource id, each in its own typeface, and reports which card was
 * tapped by its position. Rows come from item_font_text. Binding resolves the font through
 * ResourcesCompat, using the Context saved when a holder is created. A tap on the card goes to the
 * listener set through setOnItemClickListner.
 */
package com.dalvanex.sadstatusandsadquotes.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.sadstatusandsadquotes.R;

import java.util.List;

public class AdapterFont extends RecyclerView.Adapter<AdapterFont.viewholder> {

    private Context mContext;
    /**
     * Font resource ids. The order here is the order of the cards, and it is the position handed
     * back on a tap.
     */
    private List<Integer> mFontList;
    private onItemClickListner mOnItemClickListner;

    public AdapterFont(List<Integer> fontList) {
        this.mFontList = fontList;
    }

    public void setOnItemClickListner(onItemClickListner onItemClickListner) {
        this.mOnItemClickListner = onItemClickListner;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder, which always runs after a holder has been created.
        mContext = parent.getContext();
        return new viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        int fonts = mFontList.get(position);
        Typeface typeface;
        // ResourcesCompat.getFont resolves this row's font id, so each sample is drawn in the font
        // it stands for. The sample text itself comes from the layout and is never set here.
        typeface = ResourcesCompat.getFont(mContext,fonts);
        holder.mTextView.setTypeface(typeface);

    }

    @Override
    public int getItemCount() {
        return mFontList.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {

        TextView mTextView;
        CardView mCardView;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            mCardView=itemView.findViewById(R.id.font_cardView);
            mTextView=itemView.findViewById(R.id.font_textView);
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps on a row with no adapter position, and taps made before a
                    // listener is registered.
                    if (getAdapterPosition()!=RecyclerView.NO_POSITION && mOnItemClickListner!=null){
                        mOnItemClickListner.onCardClick(getAdapterPosition());
                    }
                }
            });
        }
    }
    public interface onItemClickListner {
        void onCardClick(int position);
    }

}
