package com.draledor.ascm.campustour.flow.buildinglist;

/**
 * The MeetingRoomPresenter is used to set the presenter for the MeetingRoomView
 */
public class MeetingRoomPresenter implements MeetingRoomContract.MeetingRoomPresenter {

    private final MeetingRoomContract.MeetingRoomView meetingRoomView;

    /**
     * Creating the presenter registers it with the view, so the view needs no other setup.
     */
    MeetingRoomPresenter(MeetingRoomContract.MeetingRoomView meetingRoomView) {
        this.meetingRoomView = meetingRoomView;
        this.meetingRoomView.setPresenter(this);
    }
}
