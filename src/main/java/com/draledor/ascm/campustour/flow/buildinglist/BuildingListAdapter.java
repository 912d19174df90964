package com.draledor.ascm.campustour.flow.buildinglist;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.ZoneColor;
import com.draledor.ascm.campustour.utils.LanguageUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for buildings. It keeps the full list apart from the filtered list that is
 * displayed.
 */
public class BuildingListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Building> mDataSource;
    private ArrayList<Building> displayedDataSource;
    private String baseUrl;

    BuildingListAdapter(Context context, List<Building> buildings, String baseUrl) {
        this.baseUrl = baseUrl;

        mContext = context;
        // Both lists are copies of the input, so filtering never changes the caller's list.
        this.mDataSource = new ArrayList<>(buildings);
        this.displayedDataSource = new ArrayList<>(buildings);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return displayedDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return displayedDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.building_list_item, parent, false);
        }
        Building building = (Building) getItem(position);

        TextView name = convertView.findViewById(R.id.building_name);
        TextView number = convertView.findViewById(R.id.building_number);
        TextView zone = convertView.findViewById(R.id.building_zone);
        ImageView icon = convertView.findViewById(R.id.building_icon);

        name.setText(building.getName(LanguageUtil.getLang(mContext)));
        number.setText(building.getNumber());
        zone.setText(building.getZone());
        // mutate() keeps the tint on this row's zone shape only.
        zone.getBackground().mutate().setColorFilter(building.getZoneColor().getZoneColor(), PorterDuff.Mode.SRC_IN);

        Picasso.with(mContext).load(baseUrl + "images/" + building.getThumbnail()).placeholder(R.drawable.icon_placeholder).into(icon);
        return convertView;
    }

    /**
     * Matching on the number is case-sensitive and matching on the name (in the saved language) is
     * not. An empty query shows the full list.
     */
    void filter(String query) {
        if (query.length() > 0) {
            displayedDataSource.clear();
            String lang = LanguageUtil.getLang(mContext);
            for (Building building : mDataSource) {
                if (building.getNumber().contains(query) || building.getName(lang).toLowerCase().contains(query.toLowerCase())) {
                    displayedDataSource.add(building);
                }
            }
            // With no matches, a single not-found row is shown; its Dutch and English names are the
            // not-found text, which BuildingListFragment's click rule skips. Its zone is transparent.
            if (displayedDataSource.isEmpty()) {
                String notFound = mContext.getString(R.string.buildingNotFoundName);
                displayedDataSource.add(new Building(null, null, null, notFound, "", "", null, null,
                        new ZoneColor("0", "0", "0", "0"), null, null, notFound, null));
            }
            notifyDataSetChanged();
        } else {
            resetFilter();
        }
    }

    void resetFilter() {
        displayedDataSource.clear();
        displayedDataSource.addAll(mDataSource);
        notifyDataSetChanged();
    }
}
