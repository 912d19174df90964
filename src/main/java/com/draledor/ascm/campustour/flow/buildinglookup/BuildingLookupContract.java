package com.draledor.ascm.campustour.flow.buildinglookup;

import com.draledor.ascm.campustour.flow.base.BaseView;

/**
 * [CLASSNAME]         BuildingLookupContract                                                       <br/>
 * [DESCRIPTION]        Functions that can be performed on the BuildingLookup flow         <br/>
 */
public interface BuildingLookupContract {
    /**
     * A marker contract; the view only needs to accept a presenter.
     */
    interface BuildingLookupView extends BaseView<BuildingLookupPresenter> {
    }

    interface BuildingLookupPresenter {
    }
}
