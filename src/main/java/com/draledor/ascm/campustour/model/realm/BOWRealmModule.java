/*
 * Declares a Realm module that limits the stored schema to the six listed model classes: zone
 * colors, tours, buildings, entrances, server data and meeting rooms.
 */
package com.draledor.ascm.campustour.model.realm;

import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Entrance;
import com.draledor.ascm.campustour.model.MeetingRoom;
import com.draledor.ascm.campustour.model.ServerData;
import com.draledor.ascm.campustour.model.Tour;
import com.draledor.ascm.campustour.model.ZoneColor;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {ZoneColor.class, Tour.class, Building.class, Entrance.class, ServerData.class, MeetingRoom.class})
public class BOWRealmModule {
}
