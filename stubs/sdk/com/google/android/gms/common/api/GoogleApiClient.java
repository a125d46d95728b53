// Stand-in for the Google Play services client, which no registry here serves: only the handle
// that the sign-in helper hands to the leaderboards.
package com.google.android.gms.common.api;

/**
 * Empty and directly constructible here, unlike the abstract Play services client.
 */
public class GoogleApiClient {
}
