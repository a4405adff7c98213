// Stand-in for the swipe library's Attributes.Mode (com.daimajia.swipe is not served), named the
// way EpoxySwipeItemManagerImpl imports it: how many rows of a list may be open at once.
package com.daimajia.swipe.util;

public enum Attributes$Mode {
    Single, Multiple
}
