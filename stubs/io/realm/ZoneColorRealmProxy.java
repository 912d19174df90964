/*
 * Stands in for Realm's generated ZoneColorRealmProxy: only its static members that the given
 * BOWRealmModuleMediator calls (inherited from GeneratedProxy); never used by the in-memory store.
 */
package io.realm;

class ZoneColorRealmProxy extends GeneratedProxy {
}
