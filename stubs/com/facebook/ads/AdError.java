// Stand-in for the Audience Network SDK's AdError: never produced, since loads cannot fail.
package com.facebook.ads;

public class AdError {
}
