/*
 * Stands in for Realm's generated BuildingRealmProxy: only its static members that the given
 * BOWRealmModuleMediator and TourRealmProxy call (inherited from GeneratedProxy); never used by
 * the in-memory store.
 */
package io.realm;

class BuildingRealmProxy extends GeneratedProxy {
}
