/*
 * Pairs an empty room view and presenter type; the view is a BaseView of that presenter.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

import com.draledor.ascm.campustour.flow.base.BaseView;

interface MeetingRoomContract {

    interface MeetingRoomView extends BaseView<MeetingRoomPresenter> {

    }

    interface MeetingRoomPresenter {

    }
}
