// Stand-in for com.lzf:easyfloat (not served by Maven Central): when a floating window shows.
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
