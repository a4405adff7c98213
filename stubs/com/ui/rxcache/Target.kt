// Stand-in for the RxCache library's com.ui.rxcache.Target (library not served): which cache tiers a save goes to.
package com.ui.rxcache

enum class Target {
    Memory, Disk, MemoryAndDisk;

    fun supportMemory(): Boolean = this == Memory || this == MemoryAndDisk

    fun supportDisk(): Boolean = this == Disk || this == MemoryAndDisk
}
