// Stand-in for com.lzf:easyfloat (not served by Maven Central): the screen side a floating window
// keeps to.
package com.lzf.easyfloat.enums

enum class SidePattern { DEFAULT, LEFT, RIGHT, TOP, BOTTOM }
