package com.draledor.ascm.campustour.flow.buildinglookup;

/**
 * [CLASSNAME]         BuildingLookupPresenter                                             <br/>
 * [DESCRIPTION]        Sets the presenter for the BuildingLookupView query                <br/>
 */
class BuildingLookupPresenter implements BuildingLookupContract.BuildingLookupPresenter {

    private final BuildingLookupContract.BuildingLookupView buildingLookupView;

    /**
     * The presenter registers itself with the view on construction; creating it is all the
     * activity does with it.
     */
    BuildingLookupPresenter(BuildingLookupContract.BuildingLookupView buildingLookupView) {
        this.buildingLookupView = buildingLookupView;
        this.buildingLookupView.setPresenter(this);
    }
}
