/*
 * Lists categories, each with a capitalised name and an icon, supports text filtering, and reports
 * card taps by position. Two lists are involved: itemList is the caller's list and is what gets
 * shown, while itemListNewFilter is a copy made once at construction and is what the filter
 * searches. Filtering builds a fresh match list from the copy. publishResults then empties the
 * shown list and refills it, so the caller's list object is changed in place.
 */
package com.dalvanex.sadstatusandsadquotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvanex.sadstatusandsadquotes.R;
import com.dalvanex.sadstatusandsadquotes.model.CategoryModal;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.adapterViewHolder>implements Filterable {

    private Context context;
    private List<CategoryModal> itemList;
    private OnItemClickListner mListner;
    public void setOnClickListner(OnItemClickListner listner) {
        this.mListner = listner;
    }
    /**
     * Snapshot of every category, taken in the constructor. Categories added to the caller's list
     * afterwards are never searched by the filter.
     */
    private List<CategoryModal> itemListNewFilter;

    public AdapterCategory(List<CategoryModal> itemList, Context context) {
        this.context = context;
        this.itemList = itemList;
        itemListNewFilter = new ArrayList<>(itemList);
    }

    @Override
    public adapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).
                inflate(R.layout.item_category, parent, false);

        return new adapterViewHolder(v, mListner,context);
    }

    @Override
    public void onBindViewHolder(adapterViewHolder holder, int position) {
        CategoryModal model = itemList.get(position);
        // Makes the first letter upper case and the rest lower case, so "bROKEN heart" becomes
        // "Broken heart". The name must have at least one character.
        String categoryName = model.getCategoryName().substring(0, 1).toUpperCase() + model.getCategoryName().substring(1).toLowerCase();
        holder.cardText.setText(categoryName);
        // Integer.valueOf turns the stored icon into an Integer, which Glide loads as a resource
        // id.
        Glide.with(context).load(Integer.valueOf(model.getCategoryIcon())).into(holder.cardImage);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public Filter getFilter() {
        return filterItem;
    }
    private Filter filterItem=new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<CategoryModal>filterList=new ArrayList<>();
            // With no text, every category comes back from the snapshot.
            if (constraint==null || constraint.length()==0){
                filterList.addAll(itemListNewFilter);
            }else{
                for (CategoryModal modal:itemListNewFilter){
                    // The pattern is lower-cased and trimmed, so " Sad " matches "SAD LOVE". A
                    // constraint made only of spaces trims to an empty pattern, which every name
                    // contains, so all categories come back.
                    String filterPatern=constraint.toString().toLowerCase().trim();
                    if (modal.getCategoryName().toLowerCase().contains(filterPatern)){
                        filterList.add(modal);
                    }
                }
            }
            FilterResults results= new FilterResults();
            results.values=filterList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the same list object. This is why the shown list must
            // be separate from the snapshot: clearing the snapshot here would lose every category
            // for later searches.
            itemList.clear();
            itemList.addAll((List)results.values);
            notifyDataSetChanged();

        }
    };
    public class adapterViewHolder extends RecyclerView.ViewHolder {
        ImageView cardImage;
        TextView cardText;
        CardView cardView;
        RelativeLayout mRelativeLayout;

        /**
         * The listener passed in is whatever was set when this holder was created. A listener set
         * later is not seen by rows that already exist.
         */
        public adapterViewHolder(View v, OnItemClickListner listner, Context context) {
            super(v);
            cardImage = v.findViewById(R.id.category_pic);
            cardText = v.findViewById(R.id.category_text);
            cardView = v.findViewById(R.id.cardItem);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener was set, or on a row with no adapter position,
                    // are dropped.
                    if (listner != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listner.onCardClick(position);
                        }
                    }
                }
            });
        }
    }

    public interface OnItemClickListner {
        void onCardClick(int position);
    }

}
