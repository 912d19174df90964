package com.draledor.ascm.campustour.flow.buildinglist;

import com.draledor.ascm.campustour.flow.base.BaseView;

/**
 * Empty contract between the building list view and its presenter. BaseView supplies the presenter
 * setter.
 */
interface BuildingListContract {

    interface BuildingListView extends BaseView<BuildingListPresenter> {

    }

    interface BuildingListPresenter {

    }
}
