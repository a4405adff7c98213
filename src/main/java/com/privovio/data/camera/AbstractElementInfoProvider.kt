package com.privovio.data.camera

/**
 * Provides a base class for the implementation of a camera element provider.
 */
abstract class AbstractElementInfoProvider<T : ElementInfo> protected constructor(factory: ElementInfoFactory<T>) {
    /**
     * Assigned once, during construction, from the factory passed to the constructor.
     */
    val supportedElements: List<T>

    /**
     * Represents a factory that provides [List] of [ElementInfo].
     */
    interface ElementInfoFactory<T : ElementInfo> {
        /**
         * Create a concrete type of [List] of [ElementInfo] to be hold by
         * [AbstractElementInfoProvider].
         *
         * @return the element infos.
         */
        fun createElementInfos(): List<T>
    }

    /**
     * Constructor.
     *
     * @param factory the element factory.
     */
    init {
        // The factory runs inside the superclass constructor, so properties a subclass initialises
        // are not set yet if the factory reads them.
        supportedElements = factory.createElementInfos()
    }
}
