// Stand-in for Google Play services' API client: the connection that BaseGameActivity hands to Games.
package com.google.android.gms.common.api;

/**
 * Concrete and unable to connect, unlike Play services' abstract client.
 */
public class GoogleApiClient {
}
