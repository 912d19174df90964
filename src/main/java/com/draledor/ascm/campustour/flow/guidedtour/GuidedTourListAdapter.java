/*
 * Feeds a RecyclerView with guided tours. Each row shows the tour's name and subtitle in the
 * language that LanguageUtil reports for the context, and the tour picture loaded over the
 * network. Rows are inflated from one layout, and each ViewHolder caches that layout's three views
 * so binding does not search the view tree again. Positions index straight into the list that was
 * passed in.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.Tour;
import com.draledor.ascm.campustour.model.ZoneColor;
import com.draledor.ascm.campustour.utils.LanguageUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The adapter reads the caller's list directly, so changes to that list only appear after the
 * adapter is notified.
 */
class GuidedTourListAdapter extends RecyclerView.Adapter<GuidedTourListAdapter.ViewHolder> {
    private String baseUrl = null;
    private Context mContext;
    private List<Tour> mDataSource;
    private LayoutInflater mInflater;
    private ZoneColor zoneColor;

    /**
     * baseUrl must end with a slash, since "images/" is appended straight after it.
     */
    GuidedTourListAdapter(Context context, List<Tour> items,String baseUrl) {
        this.baseUrl = baseUrl;
        mContext = context;
        mDataSource = items;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        zoneColor = new ZoneColor();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.tour_list_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItem returns an Object, so it is cast back to Tour here.
        Tour currentTour = (Tour) getItem(position);
        
        holder.tourNameTextView.setText(currentTour.getTourName(LanguageUtil.getLang(mContext)));
        holder.tourSubTitleTextView.setText(currentTour.getSubtitle(LanguageUtil.getLang(mContext)));

        // The URL is baseUrl followed by "images/" and the picture name. The placeholder stays
        // visible until the download finishes.
        Picasso.with(mContext)
                .load(this.baseUrl + "images/" + currentTour.getTourPicture())
                .placeholder(R.drawable.imageplaceholderinfo)
                .into(holder.tourImageView);

        // Gives each row's image a unique transition name, for example "3_imageView" for position
        // 3, so a shared-element transition can pick out the tapped row.
        ViewCompat.setTransitionName(holder.tourImageView, position + "_imageView");
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // An empty list produces no rows. A null list fails here.
        return mDataSource.size();
    }

    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tourNameTextView;
        private TextView tourSubTitleTextView;
        private ImageView tourImageView;


        public ViewHolder(View convertView) {
            super(convertView);
            tourNameTextView = convertView.findViewById(R.id.tour_name);
            tourSubTitleTextView = convertView.findViewById(R.id.tour_subTitle);
            tourImageView = convertView.findViewById(R.id.tour_image);
        }
    }
}
