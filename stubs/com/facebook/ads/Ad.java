// Stand-in for the Audience Network SDK's Ad: a marker for every ad type.
package com.facebook.ads;

public interface Ad {
}
