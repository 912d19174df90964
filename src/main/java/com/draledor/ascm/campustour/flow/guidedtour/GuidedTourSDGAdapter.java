package com.draledor.ascm.campustour.flow.guidedtour;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draledor.ascm.campustour.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * This RecyclerView Adapter subclass handles the SDG icons
 */

public class GuidedTourSDGAdapter extends RecyclerView.Adapter<GuidedTourSDGAdapter.ViewHolder> {

    /**
     * Shows one icon per image name, loaded from the tour-assets image folder.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> dataSource;

    /**
     * Constructor
     *
     * @param context current context
     * @param items icon image names
     */
    GuidedTourSDGAdapter(Context context, List<String> items) {
        // The list is kept as given, so changes to it show up only after a notify call.
        mContext = context;
        dataSource = items;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.tour_icon_item, parent, false));
    }

    /**
     * Implements RecyclerView.Adapter method. Used for binding data to a ViewHolder.
     */
    @Override
    public void onBindViewHolder(GuidedTourSDGAdapter.ViewHolder holder, int position) {
        String item = (String) getItem(position);
        // While an icon loads, or if it fails, the placeholder is shown.
        Picasso.with(mContext)
                .load("https://storage.example/tour-assets/images/" + item)
                .placeholder(R.drawable.icon_placeholder)
                .into(holder.iconImageView);
    }

    /**
     * Used by adapter to get its data set.
     *
     * @param id the position of a row.
     */
    private Object getItem(int id) {
        return dataSource.get(id);
    }

    /**
     * Implements RecyclerView.Adapter method. Needed by RecyclerView. Should return the number of items in the data set held by the adapter.
     */
    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    /**
     * Implements RecyclerView.Adapter method. Needed by RecyclerView.
     *
     * @param position position of the row.
     */
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable when items move.
        return position;
    }

    /**
     * Implements RecyclerView.Adapter method. Needed by RecyclerView.
     *
     * @param position position of the row.
     */
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so view holders are never reused between
        // positions. This is acceptable only for short lists.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView iconImageView;

        public ViewHolder(final View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.sdg_icon);
        }
    }
}
