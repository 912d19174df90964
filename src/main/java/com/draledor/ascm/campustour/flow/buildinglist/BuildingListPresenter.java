/*
 * Links a presenter to a building list view: the constructor stores the view and registers itself
 * through setPresenter, so creating it wires both sides.
 */
package com.draledor.ascm.campustour.flow.buildinglist;

/**
 * This presenter is here to control the BuildingListFragment.
 */
class BuildingListPresenter implements BuildingListContract.BuildingListPresenter {
    private final BuildingListContract.BuildingListView buildingListView;

    BuildingListPresenter(BuildingListContract.BuildingListView buildingListView){
        this.buildingListView = buildingListView;
        this.buildingListView.setPresenter(this);
    }
}
