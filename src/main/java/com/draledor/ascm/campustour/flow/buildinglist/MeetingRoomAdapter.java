/*
 * Feeds a RecyclerView with meeting rooms that can be narrowed by a search query. The constructor
 * copies the rooms into two lists: mDataSource keeps every room, and displayedDataSource is what
 * the view shows and counts. filter rebuilds the displayed list from the full one and shows a
 * single placeholder room when nothing matches; resetFilter restores every room. Each bind fills a
 * row with the room's name, a numbered label and a thumbnail loaded by Picasso.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.MeetingRoom;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomAdapter extends RecyclerView.Adapter<MeetingRoomAdapter.ViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Full list, never changed after construction; filter and resetFilter read from it.
     */
    private ArrayList<MeetingRoom> mDataSource;
    private ArrayList<MeetingRoom> displayedDataSource;
    private String baseUrl;

    MeetingRoomAdapter(Context context, List<MeetingRoom> meetingRooms, String baseUrl) {
        this.baseUrl = baseUrl;

        mContext = context;
        this.mDataSource = new ArrayList<>();
        mDataSource.addAll(meetingRooms);
        this.displayedDataSource = new ArrayList<>();
        displayedDataSource.addAll(meetingRooms);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return displayedDataSource.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.meeting_room_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MeetingRoom meetingRoom = (MeetingRoom) getItem(position);

        //Set and display the meeting room details
        holder.meetingRoomNameTextView.setText(meetingRoom.getName());
        // The placeholder room from filter carries the roomNotFoundNumber string as its number, so
        // it is shown bare; any other number gets the room_list_label text and a space in front.
        String roomNumberText = meetingRoom.getNumberPerBuilding().equals(mContext.getString(R.string.roomNotFoundNumber)) ? meetingRoom.getNumberPerBuilding() : mContext.getResources().getString(R.string.room_list_label)+" "+ meetingRoom.getNumberPerBuilding();
        holder.meetingRoomNumberTextView.setText(roomNumberText);

        Picasso.with(mContext).load(baseUrl+"images/"+meetingRoom.getThumbnail()).placeholder(R.drawable.icon_placeholder).into(holder.meetingRoomIconImageView);
        // Each image gets a unique transition name from its position, e.g. position 2 gives
        // 2_imageView, so a shared element transition can match it.
        ViewCompat.setTransitionName(holder.meetingRoomIconImageView, String.valueOf(position) + "_imageView");

    }

    public Object getItem(int position){
        return displayedDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change as the filter changes the list.
        return position;
    }



    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView meetingRoomIconImageView;
        TextView meetingRoomNameTextView;
        TextView meetingRoomNumberTextView;

        public ViewHolder(View view) {
            super(view);

            meetingRoomIconImageView = view.findViewById(R.id.meeting_room_icon);
            meetingRoomNameTextView = view.findViewById(R.id.meeting_room_name);
            meetingRoomNumberTextView = view.findViewById(R.id.meeting_room_building_number);
        }
    }

    void filter(String query) {
        // Number matches are case-sensitive and name matches are not: query Board finds a room
        // named board room, and 12 finds numbers such as 012 or 120.
        if (query.length() > 0) {
            displayedDataSource.clear();
            for(MeetingRoom meetingroom : mDataSource) {
                //Filter first on meeting room number
                //Filter secondly on meeting room name
                if (meetingroom.getNumberPerBuilding().contains(query) || meetingroom.getName().toLowerCase().contains(query.toLowerCase())) {
                    //If meeting room matches the filter, display
                    displayedDataSource.add(meetingroom);
                }
            }
            // With no match a single placeholder room is shown, so the list never goes blank for a
            // non-empty query.
            if(displayedDataSource.isEmpty()) {
                displayedDataSource.clear();
                MeetingRoom noResultsRoom = new MeetingRoom(mContext.getString(R.string.roomNotFoundName), mContext.getString(R.string.roomNotFoundNumber),null,null, null, null, "");
                displayedDataSource.add(
                        noResultsRoom
                );
            }
            notifyDataSetChanged();
        }
        else {
            resetFilter();
        }
    }

    void resetFilter() {
        displayedDataSource.clear();
        displayedDataSource.addAll(mDataSource);
        notifyDataSetChanged();
    }
}
