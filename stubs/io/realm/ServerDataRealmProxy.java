/*
 * Stands in for Realm's generated ServerDataRealmProxy: only its static members that the given
 * BOWRealmModuleMediator calls (inherited from GeneratedProxy); never used by the in-memory store.
 */
package io.realm;

class ServerDataRealmProxy extends GeneratedProxy {
}
