// Stand-in for com.daimajia.swipe:library (not served by Maven Central): the swipe-list modes,
// under the binary name the program's Java imports (Attributes$Mode).
package com.daimajia.swipe.util;

public enum Attributes$Mode {
    Single, Multiple
}
